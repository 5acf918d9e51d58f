/*
 * Counts the text as valid when it is exactly six characters long or empty, so a blank field shows
 * the tick.
 */
package app.zenvivel.common.edittext;

import android.content.Context;
import android.util.AttributeSet;

public class PincodeEditText extends AbstractValidationEditText {

    public boolean isValid = true;
    public PincodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isValid(String enteredDetail) {
        isValid = enteredDetail.length() == 6 || enteredDetail.length()==0;
        return isValid;
    }

}
