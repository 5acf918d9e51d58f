/*
 * Carries a single itineraryKey on top of BaseRequest; the no-argument constructor leaves it null
 * until setItineraryKey is called.
 */
package com.pelvevan.uapi.v3.hotels.reprice;

import com.pelvevan.uapi.base.BaseRequest;

public class HotelRepriceRequest extends BaseRequest {
	
	private String itineraryKey;

	public HotelRepriceRequest()
	{}

	/**
	 * Assigns through the setter rather than the field.
	 */
	public HotelRepriceRequest(String itineraryKey) {
		this.setItineraryKey(itineraryKey);
	}

	public String getItineraryKey() {
		return itineraryKey;
	}

	public void setItineraryKey(String itineraryKey) {
		this.itineraryKey = itineraryKey;
	}
	
}
