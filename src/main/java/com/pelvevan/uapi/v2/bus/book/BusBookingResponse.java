/*
 * Bus booking outcome fields, all starting null. The boxed Boolean and Double let null mean "not
 * set", which is distinct from false or zero.
 */
package com.pelvevan.uapi.v2.bus.book;

import com.pelvevan.uapi.base.BaseResponse;

public class BusBookingResponse extends BaseResponse {

	private String errorMsg = null;
	private String paymentErrorMsg = null;
	private String referenceId = null;
	private Boolean isBookingConfirmed  = null;
	private Double amountToCharge = null;
	
	
}
