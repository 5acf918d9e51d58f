/*
 * Traveller-page response that wraps the chosen seat map with the pick-up stop, the selected
 * seats, the order id and reference, two flags, and the bus info in serialized form.
 */
package com.pelvevan.uapi.bus.travellerspage;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.bus.common.BusStopDetail;
import com.pelvevan.uapi.bus.common.SeatDetails;
import com.pelvevan.uapi.bus.seatmap.BusSeatMap;

import java.util.List;

public class BusTravellersPage extends BaseResponse {

    private BusSeatMap busSeatMap = null;

    private BusStopDetail pickUpDetail = null;

    private List<SeatDetails> selectedSeatsList = null;

    private Integer orderId = null;

    private String orderReference = null;

    private Boolean isPickUpPointFareApplicable = null;

    private Boolean isMultiPaxEnabled = null;

    /**
     * Holds the bus info as a string, separate from the busInfo object inside busSeatMap.
     */
    private String serializedBusInfo =null;

    
}
