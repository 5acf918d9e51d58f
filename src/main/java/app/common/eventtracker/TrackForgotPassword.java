/*
 * Builds a forgot-password event under the TRACK_NO_CT primary tracker. It stores the
 * FORGOT_PASSWORD constant's name as the ST value, the userId argument under the EMAIL_ID key, and
 * the device id.
 */
package app.common.eventtracker;

import app.util.TrackingKeys;
import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;

public class TrackForgotPassword extends EventTrackingManager {

    public TrackForgotPassword(String deviceId, String userId) {

        event_primary_tracker = EVENT_PRIMARY_TRACKER.TRACK_NO_CT;
        eventMap.clear();

        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ST, TrackingKeys.EVENT_TRACKER_VALUES.FORGOT_PASSWORD.name());
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.EMAIL_ID, userId);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.DEVICE_ID, deviceId);

    }
}
