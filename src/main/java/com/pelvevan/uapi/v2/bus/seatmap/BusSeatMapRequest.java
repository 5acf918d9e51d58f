/*
 * Request carrying a single key string, fixed at construction and only readable afterwards.
 */
package com.pelvevan.uapi.v2.bus.seatmap;

import com.pelvevan.uapi.base.BaseRequest;

public class BusSeatMapRequest extends BaseRequest{
	private String key;

	public BusSeatMapRequest(String key) {
		super();
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
