/*
 * Adds payment environment settings, a voucher-section visibility flag and the booking user's
 * details to the shared environment response, for a holiday ticket details page.
 */
package com.pelvevan.uapi.holidays.environment;

import com.pelvevan.uapi.common.GeneralEnvironmentResponse;
import com.pelvevan.uapi.common.UserDetails;
import com.pelvevan.uapi.environment.common.PaymentEnvironmentResponse;

public class NodeHolidayTicketDetailsEnvironmentResponse extends GeneralEnvironmentResponse {
	private PaymentEnvironmentResponse paymentEnvVariables = null;
	private Boolean isVoucherDivVisible = null;
	private UserDetails bookingUserDetails = null;
}
