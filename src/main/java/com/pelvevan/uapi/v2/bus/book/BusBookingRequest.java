/*
 * Booking request for a bus itinerary with optional extra services, built on the shared booking
 * request.
 */
package com.pelvevan.uapi.v2.bus.book;

import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.common.SelectedExtraServiceData;
import com.pelvevan.uapi.common.book.AbstractBookingRequest;

public class BusBookingRequest extends AbstractBookingRequest {
	
	private String itinKey;
	private SelectedExtraServiceData selectedExtraService;
	
	public BusBookingRequest(String itinKey, SelectedExtraServiceData selectedExtraService) {
		this.itinKey = itinKey;
		this.selectedExtraService = selectedExtraService;
		// Tags the inherited productType as BUS, so callers do not set it themselves.
		productType=ProductType.BUS;
	}
}
