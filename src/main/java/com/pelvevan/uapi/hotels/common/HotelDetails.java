/*
 * Static hotel facts: address, contact details, check-in and check-out times, position and star
 * rating.
 */
package com.pelvevan.uapi.hotels.common;

public class HotelDetails {
	
	private String address;

	private String checkInTime;

	private String checkOutTime;

	private String city;
	
	/**
	 * This is a primitive int, so a missing value reads as 0 rather than null as with the boxed
	 * fields.
	 */
	private int cityId;

	private String country;

	private String email;

	private String hotelName;

	private String imageUrl;

	private Double lat;

	private Double lng;

	private String phoneNumber;
	
	private Integer starRating;

}
