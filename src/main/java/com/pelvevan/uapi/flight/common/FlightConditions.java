/*
 * Flight-specific subtype of the shared Conditions, adding no members of its own.
 */
package com.pelvevan.uapi.flight.common;

import com.pelvevan.uapi.common.Conditions;

public class FlightConditions extends Conditions {
	
}
