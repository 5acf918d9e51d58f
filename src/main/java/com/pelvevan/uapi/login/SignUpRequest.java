/*
 * Filled field by field through setters, and only email and password can be read back. isdCode is
 * a primitive int, so a request whose code is never set carries 0, not null, while every text
 * field left unset stays null.
 */
package com.pelvevan.uapi.login;

/**
 * Body of /apiv2/auth/sign-up.
 */
public class SignUpRequest {
	String title;
	String name;
	String email;
	String password;
	String role;
	String mobile;
	String deviceId;
	int isdCode;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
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

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setIsdCode(int isdCode) {
		this.isdCode = isdCode;
	}
}
