/*
 * Holds one seat as a Gson-serialized SSR entry with single-letter JSON keys, and orders seats by
 * row number, then by seat letter, so that collections of seats can be sorted.
 */
package com.pelvevan.uapi.flight.ssr.v2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SeatInformation extends AbstractSSRInformation implements Comparable<SeatInformation>, Serializable {

	@SerializedName("G")
	private String seatNumber;
	@SerializedName("H")
	private GridConfiguration seatConfiguration;
	@SerializedName("I")
	private ArrayList<OverrideTypeV2> overrideTypes;
	@SerializedName("J")
	private Boolean isBooked;

	public SeatInformation() {
	}
	
	/**
	 * The list is created on first use, so a seat that has no override types still accepts
	 * additions. Duplicate entries are kept.
	 */
	public void addToList(OverrideTypeV2 overrideType) {
		if(overrideTypes == null)
		{
			overrideTypes = new ArrayList<>();
		}
		this.overrideTypes.add(overrideType);
	}
	
	/**
	 * seatNumber comparator function, alphabets are compared at the end after numerical comparison
	 */
	@Override
	public int compareTo(SeatInformation otherSeat) {
		String currentAlphabet, otherAlphabet;
		int currentNumber, otherNumber;
		// The letter part keeps only letters. For the number, each run of other characters becomes
		// a space and the result is trimmed, so "12A" gives "A" and 12. A seat with no digits, or
		// with digits split by letters, makes parseInt throw NumberFormatException.
		otherAlphabet = otherSeat.getSeatNumber().replaceAll("[^A-Za-z]+", "");
		otherNumber = Integer.parseInt(otherSeat.getSeatNumber().replaceAll("[^-?0-9]+", " ").trim());
		currentAlphabet = this.getSeatNumber().replaceAll("[^A-Za-z]+", "");
		currentNumber = Integer.parseInt(this.getSeatNumber().replaceAll("[^-?0-9]+", " ").trim());
		// Numbers decide first: "12A" against "3C" gives 12 - 3 = 9, so 12A sorts after. Only
		// equal numbers fall through to the letters, where "12A" against "12C" gives -2.
		int comparisonResult = currentNumber - otherNumber;
		if (comparisonResult >= 0 && comparisonResult <= 0)
		{
			if(comparisonResult != 0)
			{
				return 0; 
			}
			else
			{
				return currentAlphabet.compareTo(otherAlphabet);
			}
		}
		else 
			return comparisonResult;
	}

	public Boolean getIsBooked() {
		return isBooked;
	}

	public ArrayList<OverrideTypeV2> getOverrideTypes() {
		return overrideTypes;
	}

	public GridConfiguration getSeatConfiguration() {
		return seatConfiguration;
	}

	public String getSeatNumber() {
		return seatNumber;
	}

	public void setIsBooked(Boolean isBooked) {
		this.isBooked = isBooked;
	}

	public void setOverrideTypes(ArrayList<OverrideTypeV2> overrideTypes) {
		this.overrideTypes = overrideTypes;
	}

	public void setSeatConfiguration(GridConfiguration seatConfiguration) {
		this.seatConfiguration = seatConfiguration;
	}

	public void setSeatNumber(String seatNumber) {
		this.seatNumber = seatNumber;
	}

}
