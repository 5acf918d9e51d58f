/*
 * Year field for a passport expiry date, valid when the parsed year is not earlier than the
 * current calendar year.
 */
package app.zenvivel.common.edittext;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Calendar;

public class PassportExpiryEditTextYear extends AbstractValidationEditText {

	public boolean isValid;

	public PassportExpiryEditTextYear(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	@Override
	protected boolean isValid(String enteredDetail) {
		int year = Calendar.getInstance().get(Calendar.YEAR);
		try {
			int enteredYear = Integer.parseInt(enteredDetail);

			// A year equal to the current one gives 0 and passes. One year earlier gives -1 and
			// fails.
			int value = enteredYear - year;
			if (value < 0) {
				isValid = false;
				return false;
			}
			isValid = true;
			return true;

		} catch (Exception e) {
		}

		return false;

	}
}
