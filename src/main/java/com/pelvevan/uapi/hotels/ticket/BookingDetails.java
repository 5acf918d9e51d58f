/*
 * Stay dates plus night, adult, child and room counts for a hotel booking.
 */
package com.pelvevan.uapi.hotels.ticket;

public class BookingDetails {

	private String checkInDate;
	private String checkOutDate;
	private Integer nights;
	private Integer numAdults;
	private Integer numChildren;
	private Integer numRooms;

}
