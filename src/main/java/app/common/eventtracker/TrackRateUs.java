/*
 * Builds a RATING event whose ST is the RATING tracker's evintName and whose caller-given
 * secondary key is set to the string "yes".
 */
package app.common.eventtracker;

import app.util.TrackingKeys;

public class TrackRateUs extends EventTrackingManager {
    public TrackRateUs(TrackingKeys.EVENT_SECONDARY_TRACKER event_tracker_name) {
        this.event_primary_tracker = TrackingKeys.EVENT_PRIMARY_TRACKER.RATING;
        eventMap.clear();
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ST, TrackingKeys.EVENT_TRACKER_VALUES.RATING.evintName);
        eventMap.put(event_tracker_name, "yes");
    }
}
