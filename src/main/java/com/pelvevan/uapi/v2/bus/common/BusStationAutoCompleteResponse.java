/*
 * Response listing bus stations; the list field is package-private.
 */
package com.pelvevan.uapi.v2.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.List;

public class BusStationAutoCompleteResponse extends BaseResponse {

    List<BusStationDesc> busStationList;
}
