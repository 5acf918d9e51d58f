/*
 * Cabin classes, each tied to a one-letter short code; getCabinClass maps a code back to its
 * constant and falls back to ALL.
 */
package com.pelvevan.uapi.flight.common;

public enum CabinClass {
	ALL("A"), FIRST("C"), BUSINESS("B"), ECONOMY("E"), ECONOMY_FULL("F"), REFUNDABLE("R");
	private String shortCode;

	private CabinClass(String shortCode) {
		this.shortCode = shortCode;
	}

	public static CabinClass getCabinClass(String shortCode) {
		for (CabinClass cls : CabinClass.values()) {
			// The match is exact and case-sensitive: "E" gives ECONOMY, while "e", "X" or null
			// give ALL.
			if (cls.getShortCode().equals(shortCode))
				return cls;
		}
		return CabinClass.ALL;
	}

	public String getShortCode() {
		return shortCode;
	}

	public void setShortCode(String shortCode) {
		this.shortCode = shortCode;
	}
}
