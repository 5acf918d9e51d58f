/*
 * Response carrying a map from string keys to lists of integer lists, together with a bus search
 * request. It exposes getters only.
 */
package com.pelvevan.uapi.v2.bus.search;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class AjaxBusSupplierListResponse extends BaseResponse{
	
	private HashMap<String, ArrayList<ArrayList<Integer>>> supplierList;
	
	private BusSearchRequest busSearchRequest;

	public BusSearchRequest getBusSearchRequest() {
		return busSearchRequest;
	}

	public HashMap<String, ArrayList<ArrayList<Integer>>> getSupplierList() {
		return supplierList;
	}	
}
