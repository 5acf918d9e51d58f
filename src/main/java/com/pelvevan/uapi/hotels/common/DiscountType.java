/*
 * Lists the three discount kinds a DiscountInfo can carry, and the lone semicolon ends the
 * constant list.
 */
package com.pelvevan.uapi.hotels.common;

public enum DiscountType {

	DISCOUNT_FLAT,
	
	DISCOUNT_PERC,
	
	FREE_NIGHTS,
	
	;
	
}
