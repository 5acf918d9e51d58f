/*
 * Gathers everything known about one bus from a supplier: details, per-seat fares, amenities,
 * departure and arrival stops, and the fare breakdown.
 */
package com.pelvevan.uapi.v2.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.List;

public class BusInformationResponse extends BaseResponse{

	private Integer suppId = null;
	private BusDetails busDetails = null;
	private List<BusInfoFare> busInfoFare = null;
	private List<BusAmenityDetail> busAmenities = null;
	private BusStopDetails busStopsDetails = null;
	private BusFareDetails busFareDetails = null;
	
}
