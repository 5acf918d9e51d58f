package com.fenvenex.isdk;

import com.fenvenex.isdk.utils.WebServiceCallback;

public interface DebitCardTransactionCallback extends WebServiceCallback {
	public void onSuccess(String paymentId, String paymentMessage);
	
	public void onFailure(String paymentStatus);
}
