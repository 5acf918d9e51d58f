/*
 * Enumerates two kinds of bus API calls: package and journey.
 */
package com.pelvevan.uapi.v2.bus.common;

public enum BusAPIType {
	PACKAGE,
	JOURNEY
}
