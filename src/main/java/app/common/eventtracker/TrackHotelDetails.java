/*
 * Builds the HOTEL_SELECTED event for a chosen hotel. The eventMap gets the hotel's id, name,
 * price and star category, the stay dates, the destination city, city id and area, the room, adult
 * and child counts, and whether the search was by city or by hotel.
 */
package app.common.eventtracker;

import app.util.DateUtil;
import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;

import java.util.Date;

public class TrackHotelDetails extends EventTrackingManager {

    public TrackHotelDetails(String _hotelId, String _hotelName, Double _hotelPrice, String _hotelStarCategory, Date _checkInDate,
                             Date _checkOutDate, String _destinationCityName, int _noOfRooms, int _adultCount, int _childrenCount,
                             String _hotelCityId, String _locationAreaName, boolean _searchByCityOrHotel) {
        super();
        this.event_primary_tracker = EVENT_PRIMARY_TRACKER.HOTEL_SELECTED;

        this.eventMap.clear();
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_ID, _hotelId);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_NAME, _hotelName);
        // Check-in and check-out each appear under two keys, and all four entries hold the
        // getDateForCleverTap form of the date.
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_CHECK_IN_DATE, DateUtil.getDateForCleverTap(_checkInDate));
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_CHECK_OUT_DATE, DateUtil.getDateForCleverTap(_checkOutDate));
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_CHECK_IN_DATE_DATEFORMAT, DateUtil.getDateForCleverTap(_checkInDate));
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_CHECK_OUT_DATE_DATEFORMAT, DateUtil.getDateForCleverTap(_checkOutDate));
        // The price is put as the boxed Double it arrives as, so a null price is passed to put as
        // null.
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_PRICE, _hotelPrice);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.STAR_CATEGORY, _hotelStarCategory);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_DESTINATION_CITY_NAME, _destinationCityName);
        // The int counts are autoboxed to Integer, and the flag further down to Boolean, so they
        // keep their numeric and boolean types rather than becoming strings.
        this.eventMap.put(EVENT_SECONDARY_TRACKER.NO_OF_ROOMS, _noOfRooms);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.ADULT_COUNT, _adultCount);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.CHILDREN_COUNT, _childrenCount);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_CITY_ID, _hotelCityId);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.LOCATION_AREA_NAME, _locationAreaName);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.SEARCH_BY_CITY_OR_HOTEL, _searchByCityOrHotel);
    }
}
