/*
 * A BaseResponse that carries the visa details as one string.
 */
package com.pelvevan.uapi.flight.visa;

import com.pelvevan.uapi.base.BaseResponse;

public class VisaDetailResponse extends BaseResponse {
	private String visaDetails;
}
