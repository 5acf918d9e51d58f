package com.fenvenex.isdk;

import com.fenvenex.isdk.utils.WebServiceCallback;

/**
 * Listener for the OTP flow.
 */

public interface OtpFlowListener extends WebServiceCallback {
	
	void onOtpRequested();
	void onOtpVerified();
	void onOtpError(String errorCode, String errorTxt);
	void onOtpTimeout();
	void onOtpResend();
	void onOtpCancel();
}
