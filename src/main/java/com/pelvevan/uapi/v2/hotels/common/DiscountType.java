/*
 * Names the three kinds of discount: flat, percentage and free nights.
 */
package com.pelvevan.uapi.v2.hotels.common;

public enum DiscountType {
	DISCOUNT_FLAT,
	DISCOUNT_PERC,
	FREE_NIGHTS
}
