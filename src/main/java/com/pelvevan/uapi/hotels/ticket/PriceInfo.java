/*
 * One labelled price component: a type string paired with its amount.
 */
package com.pelvevan.uapi.hotels.ticket;

public class PriceInfo {

	private String type;
	private Double value;

}
