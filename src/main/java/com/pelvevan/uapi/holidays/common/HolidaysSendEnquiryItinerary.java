/*
 * One leg of an enquiry itinerary: check-in date and duration, source and destination, hotel,
 * requested rooms and a meal plan.
 */
package com.pelvevan.uapi.holidays.common;

import com.pelvevan.uapi.holidays.search.DestinationData;

import java.util.Date;
import java.util.List;

public class HolidaysSendEnquiryItinerary {

	Date checkInDate;
	Integer duration;
	DestinationData source;
	DestinationData destination;
	Long hotelId;
	String hotelName;
	List<RoomDetail> rooms;
	String mealplan;
	
}
