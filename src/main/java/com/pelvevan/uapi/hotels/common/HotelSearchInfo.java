/*
 * Search request fields: check-in and check-out strings, country, sdi, label and the rooms asked
 * for.
 */
package com.pelvevan.uapi.hotels.common;

import java.util.List;

public class HotelSearchInfo {
	
	private String checkIn;

	private String checkOut;

	/**
	 * Defaults to an empty string, so it is never null unless set so.
	 */
	private String country = "";

	private String sdi;

	private String label;
	
	private List<Room> rooms;

}
