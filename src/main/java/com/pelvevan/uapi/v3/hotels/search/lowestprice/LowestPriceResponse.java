/*
 * Pairs a map of LowestPriceData keyed by Integer with a HotelSearchInfo, on top of BaseResponse.
 */
package com.pelvevan.uapi.v3.hotels.search.lowestprice;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.v3.hotels.common.HotelSearchInfo;
import com.pelvevan.uapi.v3.hotels.search.response.LowestPriceData;

import java.util.Map;

public class LowestPriceResponse extends BaseResponse
{
	private Map<Integer,LowestPriceData> cheapestPrice;
	private HotelSearchInfo searchInfo;
	
	/**
	 * Unlike HotelContentResponse.getContent, this returns null when no map was set, so callers
	 * must check before iterating.
	 */
	public Map<Integer, LowestPriceData> getCheapestPrice() {
		return cheapestPrice;
	}
	public HotelSearchInfo getSearchInfo() {
		return searchInfo;
	}
	public void setCheapestPrice(Map<Integer, LowestPriceData> cheapestPrice) {
		this.cheapestPrice = cheapestPrice;
	}
	public void setSearchInfo(HotelSearchInfo searchInfo) {
		this.searchInfo = searchInfo;
	}

	
}
