/*
 * Response pairing the list of onward buses with the query detail. Both fields start null, and no
 * accessors are declared here.
 */
package com.pelvevan.uapi.bus.search;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.bus.common.BusInformationResponse;
import com.pelvevan.uapi.bus.common.BusSearchQueryDetail;

import java.util.List;

public class BusSearchResults extends BaseResponse {

    private List<BusInformationResponse> onwardBuses = null;

    private BusSearchQueryDetail busSearchQuery = null;

    
}
