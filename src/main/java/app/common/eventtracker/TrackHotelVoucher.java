/*
 * Builds the HOTEL_VOUCHER event. The map gets the destination, stay dates, room and guest counts,
 * hotel id and name, parsed price, whether a coupon is applied and its code, property id, star
 * category, room type and booking option. Every key is set exactly once, with no branching.
 */
package app.common.eventtracker;

import app.util.CommonUtil;
import app.util.DateUtil;
import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;

import java.util.Date;

public class TrackHotelVoucher extends EventTrackingManager {
    public TrackHotelVoucher(String _destinationCityName,
                             Date _checkInDate, Date _checkOutDate, int _minRooms, int _adultCount, int _childCount, String _hotelId, String _hotelName, String hotel_Price,
                             boolean isApplied, String couponCode, Integer hotelPropertyId, Integer hotelStarCategory, String roomTypeCode, String bookOption) {
        super();
        this.event_primary_tracker = EVENT_PRIMARY_TRACKER.HOTEL_VOUCHER;

        this.eventMap.clear();
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_DESTINATION_CITY_NAME, _destinationCityName);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_CHECK_IN_DATE, DateUtil.getDateForCleverTap(_checkInDate));
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_CHECK_OUT_DATE, DateUtil.getDateForCleverTap(_checkOutDate));
        // Like the two lines above, these _DATEFORMAT keys also receive the getDateForCleverTap
        // form, not a Date.
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_CHECK_IN_DATE_DATEFORMAT, DateUtil.getDateForCleverTap(_checkInDate));
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_CHECK_OUT_DATE_DATEFORMAT, DateUtil.getDateForCleverTap(_checkOutDate));
        // The _minRooms argument is what fills NO_OF_ROOMS.
        this.eventMap.put(EVENT_SECONDARY_TRACKER.NO_OF_ROOMS, _minRooms);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.ADULT_COUNT, _adultCount);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.CHILDREN_COUNT, _childCount);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_ID, _hotelId);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_NAME, _hotelName);
        // The price arrives as a String and is stored as the result of CommonUtil.parseDouble,
        // called with 1d as its second argument.
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_PRICE, CommonUtil.parseDouble(hotel_Price, 1d));
        this.eventMap.put(EVENT_SECONDARY_TRACKER.IS_APPLIED, isApplied);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.COUPON_CODE, couponCode);
        // The Integer property id and star category are put as given, so a null value reaches the
        // map unchanged.
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_PROPERTY_ID, hotelPropertyId);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.STAR_CATEGORY, hotelStarCategory);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.ROOM_TYPE, roomTypeCode);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_BOOK_OPTION, bookOption);
    }
}
