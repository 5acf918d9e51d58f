/*
 * Describes a cab transfer tied to a flight: the airport, cost, flight key, FROM or TO direction,
 * and night-mode and toll flags, all read and written through plain accessors.
 */
package com.pelvevan.uapi.flight.book;

import com.pelvevan.uapi.flight.common.FlightDataAirportDesc;

public class CabDetail {

	private FlightDataAirportDesc airport;
	/**
	 * Primitive double, so an unset cost reads as 0.0 rather than null.
	 */
	private double cost;
	private String flightKey;
	private TransferType transferType;
	private boolean isNightMode;

	private boolean isToll;

	public FlightDataAirportDesc getAirport() {
		return airport;
	}

	public double getCost() {
		return cost;
	}

	public String getFlightKey() {
		return flightKey;
	}

	public TransferType getTransferType() {
		return transferType;
	}

	public boolean isNightMode() {
		return isNightMode;
	}

	public boolean isToll() {
		return isToll;
	}

	public void setAirport(FlightDataAirportDesc airport) {
		this.airport = airport;
	}

	public void setCost(double cost) {
		this.cost = cost;
	}

	public void setFlightKey(String flightKey) {
		this.flightKey = flightKey;
	}

	/**
	 * The setters are named setIsNightMode and setIsToll, while the getters are isNightMode and
	 * isToll, so callers must use these exact names.
	 */
	public void setIsNightMode(boolean isNightMode) {
		this.isNightMode = isNightMode;
	}

	public void setIsToll(boolean isToll) {
		this.isToll = isToll;
	}

	public void setTransferType(TransferType transferType) {
		this.transferType = transferType;
	}
}
