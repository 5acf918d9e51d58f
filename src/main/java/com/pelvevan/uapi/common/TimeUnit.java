/*
 * Units of time, from days down to seconds, that RangeData pairs with its start and end.
 */
package com.pelvevan.uapi.common;

public enum TimeUnit {
	DAYS, HOURS, MINUTES, SECONDS
}
