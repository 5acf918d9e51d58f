/*
 * Response that carries a list of city items, null until assigned.
 */
package com.pelvevan.uapi.bus.search;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.bus.common.BusCityItem;

import java.util.List;

public class BusSourceandDestination extends BaseResponse{

    private List<BusCityItem> cityList = null;



}
