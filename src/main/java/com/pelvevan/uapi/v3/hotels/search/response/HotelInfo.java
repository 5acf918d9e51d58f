/*
 * Describes one hotel in a search response: identity, contact and address data, geography, images,
 * ratings, and optionally its lowest price and room results. Most members are plain accessors. A
 * few getters turn missing data into fallbacks: getName and getAddress return an empty string for
 * null, and getHotelLocation prefers the first landmark name over the address. Identity rests on
 * hotelId alone through equals and hashCode, so sets and map keys treat two instances with the
 * same id as one hotel, whatever their other fields hold.
 */
package com.pelvevan.uapi.v3.hotels.search.response;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.hotels.common.Popularity;
import com.pelvevan.uapi.hotels.common.ReviewData;
import com.pelvevan.uapi.v3.hotels.common.Location;
import com.pelvevan.uapi.v3.hotels.util.StringUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class HotelInfo extends BaseResponse {
	
	/**
	 * Source of the landmark list that getHotelLocation checks before it falls back to the
	 * address.
	 */
	private Location location;

	private String actualName;
	private String address;
	private List<Integer> amenities;
	private String checkInTime;
	private String checkOutTime;
	private String city;	
	private Map<String, String> contacts;
	/**
	 * Declared as HashMap rather than Map, so setDescription accepts only HashMap instances;
	 * getDescriptionString reads its "GENERAL" entry.
	 */
	private HashMap<String, String> description;
	private String email;	
	private Integer hotelId;
	private Images images;	
	private Calendar lastViewed;
	private Double latitude;
	private Double longitude;
	/**
	 * HotelResult also holds its own lowestPriceData and roomResults; this class only stores its
	 * own references and keeps no link between the two.
	 */
	private LowestPriceData lowestPriceData;	
	private String name;
	private Integer numberOfRooms;
	private Integer numberOfViewers;	
	private String phone;	
	private Popularity popularity;
	private Integer priority;
    private Integer propertyType;
    private List<RoomResult> roomResults;
    private ReviewData reviewData;    
	private Integer starRating;
	/**
	 * Being a Set, it stores a repeated tag id only once.
	 */
	private Set<Integer> tags;

	/**
	 * Gets the description string.
	 *
	 * @return String indicating the description value
	 */
	public String getDescriptionString() {
		// Returns the value under the "GENERAL" key, or "" when the map is null, empty or lacks
		// that key. Example: {"GENERAL": "Sea view"} gives "Sea view" and {"ROOMS": "x"} gives "".
		// A GENERAL key mapped to null returns null, since only the key's presence is tested.
		if(description != null && !description.isEmpty() && description.containsKey("GENERAL"))
		{
			return getDescription().get("GENERAL");
		}
		return "";
	}

	/**
	 * overriding equals method.
	 * <p/>
	 *
	 * @param obj the obj
	 * @return boolean
	 */
	@Override
	public boolean equals(Object obj) {
		// Callers must pass a non-null HotelInfo, because the argument is cast and dereferenced
		// without a type or null test.
		HotelInfo input = (HotelInfo) obj;
		// Objects.equals compares the boxed ids by value, so two distinct Integer objects holding
		// 42 match. Two hotels that both lack an id also count as equal.
		return Objects.equals(this.getHotelId(), input.getHotelId());
	}

	@Override
	public int hashCode() {
		// Uses the id itself as the hash, which matches equals so that equal hotels hash alike.
		// The Integer is unboxed here, so hotelId must be set before the object goes into a
		// hash-based collection.
		return getHotelId();
	}

	public String getHotelLocation() {
		// Uses the first landmark only when location exists and its landmark list is non-null and
		// non-empty; the size check guards the get(0) call.
		if (location != null && location.getLandmarks() != null
				&& location.getLandmarks().size() > 0) {
			String locationName = location.getLandmarks().get(0).getName();
			// Only the first landmark is tried. If StringUtil.isNullOrEmpty rejects its name,
			// later landmarks are not consulted and control falls through to the address.
			if (!StringUtil.isNullOrEmpty(locationName))
			{
				return locationName;
			}
		}
		// The fallback goes through getAddress, so a hotel with no usable landmark and no address
		// yields "" rather than null. Example: a first landmark named "Beach" gives "Beach"; no
		// location with address "12 Main St" gives "12 Main St".
		return getAddress();
	}
	
	public String getActualName() {
		return actualName;
	}

	public String getAddress() {
		// Null becomes "", which is also what getHotelLocation returns when neither a landmark
		// name nor an address is available.
		return address == null ? "" : address;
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

	public Map<String, String> getContacts() {
		return contacts;
	}
	
	/**
	 * Returns the live map, so changes the caller makes alter what getDescriptionString sees
	 * later.
	 */
	public HashMap<String, String> getDescription() {
		return description;
	}

	public String getEmail() {
		return email;
	}
	
	public Integer getHotelId() {
		return hotelId;
	}

	public Images getImages() {
		return images;
	}
	
	public Calendar getLastViewed() {
		return lastViewed;
	}

	public Double getLatitude() {
		return latitude;
	}
	
	public Location getLocation(){ return location;}

	public Double getLongitude() {
		return longitude;
	}

	public LowestPriceData getLowestPriceData() {
		return lowestPriceData;
	}

	public String getName() {
		// Returns "" for a null name, so callers can concatenate or compare without a null check;
		// getActualName has no such fallback.
		return name == null ? "" : name;
	}

	public Integer getNumberOfRooms() {
		return numberOfRooms;
	}

	public Integer getNumberOfViewers() {
		return numberOfViewers;
	}

	public String getPhone() {
		return phone;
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

    public List<RoomResult> getRoomResults() {
        return roomResults;
    }
    
    public Integer getStarRating() {
    	return starRating;
    }

	public Set<Integer> getTags() {
		return tags;
	}

	public void setActualName(String actualName) {
		this.actualName = actualName;
	}

	public void setAddress(String address) {
		this.address = address;
	}
	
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
	
	public void setDescription(HashMap<String, String> description){
		this.description = description;
	}

	public void setEmail(String email) {
		this.email = email;
	}
	
	public void setHotelId(Integer hotelId) {
		this.hotelId = hotelId;
	}

	public void setImages(Images images) {
		this.images = images;
	}
	
	public void setLastViewed(Calendar lastViewed) {
		this.lastViewed = lastViewed;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLocation(Location location) { this.location = location;}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setLowestPriceData(LowestPriceData lowestPriceData) {
		this.lowestPriceData = lowestPriceData;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNumberOfRooms(Integer numberOfRooms) {
		this.numberOfRooms = numberOfRooms;
	}

	public void setNumberOfViewers(Integer numberOfViewers) {
		this.numberOfViewers = numberOfViewers;
	}

	public void setPhone(String phone) {
		this.phone = phone;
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

	public void setRoomResults(List<RoomResult> roomResults) {
		this.roomResults = roomResults;
	}

	public void setStarRating(Integer starRating) {
		this.starRating = starRating;
	}

	public void setTags(Set<Integer> tags) {
		this.tags = tags;
	}
	
	
}
