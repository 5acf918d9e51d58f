/*
 * Cancellation policy request for one booking key. The constructor sets only the key, so order
 * item id, seats and cancel type keep their defaults unless deserialization fills them.
 */
package com.pelvevan.uapi.v2.bus.cancellation;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseRequest;
import com.pelvevan.uapi.v2.bus.seatmap.SeatInformation;

import java.util.List;

/**
 * Bus specific Cancellation Policy Request model
 *
 */
public class BusCancellationPolicyRequest extends BaseRequest {

	@SerializedName("A")
	private String key;
	
	/**
	 * This is a primitive int, so an absent value reads as 0, not null.
	 */
	@SerializedName("B")
	private int orderItemId;
	
	@SerializedName("C")
	private List<SeatInformation> seats;
	
	@SerializedName("D")
	private CancellationType cancelType;

	public BusCancellationPolicyRequest(String key) {
		this.key = key;
	}

}
