/*
 * Holds holiday search criteria: arrival and departure dates, per-room details and search options.
 * Each getter returns the stored object itself, so changing a returned Date or list changes this
 * request.
 */
package com.pelvevan.uapi.holidays.search;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.holidays.common.RoomDetail;

import java.util.Date;
import java.util.List;

public class HolidaySearchRequest extends BaseResponse {
	private Date arrival;
	private Date departure;
	private List<RoomDetail> roomDetails;
	private SearchOptions searchData;

	public Date getArrival() {
		return arrival;
	}

	public Date getDeparture() {
		return departure;
	}

	public List<RoomDetail> getRoomDetails() {
		return roomDetails;
	}

	public SearchOptions getSearchData() {
		return searchData;
	}

}
