/*
 * Airport endpoint of a FlightData leg. It adds a Calendar time and a terminal to the code, name,
 * city and country passed up to AirportDesc.
 */
package com.pelvevan.uapi.flight.common;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class FlightDataAirportDesc extends AirportDesc {

	@SerializedName("E")
	private Calendar time;
	@SerializedName("F")
	private String terminal;

	public FlightDataAirportDesc() {
		super();
	}

	/**
	 * The first four arguments go to the parent; time and terminal are kept here.
	 */
	public FlightDataAirportDesc(String code, String name, String city, String country, Calendar time, String terminal) {
		super(code, name, city, country);
		this.time = time;
		this.terminal = terminal;
	}

	public String getTerminal() {
		return terminal;
	}

	public Calendar getTime() {
		return time;
	}

	public void setTerminal(String terminal) {
		this.terminal = terminal;
	}

	public void setTime(Calendar time) {
		this.time = time;
	}
}
