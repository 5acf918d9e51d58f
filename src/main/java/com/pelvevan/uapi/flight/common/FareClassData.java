/*
 * Holds the booking class and fare basis for one passenger type, stored by Gson under the short
 * keys A and B. FlightData holds one of these per PaxType.
 */
package com.pelvevan.uapi.flight.common;

import com.google.gson.annotations.SerializedName;

public class FareClassData {
	@SerializedName("A")
	private String cls;
	@SerializedName("B")
	private String fareBasis;

	public FareClassData() {
		super();
	}

	public FareClassData(String cls, String ffareBasis) {
		super();
		this.cls = cls;
		this.fareBasis = ffareBasis;
	}

	public String getCls() {
		return cls;
	}

	public String getFareBasis() {
		return fareBasis;
	}

	public void setCls(String cls) {
		this.cls = cls;
	}

	public void setFareBasis(String ffareBasis) {
		this.fareBasis = ffareBasis;
	}
}
