/*
 * Flight-specific order flags on top of OrderDetailConditions. Both are primitives with no
 * setters, so they read false unless populated.
 */
package com.pelvevan.uapi.order;

public class FlightOrderDetailConditions extends OrderDetailConditions {

	private boolean showAirlineTicket;
	private boolean isHotelSuggestionsEnabled;

	public boolean isHotelSuggestionsEnabled() {
		return isHotelSuggestionsEnabled;
	}

	public boolean isShowAirlineTicket() {
		return showAirlineTicket;
	}

}
