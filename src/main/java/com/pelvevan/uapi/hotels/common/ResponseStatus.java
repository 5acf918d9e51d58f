package com.pelvevan.uapi.hotels.common;

import com.pelvevan.uapi.base.BaseResponse;

public class ResponseStatus extends BaseResponse {

	/**
	 * Nulls are the defaults, and Gson omits null fields unless serializeNulls is enabled.
	 */
	private Integer statusCode = null;

	private String statusMessage = null;

	private String statusReason = null;
	
}
