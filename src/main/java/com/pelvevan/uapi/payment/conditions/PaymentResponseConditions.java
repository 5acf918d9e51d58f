/*
 * Five payment-response flags, each a Boolean that starts null so that "not set" can be told apart
 * from an explicit false. The class builds on the shared Conditions type and declares no accessors
 * of its own.
 */
package com.pelvevan.uapi.payment.conditions;

import com.pelvevan.uapi.common.Conditions;

public class PaymentResponseConditions extends Conditions {
	private Boolean isExpressCheckoutEnabled = null;
	private Boolean isPassThrough = null;
	private Boolean isCreditCheckEnabled = null;
	private Boolean isUserBalanceCheckEnabled = null;
	private Boolean isShowUserAddressDetails = null;
}
