package com.pelvevan.uapi.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.Calendar;
import java.util.List;

/**
 * Extends BaseResponse, so each bus also carries the U to Y status fields. All flags are boxed, so
 * null means not set, which is distinct from false.
 */
public class BusDetails extends BaseResponse{
    private Integer busId=null;
    private String busNumber=null;
    private String busName=null;
    private String supplierName=null;
    private String busType=null;
    private String description=null;
    private String busMake=null;
    private String busRegNo=null;
    private Integer supplierId=null;
    /**
     * source and destination are Integer ids, while supplierSource and supplierDestination keep
     * the supplier's own values as strings.
     */
    private Integer source=null;
    private Integer destination=null;
    private String supplierSource=null;
    private String supplierDestination=null;
    private Integer srcIndex=null;
    private Integer destIndex=null;
    private List<String> terms=null;
    private List<String> inclusions=null;
    private Boolean bookOnRequest=null;
    private Boolean isFreeSale=null;
//  refundable  whether ticket is refundable or not
    private Boolean refundable=null;
//  scrapeInfo  whether cancellation information is obtained by scraping or not
    private Boolean scrapeInfo=null;
//  seatsAvailable no. of seats available in given bus
    private Integer seatsAvailable=null;
//  serviceStatus service status of bus
    private Boolean serviceStatus=null;
//  whether sold out
    private Boolean soldOut=null;
//  otherInformation collection of other rule information of bus
    private List<String> otherInformation=null;
//  total amount charged of a given bus
    private Double totalAmountCharged=null;
//  organization reseller kick back
    private Double orgResellerKickback=null;
//  unique key
    private String uniqueKey=null;
//  whether there are valid pickups for the given bus
    private Boolean isValidPickup=null;
//  whether there are valid drops for the given bus
    private Boolean isValidDrops=null;
//  whether there are drop points available for the given bus
    private Boolean isDropPointsAvailable=null;
    /**
     * Calendar keeps its own time zone with the departure and arrival values.
     */
    private Calendar depDate=null;
    private Calendar arrDate=null;
    private Double minFare=null;
}
