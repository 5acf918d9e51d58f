/*
 * Per-seat-type fare summary: total, commission, service tax, senior-citizen discount and service
 * fee, all null by default.
 */
package com.pelvevan.uapi.v2.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

public class BusInfoFare extends BaseResponse{

	private Double totFare = null;
	private Double comm = null;
    private String seatType = null;
    private Double govtServTax = null;
    private Double seniorCitizenDiscount = null;
    private Double serviceFee = null;
	
}
