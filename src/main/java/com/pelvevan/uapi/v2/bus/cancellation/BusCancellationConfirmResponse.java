/*
 * Adds segment results, one per journey type, under JSON key "E" on top of the shared cancellation
 * confirmation fields.
 */
package com.pelvevan.uapi.v2.bus.cancellation;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.common.cancellation.BaseCancellationConfirmResponse;
import com.pelvevan.uapi.v2.bus.common.BusJourneyType;

import java.util.Map;

/**
 * Bus specific Cancellation Confirm Response
 *
 */
public class BusCancellationConfirmResponse extends BaseCancellationConfirmResponse {
	
	@SerializedName("E")
	private Map<BusJourneyType, BusSegmentCancellationResponseData> segments;

}
