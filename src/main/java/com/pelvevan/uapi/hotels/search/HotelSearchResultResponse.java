/*
 * A base response for a hotel search: hsq and status, city, hotel list, offers, conversion rates,
 * supplier ids, amenity and property-type maps, landmarks, search info and filters.
 */
package com.pelvevan.uapi.hotels.search;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.hotels.common.City;
import com.pelvevan.uapi.hotels.common.ConversionRate;
import com.pelvevan.uapi.hotels.common.HotelSearchInfo;
import com.pelvevan.uapi.hotels.common.ResponseStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelSearchResultResponse extends BaseResponse {
	private String hsq;
	private ResponseStatus status;
    private City city = new City();
    /**
     * SerializedName binds these to the exact JSON keys shown, overriding any Gson naming policy.
     */
    @SerializedName("HotelList")
    private List<HotelResult> hotelList = new ArrayList<HotelResult>();
    @SerializedName("HotelOffersMap")
    private List<HotelOffersMap> hotelOffersMap = new ArrayList<HotelOffersMap>();
    @SerializedName("ConversionRates")
    private ConversionRate conversionRates;
    @SerializedName("s")
    private List<Integer> suppliers = new ArrayList<Integer>();
    private Map<Integer, String> amenities = new HashMap<Integer, String>();
    private List<Landmark> landmarks = new ArrayList<Landmark>();
    private HotelSearchInfo searchInfo = new HotelSearchInfo();
    /**
     * A boxed Boolean that starts false, while isFeaturedPage starts null, so the two differ when
     * never set.
     */
    private Boolean isBlockingEnabled = false;
    private Map<Integer, String> propertyTypes = new HashMap<Integer, String>();
    private Boolean isFeaturedPage = null;
	/**
	 * The only collection here without an initializer, so it is null until set.
	 */
	private List<Filter> filters;
}
