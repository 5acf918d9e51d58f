package com.pelvevan.uapi.v2.bus.cancellation;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseResponse;

/**
 * Bus specific Cancellation Confirm Response Segment Data
 *
 */
public class BusSegmentCancellationResponseData extends BaseResponse {

	/**
	 * A primitive double, so a missing A deserializes as 0.0.
	 */
	@SerializedName("A")
	private double refundAmount;

}
