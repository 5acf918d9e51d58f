/*
 * Response holding a list of station descriptions, exposed through a single getter that returns
 * the stored list itself.
 */
package com.pelvevan.uapi.v2.bus.search;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.v2.bus.common.BusStationDesc;

import java.util.ArrayList;

public class BusAjaxStationAutoCompleteResponse extends BaseResponse {
	private ArrayList<BusStationDesc> stationDescList;

	public ArrayList<BusStationDesc> getStationDescList() {
		return this.stationDescList;
	}

}
