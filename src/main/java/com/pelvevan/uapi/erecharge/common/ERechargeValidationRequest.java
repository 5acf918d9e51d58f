/*
 * Request to validate input for a product, carrying the date, field values keyed by field, a flow
 * number and captcha text.
 */
package com.pelvevan.uapi.erecharge.common;

import com.pelvevan.uapi.base.BaseRequest;

import java.util.Date;
import java.util.Map;

public class ERechargeValidationRequest extends BaseRequest {
	private Date date;
	private Integer productId;
	private Map<ERechargeField, String> fields;
	private Integer flow;
	private String captchaText;

}
