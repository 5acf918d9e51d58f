/*
 * Lists the flows an OTP can be requested for, from login to cancellation.
 */
package com.pelvevan.uapi.login;

public enum OTPType {
	FORGOT_PASSWORD, CHANGE_PASSWORD, DELETE_ACCOUNT, CANCELLATION, FRAUD_PREVENTION, REFER_AND_EARN, LOGIN;
}
