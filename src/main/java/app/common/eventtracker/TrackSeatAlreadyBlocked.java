/*
 * Builds an API_ERROR event of type SEAT_BLOCKED with SEAT_ALREADY_BLOCKED set to "yes"; it takes
 * no arguments, so every instance carries the same entries.
 */
package app.common.eventtracker;

import app.util.TrackingKeys;

public class TrackSeatAlreadyBlocked extends EventTrackingManager {

    public TrackSeatAlreadyBlocked() {
        this.event_primary_tracker = TrackingKeys.EVENT_PRIMARY_TRACKER.API_ERROR;
        eventMap.clear();
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ST, TrackingKeys.EVENT_TRACKER_VALUES.SEAT_BLOCKED.evintName);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.SEAT_ALREADY_BLOCKED, "yes");
    }
}
