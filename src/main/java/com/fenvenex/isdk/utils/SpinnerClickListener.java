/*
 * Opens the hidden Spinner's list when the CustomSpinner label is tapped, by forwarding the click
 * to it.
 */
package com.fenvenex.isdk.utils;

import android.view.View;

class SpinnerClickListener implements View.OnClickListener {
	final CustomSpinner	spinner;

	SpinnerClickListener(CustomSpinner customSpinner) {
		spinner = customSpinner;
	}

	@Override
	public void onClick(View view) {
		spinner.spinner.performClick();
	}
}
