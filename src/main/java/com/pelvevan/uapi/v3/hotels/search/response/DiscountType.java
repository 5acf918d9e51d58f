/*
 * Holds a numeric value plus a type field of this same class, so instances can nest to any depth;
 * it has accessors only.
 */
package com.pelvevan.uapi.v3.hotels.search.response;

public class DiscountType {
	
	private DiscountType type;
	private Double value;
	
	public DiscountType getType() {
		return type;
	}
	
	public Double getValue() {
		return value;
	}
	
	public void setType(DiscountType type) {
		this.type = type;
	}
	
	public void setValue(Double value) {
		this.value = value;
	}
	
	

}
