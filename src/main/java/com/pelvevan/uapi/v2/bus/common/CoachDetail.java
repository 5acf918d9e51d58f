/*
 * Full description of one coach from a supplier: identity and registration, seat count and
 * layouts, charges and cut-offs, policy text lists, live and sale flags, and booking options.
 * Every field starts null, so absent values stay distinct from zero or false.
 */
package com.pelvevan.uapi.v2.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class CoachDetail extends BaseResponse
{

	private Integer id = null;
	private Integer supplierId = null;
	private String supplierName = null;
	private String name = null;
	private String type = null;
	private String make = null;
	private String number = null;
	private String destination = null;
	private String desc = null;
	private String regNo = null;
	private Integer seats = null;
	private Map<Integer, List<Integer>> coachMap = null;	
	private Date createTs = null;
    private Double serviceFee = null;
    private Double resellerPLB = null;
    private List<String> terms = null;     
    private List<String> inclusions = null;
    private List<String> categories = null;
    private List<String> exclusions = null;
    private List<String> cancellationPolicies = null;
    private List<String> stay = null;
    private List<String> itinerary = null;
    private Boolean isLive = null;
    private Boolean isWebLive = null;
    private Boolean isFreeSale = null;
    private Double b2cCutOff = null;
    private Double frCutOff = null;
    /**
     * seatConfig is one flat list of SeatDetails, while configList groups SeatDetails lists under
     * integer keys.
     */
    private List<SeatDetails> seatConfig = null;
    private List<String> bookers = null;
    private Character productType = null;
    private Double serviceTaxRate = null;
    private Boolean autoAlloc = null;
    private Boolean onRequest = null;
    private Boolean refundable = null;
    private Boolean scraped = null;
    private Boolean flexiPickup = null; 
    private String supplierBusId = null;
    private Map<Integer, List<SeatDetails>> configList = null;	
    private List<String> otherInfoList = null;
    /**
     * Amenities are held as a single Long here, not as BusAmenityDetail items.
     */
    private Long amenities = null;
    
    
}
