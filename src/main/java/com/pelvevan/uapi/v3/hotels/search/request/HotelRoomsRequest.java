/*
 * Names a searchId and a list of Integer hotel ids on top of BaseRequest.
 */
package com.pelvevan.uapi.v3.hotels.search.request;

import com.pelvevan.uapi.base.BaseRequest;

import java.util.List;

public class HotelRoomsRequest  extends BaseRequest
{
	
	private String searchId;
	private List<Integer> hotelIds;

	/**
	 * The only constructor; the list reference is stored as given, so later changes the caller
	 * makes to that list show here.
	 */
	public HotelRoomsRequest(String searchId, List<Integer> hotelIds) {
		this.searchId = searchId;
		this.hotelIds = hotelIds;
	}

	public List<Integer> getHotelIds() {
		return hotelIds;
	}

	public String getSearchId() {
		return searchId;
	}

	public void setHotelIds(List<Integer> hotelIds) {
		this.hotelIds = hotelIds;
	}

	public void setSearchId(String searchId) {
		this.searchId = searchId;
	}

}
