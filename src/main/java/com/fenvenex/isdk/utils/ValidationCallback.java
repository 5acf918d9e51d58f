/*
 * Answers the end-user login and card validation requests. A login error shows the server's
 * message as a toast, and a successful login replaces the screen with account selection. Whether a
 * card is found or not, the hosting activity is closed, and then success or
 * ISDKCCV_VALIDATIONERROR is reported to the credit or debit card validation listener. The context
 * must be an Activity, and the remaining callbacks do nothing.
 */
package com.fenvenex.isdk.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.fenvenex.isdk.ISDKConstants;
import com.fenvenex.isdk.EndUserLoginListener;
import com.fenvenex.isdk.RequestHelper;

class ValidationCallback implements EndUserLoginListener {
	final SubmitClickListener host;
	private final Context context;

	ValidationCallback(SubmitClickListener host, Context context) {
		this.host = host;
		this.context = context;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String message) {

	}

	@Override
	public void onLoginError(String code, String message) {
		if (message != null) {
			Toast.makeText(context, message, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onNoResponse() {

	}

	@Override
	public void onLoginSuccessful() {
		// mainLayout is emptied first so the account selection screen is not added beneath the
		// login views.
		PaymentScreens.mainLayout.removeAllViews();
		PaymentScreens.showAccountSelectionScreen(context);
	}

	@Override
	public void onCompromised() {

	}

	@Override
	public void onCreditCardFound() {
		((Activity) context).finish();
		RequestHelper.getCcValidateListener().validationSuccessful();
	}

	@Override
	public void onDebitCardFound() {
		((Activity) context).finish();
		RequestHelper.getDcValidateListener().validationSuccessful();
	}

	@Override
	public void onCreditCardNotFound() {
		((Activity) context).finish();
		RequestHelper.getCcValidateListener().validationFailed(
				ISDKConstants.ISDKCCV_VALIDATIONERROR);
	}

	@Override
	public void onDebitCardNotFound() {
		((Activity) context).finish();
		RequestHelper.getDcValidateListener().validationFailed(
				ISDKConstants.ISDKCCV_VALIDATIONERROR);
	}
}
