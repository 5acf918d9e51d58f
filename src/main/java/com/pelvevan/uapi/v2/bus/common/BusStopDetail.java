/*
 * Describes one stop for a bus and supplier: name, time, landmark, type, address parts, phone and
 * city id, all null by default.
 */
package com.pelvevan.uapi.v2.bus.common;

import com.pelvevan.uapi.base.BaseResponse;

import java.util.Date;

public class BusStopDetail extends BaseResponse {

	private Integer id = null;
	private Integer busId = null;
	private Integer supplierId = null;
	private String name = null;
	private Date time = null;
	private String landmark = null;
	/**
	 * type is a plain string here, not the BusStopType enum.
	 */
	private String type = null;
	private String street = null;
	private String phone = null;
	private String city = null;
	private String state = null;
	private String pincode = null;
	private String suppcode = null;
	private Integer cityId = null;
	
}
