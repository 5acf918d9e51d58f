/*
 * Carries a booking request for one e-recharge product: its product id, the field values keyed by
 * field, and encrypted captcha text.
 */
package com.pelvevan.uapi.erecharge.book;

import com.pelvevan.uapi.common.book.AbstractBookingRequest;
import com.pelvevan.uapi.erecharge.common.ERechargeField;

import java.util.Map;

public class ERechargeBookRequest extends AbstractBookingRequest{
	private Integer productId;
	private Map<ERechargeField, String> fields;
	private String encryptedCaptchaText;
}
