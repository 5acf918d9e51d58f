/*
 * Records a one-time refer message as a REFER_EVENT. ST gets the REFER_EVENT evintName, the
 * activity name is stored, and ONE_TIME_REFER_MSG is fixed to "yes".
 */
package app.common.eventtracker;

import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

public class TrackOneTimeReferMsg extends EventTrackingManager{
    public TrackOneTimeReferMsg(String activityName) {
        super();
        this.event_primary_tracker = EVENT_PRIMARY_TRACKER.REFER_EVENT;

        this.eventMap.clear();
        this.eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.REFER_EVENT.evintName);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.REFER_EARN_ACTIVITY_NAME, activityName);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.ONE_TIME_REFER_MSG, "yes");
    }
}
