/*
 * One fare line linking a rate plan and a seat type to fare, reseller kickback, concession,
 * markup, service tax and senior-citizen discount.
 */
package com.pelvevan.uapi.v2.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

public class FareDetailResponse extends BaseResponse{

	private RatePlanDetail ratePlan = null;
	private SeatTypeDetails seatType = null;
	private Double fare = null;
	private Double resellerKickback = null;
	private Double concession = null;
	private Double markup = null;
    private Double govtServTax = null;
    /**
     * The name starts with a capital S, and field-based serialisers such as Gson use it exactly as
     * written.
     */
    private Double SeniorCitizenDiscount = null;
}
