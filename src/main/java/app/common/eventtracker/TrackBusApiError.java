/*
 * Records an API_ERROR event for a bus booking. It captures the error type, a unique key, the
 * journey details (departure date, cities, seats, onward and return supplier) and the trip flags.
 */
package app.common.eventtracker;

import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

import java.util.Date;

public class TrackBusApiError extends EventTrackingManager {


    public TrackBusApiError(String error, Date departureDate_,
                            String busSourceCity, String busDestinationCity,
                            String selectedSeats, String forwardOperator,String returnOperator,
                            String uniqueKey, boolean isRoundTrip, String busJourneyType) {
        event_primary_tracker = EVENT_PRIMARY_TRACKER.API_ERROR;
        eventMap.clear();

        // The fixed tag goes under the BUS_API_ERROR key rather than ST, so this event has no ST
        // entry.
        eventMap.put(EVENT_SECONDARY_TRACKER.BUS_API_ERROR, EVENT_TRACKER_VALUES.BUS_API_ERROR.evintName);
        eventMap.put(EVENT_SECONDARY_TRACKER.ERROR_TYPE, error);
        eventMap.put(EVENT_SECONDARY_TRACKER.UNIQUE_KEY, uniqueKey);
        // Stored as a raw Date; no DateUtil.getDateForCleverTap form is added, unlike the bus
        // order and search trackers.
        eventMap.put(EVENT_SECONDARY_TRACKER.DEPARTURE_DATE, departureDate_);
        eventMap.put(EVENT_SECONDARY_TRACKER.BUS_SOURCE_CITY, busSourceCity);
        eventMap.put(EVENT_SECONDARY_TRACKER.BUS_DESTINATION_CITY, busDestinationCity);
        eventMap.put(EVENT_SECONDARY_TRACKER.SELECTED_SEATS, selectedSeats);
        eventMap.put(EVENT_SECONDARY_TRACKER.ONWARD_BUS_SUPPLIER_NAME, forwardOperator);
        eventMap.put(EVENT_SECONDARY_TRACKER.RETURN_BUS_SUPPLIER_NAME, returnOperator);
        // String concatenation turns the boolean into "true" or "false".
        eventMap.put(EVENT_SECONDARY_TRACKER.ROUND_TRIP, "" + isRoundTrip);
        eventMap.put(EVENT_SECONDARY_TRACKER.BUS_JOURNEY_TYPE, busJourneyType);


    }
}
