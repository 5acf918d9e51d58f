/*
 * Callback contract for OTP generation, adding success and failure events to the web service
 * callbacks.
 */
package com.fenvenex.isdk;

import com.fenvenex.isdk.utils.WebServiceCallback;

/**
 * Generate OTP interface. 
 */

public interface OtpListener extends WebServiceCallback {
	void onOtpReceived(String otp, String txtValidity);
	void onOtpFailed(String errorCode, String errorTxt);
}
