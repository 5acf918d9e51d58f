/*
 * Kinds of baggage allowance; Amenities keys its baggage map by these names.
 */
package com.pelvevan.uapi.flight.common;

public enum BaggageType {
	CHECKIN,
	CABIN,
	PAID;
}
