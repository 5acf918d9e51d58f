/*
 * Descriptive hotel content read from capitalised JSON keys: check-in and check-out text, a
 * description, extra image links, location text and TripAdvisor data.
 */
package com.pelvevan.uapi.hotels.featured;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.hotels.search.TripAdvisorData;

import java.util.List;

public class StaticContent {

	@SerializedName("CheckIn")
	private String checkIn;

	@SerializedName("CheckOut")
	private String checkOut;

	@SerializedName("Description")
	private String description;

	@SerializedName("ExtraImages")
	private List<String> extraImages;

	@SerializedName("Location")
	private String location;

	/**
	 * The JSON key is TripAdvisorReviews, yet the field holds a whole TripAdvisorData object.
	 */
	@SerializedName("TripAdvisorReviews")
	private TripAdvisorData tripAdvisorData;

	
}
