/*
 * Passport-number field that accepts only letters and digits and counts its text as valid once it
 * has more than two characters.
 */
package app.zenvivel.common.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;

import app.via.library.R;
import app.zenvivel.util.UIUtilities;

/**
 * EditText that provides Custom Attributes to it app:fontname:xyz
 */ 

public class PassportEditText extends AbstractValidationEditText {

	/**
	 * Starts false, which matches the length rule: an empty field is invalid.
	 */
	public boolean isValid = false;

	public PassportEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(attrs);
		
		// setFilters replaces any filters already on the view, so this is the only input filter
		// applied.
		setFilters(new InputFilter[] { UIUtilities.getOnlyAlphaNumericInputFilter() });
	}

	@Override
	protected boolean isValid(String enteredDetail) {
		// Length 3 and up is valid, so "AB" or an empty field shows the cross.
		if(enteredDetail.length() > 2)
		{
			isValid =true;
			return true;
		}

        isValid = false;
		return false;
	}

	private void init(AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs,
					R.styleable.PassportEditText);
			String fontName = a.getString(R.styleable.PassportEditText_fontName);
            if (fontName != null) {
				Typeface myTypeface = Typeface.createFromAsset(getContext()
						.getAssets(), "fonts/" + fontName);
				setTypeface(myTypeface);
			}
			a.recycle();
		}
	}

}
