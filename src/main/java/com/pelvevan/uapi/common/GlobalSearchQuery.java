/*
 * Bundles one search object per product (flight, bus, hotel and holiday), each read through its
 * own getter. The class declares no setters and no constructor arguments, so its own methods never
 * assign these fields and they stay null unless filled from outside.
 */
package com.pelvevan.uapi.common;

import com.pelvevan.uapi.flight.search.FlightSearchRequest;
import com.pelvevan.uapi.holidays.ticket.HolidayTicketDetailsResponse;
import com.pelvevan.uapi.hotels.search.HotelSearchRequest;
import com.pelvevan.uapi.v2.bus.search.BusSearchRequest;

public class GlobalSearchQuery {

	private FlightSearchRequest flightSearchRequest;
	private BusSearchRequest busSearchRequest;

	private HotelSearchRequest hotelSearchRequest;
	/**
	 * The holiday slot holds a HolidayTicketDetailsResponse, and its getter is named
	 * getHolidayTicketDetailsResponse rather than after the field.
	 */
	private HolidayTicketDetailsResponse holidaySearchRequest;

	public BusSearchRequest getBusSearchRequest() {
		return busSearchRequest;
	}

	public FlightSearchRequest getFlightSearchRequest() {
		return flightSearchRequest;
	}

	public HolidayTicketDetailsResponse getHolidayTicketDetailsResponse() {
		return holidaySearchRequest;
	}

	public HotelSearchRequest getHotelSearchRequest() {
		return hotelSearchRequest;
	}

}
