/*
 * Builds the payload for a flight search result event by filling the inherited eventMap with
 * route, dates, passenger counts, result counts and device details, under the primary tracker the
 * caller passes in. All the work happens in the constructor, so creating the object is enough to
 * get a filled map. Round-trip keys appear only when an arrival date is given. Result counts
 * depend on which primary tracker was passed.
 */
package app.common.eventtracker;

import app.util.DateUtil;
import app.util.TrackingKeys;
import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;

import java.util.Calendar;
import java.util.Date;

public class TrackFlightSearchResult extends EventTrackingManager {

    public TrackFlightSearchResult(EVENT_PRIMARY_TRACKER evt_primary_tracker, String sourceCity, String destinationCity,
                                   String departureCityAirportCode, String arrivalCityAirportCode, Date departureDate, Date arrivalDate,
                                   int adultCount, int childCount, int infantCount, boolean isInternational,
                                   int resultCount, int resultCountDomRt, String cabinClass, String connectiontype, String networkOperator,
                                   String language, String android_version, String departureCityCountry, String arrivalCityCountry) {
        event_primary_tracker = evt_primary_tracker;
        // Cleared right after the tracker is chosen, so the map holds only the keys this
        // constructor puts.
        eventMap.clear();

        eventMap.put(EVENT_SECONDARY_TRACKER.SOURCE_CITY, sourceCity);
        eventMap.put(EVENT_SECONDARY_TRACKER.DESTINATION_CITY, destinationCity);

        eventMap.put(EVENT_SECONDARY_TRACKER.ARRIVAL_CITY_AIRPORT_CODE, arrivalCityAirportCode);
        eventMap.put(EVENT_SECONDARY_TRACKER.DEPARTURE_CITY_AIRPORT_CODE, departureCityAirportCode);

        // Each date goes in twice: once as the value formatted by DateUtil and once as the raw
        // Date under the matching _DATEFORMAT key.
        eventMap.put(EVENT_SECONDARY_TRACKER.DEPARTURE_DATE, DateUtil.getDateForCleverTap(departureDate));
        eventMap.put(EVENT_SECONDARY_TRACKER.DEPARTURE_DATE_DATEFORMAT, departureDate);
        // Defaults to "OW"; the null check below puts "RT" under the same key when an arrival date
        // is present.
        eventMap.put(EVENT_SECONDARY_TRACKER.TRIP_TYPE, "OW");
        if (arrivalDate != null) {
            eventMap.put(EVENT_SECONDARY_TRACKER.ARRIVAL_DATE, DateUtil.getDateForCleverTap(arrivalDate));
            eventMap.put(EVENT_SECONDARY_TRACKER.ARRIVAL_DATE_DATEFORMAT, arrivalDate);
            eventMap.put(EVENT_SECONDARY_TRACKER.TRIP_TYPE, "RT");
            // The domestic round-trip result count is sent only for a domestic trip under the
            // FLIGHT_SEARCH tracker; international trips and other trackers leave it out.
            if (!isInternational && evt_primary_tracker == EVENT_PRIMARY_TRACKER.FLIGHT_SEARCH) {
                eventMap.put(EVENT_SECONDARY_TRACKER.NO_OF_RESULTS_DOM_RT, resultCountDomRt);
            }
        }
        eventMap.put(EVENT_SECONDARY_TRACKER.IS_DOMESTIC, !isInternational);
        eventMap.put(EVENT_SECONDARY_TRACKER.ADULT_COUNT, adultCount);
        eventMap.put(EVENT_SECONDARY_TRACKER.CHILD_COUNT, childCount);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.INFANT_COUNT, infantCount);

        // Whole days from now until departure, truncated toward zero by integer division. A
        // departure 36 hours ahead gives 129,600,000 / 86,400,000 = 1, and one 12 hours in the
        // past gives 0. departureDate must be non-null here.
        int dateDiff = (int) ((departureDate.getTime() - Calendar.getInstance().getTimeInMillis()) / (24 * 60 * 60 * 1000));
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.DATE_DIFF, "" + dateDiff);
        // Other primary trackers leave NO_OF_RESULTS out entirely.
        if (evt_primary_tracker == EVENT_PRIMARY_TRACKER.FLIGHT_SEARCH) {
            eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.NO_OF_RESULTS, resultCount);
        }
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.CLASS, cabinClass);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.Connectiontype, connectiontype);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.NETWORK_OPERATOR, networkOperator);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.LANGUAGE, language);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ANDROID_VERSION, android_version);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.DEPARTURE_CITY_COUNTRY, departureCityCountry);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ARRIVAL_CITY_COUNTRY, arrivalCityCountry);
    }
}
