/*
 * Compact row for one flight in a round-trip result: key, flight key, carrier, fare and a combined
 * flag, each written by Gson under a one-letter key.
 */
package com.pelvevan.uapi.flight.search;

import com.google.gson.annotations.SerializedName;

public class RTFlightDetails {

	@SerializedName("A")
	private String key;

	@SerializedName("B")
	private String flightKey;

	@SerializedName("C")
	private String carrier;

	/**
	 * A double, so fare values carry binary floating-point rounding.
	 */
	@SerializedName("D")
	private double fare;

	/**
	 * Primitive, so a missing key leaves false.
	 */
	@SerializedName("E")
	private boolean isCombined;

	public String getCarrier() {
		return carrier;
	}

	public double getFare() {
		return fare;
	}

	public String getFlightKey() {
		return flightKey;
	}

	public String getKey() {
		return key;
	}

	public boolean isCombined() {
		return isCombined;
	}

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public void setCombined(boolean isCombined) {
		this.isCombined = isCombined;
	}

	public void setFare(double fare) {
		this.fare = fare;
	}

	public void setFlightKey(String flightKey) {
		this.flightKey = flightKey;
	}

	public void setKey(String key) {
		this.key = key;
	}

}
