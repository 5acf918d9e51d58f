/*
 * Flight leg of a package: source, destination and the flight data it wraps.
 */
package com.pelvevan.uapi.holidays.common;

import com.pelvevan.uapi.flight.common.FlightData;

public class FlightComponent extends AbstractComponent {
	private String source;
	private String destinaton;
	private FlightData flightData;

}
