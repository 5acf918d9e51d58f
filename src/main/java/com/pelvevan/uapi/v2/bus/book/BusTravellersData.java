/*
 * Traveller extended with a seat and an identity for bus bookings. Each constructor passes title,
 * names and age up to the base Traveller.
 */
package com.pelvevan.uapi.v2.bus.book;

import com.pelvevan.uapi.common.Traveller;
import com.pelvevan.uapi.v2.bus.common.IdentityInformation;
import com.pelvevan.uapi.v2.bus.seatmap.SeatInformation;

public class BusTravellersData extends Traveller {

	private SeatInformation seat;
	private IdentityInformation identity;
	
	public BusTravellersData() {
		
	}
	
	/**
	 * Copies title, names and age from an existing traveller and attaches the given seat. The
	 * source's seat and identity are not carried over, and a null source throws
	 * NullPointerException.
	 */
	public BusTravellersData(BusTravellersData roomTraveler , SeatInformation seat) {
		super(roomTraveler.getTitle(),roomTraveler.getFirstName(), roomTraveler.getLastName(), roomTraveler.getAge());
		this.seat = seat;
	}

	public BusTravellersData(String title, String firstName, String lastName, Integer age) {
		super(title, firstName, lastName, age);
		
	}
	
	public BusTravellersData(String title, String firstName, String lastName, Integer age , SeatInformation seat) {
		super(title, firstName, lastName, age);
		this.seat = seat;
	}

	public SeatInformation getSeat() {
		return seat;
	}
	
	public void setSeat(SeatInformation seat) {
		this.seat = seat;
	}

}
