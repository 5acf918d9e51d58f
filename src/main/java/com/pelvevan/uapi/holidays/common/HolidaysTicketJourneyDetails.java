/*
 * Journey summary for a holiday ticket: package name, check-in and check-out times, a booked date
 * held as text, a fixed-departure flag, adult and child counts, rooms, nights and the order
 * reference. The fields are package-private and have only public getters, so code outside this
 * package can read them but not set them; getRooms hands back the stored list itself.
 */
package com.pelvevan.uapi.holidays.common;

import java.util.Calendar;
import java.util.List;

public class HolidaysTicketJourneyDetails {

	String packageName;
	Calendar checkInDate;
	Calendar checkOutDate;
	String bookedDate;
	Boolean isFixedDeparture;
	Integer numAdults;
	Integer numChild;
	List<RoomDetail> rooms;
	Integer numNights;
	String orderReference;

	public String getBookedDate() {
		return bookedDate;
	}

	public Calendar getCheckInDate() {
		return checkInDate;
	}

	public Calendar getCheckOutDate() {
		return checkOutDate;
	}

	public Boolean getIsFixedDeparture() {
		return isFixedDeparture;
	}

	public Integer getNumAdults() {
		return numAdults;
	}

	public Integer getNumChild() {
		return numChild;
	}

	public Integer getNumNights() {
		return numNights;
	}

	public String getOrderReference() {
		return orderReference;
	}

	public String getPackageName() {
		return packageName;
	}

	public List<RoomDetail> getRooms() {
		return rooms;
	}

}
