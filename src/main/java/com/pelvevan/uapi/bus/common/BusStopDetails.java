/*
 * Holds a bus's departure stops and arrival stops as two separate lists.
 */
package com.pelvevan.uapi.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.List;

public class BusStopDetails extends BaseResponse{
    private List<BusStopDetail> depBusStopsDetails=null;
    private List<BusStopDetail> arrBusStopsDetails=null;
}
