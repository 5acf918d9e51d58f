/*
 * Review result that gives each journey type its policy response under key "C" and the matching
 * policy request under key "D".
 */
package com.pelvevan.uapi.v2.bus.cancellation;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.common.cancellation.BaseCancellationReviewResponse;
import com.pelvevan.uapi.v2.bus.common.BusJourneyType;

import java.util.Map;

public class BusCancellationReviewResponse extends BaseCancellationReviewResponse {
	
	@SerializedName("C")
	private Map<BusJourneyType, BusCancellationPolicyResponse> segments;
	
	@SerializedName("D")
	private Map<BusJourneyType, BusCancellationPolicyRequest> request;
	
}
