/*
 * Holds a hotel's static details for a search result: address, city and coordinates, check-in and
 * check-out times, contacts, description, images, popularity, reviews, star rating and
 * identifiers. Amenities and tags are lists of integer codes, and property type is a single
 * integer code; the meaning of these codes is not defined in this class. It is a mutable bean with
 * one getter and one setter per field, and every field is null until set.
 */
package com.pelvevan.uapi.v2.hotels.search;

import com.pelvevan.uapi.hotels.common.Location;
import com.pelvevan.uapi.hotels.common.Popularity;
import com.pelvevan.uapi.hotels.common.ReviewData;

import java.util.List;
import java.util.Map;

/**
 * @Breif Represents the basic hotel information for the result.
 */
public class HotelInfo {
	private String address;
	private List<Integer> amenities;
	private String checkInTime;
	private String checkOutTime;
	private String city;
	/**
	 * Free-form string-to-string map; this class puts no rule on which keys it holds.
	 */
	private Map<String, String> contacts;
	private String description;
	private Integer hotelId;
	private Images images;
	/**
	 * Latitude and longitude are kept as raw Doubles next to the Location object and are not
	 * synchronized with it; either may be null, and unboxing a null one into a double throws
	 * NullPointerException.
	 */
	private Double latitude;
	private Location location;
	private Double longitude;
	private String name;
	private Integer numberOfRooms;
	/**
	 * Kept alongside name, so a hotel can hold both a display name and an original name that
	 * differ.
	 */
	private String originalName;
	private Popularity popularity;
	/**
	 * A nullable Integer; callers that sort on it must handle null before they compare or unbox
	 * it.
	 */
	private Integer priority;
	private Integer propertyType;
	private ReviewData reviewData;
	private Integer starRating;
	private List<Integer> tags;

	public String getAddress() {
		return address;
	}

	public List<Integer> getAmenities() {
		return amenities;
	}

	public String getCheckInTime() {
		return checkInTime;
	}

	public String getCheckOutTime() {
		return checkOutTime;
	}

	public String getCity() {
		return city;
	}

	/**
	 * Returns the stored map itself, so edits by the caller change this hotel's contacts.
	 */
	public Map<String, String> getContacts() {
		return contacts;
	}

	public String getDescription() {
		return description;
	}

	public Integer getHotelId() {
		return hotelId;
	}

	public Images getImages() {
		return images;
	}

	public Double getLatitude() {
		return latitude;
	}

	public Location getLocation() {
		return location;
	}

	public Double getLongitude() {
		return longitude;
	}

	public String getName() {
		return name;
	}

	public Integer getNumberOfRooms() {
		return numberOfRooms;
	}

	public String getOriginalName() {
		return originalName;
	}

	public Popularity getPopularity() {
		return popularity;
	}

	public Integer getPriority() {
		return priority;
	}

	public Integer getPropertyType() {
		return propertyType;
	}

	public ReviewData getReviewData() {
		return reviewData;
	}

	public Integer getStarRating() {
		return starRating;
	}

	public List<Integer> getTags() {
		return tags;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Stores the caller's list by reference, not a copy; the same holds for every collection and
	 * object setter here.
	 */
	public void setAmenities(List<Integer> amenities) {
		this.amenities = amenities;
	}

	public void setCheckInTime(String checkInTime) {
		this.checkInTime = checkInTime;
	}

	public void setCheckOutTime(String checkOutTime) {
		this.checkOutTime = checkOutTime;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setContacts(Map<String, String> contacts) {
		this.contacts = contacts;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setHotelId(Integer hotelId) {
		this.hotelId = hotelId;
	}

	public void setImages(Images images) {
		this.images = images;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNumberOfRooms(Integer numberOfRooms) {
		this.numberOfRooms = numberOfRooms;
	}

	public void setOriginalName(String originalName) {
		this.originalName = originalName;
	}

	public void setPopularity(Popularity popularity) {
		this.popularity = popularity;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public void setPropertyType(Integer propertyType) {
		this.propertyType = propertyType;
	}

	public void setReviewData(ReviewData reviewData) {
		this.reviewData = reviewData;
	}

	public void setStarRating(Integer starRating) {
		this.starRating = starRating;
	}

	public void setTags(List<Integer> tags) {
		this.tags = tags;
	}
}
