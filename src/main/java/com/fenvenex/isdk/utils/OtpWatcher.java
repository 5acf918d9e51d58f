package com.fenvenex.isdk.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

/**
 * Colours the OTP screen's submit button blue once the full 6-digit OTP is entered, grey
 * otherwise.
 */
class OtpWatcher implements TextWatcher {
    private final Button otpButton;

    OtpWatcher(Button otpButton) {
        this.otpButton = otpButton;
    }

    @Override
    public void beforeTextChanged(CharSequence str, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence str, int start, int before, int count) {
        PaymentScreens.setButtonStyle(otpButton, str.toString().length() == 6);
    }

    @Override
    public void afterTextChanged(Editable arg0) {
    }
}
