/*
 * Pre-booking SSR request adding the itinerary key, a public field that the setter also writes.
 */
package com.pelvevan.uapi.flight.ssr.v2;

/* Extends abstract request */
public class PreBookSSRRequest extends AbstractSSRRequest{
	public String flightItineraryKey;
	
	public void setFlightItineraryKey(String flightItineraryKey) {
		this.flightItineraryKey = flightItineraryKey;
	}
	
	
}
