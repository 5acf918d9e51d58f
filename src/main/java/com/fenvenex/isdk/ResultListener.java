package com.fenvenex.isdk;

import com.fenvenex.isdk.utils.WebServiceCallback;

/**
 * Listener for the result of a payment flow.
 */

public interface ResultListener extends WebServiceCallback {

	void onResultSuccess(String transactionCode, String amount, String fstid, String txtTitle);
	void onResultError(String errorCode, String errorTxt);
}
