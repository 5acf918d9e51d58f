/*
 * Fare summary for a bus, with fare, tax, charge, fee and the PLB amount as boxed Doubles, plus
 * two lists of per-fare FareDetailResponse entries.
 */
package com.pelvevan.uapi.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.List;

public class BusFareDetails extends BaseResponse{
    private Double fare=null;
    private Double tax=null;
    private Double txnCharge=null;
    private Double serviceFee=null;
    private Double resellerPLB=null;
    /**
     * Same element type as fareDetails; both lists start null, not empty.
     */
    private List<FareDetailResponse> originalFareDetails=null;
    private List<FareDetailResponse> fareDetails=null;
}
