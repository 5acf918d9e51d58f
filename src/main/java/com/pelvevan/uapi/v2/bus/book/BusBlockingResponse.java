/*
 * Blocking result for each journey type, read from JSON key "A". The map has no setter here and is
 * filled by deserialization.
 */
package com.pelvevan.uapi.v2.bus.book;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.v2.bus.common.BusJourneyType;

import java.util.HashMap;

public class BusBlockingResponse extends BaseResponse {

	@SerializedName("A")
	private HashMap<BusJourneyType, BusSegmentBlockResponseData> blockingResponses;

	public HashMap<BusJourneyType, BusSegmentBlockResponseData> getBlockingResponses() {
		return blockingResponses;
	}

}
