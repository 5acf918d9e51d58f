/*
 * Response carrying a captcha value alongside its encrypted form, both as plain strings.
 */
package com.pelvevan.uapi.erecharge.book;

import com.pelvevan.uapi.base.BaseResponse;

public class ERechargeCaptchaValidationResponse extends BaseResponse {
	private String captchaValue;
	private String encryptedCaptchaValue;
}
