/*
 * Pairs a numeric discount value with the DiscountType that goes with it.
 */
package com.pelvevan.uapi.hotels.common;

public class DiscountInfo {

	private Double value;
	
	private DiscountType type;
	
}
