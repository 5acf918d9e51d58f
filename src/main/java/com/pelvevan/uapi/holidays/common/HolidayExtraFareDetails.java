/*
 * Fare line for an extra, with a particular, a fare and pax limits.
 */
package com.pelvevan.uapi.holidays.common;

public class HolidayExtraFareDetails {
	String particular;
	Double fare;
	Integer maxPax;
	Integer minPax;

}
