/*
 * Visa lookup input: route endpoints, transit point, nationality and itinerary key, all as
 * strings.
 */
package com.pelvevan.uapi.flight.visa;

public class VisaDetailRequest {
	private String source;
	private String destination;
	private String transitPoint;
	private String nationality;
	private String itineraryKey;
}
