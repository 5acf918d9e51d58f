/*
 * Declares no constants, so the only value a PriceType reference can hold is null.
 */
package com.pelvevan.uapi.hotels.common;

public enum PriceType {
	
;
	
}
