/*
 * Request to block seats for a bus itinerary, with blocking data kept per journey type so one
 * request can cover several segments. It also carries contact details, an optional identity and
 * optional retry flags. Gson writes each field under the one-letter name in its annotation.
 * Renaming a Java field leaves the JSON unchanged, but changing an annotation value changes the
 * key that is sent.
 */
package com.pelvevan.uapi.v2.bus.book;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseRequest;
import com.pelvevan.uapi.v2.bus.common.BusJourneyType;
import com.pelvevan.uapi.v2.bus.common.IdentityInformation;

import java.util.HashMap;

public class BusBlockingRequest extends BaseRequest {

	@SerializedName("A")
	private String itineraryKey;
	
	@SerializedName("B")
	private HashMap<BusJourneyType,BusSegmentBlockRequestData> segmentBlockingData;
	
	@SerializedName("C")
	private IdentityInformation identity;

	@SerializedName("D")
	private String mobile;
	
	@SerializedName("E")
	private String email;
	
	/**
	 * Holds one retry flag per journey type. No constructor sets it, so it is null until
	 * setIsRetryForFailedBlocking is called.
	 */
	@SerializedName("F")
	private HashMap<BusJourneyType, Boolean> isRetryForFailedBlocking;

	public BusBlockingRequest (String itineraryKey, HashMap<BusJourneyType,BusSegmentBlockRequestData> segmentBlockingData, IdentityInformation identity, String mobile, String email) {
		
		this.itineraryKey = itineraryKey;
		this.segmentBlockingData = segmentBlockingData;
		this.identity=identity;
		this.mobile = mobile;
		this.email = email;
	}
	
	/**
	 * Leaves identity null. Use the other constructor, or call setIdentity, when an identity must
	 * be sent.
	 */
	public BusBlockingRequest (String itineraryKey, HashMap<BusJourneyType,BusSegmentBlockRequestData> segmentBlockingData, String mobile, String email) {
		
		this.itineraryKey = itineraryKey;
		this.segmentBlockingData = segmentBlockingData;
		this.mobile = mobile;
		this.email = email;
	}

	public String getEmail() {
		return email;
	}

	public IdentityInformation getIdentity() {
		return identity;
	}

	public String getItineraryKey() {
		return itineraryKey;
	}

	public String getMobile() {
		return mobile;
	}

	/**
	 * Returns the caller's map itself, so changes made through it alter this request.
	 */
	public HashMap<BusJourneyType, BusSegmentBlockRequestData> getSegmentBlockingData() {
		return segmentBlockingData;
	}

	public void setIdentity(IdentityInformation identity) {
		this.identity = identity;
	}
	
	public void setIsRetryForFailedBlocking(HashMap<BusJourneyType, Boolean> isRetryForFailedBlocking) {
		this.isRetryForFailedBlocking = isRetryForFailedBlocking;
	}
	
	
}
