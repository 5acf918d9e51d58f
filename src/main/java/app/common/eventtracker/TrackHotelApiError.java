/*
 * Reports a failed hotel API call as an API_ERROR event. The inherited eventMap gets the error
 * type, a caller-supplied unique key, the stay dates, and the hotel's city, city id, name and room
 * details.
 */
package app.common.eventtracker;

import app.util.DateUtil;
import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

import java.util.Date;

public class TrackHotelApiError extends EventTrackingManager {
    public TrackHotelApiError(String _errorType, Date _checkInDate, Date _checkOutDate, String _hotelName, String _hotelCity, String _hotelCityId, String _hotelRoomDetails, String _uniqueKey) {
        super();
        this.event_primary_tracker = EVENT_PRIMARY_TRACKER.API_ERROR;

        this.eventMap.clear();
        // The HOTEL_API_ERROR key holds the event's evintName, marking which error this map
        // describes.
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_API_ERROR, EVENT_TRACKER_VALUES.HOTEL_API_ERROR.evintName);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.ERROR_TYPE, _errorType);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.UNIQUE_KEY, _uniqueKey);
        // Both stay dates are stored in the form DateUtil.getDateForCleverTap returns, not as Date
        // objects.
        this.eventMap.put(EVENT_SECONDARY_TRACKER.CHECK_IN_DATE, DateUtil.getDateForCleverTap(_checkInDate));
        this.eventMap.put(EVENT_SECONDARY_TRACKER.CHECK_OUT_DATE, DateUtil.getDateForCleverTap(_checkOutDate));
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_CITY, _hotelCity);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_CITY_ID, _hotelCityId);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_NAME, _hotelName);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_ROOM_DETAILS, _hotelRoomDetails);
    }
}
