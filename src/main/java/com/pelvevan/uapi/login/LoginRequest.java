package com.pelvevan.uapi.login;

/**
 * Fields shared by the /apiv2/auth requests: who logs in (e-mail or mobile), the password, the
 * role ("0" for a customer) and any additional information of the login type.
 */
public class LoginRequest {
	String emailOrMobile;
	String password;
	String role;
	String additionalInfo;

	public void setLoginRequest(String emailOrMobile, String password, String role, String additionalInfo) {
		this.emailOrMobile = emailOrMobile;
		this.password = password;
		this.role = role;
		this.additionalInfo = additionalInfo;
	}

	public String getEmailOrMobile() {
		return emailOrMobile;
	}

	public void setEmailOrMobile(String emailOrMobile) {
		this.emailOrMobile = emailOrMobile;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setRole(String role) {
		this.role = role;
	}
}
