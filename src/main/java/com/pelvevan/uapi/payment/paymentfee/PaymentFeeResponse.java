/*
 * Result of a fee calculation: the fee amount and a string for display.
 */
package com.pelvevan.uapi.payment.paymentfee;

import com.pelvevan.uapi.base.BaseResponse;

public class PaymentFeeResponse extends BaseResponse {

	private double paymentFee;
	private String displayString;
}
