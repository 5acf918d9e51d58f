/*
 * Adds the IMPS payment outcome: a status code and message, or a reference number.
 */
package com.fenvenex.isdk;

import com.fenvenex.isdk.utils.WebServiceCallback;

public interface ImpsTransactionCallback extends WebServiceCallback {
	public void onPaymentFailed(String statusCode, String message);
	
	public void onPaymentSuccessful(String referenceNo);
}
