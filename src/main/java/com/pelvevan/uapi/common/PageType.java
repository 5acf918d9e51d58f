/*
 * Names four page kinds, each with a fixed label from getTrackingPageType; for example,
 * SEARCH_RESULT gives SearchResult.
 */
package com.pelvevan.uapi.common;

public enum PageType {
	HOME("Home"), SEARCH_RESULT("SearchResult"), BOOKING_DETAILS("BookingDetails"), TICKET_DETAILS("TicketDetails");

	private String trackingPageType;

	private PageType(String trackingPageType) {
		this.trackingPageType = trackingPageType;
	}

	public String getTrackingPageType() {
		return trackingPageType;
	}

}
