/*
 * Plain data holder for a city, read and written by Gson, where the JSON key sdi maps onto
 * searchDataId.
 */
package com.pelvevan.uapi.hotels.common;

import com.google.gson.annotations.SerializedName;

public class City {

	private String name;

	@SerializedName("sdi")
	private String searchDataId;

	private Double lat;

	private Double lng;
	
}
