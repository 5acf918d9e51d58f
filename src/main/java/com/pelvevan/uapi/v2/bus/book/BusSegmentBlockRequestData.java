/*
 * Blocking input for one segment: the travellers with their seats, and stops keyed by stop type.
 * Travellers can be added one at a time, with the list created on the first add, or the whole list
 * can be replaced through setTravellers.
 */
package com.pelvevan.uapi.v2.bus.book;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.v2.bus.common.BusStop;
import com.pelvevan.uapi.v2.bus.common.BusStopType;

import java.util.ArrayList;
import java.util.HashMap;

public class BusSegmentBlockRequestData {

	@SerializedName("A")
	private ArrayList<BusTravellersData> travellers;
	
	@SerializedName("B")
	private HashMap<BusStopType, BusStop> busStops;

	public void addTraveller (BusTravellersData traveller) {
		if (travellers==null) {
			travellers=new ArrayList<BusTravellersData>();
		}
		travellers.add(traveller);
	}
	
	/**
	 * Returns -1 rather than 0 when no list exists, so callers can tell "never set" from "empty".
	 * For example, after setTravellers(new ArrayList()) it returns 0.
	 */
	public int getNoofTravellers () {
		if (travellers==null) {
			return -1;
		} else {
			return travellers.size();
		}
	}
	
	public HashMap<BusStopType, BusStop> getBusStops() {
		return busStops;
	}

	public ArrayList<BusTravellersData> getTravellers() {
		return travellers;
	}

	public void setBusStops(HashMap<BusStopType, BusStop> busStops) {
		this.busStops = busStops;
	}

	public void setTravellers(ArrayList<BusTravellersData> travellers) {
		this.travellers = travellers;
	}
	
}
