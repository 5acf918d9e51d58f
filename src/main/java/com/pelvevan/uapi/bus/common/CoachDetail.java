/*
 * Full description of a coach: supplier, identity, seat layout, fees, policy text lists and live
 * or sale flags. Its seat data sits in three shapes, an integer-keyed map of integer lists, a flat
 * SeatDetails list and an integer-keyed map of SeatDetails lists. All fields are boxed or
 * references starting null, so a missing value stays distinct from zero, false or an empty list.
 */
package com.pelvevan.uapi.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.List;
import java.util.Map;

public class CoachDetail extends BaseResponse{
    private Integer id=null;
    private Integer supplierId=null;
    private String supplierName=null;
    private String name=null;
    private String type=null;
    private String make=null;
    private String number=null;
    private String destination=null;
    private String desc=null;
    private String regNo=null;
    private Integer seats=null;
    /**
     * Integer keys mapped to lists of integers; the same shape SeatConfigDetail returns from
     * getSeatMap.
     */
    private Map<Integer,List<Integer>> coachMap=null;
    /**
     * A java.util.Date rather than a Calendar.
     */
    private java.util.Date createTs=null;
    private Double serviceFee=null;
    private Double resellerPLB=null;
    private List<String> terms=null;
    private List<String> inclusions=null;
    private List<String> categories=null;
    private List<String> exclusions=null;
    private List<String> cancellationPolicies=null;
    private List<String> stay=null;
    private List<String> itinerary=null;
    private Boolean isLive=null;
    private Boolean isWebLive=null;
    private Boolean isFreeSale=null;
    /**
     * Boxed Double; null until set.
     */
    private Double b2cCutOff=null;
    private Double frCutOff=null;
    /**
     * Flat list of SeatDetails; configList below groups the same type under integer keys.
     */
    private List<SeatDetails> seatConfig=null;
    private List<String> bookers=null;
    /**
     * Single character, the same type as productType in BusSearchQueryDetail.
     */
    private Character productType=null;
    private Double serviceTaxRate=null;
    private Boolean autoAlloc=null;
    private Boolean onRequest=null;
    private Boolean refundable=null;
    private Boolean scraped=null;
    private Boolean flexiPickup=null;
    private String supplierBusId=null;
    /**
     * Initialized to null explicitly like the other fields, so readers must check for null before
     * iterating.
     */
    private Map<Integer, List<SeatDetails>> configList = null;
    private List<String> otherInfoList = null;
//  amenities Long suming all the amenityNos so that it can be represented in single variable
    private Long amenities=null;
}
