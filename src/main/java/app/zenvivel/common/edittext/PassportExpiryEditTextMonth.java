/*
 * Month field for a passport expiry date, valid only when the text parses as an integer from 1 to
 * 12.
 */
package app.zenvivel.common.edittext;

import android.content.Context;
import android.util.AttributeSet;

public class PassportExpiryEditTextMonth extends AbstractValidationEditText {

	public boolean isValid;

	public PassportExpiryEditTextMonth(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	@Override
	protected boolean isValid(String enteredDetail) {
		
		// Unparseable text, including an empty field, returns false without touching isValid.
		try {
			int value = Integer.parseInt(enteredDetail);

			if (value >= 1 && value <=12) {
				isValid = true;
				return true;
			}
			
			isValid =false;
			return false;
		} catch (Exception e) {
		}
		
		return false;
	}

}
