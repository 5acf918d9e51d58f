/*
 * Holds one passenger number as a primitive int, which reads zero until set.
 */
package com.pelvevan.uapi.flight.book;

public class PaxAddOnData {

	private int passengerNo;

	public int getPassengerNo() {
		return passengerNo;
	}

	public void setPassengerNo(int passengerNo) {
		this.passengerNo = passengerNo;
	}
}
