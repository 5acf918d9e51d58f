/*
 * Transport kinds a FlightData leg can carry as its equipment: bus, train or yacht.
 */
package com.pelvevan.uapi.flight.common;

public enum EquipmentType {
	BUS, TRAIN, YACHT;
}
