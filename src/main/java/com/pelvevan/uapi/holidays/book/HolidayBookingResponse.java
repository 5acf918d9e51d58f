/*
 * Holds the result of a holiday booking: gateway data entries, a reference and a redirection
 * value, which Gson reads and writes under the JSON keys "A", "B" and "C".
 */
package com.pelvevan.uapi.holidays.book;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.payment.GatewayBookingData;

import java.util.List;

public class HolidayBookingResponse extends BaseResponse {
	@SerializedName("A")
	List<GatewayBookingData> gatewayDataList;
	@SerializedName("B")
	String reference;
	@SerializedName("C")
	int redirectionValue;
	
}
