/*
 * Tells whether an extra is priced at a fixed rate or per pax.
 */
package com.pelvevan.uapi.holidays.common;

public enum HolidaysExtraPricingType {
	
	EXTRA_FIXED_PRICING,
	EXTRA_PAXWISE_PRICING;

}
