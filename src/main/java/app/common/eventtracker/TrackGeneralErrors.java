/*
 * Builds a general error event under the GENERAL_ERROR primary tracker, holding only the caller's
 * type and data strings under the TYPE and DATA keys.
 */
package app.common.eventtracker;

import app.util.TrackingKeys;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;

public class TrackGeneralErrors extends EventTrackingManager {

    public TrackGeneralErrors(String type, String data) {
        event_primary_tracker = TrackingKeys.EVENT_PRIMARY_TRACKER.GENERAL_ERROR;
        eventMap.clear();
        eventMap.put(EVENT_SECONDARY_TRACKER.TYPE, type);
        eventMap.put(EVENT_SECONDARY_TRACKER.DATA, data);
    }
}
