/*
 * Gson-mapped gateway name and data, read from the JSON keys "A" and "B", with getters only.
 */
package com.pelvevan.uapi.payment;

import com.google.gson.annotations.SerializedName;

public class GatewayBookingData {
	@SerializedName(value = "A")
	String name;
	@SerializedName(value = "B")
	String gatewayData;	
	
	public String getGatewayData() {
		return gatewayData;
	}
	public String getName() {
		return name;
	}
}
