/*
 * Input for a payment fee calculation: medium and submedium, card BIN, the amounts to charge and
 * deposit, the product flow, the target currency and a free-form string.
 */
package com.pelvevan.uapi.payment.paymentfee;

import com.pelvevan.uapi.base.BaseRequest;

public class PaymentFeeRequest extends BaseRequest {
	int submedium;
	double amountToCharge,depositAmt;
	String bin,medium;
	String miscString;
	String productFlow;
	String toCurrency;
}
