/*
 * Adds a searchId, a searcherId and a timeOut to BaseRequest; the two numbers are boxed, so an
 * unset value is null rather than zero, and no range is checked.
 */
package com.pelvevan.uapi.v3.hotels.search.lowestprice;

import com.pelvevan.uapi.base.BaseRequest;

public class LowestPriceRequest extends BaseRequest {

	private String searchId;
	private Integer searcherId;
	private Integer timeOut;
	
	public String getSearchId() {
		return searchId;
	}
	
	public Integer getSearcherId() {
		return searcherId;
	}
	
	public Integer getTimeOut() {
		return timeOut;
	}
	
	public void setSearchId(String searchId) {
		this.searchId = searchId;
	}
	
	public void setSearcherId(Integer searcherId) {
		this.searcherId = searcherId;
	}
	
	public void setTimeOut(Integer timeOut) {
		this.timeOut = timeOut;
	}

}
