/*
 * Cancellation policy result with the policy text, extra details and lists of stops grouped by
 * stop type.
 */
package com.pelvevan.uapi.v2.bus.cancellation;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.v2.bus.common.BusStop;
import com.pelvevan.uapi.v2.bus.common.BusStopType;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Bus specific Cancellation Policy Response
 *
 */
public class BusCancellationPolicyResponse extends BaseResponse {

	@SerializedName("A")
	private String cancellationPolicy;
	
	/**
	 * Each stop type maps to a list of stops, whereas the blocking request keeps a single stop per
	 * type.
	 */
	@SerializedName("B")
	private HashMap<BusStopType, ArrayList<BusStop>> busStops;
	
	@SerializedName("C")
	private String cancellationDetails;

	public String getCancellationPolicy() {
		return cancellationPolicy;
	}

	/**
	 * Returns the stored map itself, not a copy.
	 */
	public HashMap<BusStopType, ArrayList<BusStop>> getBusStops() {
		return busStops;
	}
	
}
