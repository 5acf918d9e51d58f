/*
 * Lists the three kinds of charge that a CancellationPolicy can carry.
 */
package com.pelvevan.uapi.v3.hotels.search.response;

public enum CancellationChargeType {

	PERCENTAGE,
	ROOM_NIGHT,	
	NIGHT_CHARGE;
	
}
