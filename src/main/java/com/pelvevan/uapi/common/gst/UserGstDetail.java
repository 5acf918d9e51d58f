/*
 * Holds one user's GST registration details. Most text getters turn null or empty into an empty
 * string, and getGstNoForDisplay builds and caches a label from the number, name and state.
 */
package com.pelvevan.uapi.common.gst;

import com.pelvevan.uapi.v3.hotels.util.StringUtil;

public class UserGstDetail {
	private Long city;

	private Long userId;

	private String gstNumber;
	
	private String state;

	private String email;

	private String mobile;
	
	private String name;
	
	private String address;
	
	private String cityName;
	
	private String gstNumberForDisplay;
	
	private boolean selected;
	
	private String pincode;
	

	/**
	 * Stores contactPhone as mobile and zip as pincode; city, state, city name and the selected
	 * flag are left unset.
	 */
	public UserGstDetail(String gstNumber, String email, String contactPhone, String name, String address, String zip, Long userID) {
		this.gstNumber = gstNumber;
		this.email = email;
		this.mobile = contactPhone;
		this.name = name;
		this.address = address;
		this.pincode = zip;
		this.userId = userID;
	}

	/**
	 * Null and empty both come back as "", as in the text getters below; getGstNumber and getName
	 * return the raw value.
	 */
	public String getEmail() {
		return (!StringUtil.isNullOrEmpty(email))? email : "";
	}
	public String getMobile() {
		return (!StringUtil.isNullOrEmpty(mobile))? mobile : "";
	}
	
	public String getState() {
		return (!StringUtil.isNullOrEmpty(state))? state : "";
	}

	public String getAddress() {
		return (!StringUtil.isNullOrEmpty(address))? address : "";
	}

	public String getPincode() {
		return (!StringUtil.isNullOrEmpty(pincode))? pincode : "";
	}

	public String getCityName() {
		return (!StringUtil.isNullOrEmpty(cityName))? cityName : "";
	}

	/**
	 * Built only while the cached label is null or empty, so later changes do not alter it. For
	 * example, gstNumber "G1", name "N" and state "S" give "G1/N/S", and an empty name gives
	 * "G1/S".
	 */
	public String getGstNoForDisplay() {
		if(StringUtil.isNullOrEmpty(gstNumberForDisplay)){
			gstNumberForDisplay = gstNumber;
			
			if(!StringUtil.isNullOrEmpty(name)){
				gstNumberForDisplay += "/"+name;
			}
			if(!StringUtil.isNullOrEmpty(state)){
				gstNumberForDisplay += "/"+state;
			}
		}
		return gstNumberForDisplay;
	}

	public Long getCity() {
		return city;
	}

	public String getGstNumber() {
		return gstNumber;
	}

	public String getName() {
		return name;
	}

	public Long getUserId() {
		return userId;
	}

	public boolean isSelected() {
		return selected;
	}
	
	public void setCity(Long cityID) {
		this.city = cityID;
		
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

}
