/*
 * Trip shapes: onward, return, onward plus return, or multi-city.
 */
package com.pelvevan.uapi.flight.common;

public enum JourneyType {
	ONWARD, RETURN, ONWARD_RETURN, MULTI_CITY;
}
