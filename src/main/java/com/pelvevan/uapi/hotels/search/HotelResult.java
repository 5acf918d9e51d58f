/*
 * One hotel in search results: identity, position, amenity and offer ids, rating, images, check-in
 * and check-out, room results, advisor data, cheapest price and landmarks.
 */
package com.pelvevan.uapi.hotels.search;

import java.util.ArrayList;
import java.util.List;

public class HotelResult {
    private int hotelId;
    private String hotelName;
    private List<Integer> hotelAmenities = new ArrayList<Integer>();
    /**
     * Primitive doubles, so an unset position reads 0.0, not null.
     */
    private double lng;
    private double lat;
    private List<Integer> offers = new ArrayList<Integer>();
    private int starRating;
    private Double distance;
    private int priority;
    private Integer propertyType;
    private String thumbnailImage;
    private String description = null;

    private String location = null;

    private List<String> extraImages = null;

    private String checkIn = null;

    private String checkOut = null;

    /**
     * Null until filled, unlike amenities and offers, which start empty.
     */
    private List<RoomResult> results = null;

    private TripAdvisorData tripAdvisorData;
    private CheapestPrice cheapestPriceJson;
    private List<Landmark> landmarks;
    private String address;
    private boolean isInSameCity;
}
