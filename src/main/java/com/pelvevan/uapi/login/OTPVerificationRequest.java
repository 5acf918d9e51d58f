/*
 * A login request extended with the OTP value to check.
 */
package com.pelvevan.uapi.login;

public class OTPVerificationRequest extends LoginRequest {
	String otp;

	public String getOtp() {
		return otp;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}
	
}
