/*
 * Gathers the outcome of a reprice call on top of HotelStaticResponse: a bookingKey, a currency
 * string, a single HotelResult, the itineraryKey and a HotelSearchInfo. No field has a default, so
 * each getter returns null until its setter runs, and nothing here checks that the values agree
 * with one another.
 */
package com.pelvevan.uapi.v3.hotels.reprice;

import com.pelvevan.uapi.v3.hotels.common.HotelSearchInfo;
import com.pelvevan.uapi.v3.hotels.common.HotelStaticResponse;
import com.pelvevan.uapi.v3.hotels.search.response.HotelResult;

public class HotelRepriceResponse extends HotelStaticResponse
{

	private String bookingKey;
	private String currency;
	private HotelResult hotelResult;
	private String itineraryKey;
	private HotelSearchInfo searchInfo;
	
	public String getBookingKey() {
		return bookingKey;
	}
	public String getCurrency() {
		return currency;
	}
	public HotelResult getHotelResult() {
		return hotelResult;
	}
	public String getItineraryKey() {
		return itineraryKey;
	}
	
	public HotelSearchInfo getSearchInfo() {
		return searchInfo;
	}
	
	public void setBookingKey(String bookingKey) {
		this.bookingKey = bookingKey;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public void setHotelResult(HotelResult hotelResult) {
		this.hotelResult = hotelResult;
	}
	public void setItineraryKey(String itineraryKey) {
		this.itineraryKey = itineraryKey;
	}
	
	public void setSearchInfo(HotelSearchInfo searchInfo) {
		this.searchInfo = searchInfo;
	}
	
}
