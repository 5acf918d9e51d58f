/*
 * Builds a CARRIER_TRACK event that holds one carrier's name and code, each stored as given under
 * CARRIER_NAME and CARRIER_CODE.
 */
package app.common.eventtracker;

import app.util.TrackingKeys;

public class TrackUniqueAirlinesResult extends EventTrackingManager {
    public TrackUniqueAirlinesResult(String name, String code) {
        this.event_primary_tracker = TrackingKeys.EVENT_PRIMARY_TRACKER.CARRIER_TRACK;
        eventMap.clear();
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.CARRIER_NAME, name);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.CARRIER_CODE, code);
    }
}
