/*
 * Extends GeneralEnvironmentResponse with settings for hotel ticket details: the booking user's
 * details, a voucher section visibility flag, a promo banner path and payment environment values,
 * all of which start null.
 */
package com.pelvevan.uapi.hotels.environment;

import com.pelvevan.uapi.common.GeneralEnvironmentResponse;
import com.pelvevan.uapi.common.UserDetails;
import com.pelvevan.uapi.environment.common.PaymentEnvironmentResponse;

public class HotelTicketDetailsEnvironmentResponse extends GeneralEnvironmentResponse {

	private UserDetails bookingUserDetails = null;

	private Boolean isVoucherDivVisible = null;

	private String promoBannerPath = null;
	
	private PaymentEnvironmentResponse paymentEnvVariables = null;
	
}
