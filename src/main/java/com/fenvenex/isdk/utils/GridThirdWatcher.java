/*
 * Watches the third grid field and closes the soft keyboard through the window of the static
 * PaymentScreens.mainLayout as soon as that field holds exactly two characters.
 */
package com.fenvenex.isdk.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the keyboard once the last grid field has its two digits, uncovering the submit button.
 */
class GridThirdWatcher implements TextWatcher {

    GridThirdWatcher() {
    }

    @Override
    public void beforeTextChanged(CharSequence str, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence str, int start, int before, int count) {
        // Without a layout nothing happens; typing a third character does not fire this again,
        // because the length must be exactly 2.
        if (str.toString().length() == 2 && PaymentScreens.mainLayout != null) {
            InputMethodManager imm = (InputMethodManager) PaymentScreens.mainLayout.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(PaymentScreens.mainLayout.getWindowToken(), 0);
        }
    }

    @Override
    public void afterTextChanged(Editable arg0) {
    }
}
