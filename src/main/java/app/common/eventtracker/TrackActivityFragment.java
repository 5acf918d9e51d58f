/*
 * Records an ACTIVITY_FRAGMENT event. The caller's type string goes under ST and data_type goes
 * under UI_DATA, both unchanged.
 */
package app.common.eventtracker;

import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;

public class TrackActivityFragment extends EventTrackingManager {


    public TrackActivityFragment(String type, String data_type) {

        event_primary_tracker = EVENT_PRIMARY_TRACKER.ACTIVITY_FRAGMENT;
        eventMap.clear();

        eventMap.put(EVENT_SECONDARY_TRACKER.ST, type);
        eventMap.put(EVENT_SECONDARY_TRACKER.UI_DATA, data_type);
    }
}
