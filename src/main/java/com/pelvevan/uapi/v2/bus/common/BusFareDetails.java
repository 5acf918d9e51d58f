/*
 * Fare breakdown response with scalar charges and two lists of per-line fare entries,
 * originalFareDetails and fareDetails, all null until set.
 */
package com.pelvevan.uapi.v2.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.List;

public class BusFareDetails extends BaseResponse{

	private Double fare = null;
	private Double tax = null;
	private Double txnCharge = null;
	private Double serviceFee = null;
	private Double resellerPLB = null;
	private List<FareDetailResponse> originalFareDetails = null;
	private List<FareDetailResponse> fareDetails = null;
	
}
