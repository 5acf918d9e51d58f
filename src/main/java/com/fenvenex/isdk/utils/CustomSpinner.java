/*
 * Shows a selection list as a tappable italic label with a logo drawn at its right end, backed by
 * a hidden Spinner. Tapping the label opens the spinner's list through SpinnerClickListener.
 * Selections go to CustomSpinnerItemRelay along with the listener and spinner type passed in here.
 */
package com.fenvenex.isdk.utils;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

public class CustomSpinner extends LinearLayout {
	TextView				label;
	Spinner					spinner;

	public CustomSpinner(
			UiUtils uiUtils, int spinnerType, SpinnerItemListener listener) {
		super(uiUtils.activity);
		LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		setLayoutParams(mainLayoutParams);
		setOrientation(LinearLayout.HORIZONTAL);

		spinner = uiUtils.addListSpinner(this, spinnerType);
		// INVISIBLE hides the spinner but keeps its place in the layout, so only the label is
		// seen.
		spinner.setVisibility(View.INVISIBLE);
		label = uiUtils.addLeftText(this, "text", 0xFF5A5A5A);

		label.setPadding(0, 0, 0, 0);
		Drawable d = Base64ImageUtils.getLogoDrawable(getContext());
		label.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);

		label.setTypeface(label.getTypeface(), Typeface.ITALIC);

		label.setOnClickListener(new SpinnerClickListener(this));

		spinner.setOnItemSelectedListener(new CustomSpinnerItemRelay(this, listener, spinnerType));
	}
}
