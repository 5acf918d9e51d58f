/*
 * Carries the data for a bus travellers page response: the seat map, the chosen pick-up stop, the
 * selected seats, order id and reference, two feature flags and a serialized bus info string.
 * Every field starts as null.
 */
package com.pelvevan.uapi.v2.bus.travellerspage;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.v2.bus.common.BusStopDetail;
import com.pelvevan.uapi.v2.bus.common.SeatDetails;
import com.pelvevan.uapi.v2.bus.seatmap.BusSeatMap;

import java.util.List;

public class BusTravellersPage extends BaseResponse {

	private BusSeatMap busSeatMap = null;
	private BusStopDetail pickUpDetail = null;
	private List<SeatDetails> selectedSeatsList = null;
	private Integer orderId = null;
	private String orderReference=null;
	private Boolean isPickUpPointFareApplicable=null;
	private Boolean isMultiPaxEnabled=null;
    private String serializedBusInfo = null;
}
