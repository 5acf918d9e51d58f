/*
 * Carries a holiday booking request: the itinerary key, the travellers and the chosen extras,
 * added to the shared booking-request fields.
 */
package com.pelvevan.uapi.holidays.book;

import com.pelvevan.uapi.common.book.AbstractBookingRequest;
import com.pelvevan.uapi.holidays.common.HolidaysBookingExtrasDetails;
import com.pelvevan.uapi.holidays.common.Traveller;

import java.util.List;

public class HolidayBookingRequest extends AbstractBookingRequest {
	private String itinKey;
	private List<Traveller> travellers;
	private List<HolidaysBookingExtrasDetails> extrasSelectedList;
	
}
