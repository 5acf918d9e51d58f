/*
 * Adds payment settings, voucher and blocking flags, and an order id and type to the shared
 * environment response, for a holiday travellers page.
 */
package com.pelvevan.uapi.holidays.environment;

import com.pelvevan.uapi.common.GeneralEnvironmentResponse;
import com.pelvevan.uapi.environment.common.PaymentEnvironmentResponse;

public class NodeHolidayTravellersPageEnvironmentResponse extends GeneralEnvironmentResponse {
	private PaymentEnvironmentResponse paymentEnvVariables = null;
	private Boolean isVoucherDivVisible = null;
	/**
	 * Boxed flags start null, so an unset value stays distinct from false.
	 */
	private Boolean isBlockingApplicable = null;
	private Boolean isBlockingEnabled = null;
	private Integer orderId = null;
	private String orderType = null;
}
