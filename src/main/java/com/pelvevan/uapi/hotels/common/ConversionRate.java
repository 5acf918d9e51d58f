/*
 * Pairs a currency with its rate, which Gson reads from the capitalised keys Currency and Rate.
 */
package com.pelvevan.uapi.hotels.common;

import com.google.gson.annotations.SerializedName;

public class ConversionRate {

	@SerializedName("Currency")
	private String currency;
	
	@SerializedName("Rate")
	private Double rate;
	
}
