package com.pelvevan.uapi.v2.bus.search;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.v2.bus.common.BusCityItem;

import java.util.List;

public class BusSourceandDestination extends BaseResponse {
	
	private List<BusCityItem> cityList = null;

}
