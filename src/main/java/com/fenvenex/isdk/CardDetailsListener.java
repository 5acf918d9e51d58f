package com.fenvenex.isdk;

import com.fenvenex.isdk.utils.WebServiceCallback;

/**
 * Request Callback interface for Card Details Flow.
 */

public interface CardDetailsListener extends WebServiceCallback {
	
	void onCardSuccess(String cardNo, String custName, String cardExpiry);
	void onCardError(String errorCode, String errorTxt);
}
