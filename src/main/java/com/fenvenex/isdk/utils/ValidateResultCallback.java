/*
 * Reacts to the end-user login reply started by ValidateClickListener. A successful login clears
 * PaymentScreens.mainLayout and shows the account selection screen. A found or missing credit or
 * debit card closes the activity, then reports success or ISDKCCV_VALIDATIONERROR to the matching
 * credit or debit validate listener. A login error only shows its message as a toast and leaves
 * the screen open. The remaining callbacks do nothing.
 */
package com.fenvenex.isdk.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.fenvenex.isdk.ISDKConstants;
import com.fenvenex.isdk.EndUserLoginListener;
import com.fenvenex.isdk.RequestHelper;

class ValidateResultCallback implements EndUserLoginListener {

    final ValidateClickListener parent;
    private final Context context;

    ValidateResultCallback(ValidateClickListener parent, Context context) {
        this.parent = parent;
        this.context = context;
    }

    @Override
    public void onLoginSuccessful() {
        //Show the next screen.
        PaymentScreens.mainLayout.removeAllViews();
        PaymentScreens.showAccountSelectionScreen(context);
    }

    @Override
    public void onCreditCardFound() {
        ((Activity)context).finish();
        RequestHelper.getCcValidateListener().validationSuccessful();
    }

    @Override
    public void onDebitCardFound() {
        ((Activity)context).finish();
        RequestHelper.getDcValidateListener().validationSuccessful();
    }

    @Override
    public void onLoginError(String errCode, String errMessage) {
        // A null message shows nothing, so the user gets no feedback for that error.
        if (errMessage != null) {
            Toast.makeText(context, errMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreditCardNotFound() {
        ((Activity)context).finish();
        RequestHelper.getCcValidateListener().validationFailed(ISDKConstants.ISDKCCV_VALIDATIONERROR);
    }

    @Override
    public void onDebitCardNotFound() {
        ((Activity)context).finish();
        RequestHelper.getDcValidateListener().validationFailed(ISDKConstants.ISDKCCV_VALIDATIONERROR);
    }

    @Override
    public void onStart() {
        //Not used in this context
    }

    @Override
    public void onNoResponse() {
        //Not used in this context
    }

    @Override
    public void onCompromised() {
        //Not used in this context
    }

    @Override
    public void onSuccess(String code) {
        //Not used in this context
    }


}
