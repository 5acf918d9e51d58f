package com.pelvevan.uapi.v2.bus.search;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.v3.hotels.util.StringUtil;

import java.util.Locale;

/**
 * All comparisons use the trimmed name from getPickUpDropPoint, never the raw field.
 */
public class BusPickUpDropPoint implements Comparable<BusPickUpDropPoint>{
	@SerializedName(value = "A")
	private String pickUpDropPoint;
	@SerializedName(value = "B")
	private int count;
	
	public boolean isSelected = false;
	
	public BusPickUpDropPoint(String pickUpDropPoint, int count) {
		super();
		this.pickUpDropPoint = pickUpDropPoint;
		this.count = count; 
	}
	
	public BusPickUpDropPoint() {}

	public String getPickUpDropPoint() {
		// Null or empty becomes "", and anything else is trimmed.
		return StringUtil.isNullOrEmpty(pickUpDropPoint)? "" : pickUpDropPoint.trim();
	}

	// Points are equal when their first 9 characters (or the whole shorter name) match, ignoring case
	@Override
	public boolean equals(Object b) {
		BusPickUpDropPoint busPickUpDropPoint = (BusPickUpDropPoint) b;
		// Names longer than 9 characters compare only their first 9. Otherwise the shorter name
		// must be a prefix of the other, so "Airport" equals "Airport Road".
		int maxSubStringLength = 9;
		if ((busPickUpDropPoint.getPickUpDropPoint().length() > maxSubStringLength) && 
				(getPickUpDropPoint().length() > maxSubStringLength)) {
			return getPickUpDropPoint().substring(0, maxSubStringLength)
					.equalsIgnoreCase(busPickUpDropPoint.getPickUpDropPoint()
							.substring(0, maxSubStringLength));
		} else {
			String stringToSub = (
					busPickUpDropPoint.getPickUpDropPoint().length() < 
					getPickUpDropPoint().length()) ? 
							busPickUpDropPoint.getPickUpDropPoint() : getPickUpDropPoint();
			maxSubStringLength = stringToSub.length();
			return getPickUpDropPoint().substring(0, maxSubStringLength)
					.equalsIgnoreCase(busPickUpDropPoint.getPickUpDropPoint()
							.substring(0, maxSubStringLength));
		}
	}
	
	@Override
	public int compareTo(BusPickUpDropPoint busPickUpDropPoint) {
		// Sorts alphabetically and ignores case.
		return this.getPickUpDropPoint().toLowerCase().compareTo
				(busPickUpDropPoint.getPickUpDropPoint().toLowerCase());
	}

	public int getCount() {
		return count;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setIsSelected(boolean b) {
		this.isSelected = b;
	}

	public void setPickUpDropPoint(String pickUpDropPoint) {
		this.pickUpDropPoint = pickUpDropPoint;
	}
	
	@Override
	public int hashCode() {
		// Hashes at most the first 9 characters of the trimmed name, ignoring case. A shorter
		// name that is a prefix of a longer one still hashes apart: the filter sets hold each
		// checked label on its own.
		int maxSubStringLength = 9;
		int strLength = getPickUpDropPoint().length();
		
		if (strLength < maxSubStringLength) {
			maxSubStringLength = strLength;
		}
		return getPickUpDropPoint().substring(0, maxSubStringLength).toLowerCase(Locale.ROOT).hashCode();
	}
}
