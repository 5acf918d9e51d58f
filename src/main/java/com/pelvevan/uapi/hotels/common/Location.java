/*
 * Where a hotel sits: distance from the city centre, nearby landmarks and whether it lies outside
 * the city.
 */
package com.pelvevan.uapi.hotels.common;

import com.pelvevan.uapi.hotels.search.Landmark;

import java.util.List;

public class Location {

	private Double distanceFromCityCentre;
	
	private List<Landmark> landmarks;
	
	private Boolean outsideCity;
	
}
