/*
 * A budget range with its currency; both bounds are nullable Doubles.
 */
package com.pelvevan.uapi.holidays.search;

public class PriceRange {
	private Double min;
	private Double max;
	private String currency;
}
