/*
 * Builds a fixed API_ERROR event with no arguments, marking that a chosen flight is no longer
 * available.
 */
package app.common.eventtracker;

import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

public class TrackFlightNoLongerAvailable extends EventTrackingManager {

    public TrackFlightNoLongerAvailable() {
        this.event_primary_tracker = EVENT_PRIMARY_TRACKER.API_ERROR;
        eventMap.clear();
        eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.FLIGHT_NO_LONGER_AVAILABLE.evintName);
        // The flag is always the literal "yes"; nothing in the constructor can vary it.
        eventMap.put(EVENT_SECONDARY_TRACKER.FLIGHT_NO_LONGER_AVAILABLE, "yes");
    }
}
