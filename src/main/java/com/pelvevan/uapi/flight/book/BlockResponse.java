/*
 * Block response whose expiry time serializes under the Gson key "A"; the no-argument constructor
 * presets it to 10, while the other constructor takes any value, null included.
 */
package com.pelvevan.uapi.flight.book;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseResponse;

public class BlockResponse extends BaseResponse {
	private static final Integer DEFAULT_EXPIRY_TIME = 10;

	@SerializedName("A")
	private Integer expiryTime;

	/**
	 * Gson uses this constructor when it parses, so a payload without "A" keeps the default of 10.
	 */
	public BlockResponse() {
		this.expiryTime = DEFAULT_EXPIRY_TIME;
	}

	public BlockResponse(Integer expiryTime) {
		this.expiryTime = expiryTime;
	}

	public Integer getExpiryTime() {
		return expiryTime;
	}

	public void setExpiryTime(Integer expiryTime) {
		this.expiryTime = expiryTime;
	}
}
