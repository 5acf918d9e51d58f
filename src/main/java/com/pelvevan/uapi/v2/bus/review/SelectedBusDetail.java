/*
 * Holds one bus's chosen stops, keyed by stop type, and its chosen seats, and turns them into the
 * display text that BusReviewResponse asks for.
 */
package com.pelvevan.uapi.v2.bus.review;

import com.pelvevan.uapi.v2.bus.common.BusStop;
import com.pelvevan.uapi.v2.bus.common.BusStopType;
import com.pelvevan.uapi.v2.bus.seatmap.SeatInformation;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectedBusDetail{
	private HashMap<BusStopType, BusStop> busStops;
	
	private ArrayList<SeatInformation> seats;

	public SelectedBusDetail(HashMap<BusStopType, BusStop> busStops,
			ArrayList<SeatInformation> seats) {
		super();
		this.busStops = busStops;
		this.seats = seats;
	}
	
	/**
	 * Appends each seat number followed by one space, so seats 4 and 5 give "4 5 " with a trailing
	 * space. An empty seat list gives an empty string.
	 */
	public String getSelectedSeatNumbers() {
		String selectedSeats = "";
		for(SeatInformation seatInformation : seats) {
			selectedSeats = selectedSeats + seatInformation.getSeatNumber();
			selectedSeats = selectedSeats + " ";
		}
		return selectedSeats;
	}
	
	public BusStop getSelectedBusStop(BusStopType busStopType) {
		return busStops.get(busStopType);
	}
	
	/**
	 * A stop must be stored for busStopType, because its name is read without a null check.
	 */
	public String getSelectedBusStopName(BusStopType busStopType) {
		return getSelectedBusStop(busStopType).getName();
	}

	public ArrayList<SeatInformation> getSeats() {
		return seats;
	}

	public void setSeats(ArrayList<SeatInformation> seats) {
		this.seats = seats;
	}

}
