/*
 * Two seat kinds, seater and sleeper, both also present among the BusType values.
 */
package com.pelvevan.uapi.v2.bus.common;

public enum SeatType {
	  SEATER, SLEEPER
	;
}
