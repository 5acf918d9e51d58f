/*
 * Lists the destination kinds used to tag DestinationData and to group autocomplete results.
 */
package com.pelvevan.uapi.holidays.search;

public enum HolidaySearchType {
	// @formatter:off
	CITY, 
	STATE, 
	COUNTRY_REGION, 
	COUNTRY, 
	TAG, 
	PKGNAME, 
	CONTINENT
}
// @formatter:on
