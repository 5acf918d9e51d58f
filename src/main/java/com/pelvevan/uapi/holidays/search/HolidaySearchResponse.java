/*
 * Holds the matched package list, a HolidaySearchRequest as searchInfo, and hotel details keyed by
 * a Long id.
 */
package com.pelvevan.uapi.holidays.search;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.holidays.common.PackageDetails;
import com.pelvevan.uapi.holidays.common.PackageHotelDetails;

import java.util.List;
import java.util.Map;

public class HolidaySearchResponse extends BaseResponse {
	private List<PackageDetails> packageData;
	private HolidaySearchRequest searchInfo;
	private Map<Long, PackageHotelDetails> hotelDetails;
}
