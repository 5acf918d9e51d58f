/*
 * Title, meal and description text for one itinerary entry.
 */
package com.pelvevan.uapi.holidays.common;

public class PackageItineraryDescription {
	
	String title;
	String meal;
	String desc;

}
