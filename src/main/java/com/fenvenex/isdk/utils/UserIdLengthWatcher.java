/*
 * Gives the shared PaymentScreens submit button its active style only while
 * PaymentScreens.passwordInput and the watched field both hold more than four characters.
 */
package com.fenvenex.isdk.utils;

import android.text.Editable;
import android.text.TextWatcher;

class UserIdLengthWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence str, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence str, int start, int before, int count) {
        // For example, five characters in each field give the active style, and four in either
        // field give the inactive one.
        if (PaymentScreens.passwordInput.getText().length() > 4) {
            PaymentScreens.setButtonStyle(PaymentScreens.submitButton, str.toString().length() > 4);
        }
        else {
            PaymentScreens.setButtonStyle(PaymentScreens.submitButton, false);
        }
    }

    @Override
    public void afterTextChanged(Editable arg0) {
    }
}
