/*
 * Search criteria for a bus query, combining city ids, departure and arrival times, passenger
 * count, supplier and partner ids and a senior-citizen flag. Every field is boxed and starts null,
 * so an unset criterion can be told apart from zero or false.
 */
package com.pelvevan.uapi.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

public class BusSearchQueryDetail extends BaseResponse{
    private Integer depCity = null;
    private Integer arrCity = null;
    /**
     * A Calendar, so both date and time of day are kept along with a time zone.
     */
    private java.util.Calendar departure = null;
    private String busType = null;
    private String destination = null;
    private Integer numPersons = null;
    private Integer supplier = null;
    /**
     * A single character, the same type as productType in CoachDetail.
     */
    private Character productType = null;
    private java.util.Calendar arrival = null;
    private Integer busId = null;
    private String packageCode = null;
    private Boolean isSrCitizen = null;
    /**
     * Supplier-side ids are Strings, while depCity and arrCity are Integers.
     */
    private String supplierSrcId = null;
    private String supplierDestId = null;
    private Integer pickUpId = null;
    private Integer partnerId = null;
    private Integer partnerType = null;
}
