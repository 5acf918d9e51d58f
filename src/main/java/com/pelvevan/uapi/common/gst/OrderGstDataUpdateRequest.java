/*
 * Request that copies a user's GST details onto an order reference for update.
 */
package com.pelvevan.uapi.common.gst;

import com.pelvevan.uapi.base.BaseRequest;

public class OrderGstDataUpdateRequest extends BaseRequest {
	private String gstNumber;
	
	private String state;

	private String email;
	
	private String mobile;
	
	private String referenceId;
	
	private String address;
	
	private String cityName;
	
	private String name;
	
	private String pincode;
	

	/**
	 * Values are read through UserGstDetail getters, so a null email, mobile, state, address, city
	 * name or pincode arrives as an empty string, while gstNumber and name are copied as stored.
	 */
	public OrderGstDataUpdateRequest(UserGstDetail details, String referenceId) {
		this.gstNumber = details.getGstNumber();
		this.state = details.getState();
		this.email = details.getEmail();
		this.mobile = details.getMobile();
		this.referenceId = referenceId;
		this.address = details.getAddress();
		this.cityName = details.getCityName();
		this.name = details.getName();
		this.pincode = details.getPincode();
	}
}
