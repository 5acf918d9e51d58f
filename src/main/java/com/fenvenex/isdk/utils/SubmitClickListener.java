/*
 * Submits the login form. With non-blank primary input, it copies the primary input into
 * PaymentScreens.payeeName and the password input into payeeId, then hides the keyboard. If
 * DeviceInfo has a non-empty Android id, it sends an end-user login request with those values,
 * both flow flags and the payment mode, and a ValidationCallback handles the reply.
 */
package com.fenvenex.isdk.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fenvenex.isdk.DeviceInfo;
import com.fenvenex.isdk.RequestHelper;

class SubmitClickListener implements View.OnClickListener {
    private final Context context;

    SubmitClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (PaymentScreens.primaryInput.getText().toString().trim().length() != 0) {
            //Populate the global variables
            PaymentScreens.payeeName = PaymentScreens.primaryInput.getText().toString();
            PaymentScreens.payeeId = PaymentScreens.passwordInput.getText().toString();

            InputMethodManager imm = (InputMethodManager) ((Activity)context)
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((Activity)context).getCurrentFocus()
                    .getWindowToken(), 0);

            // With an empty Android id, the globals are still updated and the keyboard hidden, but
            // no request goes out.
            if (DeviceInfo.getAndroidId().length() > 0) {
                RequestHelper.sendEndUserLoginRequest(
                        context,
                        PaymentScreens.isValidationFlow,
                        PaymentScreens.isGridFlow,
                        PaymentScreens.payeeName,
                        PaymentScreens.payeeId, "",
                        PaymentScreens.paymentMode,
                        new ValidationCallback(SubmitClickListener.this, context));
            }
        }
    }
}
