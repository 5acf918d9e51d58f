/*
 * Builds a TRACK event that records a country change, with the caller's text stored under DATA.
 */
package app.common.eventtracker;

import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

public class TrackCountryChange extends EventTrackingManager {

    public TrackCountryChange(String data) {
        this.event_primary_tracker = EVENT_PRIMARY_TRACKER.TRACK;
        eventMap.clear();
        // ST holds the enum constant's name(), not its evintName as most other trackers use.
        eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.COUNTRY_CHANGES.name());
        eventMap.put(EVENT_SECONDARY_TRACKER.DATA, data);
    }
}
