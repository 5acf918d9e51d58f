/*
 * One seat in a seat map, with fields mapped by Gson from short JSON keys. It also carries
 * isBooked and availableFor, which have no key annotation and are changed through setters. NewSeat
 * derives the drawing from the seat type, vertical flag, booked flag and availableFor, and
 * getSeatConfig may set the booked flag.
 */
package com.pelvevan.uapi.v2.bus.seatmap;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.v2.bus.common.FareDetails;
import com.pelvevan.uapi.v2.bus.common.SeatType;
import com.pelvevan.uapi.v2.common.Status;

import java.io.Serializable;
import java.util.ArrayList;

public class SeatInformation implements Serializable {

	/**
	 * Gson maps JSON key "A" to this field, and "B" to "G" onto the following fields in order.
	 */
	@SerializedName("A")
	private String seatNumber;
	@SerializedName("B")
	private GridConfiguration seatConfiguration;
	@SerializedName("C")
	private Status status;
	@SerializedName("D")
	private ArrayList<String> overrideTypes;
	@SerializedName("E")
	private String seatType;
	@SerializedName("F")
	private FareDetails fareDetails;
	@SerializedName("G")
	private Boolean isVertical;

	private Boolean isBooked;
	private String availableFor;

	/**
	 * Stores the enum name, e.g. FEMALE becomes "FEMALE". The list is created on first add and
	 * keeps insertion order, and getGender returns its first entry.
	 */
	public void addOverrideType(OverrideType overrideType) {
		if (overrideTypes == null)
			overrideTypes = new ArrayList<String>();
		overrideTypes.add(overrideType.toString());
	}

	public NewSeat.SEAT_CONFIG getSeatConfig() {
		return NewSeat.getDrawableImage(this);
	}

	public NewSeat.SEAT_CONFIG getSeatConfigforNonExistingSeat() {
		return NewSeat.getDrawableImageForNonexistingSeat(this);
	}

	/**
	 * Case-insensitive match against SeatType.SEATER's string form; seatType must be non-null or
	 * equalsIgnoreCase throws NullPointerException.
	 */
	public Boolean isSeatSitting() {
		return getSeatType().equalsIgnoreCase(SeatType.SEATER.toString());
	}

	public Boolean isSeatSleeping() {
		return getSeatType().equalsIgnoreCase(SeatType.SLEEPER.toString());
	}

	/**
	 * Returns the first override type, or null when the list is absent or empty.
	 */
	public String getGender() {
		if (getOverrideTypes() == null || getOverrideTypes().size() == 0) {
			return null;

		} else {
			return getOverrideTypes().get(0);
		}

	}

	public String getAvailableFor() {
		return availableFor;
	}

	public Boolean getBooked() {
		return isBooked;
	}

	public FareDetails getFareDetails() {
		return fareDetails;
	}

	public ArrayList<String> getOverrideTypes() {
		return overrideTypes;
	}

	public GridConfiguration getSeatConfiguration() {
		return seatConfiguration;
	}

	public String getSeatNumber() {
		return seatNumber;
	}

	public String getSeatType() {
		return seatType;
	}

	public Status getStatus() {
		return status;
	}

	public Boolean getVertical() {
		return isVertical;
	}

	public void setAvailableFor(String availableFor) {
		this.availableFor = availableFor;
	}

	public void setBooked(Boolean isBooked) {
		this.isBooked = isBooked;
	}

	public void setOverrideTypes(ArrayList<String> overrideTypes) {
		this.overrideTypes = overrideTypes;
	}
}
