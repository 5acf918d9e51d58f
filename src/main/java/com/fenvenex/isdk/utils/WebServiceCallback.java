package com.fenvenex.isdk.utils;

public interface WebServiceCallback {
	void onStart();

	void onSuccess(String json);

	void onNoResponse();

	void onCompromised();
}
