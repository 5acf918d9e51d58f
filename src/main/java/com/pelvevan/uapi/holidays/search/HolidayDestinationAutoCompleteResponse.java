/*
 * Groups destination autocomplete results by search type in a map that is created on the first
 * put, so it stays null until then.
 */
package com.pelvevan.uapi.holidays.search;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HolidayDestinationAutoCompleteResponse extends BaseResponse {
	private Map<HolidaySearchType, List<DestinationData>> destinationData;

	public void putDestinationDetail(HolidaySearchType type, List<DestinationData> data) {
		if (destinationData == null)
			destinationData = new HashMap<>();
		// Putting the same type twice keeps only the later list, since the map replaces it.
		destinationData.put(type, data);
	}

}
