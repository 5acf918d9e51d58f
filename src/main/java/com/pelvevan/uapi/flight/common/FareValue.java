/*
 * One fare amount with its description, as held in the FareDetails maps.
 */
package com.pelvevan.uapi.flight.common;

import com.google.gson.annotations.SerializedName;

public class FareValue {
	@SerializedName("A")
	Double amount;
	@SerializedName("B")
	String desc;

	public FareValue(Double amount, String desc) {
		super();
		this.amount = amount;
		this.desc = desc;
	}

	public FareValue() {
		super();
	}

	public Double getAmount() {
		// A missing amount reads as 0.0, never null, so callers can add values without a null
		// check.
		return amount == null ? 0 : amount;
	}

	public String getDesc() {
		return desc;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
