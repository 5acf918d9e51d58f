/*
 * Builds an API_ERROR event for a failed flight call, storing error type, device key, formatted
 * travel dates, both cities and both carriers.
 */
package app.common.eventtracker;

import app.util.DateUtil;
import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

import java.util.Date;

public class TrackFlightApiError extends EventTrackingManager {

    public TrackFlightApiError(String errorType, Date onwardDate, Date returnDate, String sourceCity, String destinationCity,
                               String onwardCarrier, String returnCarrier, String unique_key) {
        this.event_primary_tracker = EVENT_PRIMARY_TRACKER.API_ERROR;
        eventMap.clear();
        // Two fixed markers go in: ST names the flight as no longer available, and
        // FLIGHT_API_ERROR carries the API error value name.
        eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.FLIGHT_NO_LONGER_AVAILABLE.evintName);
        eventMap.put(EVENT_SECONDARY_TRACKER.FLIGHT_API_ERROR, EVENT_TRACKER_VALUES.FLIGHT_API_ERROR.evintName);
        eventMap.put(EVENT_SECONDARY_TRACKER.ERROR_TYPE, errorType);
        eventMap.put(EVENT_SECONDARY_TRACKER.UNIQUE_KEY, unique_key);
        // The onward date is always formatted by DateUtil, so a null onward date is passed
        // straight to it.
        eventMap.put(EVENT_SECONDARY_TRACKER.FLIGHT_ONWARD_DATE, DateUtil.getDateForCleverTap(onwardDate));
        // Only the return date is optional; without one, no return date key is written.
        if (returnDate != null) {
            eventMap.put(EVENT_SECONDARY_TRACKER.FLIGHT_RETURN_DATE, DateUtil.getDateForCleverTap(returnDate));
        }
        eventMap.put(EVENT_SECONDARY_TRACKER.SOURCE_CITY, sourceCity);
        eventMap.put(EVENT_SECONDARY_TRACKER.DESTINATION_CITY, destinationCity);
        eventMap.put(EVENT_SECONDARY_TRACKER.FLIGHT_ONWARD_CARRIER, onwardCarrier);
        // The return carrier is stored even on one-way searches, so it may hold null.
        eventMap.put(EVENT_SECONDARY_TRACKER.FLIGHT_RETURN_CARRIER, returnCarrier);
    }
}
