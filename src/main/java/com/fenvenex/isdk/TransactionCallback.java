package com.fenvenex.isdk;

import com.fenvenex.isdk.utils.WebServiceCallback;

public interface TransactionCallback extends WebServiceCallback {
	public void onSuccess(String paymentId, String paymentMessage);
	
	public void onFailure(String paymentStatus);
}
