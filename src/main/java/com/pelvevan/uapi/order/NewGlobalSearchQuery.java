/*
 * Read-only query summary for an order: cache and session ids, check-in and check-out dates, a
 * category, region ids and a city name. The fields are private with no setters or constructor, so
 * values arrive only by reflective population such as deserialization. OrderDetail reads the dates
 * here when its global search query cannot supply them.
 */
package com.pelvevan.uapi.order;

import java.util.Date;
import java.util.List;

public class NewGlobalSearchQuery {
	private String cacheId;
	private Date checkInDate, checkOutDate;

	private String sessionId;

	private String category;
	private List<String> regionIds;
	private String cityName;

	public String getCacheId() {
		return cacheId;
	}

	public String getCategory() {
		return category;
	}

	/**
	 * @return the checkInDate
	 */
	public Date getCheckInDate() {
		// Returns the stored Date object itself, so a caller's change to it shows up here.
		return checkInDate;
	}

	/**
	 * @return the checkOutDate
	 */
	public Date getCheckOutDate() {
		return checkOutDate;
	}

	public String getCityName() {
		return cityName;
	}

	public List<String> getRegionIds() {
		return regionIds;
	}

	public String getSessionId() {
		return sessionId;
	}
	
	

}
