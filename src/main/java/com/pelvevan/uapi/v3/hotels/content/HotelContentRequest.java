/*
 * Holds the inputs of a hotel content lookup on top of the shared BaseRequest fields: a hotel id,
 * a latitude and longitude pair, a region id and a solrId. Each is a boxed type or String, so it
 * stays null until its setter runs, and no combination is enforced here.
 */
package com.pelvevan.uapi.v3.hotels.content;

import com.pelvevan.uapi.base.BaseRequest;

public class HotelContentRequest extends BaseRequest 
{
	
	private Integer hotelId;
	private Double lat;
	private Double lng;
	private Integer regionId;
	private String solrId;
	
	public Integer getHotelId() {
		return hotelId;
	}
	
	public Double getLat() {
		return lat;
	}
	
	public Double getLng() {
		return lng;
	}
	
	public Integer getRegionId() {
		return regionId;
	}
	
	public String getSolrId() {
		return solrId;
	}
	
	public void setHotelId(Integer hotelId) {
		this.hotelId = hotelId;
	}
	
	public void setLat(Double lat) {
		this.lat = lat;
	}
	
	public void setLng(Double lng) {
		this.lng = lng;
	}
	
	public void setRegionId(Integer regionId) {
		this.regionId = regionId;
	}
	
	public void setSolrId(String solrId) {
		this.solrId = solrId;
	}
	
}
