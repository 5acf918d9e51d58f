/*
 * Sector information extended with a fare held as a whole-number int.
 */
package com.pelvevan.uapi.flight.common;

public class SectorFareInfo extends SectorInfo{

	private int fare;
}
