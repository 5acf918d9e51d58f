/*
 * Seat-map response for one bus. It holds flags for shuttle, multi-passenger, free-sale and
 * terminal-message behaviour, vertical berths, a string-to-string map of stops, lower and upper
 * seat configurations, bus info, query detail and coach detail.
 */
package com.pelvevan.uapi.bus.seatmap;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.bus.common.BusInformationResponse;
import com.pelvevan.uapi.bus.common.BusSearchQueryDetail;
import com.pelvevan.uapi.bus.common.CoachDetail;
import com.pelvevan.uapi.bus.common.SeatConfigDetail;

import java.util.List;
import java.util.Map;

public class BusSeatMap extends BaseResponse {

    private Integer seatMapId = null;

    private Boolean isShuttleServiceProvidingSupplier = null;

    private Boolean isMultiPaxEnabled = null;

    private Boolean isFreeSale = null;

    private List<String> verticalBerths = null;

    private Map<String, String> busStopMaps = null;

    private SeatConfigDetail seatConfig = null;

    /**
     * Kept separate from seatConfig. Both start null, so either may be absent when read.
     */
    private SeatConfigDetail upperSeatConfig = null;

    private BusInformationResponse busInfo = null;

    private BusSearchQueryDetail busSearchQuery = null;

    private Boolean isShowTerminalMsgEnabled = null;

    private CoachDetail coachDetail = null;
   
}
