/*
 * Baggage option that adds a unit, quantity, description and description-present flag to the
 * inherited code and amount, under keys D, E, C and F. All four are boxed or references and
 * default to null. Getters and setters pass values through unchanged, and nothing ties the flag to
 * whether desc is actually non-null.
 */
package com.pelvevan.uapi.flight.ssr.v2;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.flight.common.BaggageUnit;

public class BaggageInformation extends AbstractSSRInformation {
	@SerializedName(value="D")
	private BaggageUnit unit;

	@SerializedName(value="E")
	private Integer quantity;

	@SerializedName(value="F")
	private Boolean isDescAvailable;
	
	@SerializedName(value="C")
	private String desc;
	
	/**
	 * @return String
	 */
	public String getDesc() {
		return desc;
	}
	/**
	 * @return Boolean
	 */
	public Boolean getIsDescAvailable() {
		return isDescAvailable;
	}

	/**
	 * @return Integer
	 */
	public Integer getQuantity() {
		return quantity;
	}

	/**
	 * @return BaggageUnit
	 */

	public BaggageUnit getUnit() {
		return unit;
	}

	/**
	 * @param desc
	 */
	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * @param isDescAvailable
	 */
	public void setIsDescAvailable(Boolean isDescAvailable) {
		this.isDescAvailable = isDescAvailable;
	}

    /**
     * @param quantity
     */
	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}
	/**
	 * @param unit
	 */
	public void setUnit(BaggageUnit unit) {
		this.unit = unit;
	}

}
