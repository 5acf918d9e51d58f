/*
 * Describes one hotel stay on a ticket: name, check-in and check-out as Calendar values, contact
 * number and email, the city as DestinationData, the address and a night count. Nights is a
 * separate field that nothing here derives from the two dates, so keeping them consistent is up to
 * whoever fills them.
 */
package com.pelvevan.uapi.holidays.ticket;

import com.pelvevan.uapi.holidays.search.DestinationData;

import java.util.Calendar;

/**
 * one hotel details 
 * 
 */

public class HolidaysTicketHotelDetails {
	// @formatter:off
	String name;
	Calendar checkIn;
	Calendar checkOut;
	String contactNo;
	String contactEmail;
	DestinationData city;
	String address; // address of the hotel
	Integer nights;
	// @formatter:on
	
	public String getAddress() {
		return address;
	}

	public Calendar getCheckIn() {
		return checkIn;
	}

	public Calendar getCheckOut() {
		return checkOut;
	}

	public DestinationData getCity() {
		return city;
	}

	public String getContactEmail() {
		return contactEmail;
	}

	public String getContactNo() {
		return contactNo;
	}

	public String getName() {
		return name;
	}

	public Integer getNights() {
		return nights;
	}

}
