/*
 * One fare line tying a rate plan and a seat type to a fare, kickback, concession, markup, tax and
 * senior-citizen discount.
 */
package com.pelvevan.uapi.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

public class FareDetailResponse extends BaseResponse{
    private RatePlanDetail ratePlan=null;
    private SeatTypeDetails seatType=null;
    private Double fare=null;
    private Double resellerKickback=null;
    private Double concession=null;
    private Double markup=null;
    private Double govtServTax=null;
    private Double SeniorCitizenDiscount=null;
}
