/*
 * Data for the traveller-entry step of a package booking, added to the inherited search-response
 * fields: the search query, the package extras, title lists for main travellers, children and
 * infants, and booking and order settings such as flows, types and the order reference.
 */
package com.pelvevan.uapi.holidays.common;

import com.pelvevan.uapi.holidays.search.HolidaySearchResponse;
import com.pelvevan.uapi.holidays.search.PackageSearchQuery;

import java.util.List;

public class HolidayTravellersPage extends HolidaySearchResponse {
	
	/**
	 * Every field starts null, so a page carries only what its producer filled in.
	 */
	private PackageSearchQuery packageSearchQuery = null;
	private List<HolidaysExtras> packageExtras = null;
	
	private List<String> mainTitles = null;
	private List<String> childrenTitles = null;
	private List<String> infantTitles = null;
	private Integer bookingDataType = null;
	private Boolean blockAndBook = null;
	private Double bookingSurchargeForCredit = null;
	private String productFlow = null;
	private Integer bookingFlow = null;
	private Integer orderDetailType = null;
	private Integer bookingSearcherType = null;
	private Integer packageType = null;
	private String packageSearchInfo = null;
	private String orderReference = null;
	private Integer orderId = null;
	private String departureDate = null;
}
