package com.pelvevan.uapi.v2.bus.search;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.v2.bus.common.BusInformationResponse;
import com.pelvevan.uapi.v2.bus.common.BusSearchQueryDetail;

import java.util.List;

public class BusSearchResults extends BaseResponse {

	private List<BusInformationResponse> onwardBuses = null;

	private BusSearchQueryDetail busSearchQuery = null;
}
