/*
 * Builds a TRACK event for flight blocking, with the blocked itinerary key stored alongside a
 * fixed marker.
 */
package app.common.eventtracker;

import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

public class TrackFlightBlocking extends EventTrackingManager {

    public TrackFlightBlocking(String itinkey) {
        this.event_primary_tracker = EVENT_PRIMARY_TRACKER.TRACK;
        eventMap.clear();
        // The FLIGHT_BLOCKING key holds the value's evintName, which marks what kind of TRACK
        // event this is.
        eventMap.put(EVENT_SECONDARY_TRACKER.FLIGHT_BLOCKING, EVENT_TRACKER_VALUES.FLIGHT_BLOCKING.evintName);
        eventMap.put(EVENT_SECONDARY_TRACKER.ITIN_KEY, itinkey);
    }
}
