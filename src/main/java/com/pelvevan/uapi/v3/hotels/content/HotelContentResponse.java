/*
 * Adds a list of HotelInfo items to the fields inherited from HotelStaticResponse.
 */
package com.pelvevan.uapi.v3.hotels.content;

import com.pelvevan.uapi.v3.hotels.common.HotelStaticResponse;
import com.pelvevan.uapi.v3.hotels.search.response.HotelInfo;

import java.util.ArrayList;
import java.util.List;

public class HotelContentResponse extends HotelStaticResponse
{

	private List<HotelInfo> content;

	/**
	 * Never returns null: when no list was set, each call builds a new empty list, so items added
	 * to it are lost; use setContent instead.
	 */
	public List<HotelInfo> getContent() 
	{
		return (null != content ? content : new ArrayList<HotelInfo>());
	}

	public void setContent(List<HotelInfo> content) 
	{
		this.content = content;
	}
	
}
