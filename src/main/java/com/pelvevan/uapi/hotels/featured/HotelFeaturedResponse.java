/*
 * Extends HotelResult with data for a featured hotel view: hsq, offer maps, status, amenities,
 * room results, static content, search info and city. The offer list, amenities map, search info
 * and city start non-null, so callers can fill them without null checks. Results, staticContent,
 * status and isFeaturedPage stay null until they are set.
 */
package com.pelvevan.uapi.hotels.featured;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.hotels.common.City;
import com.pelvevan.uapi.hotels.common.HotelSearchInfo;
import com.pelvevan.uapi.hotels.common.ResponseStatus;
import com.pelvevan.uapi.hotels.search.HotelOffersMap;
import com.pelvevan.uapi.hotels.search.HotelResult;
import com.pelvevan.uapi.hotels.search.RoomResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelFeaturedResponse extends HotelResult {
	
	private String hsq;
	
	/**
	 * The field name is capitalised like its type, so Gson's default JSON key here is
	 * HotelOffersMap.
	 */
	private List<HotelOffersMap> HotelOffersMap = new ArrayList<>();
	
	private ResponseStatus status;
	
	/**
	 * Keys are Integers, which Gson writes as JSON object keys in string form.
	 */
	private Map<Integer, String> amenities = new HashMap<>();
	
	@SerializedName("Results")
	private List<RoomResult> results;
	
	@SerializedName("StaticContent")
	private StaticContent staticContent;
	
	private HotelSearchInfo searchInfo = new HotelSearchInfo();
	
	private City city = new City();
	
	private Boolean isFeaturedPage;
}
