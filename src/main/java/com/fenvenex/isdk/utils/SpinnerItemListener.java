/*
 * Extends the standard selection callbacks with one that also passes the spinner and its type
 * number.
 */
package com.fenvenex.isdk.utils;

import android.widget.AdapterView;
import android.widget.Spinner;

public interface SpinnerItemListener extends AdapterView.OnItemSelectedListener {
	void onItemChosen(Spinner spinner, int spinnerType, int selected);
}
