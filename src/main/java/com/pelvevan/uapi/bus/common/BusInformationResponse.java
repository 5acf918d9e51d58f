/*
 * Aggregates one bus's details, seat-type fares, amenities, stop lists and fare summary into a
 * single response. Each nested object also extends BaseResponse, so each level carries its own
 * status fields.
 */
package com.pelvevan.uapi.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.List;

public class BusInformationResponse extends BaseResponse{
    private Integer suppId = null;
    private BusDetails busDetails = null;
    private List<BusInfoFare> busInfoFare = null;
    private List<BusAmenityDetail> busAmenities = null;
    private BusStopDetails busStopsDetails = null;
    private BusFareDetails busFareDetails = null;
}
