/*
 * Builds a TRACK event whose ST is the REWARD_CLAIM_RESPONSE constant's name(), not its evintName,
 * and stores the caller's data string under DATA.
 */
package app.common.eventtracker;

import app.util.TrackingKeys;

public class TrackRewardClaimResponse extends EventTrackingManager {

    public TrackRewardClaimResponse(String data) {
        this.event_primary_tracker = TrackingKeys.EVENT_PRIMARY_TRACKER.TRACK;
        eventMap.clear();
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ST, TrackingKeys.EVENT_TRACKER_VALUES.REWARD_CLAIM_RESPONSE.name());
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.DATA, data);
    }
}
