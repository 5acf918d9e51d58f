/*
 * Forwards a spinner's selection events to a SpinnerItemListener, tagging each choice with the
 * spinner type given at construction, and writes the chosen item's text into the CustomSpinner's
 * label.
 */
package com.fenvenex.isdk.utils;

import android.view.View;
import android.widget.AdapterView;

class CustomSpinnerItemRelay implements AdapterView.OnItemSelectedListener {
    final CustomSpinner spinner;
    private final SpinnerItemListener listener;
    private final int spinnerType;

    CustomSpinnerItemRelay(CustomSpinner customSpinner, SpinnerItemListener itemListener, int spinnerType) {
        this.spinner = customSpinner;
        this.listener = itemListener;
        this.spinnerType = spinnerType;
    }

    public void onItemSelected(AdapterView parent, View view, int index, long id) {
        this.listener.onItemChosen(this.spinner.spinner, this.spinnerType, index);
        this.listener.onItemSelected(parent, view, index, id);
        // String concatenation turns the item into text, so a null item shows as "null".
        this.spinner.label.setText(this.spinner.spinner.getItemAtPosition(index) + "");
    }

    public void onNothingSelected(AdapterView parent) {
        this.listener.onNothingSelected(parent);
    }
}
