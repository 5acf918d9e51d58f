/*
 * Builds a preference-error tracking event: the constructor sets the primary tracker to
 * PREFERENCE_ERROR and fills the inherited eventMap with three entries taken from its arguments.
 */
package app.common.eventtracker;

import app.util.TrackingKeys;

public class TrackPreferenceException extends EventTrackingManager {

    public TrackPreferenceException(String preferenceKey, String errorType, TrackingKeys.EVENT_SECONDARY_TRACKER event_secondry_tracker, TrackingKeys.EVENT_TRACKER_VALUES event_tracker_name) {
        this.event_primary_tracker = TrackingKeys.EVENT_PRIMARY_TRACKER.PREFERENCE_ERROR;
        eventMap.clear();
        // The caller picks this key, and its value is the evintName of the given tracker value.
        eventMap.put(event_secondry_tracker, event_tracker_name.evintName);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.PREFERENCE_KEY, preferenceKey);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ERROR_TYPE, errorType);
    }
}
