/*
 * Flight booking response with a reference string and a redirection value that starts at -1.
 */
package com.pelvevan.uapi.flight.book;

import com.pelvevan.uapi.base.BaseResponse;

public class FlightBookingResponse extends BaseResponse {
	String reference;
	int redirectionValue = -1;

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}
}
