/*
 * Day field for a passport expiry date, valid only when the text parses as an integer from 1 to
 * 31.
 */
package app.zenvivel.common.edittext;

import android.content.Context;
import android.util.AttributeSet;

public class PassportExpiryEditTextDate extends AbstractValidationEditText {

	public boolean isValid;

	public PassportExpiryEditTextDate(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	protected boolean isValid(String enteredDetail) {
		// Non-numeric or empty text returns false without updating isValid.
		try {
			int value = Integer.parseInt(enteredDetail);

			if (value >= 1 && value <= 31) {
				isValid=true;
				return true;
			}

			isValid = false;
			return false;
		} catch (Exception e) {
		}

		return false;
	}

}
