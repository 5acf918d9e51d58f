/*
 * Response grouping stops into lists keyed by BusStopType.
 */
package com.pelvevan.uapi.v2.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.List;
import java.util.Map;

public class BusStopsResponse extends BaseResponse {
    private Map<BusStopType, List<BusStop>> stopsList;
}
