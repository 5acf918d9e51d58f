/*
 * Holds the result of a bus review: itinerary and review keys, the bus details for each journey
 * type, the total fare, the search that was reviewed, the chosen seats for each bus key, title
 * options per passenger type, identity types, operator terms and several flags. Gson maps each
 * field to the single-letter key in its annotation. Title lists and operator terms are built up by
 * putToTitleMap and addTerms, which create their collections on first use.
 * getSelectedSeats(String) and getSelectedBusStops find the bus key in selectedSeats and pass the
 * formatting to SelectedBusDetail.
 */
package com.pelvevan.uapi.v2.bus.review;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.insurance.InsuranceInfo;
import com.pelvevan.uapi.v2.bus.common.BusJourneyType;
import com.pelvevan.uapi.v2.bus.common.BusStopType;
import com.pelvevan.uapi.v2.bus.common.FareDetails;
import com.pelvevan.uapi.v2.bus.common.IdentityType;
import com.pelvevan.uapi.v2.bus.search.BusSearchRequest;
import com.pelvevan.uapi.v2.bus.search.SearchResultJourneyDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusReviewResponse extends BaseResponse {

    @SerializedName( value="A" )
    public String itineraryKey;

    @SerializedName( value="B" )
    private String reviewKey;

    @SerializedName( value="J" )
    private Map<String, InsuranceInfo> extraServices ;

    @SerializedName( value="C" )
    private HashMap<BusJourneyType, SearchResultJourneyDetail> busDetails ;

    @SerializedName( value="D" )
    private FareDetails totalFare;


    @SerializedName( value="E" )
    private BusSearchRequest searchQuery;

    @SerializedName( value="G" )
    private HashMap<String,SelectedBusDetail> selectedSeats ;

    @SerializedName( value="H" )
    private HashMap<PaxType,List<String>> titles;

    @SerializedName( value="I" )
    private ArrayList<IdentityType> idTypes;

    @SerializedName( value="K" )
    private List<String> operatorTerms;

    @SerializedName( value="F" )
    private Boolean photoIdApplicable;

    @SerializedName( value="M" )
    private Boolean isVoucherOnBusEnabled;
    
    @SerializedName( value="L" )
    private Integer maxRedeemablePoints;

    public Integer getMaxRedeemablePoints() {
        return maxRedeemablePoints;
    }


    /**
     * Appends value to the list for key, creating the map and then the list on first use.
     * Duplicates are kept, so adding X twice for ADULT gives [X, X].
     */
    public void putToTitleMap(PaxType key, String value) {
        if(titles==null)
            titles =  new HashMap<>();
        List<String> valueList = titles.get(key);
        if(valueList==null){
            valueList = new ArrayList<>();
            titles.put(key, valueList);
        }
        valueList.add(value);
    }

    /**
     * Appends text in call order. The list is created on the first call, so the getter returns
     * null until then.
     */
    public void addTerms(String text){
        if(operatorTerms == null)
            operatorTerms = new ArrayList<>();
        operatorTerms.add(text);
    }

    /**
     * Returns only the ADULT list. titles must already exist, through putToTitleMap or
     * deserialization, and a missing ADULT entry returns null.
     */
    public List<String> getTitles() {
    	return titles.get(PaxType.ADULT);
    }
    
    /**
     * Returns the seat numbers for busKey, joined by spaces. busKey must be present in
     * selectedSeats because the lookup result is dereferenced directly.
     */
    public String getSelectedSeats(String busKey) {
    	return selectedSeats.get(busKey).getSelectedSeatNumbers();
    }
    
    /**
     * Looks up busKey, then the stop of busStopType, and returns that stop's name. Both the key
     * and the stop must exist.
     */
    public String getSelectedBusStops(String busKey, BusStopType busStopType) {
    	return selectedSeats.get(busKey).getSelectedBusStopName(busStopType);
    }

	public HashMap<BusJourneyType, SearchResultJourneyDetail> getBusDetails() {
		return busDetails;
	}


	public Map<String, InsuranceInfo> getExtraServices() {
		return extraServices;
	}


	/**
	 * Returns totalFare, the field serialized under D.
	 */
	public FareDetails getFareDetails() {
		return totalFare;
	}
	
	public ArrayList<IdentityType> getIdTypes() {
		return idTypes;
	}
	
	public String getItineraryKey() {
		return itineraryKey;
	}
	
	public List<String> getOperatorTerms() {
		return operatorTerms;
	}
	
	public Boolean getPhotoIdApplicable() {
		return photoIdApplicable;
	}
	
	public String getReviewKey() {
		return reviewKey;
	}
	
	public BusSearchRequest getSearchQuery() {
		return searchQuery;
	}
	
	public HashMap<String, SelectedBusDetail> getSelectedSeats() {
		return selectedSeats;
	}


	public Boolean getVoucherOnBusEnabled() {
		return isVoucherOnBusEnabled;
	}

}
