/*
 * Review result mapped by Gson under single-letter keys. It holds itinerary and review keys,
 * flight data, fares, status and extra-service maps, carriers, SSR data and traveller data. Status
 * and insurance lookups use enum names as map keys. Fare lookups go through the total-fare map in
 * FareDetails. The condition checks delegate to FlightReviewConditions and return false when that
 * object is absent. A few getters fill in defaults, such as a reprice time of 5, or point
 * redemption allowed when no flag is present.
 */
package com.pelvevan.uapi.flight.review;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.common.ExtraServiceType;
import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.common.TravellerFieldType;
import com.pelvevan.uapi.flight.common.CarrierDesc;
import com.pelvevan.uapi.flight.common.FareDetails;
import com.pelvevan.uapi.flight.common.FareType;
import com.pelvevan.uapi.flight.common.FareValue;
import com.pelvevan.uapi.flight.common.FlightData;
import com.pelvevan.uapi.flight.common.MessageInfo;
import com.pelvevan.uapi.flight.search.FlightSearchRequest;
import com.pelvevan.uapi.flight.ssr.v2.PreBookSSRDataV2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class FlightReviewResponse extends BaseResponse {

    @SerializedName("Z")
    public FlightReviewConditions flightReviewConditions;

    @SerializedName("A")
    public String itineraryKey;

    @SerializedName("B")
    private String reviewKey;

    @SerializedName("C")
    private ArrayList<FlightData> flightDetails;

    @SerializedName("D")
    public FareDetails fares;

    /**
     * Primitive int, so a missing order id reads as 0.
     */
    @SerializedName("E")
    public int orderId;

    @SerializedName("F")
    public List<String> notes;

    /**
     * Keyed by ReviewStatus name; read through getReviewStatusData.
     */
    @SerializedName("G")
    public HashMap<String, AppReviewStatusData> reviewStatuses;

    /**
     * Keyed by ExtraServiceType name; getInsuranceData reads the INSURANCE entry.
     */
    @SerializedName("H")
    public HashMap<String, AppExtraServiceData> extraServices;

    @SerializedName("I")
    public ArrayList<String> termsConditions;

    @SerializedName("J")
    public HashSet<CarrierDesc> frequentFlierCarriers;

    @SerializedName("K")
    public HashSet<String> tourCodeCarriers;

    @SerializedName("L")
    public FlightSearchRequest searchQuery;

    @SerializedName("M")
    public PreBookSSRDataV2 ssrData;

    @SerializedName("N")
    public ArrayList<MessageInfo> messageInfo;

    @SerializedName("O")
    public HashMap<PaxType, ArrayList<String>> titles;

    @SerializedName("P")
    int maxRedeemablePoints;

    /**
     * Primitive, so the flag is false when key Q is missing.
     */
    @SerializedName("Q")
    private boolean isBlockAllowed;

    @SerializedName("R")
    private UserTravellerData userTravellerData;
    /**
     * This field and the three after it have no SerializedName, so Gson reads them under their
     * Java field names.
     */
    private Long repriceTime;

    private HashMap<String, List<String>> promoCodeApplicableSegment;

    private boolean isNearByAirport;

    private Boolean isDiscountedReturnFare;

    /**
     * Turns an empty map into null, so callers need only a null check to detect that there are no
     * entries.
     */
    public HashMap<String, List<String>> getPromoCodeMap() {
        return promoCodeApplicableSegment != null && !promoCodeApplicableSegment.isEmpty() ? promoCodeApplicableSegment : null;
    }

    public HashMap<String, AppExtraServiceData> getExtraServices() {
        return extraServices;
    }

    /**
     * Looks up the entry keyed by the INSURANCE constant's name. Returns null when the map is
     * missing or has no such key.
     */
    public AppExtraServiceData getInsuranceData() {
        return extraServices == null ? null : extraServices.get(ExtraServiceType.INSURANCE.name());
    }

    /**
     * Returns null when the map is missing or that status name is not a key. A null argument
     * throws at name() only when the map exists, because the null check runs first.
     */
    public AppReviewStatusData getReviewStatusData(ReviewStatus reviewStatus) {
        return reviewStatuses == null ? null : reviewStatuses.get(reviewStatus.name());
    }

    public double getTotalFare() {
        return getFareOfType(FareType.TOTAL);

    }

    /**
     * Reads the total-fare detail map by the type's name and casts the entry to FareValue. An
     * absent key gives 0, and otherwise the amount is converted with doubleValue. The fares field
     * must be non-null, or the call throws.
     */
    @SuppressWarnings("unchecked")
    public double getFareOfType(FareType fareType) {
        FareValue fare = (FareValue) fares.getTotalFareDetail().get(fareType.name());
        return fare == null ? 0 : fare.getAmount().doubleValue();
    }

    /**
     * This check and the next three return false when no conditions object arrived. Otherwise the
     * conditions' own null-to-false rules apply.
     */
    public boolean getDOBRequired() {
        return flightReviewConditions != null && (flightReviewConditions.getDOBRequired());
    }

    public boolean getPassportApplicable() {
        return flightReviewConditions != null && (flightReviewConditions.isPassportApplicable());
    }

    public boolean getPassportMandatory() {
        return flightReviewConditions != null && (flightReviewConditions.isPassportMandatory());
    }

    public boolean isPassportIssueDateReq() {
        return flightReviewConditions != null && (flightReviewConditions.isPassportIssueDateRequire());
    }

    /**
     * @return the repriceTime, 5 when unset or zero
     */
    public Long getRepriceTime() {
        // The ternary mixes an int and a Long, so the result is a long boxed back to Long. For
        // example, null or 0 gives 5, while 30 stays 30.
        return this.repriceTime == null || this.repriceTime == 0 ? 5 : this.repriceTime;
    }

    public boolean isBlockAllowed() {
        return isBlockAllowed;
    }


    /**
     * Returns true when the traveller data, its field map or the REDEEM_POINT entry is missing.
     * Only an explicit false in the map turns redemption off.
     */
    public boolean isPointRedeemApplicable() {
        return this.userTravellerData == null 
                || this.userTravellerData.getTravellerField() == null
                || this.userTravellerData.getTravellerField().get(TravellerFieldType.REDEEM_POINT.toString()) ==  null ? true
                : ((Boolean)this.userTravellerData.getTravellerField().get(TravellerFieldType.REDEEM_POINT.toString()));
    }

    public FareDetails getFares() {
        return fares;
    }

    public List<FlightData> getFlightDetails() {
        return flightDetails;
    }

    public FlightReviewConditions getFlightReviewConditions() {
        return flightReviewConditions;
    }

    public HashSet<CarrierDesc> getFrequentFlierCarriers() {
        return frequentFlierCarriers;
    }

    public String getItineraryKey() {
        return itineraryKey;
    }

    public int getMaxRedeemablePoints() {
        return maxRedeemablePoints;
    }

    public ArrayList<MessageInfo> getMessageInfo() {
        return messageInfo;
    }

    public List<String> getNotes() {
        return notes;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getReviewKey() {
        return reviewKey;
    }

    public HashMap<String, AppReviewStatusData> getReviewStatuses() {
        return reviewStatuses;
    }

    public FlightSearchRequest getSearchQuery() {
        return searchQuery;
    }

    public PreBookSSRDataV2 getSsrData() {
        return ssrData;
    }

    public ArrayList<String> getTermsConditions() {
        return termsConditions;
    }

    public HashMap<PaxType, ArrayList<String>> getTitles() {
        return titles;
    }

    public HashSet<String> getTourCodeCarriers() {
        return tourCodeCarriers;
    }

    /**
     * Despite its name, this returns userTravellerData, the same object isPointRedeemApplicable
     * reads.
     */
    public UserTravellerData getTravellerItineraryConditions() {
        return userTravellerData;
    }
}
