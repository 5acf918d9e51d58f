/*
 * Handles the OTP generation request sent from the checkout tap. A received OTP replaces the
 * current screen with the OTP entry screen; a failure only shows a non-blank message and leaves
 * the checkout screen as it was. Other callbacks are empty.
 */
package com.fenvenex.isdk.utils;

import android.content.Context;
import android.widget.Toast;

import com.fenvenex.isdk.OtpListener;

class OtpValidationCallback implements OtpListener {
    final CheckoutClickListener checkout;
    private final Context context;


    OtpValidationCallback(CheckoutClickListener checkout, Context context) {
        this.checkout = checkout;
        this.context = context;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String response) {

    }

    @Override
    public void onOtpReceived(String otp, String validity) {
        PaymentScreens.mainLayout.removeAllViews();
        // validity is handed on through showOtpScreen to PayButtonClickListener.
        PaymentScreens.showOtpScreen(context, otp, validity);

    }

    @Override
    public void onOtpFailed(String customErrorCode, String customErrorMessage) {
        if (customErrorMessage != null && customErrorMessage.trim().length() > 0) {
            Toast.makeText(context, customErrorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onNoResponse() {
    }

    @Override
    public void onCompromised() {
    }
}
