/*
 * Extends the shared conditions with a nullable flag saying whether a captcha applies.
 */
package com.pelvevan.uapi.erecharge.common;

import com.pelvevan.uapi.common.Conditions;

public class ERechargeConditions extends Conditions {
	private Boolean isCaptchaApplicable;
}
