/*
 * Extends the search response with package extras keyed by a Long id.
 */
package com.pelvevan.uapi.holidays.search;

import com.pelvevan.uapi.holidays.common.HolidaysExtras;

import java.util.Map;

public class HolidayPackageDetailsResponse extends HolidaySearchResponse {
	private Map<Long, HolidaysExtras> packageExtras;

}
