/*
 * Carries a single itineraryKey on top of BaseRequest; the key stays null until setItineraryKey is
 * called.
 */
package com.pelvevan.uapi.v3.hotels.reprice;

import com.pelvevan.uapi.base.BaseRequest;

public class HotelCancellationPolicyRequest extends BaseRequest {

	private String itineraryKey;

	public String getItineraryKey() {
		return itineraryKey;
	}

	public void setItineraryKey(String itineraryKey) {
		this.itineraryKey = itineraryKey;
	}
	
	
}
