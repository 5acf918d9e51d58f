/*
 * Kinds of extra, each with a display name; getDisplayName is package-private, so only code in
 * this package can read it.
 */
package com.pelvevan.uapi.holidays.common;

public enum HolidaysExtrasType {
	
	SIGHTSEEING("Sightseeing"),
	MEALS("Meals"),
	TRANSFERS("Transfers"),
	EXTRANIGHT("ExtraNight"),
	OTHERS("Others"),
	HONEYMOON_INCLUSION("Honeymoon Inclusions"),
	ATTRACTION("Attraction");
	
	private String displayName;
	
	private HolidaysExtrasType(String displayName) {
		this.displayName = displayName;
	}
	
	String getDisplayName(){
		return displayName;
	}

}
