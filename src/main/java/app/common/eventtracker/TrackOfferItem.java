/*
 * Records an offer item under the TRACK_NO_CT primary tracker, with its tag and title in the map.
 */
package app.common.eventtracker;

import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

public class TrackOfferItem extends EventTrackingManager{
    public TrackOfferItem(String tag, String title) {
        super();
        this.event_primary_tracker = EVENT_PRIMARY_TRACKER.TRACK_NO_CT;

        this.eventMap.clear();
        // name() returns the constant's own identifier, MORE_TILE, not its evintName field.
        this.eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.MORE_TILE.name());
        this.eventMap.put(EVENT_SECONDARY_TRACKER.TAG, tag);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.TITLE, title);
    }
}
