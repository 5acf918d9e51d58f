package com.fenvenex.isdk.utils;

public interface WebServiceCallback {
	void onStart();

	void onSuccess(String json);

	void onNoResponse();

	void onCompromised();

	/**
	 * The payment flows hand the raw response to their listener under this name: the same as
	 * onSuccess.
	 */
	default void onResponse(String response) {
		onSuccess(response);
	}

	/**
	 * The payment flows report a missing or unreadable response to their listener under this
	 * name: the same as onNoResponse.
	 */
	default void onFailure() {
		onNoResponse();
	}
}
