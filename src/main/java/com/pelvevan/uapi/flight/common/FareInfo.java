/*
 * Pairs one fare type with its amount; the fields are package-private and have no accessors.
 */
package com.pelvevan.uapi.flight.common;

public class FareInfo {
	FareType fareType;
	Double value;

}
