/*
 * Records an API_ERROR event for a sold-out bus. BUS_SOLD_OUT is fixed to "yes", and the event
 * adds the seat count, bus key, supplier, cities, departure time, day offset, trip flags and bus
 * ID. departureDate must be non-null, because both getTime and get are called on it.
 */
package app.common.eventtracker;

import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

import java.util.Calendar;

public class TrackBusNoLongerAvailable extends EventTrackingManager {


    public TrackBusNoLongerAvailable(String busKey, String supplierName, int availableSeats,
                                     String busSourceCity, String busDestinationCity, Calendar departureDate, String busId, boolean isRoundTrip, String busJourneyType) {


        event_primary_tracker = EVENT_PRIMARY_TRACKER.API_ERROR;
        eventMap.clear();

        eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.BUS_NO_LONGER_AVAILABLE.evintName);

        eventMap.put(EVENT_SECONDARY_TRACKER.BUS_SOLD_OUT, "yes");
        // The int is autoboxed to an Integer value in the map.
        eventMap.put(EVENT_SECONDARY_TRACKER.AVAILABLE_SEATS, availableSeats);
        eventMap.put(EVENT_SECONDARY_TRACKER.BUS_KEY, busKey);
        eventMap.put(EVENT_SECONDARY_TRACKER.BUS_SUPPLIER_NAME, supplierName);
        eventMap.put(EVENT_SECONDARY_TRACKER.BUS_SOURCE_CITY, busSourceCity);
        eventMap.put(EVENT_SECONDARY_TRACKER.BUS_DESTINATION_CITY, busDestinationCity);
        eventMap.put(EVENT_SECONDARY_TRACKER.DEPARTURE_DATE, departureDate.getTime());


        // Subtracts today's day-of-year from the departure's day-of-year. For example, departure
        // day 103 and today day 100 give 3, which is stored as the string "3" on the next line.
        // TrackBusSearchResult stores the same difference as an int.
        int days = departureDate.get(Calendar.DAY_OF_YEAR) - Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        eventMap.put(EVENT_SECONDARY_TRACKER.DATE_DIFF, "" + days);

        // Concatenation turns the boolean into "true" or "false".
        eventMap.put(EVENT_SECONDARY_TRACKER.ROUND_TRIP, "" + isRoundTrip);
        eventMap.put(EVENT_SECONDARY_TRACKER.BUS_JOURNEY_TYPE, busJourneyType);
        eventMap.put(EVENT_SECONDARY_TRACKER.BUS_ID, busId);

    }
}
