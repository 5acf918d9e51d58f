/*
 * An extra chosen for booking: its id and name, a date range, a room and a pricing-type-to-pax
 * map.
 */
package com.pelvevan.uapi.holidays.common;

import java.util.Date;
import java.util.Map;

public class HolidaysBookingExtrasDetails {
	Long extraId;
	String extraName;
	Date fromDate;
	Date toDate;
	RoomDetail roomDetail;
	Map<Integer, Integer> pricingTypeToPaxMap;
	

}
