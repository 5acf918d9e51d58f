/*
 * A login request that also carries an OTP string.
 */
package com.pelvevan.uapi.login;

public class PasswordResetRequest extends LoginRequest{
	String otp;
}
