/*
 * Records the active product flow: the constructor empties eventMap, marks the event as TRACK and
 * stores the given flow string under PRODUCT_FLOW.
 */
package app.common.eventtracker;

import app.util.TrackingKeys;

public class TrackProductFlow extends EventTrackingManager {

    public TrackProductFlow(String productFlow) {
        eventMap.clear();
        this.event_primary_tracker = TrackingKeys.EVENT_PRIMARY_TRACKER.TRACK;

        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.PRODUCT_FLOW, productFlow);
    }
}
