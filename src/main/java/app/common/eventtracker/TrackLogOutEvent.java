/*
 * Records a user logout as a TRACK event whose map holds only the USER_LOGOUT evintName under ST.
 */
package app.common.eventtracker;

import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

public class TrackLogOutEvent extends EventTrackingManager {
    public TrackLogOutEvent() {
        this.event_primary_tracker = EVENT_PRIMARY_TRACKER.TRACK;

        this.eventMap.clear();
        this.eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.USER_LOGOUT.evintName);
    }
}
