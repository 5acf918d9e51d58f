/*
 * Adds payment environment values and a voucher-applicable flag to GeneralEnvironmentResponse for
 * a hotel reprice; both start null.
 */
package com.pelvevan.uapi.hotels.environment;

import com.pelvevan.uapi.common.GeneralEnvironmentResponse;
import com.pelvevan.uapi.environment.common.PaymentEnvironmentResponse;

public class HotelRepriceEnvironmentResponse extends GeneralEnvironmentResponse {

	private PaymentEnvironmentResponse paymentEnvVariables = null;

	private Boolean isVoucherApplicable = null;

}
