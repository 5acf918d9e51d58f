/*
 * Phone-number field that counts its text as valid when it is empty, or when its length lies
 * between a country-dependent minimum and 13. It also applies an optional asset font named by the
 * fontName attribute.
 */
package app.zenvivel.common.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import app.via.library.R;
import app.zenvivel.util.CountryWiseFeatureController;

/**
 * EditText that provides Custom Attributes to it app:fontname:xyz
 */

public class MobileEditText extends AbstractValidationEditText {
	/**
	 * Holds the result of the last check. It starts true because an empty field counts as valid.
	 */
	public boolean isValid = true;
	private Context context;
	public MobileEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init(attrs);
	}

	@Override
	protected boolean isValid(String enteredDetail) {
		// If the minimum is 10, lengths 10 to 13 pass, 9 fails and 0 passes.
		isValid = (enteredDetail.length() >= CountryWiseFeatureController.getValidMobileNumberLength(context) && enteredDetail.length() <= 13) || enteredDetail.length()==0;
		return isValid;
	}
	private void init(AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs,
					R.styleable.MobileEditText);
			String fontName = a.getString(R.styleable.MobileEditText_fontName);
            if (fontName != null) {
				Typeface myTypeface = Typeface.createFromAsset(getContext()
						.getAssets(), "fonts/" + fontName);
				setTypeface(myTypeface);
			}
			a.recycle();
		}
	}
}
