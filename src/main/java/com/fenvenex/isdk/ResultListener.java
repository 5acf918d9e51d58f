package com.fenvenex.isdk;

import com.fenvenex.isdk.utils.WebServiceCallback;

/**
 * Listener for the result of a payment flow.
 */

public interface ResultListener extends WebServiceCallback {

	void onResultSuccess(String authChar1, String authChar2, String authChar3, String cardNo);
	void onResultError(String errorCode, String errorTxt);
}
