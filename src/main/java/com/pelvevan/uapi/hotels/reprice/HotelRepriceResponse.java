/*
 * Extends the base response with a repriced hotel booking: order ids, stay dates and nights, old
 * and new fares, amount to charge, blocking options, booking summary, policy texts, title lists,
 * special requests and redeemable points.
 */
package com.pelvevan.uapi.hotels.reprice;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.hotels.common.HotelSearchInfo;

import java.util.ArrayList;
import java.util.List;

public class HotelRepriceResponse extends BaseResponse {

    private String orderRef;
    private Integer orderId;
    private String searchUrl;
    private HotelSearchInfo searchInfo;
    private String checkIn;
    private String checkOut;
    /**
     * A primitive int, so it reads 0 when never set rather than null.
     */
    private int nights;
    private Double oldFare;
    private Double netFare;
    private Double basic;
    private Double amountToCharge;
    private Boolean isVoucherApplicable;
    private Boolean hasFareChanged; //will be true if price changes else false
    private String hsq;
    private List<String> impInfo = new ArrayList<String>();
    private HotelBlocking hotelBlocking;
    private BookingSummary bookingSummary;
    private String terms;
    private List<String> cancellationPolicy = new ArrayList<String>();

    private List<PassengerNamesRequired> passengerNamesRequired = new ArrayList<PassengerNamesRequired>();
    private Params params;
    /**
     * Unlike the lists above, these two title lists have no initializer and stay null until
     * assigned.
     */
    private List<String> adultTitles;
    private List<String> childrenTitles;

    private SpecialRequests specialRequests;

    /**
     * A primitive, so 0 when unset.
     */
    private int maxRedeemablePoints;

}
