package com.pelvevan.uapi.hotels.search;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * A base response mapping each hotel id to its cheapest price; the map starts empty.
 */
public class HotelSupplierLowestPriceResponse extends BaseResponse{
	
	private Map<Integer, CheapestPrice> hotelIdCheapestPrice = new HashMap<Integer, CheapestPrice>();
	

}
