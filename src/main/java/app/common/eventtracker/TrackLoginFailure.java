/*
 * Records a failed login under LOGIN_FAILURE. The login type and the failure message, stored as
 * given, are the map's only entries.
 */
package app.common.eventtracker;

import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;

public class TrackLoginFailure extends EventTrackingManager {
    public TrackLoginFailure(String loginType, String errorMessage) {
        this.event_primary_tracker = EVENT_PRIMARY_TRACKER.LOGIN_FAILURE;

        this.eventMap.clear();
        this.eventMap.put(EVENT_SECONDARY_TRACKER.LOGIN_TYPE,loginType);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.LOGIN_FAILURE_REASON,errorMessage);
    }
}
