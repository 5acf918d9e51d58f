/*
 * Review summary for a hotel: image, review count, rating and description.
 */
package com.pelvevan.uapi.holidays.common;

public class HotelTripAdvisorData {
	
	private String image;
	private Integer numReviews;
	private Double rating;
	private String description;
}
