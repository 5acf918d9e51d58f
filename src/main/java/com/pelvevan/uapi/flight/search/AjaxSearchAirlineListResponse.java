/*
 * Collects carrier groups for an airline lookup, appended one at a time through addCarrierList,
 * alongside the search request that produced them.
 */
package com.pelvevan.uapi.flight.search;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.ArrayList;

public class AjaxSearchAirlineListResponse extends BaseResponse {

	private ArrayList<CarrierListData> carrierSearchList;
	/**
	 * Package-private and null until setSearchRequest is called; the constructor only prepares the
	 * carrier list.
	 */
	FlightSearchRequest searchRequest;

	public AjaxSearchAirlineListResponse() {
		carrierSearchList = new ArrayList<CarrierListData>();
	}

	public void addCarrierList(CarrierListData carrierListData) {
		carrierSearchList.add(carrierListData);
	}

	public ArrayList<CarrierListData> getCarrierSearchList() {
		return carrierSearchList;
	}

	public FlightSearchRequest getSearchRequest() {
		return searchRequest;
	}

	public void setCarrierSearchList(ArrayList<CarrierListData> carrierSearchList) {
		this.carrierSearchList = carrierSearchList;
	}

	public void setSearchRequest(FlightSearchRequest searchRequest) {
		this.searchRequest = searchRequest;
	}
}
