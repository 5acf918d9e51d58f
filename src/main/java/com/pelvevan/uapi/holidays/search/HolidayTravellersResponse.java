/*
 * Extends the search response with a travellers request, package extras keyed by Long id, and an
 * itinKey string.
 */
package com.pelvevan.uapi.holidays.search;

import com.pelvevan.uapi.holidays.common.HolidaysExtras;

import java.util.Map;

public class HolidayTravellersResponse extends HolidaySearchResponse {
	private HolidayTravellersRequest request;
	private Map<Long, HolidaysExtras> packageExtras;
	private String itinKey;
}
