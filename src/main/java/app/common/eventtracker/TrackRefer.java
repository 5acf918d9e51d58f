/*
 * Builds a REFER_EVENT of type REFER_EVENT_TYPE, storing referrerEmailViaId and referMedium
 * exactly as passed, with null values stored as null.
 */
package app.common.eventtracker;

import app.util.TrackingKeys;

public class TrackRefer extends EventTrackingManager {
    public TrackRefer(String referrerEmailViaId, String referMedium) {
        this.event_primary_tracker = TrackingKeys.EVENT_PRIMARY_TRACKER.REFER_EVENT;
        eventMap.clear();
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ST, TrackingKeys.EVENT_TRACKER_VALUES.REFER_EVENT_TYPE.evintName);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.REFERRER_EMAIL_VIA_ID, referrerEmailViaId);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.REFER_MEDIUM, referMedium);
    }
}
