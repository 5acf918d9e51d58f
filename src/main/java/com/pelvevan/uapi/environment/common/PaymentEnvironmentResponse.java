/*
 * Payment-specific environment settings added to GeneralEnvironmentResponse. Every field starts
 * null, so an unset flag can be told apart from false.
 */
package com.pelvevan.uapi.environment.common;

import com.pelvevan.uapi.common.GeneralEnvironmentResponse;

/**
 * Add Parameters related to environment In case of payment
 *
 */
public class PaymentEnvironmentResponse extends GeneralEnvironmentResponse {
	
	private String orderType = null;
	private Boolean isPassThrough = null;
	private Boolean isCreditCheckEnabled = null;
	private Boolean isUserBalanceCheckEnabled = null;
	private Boolean isShowUserAddressDetails= null;
	private Boolean isExpressCheckoutEnabled = null;


}
