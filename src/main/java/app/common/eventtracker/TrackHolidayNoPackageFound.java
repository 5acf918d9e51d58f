/*
 * Builds an event for a holiday search that found no package, filed under the API_ERROR primary
 * tracker. The source is stored under SOURCE_CITY and the city id under CITY_ID.
 */
package app.common.eventtracker;

import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

public class TrackHolidayNoPackageFound extends EventTrackingManager {
    public TrackHolidayNoPackageFound(String cityID, String source) {
        event_primary_tracker = EVENT_PRIMARY_TRACKER.API_ERROR;
        eventMap.clear();
        eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.NO_HOLIDAY_PACKAGE_FOUND.evintName);
        eventMap.put(EVENT_SECONDARY_TRACKER.SOURCE_CITY, source);
        eventMap.put(EVENT_SECONDARY_TRACKER.CITY_ID, cityID);
    }
}
