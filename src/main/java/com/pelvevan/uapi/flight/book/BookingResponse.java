/*
 * Flight booking response with a reference, a list of payment gateway data and a redirection
 * value, serialized by Gson under the short keys B, A and C.
 */
package com.pelvevan.uapi.flight.book;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.common.BaseBookingResponse;
import com.pelvevan.uapi.payment.GatewayBookingData;

import java.util.ArrayList;

public class BookingResponse extends BaseBookingResponse{

	@SerializedName(value="B")
	String reference;
	@SerializedName(value="A")
	ArrayList<GatewayBookingData> gatewayDataList;
	/**
	 * Primitive int, so it reads 0 when the payload omits "C".
	 */
	@SerializedName(value="C")
	int redirectionValue;

	public ArrayList<GatewayBookingData> getGatewayDataList() {
		return gatewayDataList;
	}

	public int getRedirectionValue() {
		return redirectionValue;
	}

	public String getReference() {
		return reference;
	}
}
