/*
 * Records an ACCOUNT_DETAILS sign-up click. It fills eventMapString rather than eventMap,
 * combining an ST tag with every key and value of the caller's map.
 */
package app.common.eventtracker;

import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

import java.util.HashMap;
import java.util.Map;

public class TrackB2BSignUpClick extends EventTrackingManager {


    public TrackB2BSignUpClick(HashMap<String, String> mapData) {

        event_primary_tracker = EVENT_PRIMARY_TRACKER.ACCOUNT_DETAILS;
        eventMap.clear();
        eventMapString.clear();
        // The ST key here is the enum constant, so a caller entry whose key is the string "ST"
        // sits beside it rather than replacing it.
        eventMapString.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.SIGNUP_CLICK.name());

        // mapData must be non-null; calling entrySet() on null throws NullPointerException.
        for (Map.Entry<String, String> entry : mapData.entrySet()) {
            eventMapString.put(entry.getKey(), entry.getValue());
        }
    }
}
