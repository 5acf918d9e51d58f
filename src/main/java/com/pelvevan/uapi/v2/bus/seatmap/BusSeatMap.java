/*
 * Seat-map response for one bus. It holds flags, vertical berth identifiers, a string-to-string
 * bus stop map, two seat configuration details, bus information, the search query and the coach
 * detail. Every field starts as null, so any reader must allow for values that were never set.
 */
package com.pelvevan.uapi.v2.bus.seatmap;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.v2.bus.common.BusInformationResponse;
import com.pelvevan.uapi.v2.bus.common.BusSearchQueryDetail;
import com.pelvevan.uapi.v2.bus.common.CoachDetail;
import com.pelvevan.uapi.v2.bus.common.SeatConfigDetail;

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
    private SeatConfigDetail upperSeatConfig = null;

    private BusInformationResponse busInfo = null;
    private BusSearchQueryDetail busSearchQuery = null;
    private Boolean isShowTerminalMsgEnabled = null;

    private CoachDetail coachDetail = null;
}
