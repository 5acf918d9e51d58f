/*
 * Records a BUS_SEARCH event for a result list. It stores the cities, a "source-destination"
 * sector string, the departure date in raw and formatted forms, the result count, a day offset,
 * state codes and the trip type. When isRoundTrip is true, it also adds the arrival date in both
 * forms, switches TRIP_TYPE to "RT" and records the round-trip result count. Otherwise arrivalDate
 * is never read and may be null.
 */
package app.common.eventtracker;

import app.util.DateUtil;
import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

import java.util.Calendar;

public class TrackBusSearchResult extends EventTrackingManager {


    public TrackBusSearchResult(String sourceCity, String destinationCity,
                                Calendar departureDate, Calendar arrivalDate, boolean isRoundTrip, int numberOfResult,
                                int numberOfRoundTripResult,String stateCodeDeparture,String stateCodeArrival) {


        event_primary_tracker = EVENT_PRIMARY_TRACKER.BUS_SEARCH;
        eventMap.clear();

        eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.BUS_SEARCH.evintName);
        eventMap.put(EVENT_SECONDARY_TRACKER.BUS_SOURCE_CITY, sourceCity);
        eventMap.put(EVENT_SECONDARY_TRACKER.BUS_DESTINATION_CITY, destinationCity);

        // Joined with a hyphen, so "CityA" and "CityB" give "CityA-CityB"; a null city appears as
        // the text "null".
        String clevertapSector = sourceCity + "-" + destinationCity;
        eventMap.put(EVENT_SECONDARY_TRACKER.SECTOR, clevertapSector);
        eventMap.put(EVENT_SECONDARY_TRACKER.DEPARTURE_DATE_DATEFORMAT, departureDate.getTime());
        eventMap.put(EVENT_SECONDARY_TRACKER.DEPARTURE_DATE, DateUtil.getDateForCleverTap(departureDate.getTime()));
        eventMap.put(EVENT_SECONDARY_TRACKER.NO_OF_RESULTS, numberOfResult);

        // A day-of-year difference stored as an Integer; for example, departure day 45 and today
        // day 40 give 5.
        int days = departureDate.get(Calendar.DAY_OF_YEAR) - Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        eventMap.put(EVENT_SECONDARY_TRACKER.DATE_DIFF, days);

        // Starts as one-way; the round-trip branch below overwrites the same key with "RT".
        eventMap.put(EVENT_SECONDARY_TRACKER.TRIP_TYPE, "OW");
        eventMap.put(EVENT_SECONDARY_TRACKER.DEPARTURE_STATE, stateCodeDeparture);
        eventMap.put(EVENT_SECONDARY_TRACKER.ARRIVAL_STATE, stateCodeArrival);

        if (isRoundTrip) {
            eventMap.put(EVENT_SECONDARY_TRACKER.ARRIVAL_DATE, DateUtil.getDateForCleverTap(arrivalDate.getTime()));
            // This stores a Date, like the departure entry above.
            eventMap.put(EVENT_SECONDARY_TRACKER.ARRIVAL_DATE_DATEFORMAT, arrivalDate.getTime());
            eventMap.put(EVENT_SECONDARY_TRACKER.TRIP_TYPE, "RT");
            // The round-trip count is recorded only for round trips; one-way searches leave this
            // key absent.
            eventMap.put(EVENT_SECONDARY_TRACKER.NO_OF_RESULTS_DOM_RT, numberOfRoundTripResult);
        }

    }
}
