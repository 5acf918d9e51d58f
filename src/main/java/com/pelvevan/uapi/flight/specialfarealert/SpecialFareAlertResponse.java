/*
 * BaseResponse subclass with a private amount, date and special-fare flag, and no accessors.
 */
package com.pelvevan.uapi.flight.specialfarealert;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.Date;

public class SpecialFareAlertResponse extends BaseResponse {
		
	private Double amount;
	private Date date;
	private Boolean isSpecialFare;
	
}
