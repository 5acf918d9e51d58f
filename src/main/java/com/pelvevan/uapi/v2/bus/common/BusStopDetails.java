/*
 * Splits a bus's stop details into departure-side and arrival-side lists, each null until set.
 */
package com.pelvevan.uapi.v2.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.List;

public class BusStopDetails extends BaseResponse {

	private List<BusStopDetail> depBusStopsDetails = null;
	private List<BusStopDetail> arrBusStopsDetails = null;
	
}
