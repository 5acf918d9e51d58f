/*
 * Eleven constants labelling fields or areas, such as OTP, PASSWORD or ORDER.
 */
package com.pelvevan.uapi.common.error;

public enum ErrorField {
	
	OTP,
	USER,
	CAPTCHA,
	USER_NAME,
	PASSWORD,
	EMAIL_ID,
	MOBILE_NUMBER,
	EMAIL_OR_MOBILE,
	LOGIN,
	ORDER,
	EXCEPTION

}
