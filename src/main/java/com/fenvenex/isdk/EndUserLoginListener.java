/*
 * Callbacks of the end-user login: success, an error with its code and text, and whether a credit
 * or debit card was found.
 */
package com.fenvenex.isdk;

import com.fenvenex.isdk.utils.WebServiceCallback;

/**
 * Listener for the OTP flow.
 */

public interface EndUserLoginListener extends WebServiceCallback {
	
	void onLoginSuccessful();
	void onCreditCardFound();
	void onLoginError(String errorCode, String errorTxt);
	void onDebitCardFound();
	void onCreditCardNotFound();
	void onDebitCardNotFound();
}
