/*
 * Carries the parameters of a bus search: cities, departure and arrival, bus type, traveller
 * count, supplier, supplier station ids, pickup point and partner. All fields start null, so unset
 * criteria stay absent.
 */
package com.pelvevan.uapi.v2.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.Calendar;

public class BusSearchQueryDetail extends BaseResponse {
	
	private Integer depCity = null;
	private Integer arrCity = null;
	private Calendar departure = null;
	private String busType = null;
	private String destination = null;
	private Integer numPersons = null;
	private Integer supplier = null;
	private Character productType = null;
	private Calendar arrival = null;
	private Integer busId = null;
	private String packageCode = null;
	private Boolean isSrCitizen = null;
	/**
	 * These supplier-side station ids are strings, separate from the integer depCity and arrCity.
	 */
	private String supplierSrcId = null;
	private String supplierDestId = null;
	private Integer pickUpId = null;
	private Integer partnerId = null;
	private Integer partnerType = null;

}
