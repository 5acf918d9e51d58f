package com.pelvevan.uapi.hotels.common;

/**
 * One corner of a landmark's area polygon. Boxed like Landmark's own coordinates, so missing values
 * stay null.
 */
public class Bound {
	private Double lat;
	private Double lng;

	public Double getLat() {
		return lat;
	}

	public Double getLng() {
		return lng;
	}
}
