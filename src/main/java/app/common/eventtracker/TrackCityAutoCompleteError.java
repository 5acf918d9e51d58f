/*
 * Builds an error event for city autocomplete, where the caller picks the secondary key and value
 * and the searched text is stored as the source city.
 */
package app.common.eventtracker;

import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

public class TrackCityAutoCompleteError extends EventTrackingManager {

    public TrackCityAutoCompleteError(EVENT_SECONDARY_TRACKER key, EVENT_TRACKER_VALUES value, String searchedKey) {
        eventMap.clear();
        event_primary_tracker = EVENT_PRIMARY_TRACKER.ERROR_CITY_AUTOCOMPLETE;
        // The value's evintName is stored, not the enum itself, under whatever key the caller
        // passed.
        eventMap.put(key, value.evintName);
        eventMap.put(EVENT_SECONDARY_TRACKER.SOURCE_CITY, searchedKey);
    }
}
