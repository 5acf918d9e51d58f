/*
 * Tells the user a hotel ticket is still being processed, in a one-button alert with the manual
 * title and no click listener. The error text from the first argument is appended under a blank
 * line when non-empty.
 */
package app.zenvivel.function;

import android.app.Activity;

import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.util.UIUtilities;

public class HotelManualFinalStatusFunction implements IFunction {

	private Activity activity;

	public HotelManualFinalStatusFunction(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void execute(Object... objects) {
		String errorMessage = objects[0].toString();
		StringBuilder msg = new StringBuilder(
				activity.getString(R.string.ticket_under_process));
		if(!StringUtil.isNullOrEmpty(errorMessage)) {
			msg.append("\n\n").append(activity.getString(R.string.this_happened)).append(errorMessage);
		}

		UIUtilities.showAlert(activity,
				activity.getString(R.string.manual),
				msg.toString(), activity.getString(R.string.dialog_button_Ok),
			null);
	}

}
