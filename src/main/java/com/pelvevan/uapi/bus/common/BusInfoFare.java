/*
 * Per-seat-type fare entry with total fare, tax, discount and fee values, each null until set.
 */
package com.pelvevan.uapi.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

public class BusInfoFare extends BaseResponse{
    private Double totFare=null;
    private Double comm=null;
    private String seatType=null;
    private Double govtServTax=null;
    private Double seniorCitizenDiscount=null;
    private Double serviceFee=null;
}
