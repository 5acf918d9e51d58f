/*
 * Pairs a discount type with a single numeric value for it.
 */
package com.pelvevan.uapi.v2.hotels.common;

public class DiscountInfo {
	private DiscountType type;
	private Double value;
}
