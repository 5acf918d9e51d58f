/*
 * Enquiry about a holiday package that adds the package id, category, itineraries and a budget
 * range to the general enquiry fields.
 */
package com.pelvevan.uapi.holidays.common;

import com.pelvevan.uapi.common.GeneralSendEnquiry;
import com.pelvevan.uapi.holidays.search.PriceRange;

import java.util.List;

public class HolidaySendEnquiryRequest extends GeneralSendEnquiry {
	Long packageId;
	PackageCategory category;
	List<HolidaysSendEnquiryItinerary> itineraries;
	PriceRange budget;
}
