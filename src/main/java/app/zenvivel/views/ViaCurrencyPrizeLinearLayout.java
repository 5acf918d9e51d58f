/*
 * LinearLayout subclass whose two constructors that take attributes read the fontSize and
 * fontColor styled attributes declared for it in XML. The constructor that takes only a context
 * skips that read because it has no attribute set.
 */
package app.zenvivel.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.via.library.R;

public class ViaCurrencyPrizeLinearLayout extends LinearLayout {

	public ViaCurrencyPrizeLinearLayout(Context context) {
		super(context);
	}

	public ViaCurrencyPrizeLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setCountryFeatureVisibility(context, attrs);
	}

	public ViaCurrencyPrizeLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setCountryFeatureVisibility(context, attrs);
	}

	private void setCountryFeatureVisibility(Context context,
											 AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.ViaCurrencyPrizeLinearLayout);

		// Both reads fall back to 0 when the attribute is not set in the layout XML.
		int fontSize = a.getInt(
				R.styleable.ViaCurrencyPrizeLinearLayout_fontSize, 0);
		int fontColor = a.getColor(R.styleable.ViaCurrencyPrizeLinearLayout_fontColor, 0);
	}

}
