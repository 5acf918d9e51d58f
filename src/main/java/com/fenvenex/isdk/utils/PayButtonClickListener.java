/*
 * Handles a click on the pay button. With non-blank input it hides the soft keyboard, then sends
 * the trimmed input, the validity string and PaymentScreens.isTransferFlow through
 * RequestHelper.sendValidateOtpRequest. A new PayButtonResultCallback receives the outcome.
 */
package com.fenvenex.isdk.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fenvenex.isdk.RequestHelper;

class PayButtonClickListener implements View.OnClickListener {
    private final Context context;

    private final EditText inputField;
    private final String validity;

    PayButtonClickListener(EditText inputField, Context context, String validity) {
        this.inputField = inputField;
        this.context = context;
        this.validity = validity;
    }

    @Override
    public void onClick(View v) {
        // Blank or whitespace-only input ends the click here: the keyboard stays open and no
        // request is sent.
        if (inputField.getText().toString()
                .trim().length() != 0) {

            InputMethodManager imm = (InputMethodManager) ((Activity)context)
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            // The context is cast to Activity, and a view must hold focus so that its window token
            // can be passed when hiding the keyboard.
            imm.hideSoftInputFromWindow(((Activity)context).getCurrentFocus()
                    .getWindowToken(), 0);

            RequestHelper.sendValidateOtpRequest(context,
                    PaymentScreens.isTransferFlow, inputField.getText()
                            .toString().trim(), validity,
                    new PayButtonResultCallback(PayButtonClickListener.this,
                            context));

        }
    }
}
