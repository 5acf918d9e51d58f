/*
 * Sign-in payload extending LoginRequest with an auth client, an access token, an OTP and a
 * continue URI. The social constructor fills the shared login fields through the parent before
 * setting the token and client. Other values come through the setters.
 */
package com.pelvevan.uapi.login;

public class SignInRequest extends LoginRequest {

	String authClient, accessToken, otp;

	String continueURI;

	/**
	 * Leaves every field null, to be filled by the setters or by deserialization.
	 */
	public SignInRequest() {

	}

	/**
	 * A social login request.
	 */
	public SignInRequest(String accessToken, String authClient, String refCode, String application, String os, String deviceName) {
		// Shared fields are set on the parent first. On this path otp and continueURI stay null.
		super.setLoginRequest(refCode, application, os, deviceName);
		// Argument order is accessToken then authClient, the reverse of the field declaration.
		this.accessToken = accessToken;
		this.authClient = authClient;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getAuthClient() {
		return authClient;
	}

	public String getContinueURI() {
		return continueURI;
	}

	public String getOtp() {
		return otp;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setAuthClient(String authClient) {
		this.authClient = authClient;
	}

	public void setContinueURI(String continueURI) {
		this.continueURI = continueURI;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}

}
