/*
 * Cancellation review request that adds one policy request per journey type, under JSON key "B",
 * to the shared review fields.
 */
package com.pelvevan.uapi.v2.bus.cancellation;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.common.cancellation.BaseCancellationReviewRequest;
import com.pelvevan.uapi.v2.bus.common.BusJourneyType;

import java.util.Map;

public class BusCancellationReviewRequest extends BaseCancellationReviewRequest {

	@SerializedName("B")
	private Map<BusJourneyType, BusCancellationPolicyRequest> segments;
	
}
