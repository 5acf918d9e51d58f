/*
 * Shows the failed-payment dialog for a holiday booking, with a single OK button and no retry
 * path. execute appends the error text from its first argument to the fixed message when that text
 * is non-empty. Pressing OK sends the user back to the holidays category screen through the
 * booking activity.
 */
package app.zenvivel.function;

import android.content.DialogInterface;

import app.holiday.activity.holidayfinalbooking.HolidayFinalBookingActivity;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.util.UIUtilities;

public class HolidayAbortFinalStatusFunction implements IFunction {

	private HolidayFinalBookingActivity activity;

	public HolidayAbortFinalStatusFunction(
			HolidayFinalBookingActivity holidayFinalBookingActivity) {
		activity = holidayFinalBookingActivity;
	}

	DialogInterface.OnClickListener abortOkClickListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			activity.redirectToCategoryActivity(NavDrawerItem.DRAWER_ACTON.HOLIDAYS);
		}
	};

	@Override
	public void execute(Object... objects) {
		// An empty argument array or a null first element throws here.
		String errorMessage = objects[0].toString();
		StringBuilder msg = new StringBuilder(
				activity.getString(R.string.payment_failed_try_again));
		if(!StringUtil.isNullOrEmpty(errorMessage)) {
			msg.append("\n\n").append(activity.getString(R.string.this_happened)).append(errorMessage);
		}
		UIUtilities.showConfirmationAlert(activity, activity
				.getString(R.string.transaction_failed), msg.toString(),
				activity.getString(R.string.dialog_button_Ok),
				abortOkClickListener, false);

	}

}
