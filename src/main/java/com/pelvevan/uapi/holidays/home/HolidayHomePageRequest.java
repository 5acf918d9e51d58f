/*
 * Adds numTopDeals, numtopDestinations and a pageVariant string to the base request; each starts
 * null.
 */
package com.pelvevan.uapi.holidays.home;

import com.pelvevan.uapi.base.BaseRequest;

public class HolidayHomePageRequest extends BaseRequest {
	private Integer numTopDeals = null;
	private Integer numtopDestinations = null;
	private String pageVariant = null;
}
