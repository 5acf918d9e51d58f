/*
 * Order item data for a flight booking: the flights, the booked travellers and a time limit. The
 * lists can be passed in whole through the three-argument constructor or the setters, or grown one
 * item at a time through the add methods.
 */
package com.pelvevan.uapi.flight.book;

import com.pelvevan.uapi.flight.common.FlightData;
import com.pelvevan.uapi.flight.order.BookedFlightTravellerData;
import com.pelvevan.uapi.order.BaseOrderItemsData;

import java.util.ArrayList;
import java.util.Calendar;

public class FlightOrderItemsData extends BaseOrderItemsData {

	private ArrayList<FlightData> flights;
	private ArrayList<BookedFlightTravellerData> travellerDataList;
	private Calendar timelimit;

	/**
	 * Leaves both lists null; the add methods create them on first use.
	 */
	public FlightOrderItemsData() {

	}
	
	public FlightOrderItemsData(ArrayList<BookedFlightTravellerData> travellerDataList,
			ArrayList<FlightData> flights, Calendar timelimit) {
		this.travellerDataList = travellerDataList;
		this.flights = flights;
		this.timelimit = timelimit;

	}

	/**
	 * Creates the list on the first call, then appends; a list given through the constructor or
	 * setFlights is appended to in place, so the caller's list changes too.
	 */
	public void addFlightData(FlightData flightData) {
		if (flights == null) {
			flights = new ArrayList<FlightData>();
		}
		flights.add(flightData);
	}

	public void addBookedFlightTravellerData(BookedFlightTravellerData travellerData) {
		if (travellerDataList == null) {
			travellerDataList = new ArrayList<BookedFlightTravellerData>();
		}
		travellerDataList.add(travellerData);
	}

	public ArrayList<FlightData> getFlights() {
		return flights;
	}

	public Calendar getTimelimit() {
		return timelimit;
	}

	public ArrayList<BookedFlightTravellerData> getTravellerDataList() {
		return travellerDataList;
	}

	/**
	 * Replaces the list reference, which drops any items added before.
	 */
	public void setFlights(ArrayList<FlightData> flights) {
		this.flights = flights;
	}

	public void setTimelimit(Calendar timelimit) {
		this.timelimit = timelimit;
	}

	public void setTravellerDataList(ArrayList<BookedFlightTravellerData> travellerDataList) {
		this.travellerDataList = travellerDataList;
	}
}
