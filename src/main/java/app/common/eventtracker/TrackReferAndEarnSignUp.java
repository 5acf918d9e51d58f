/*
 * Builds a REFER_EVENT of type REFEREE_SIGNUP that carries the referrer, the referee's device id,
 * the sign-in medium and the otp string, each under its own secondary key.
 */
package app.common.eventtracker;

import app.util.TrackingKeys;

public class TrackReferAndEarnSignUp extends EventTrackingManager {
    public TrackReferAndEarnSignUp(String referrerEmailViaId, String refereeDeviceId, String signInMedium, String otp) {
        this.event_primary_tracker = TrackingKeys.EVENT_PRIMARY_TRACKER.REFER_EVENT;
        eventMap.clear();
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ST, TrackingKeys.EVENT_TRACKER_VALUES.REFEREE_SIGNUP.evintName);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.REFERRER_EMAIL_VIA_ID, referrerEmailViaId);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.REFEREE_DEVICE_ID, refereeDeviceId);
        // Concatenating with "" turns a null signInMedium into the text "null" rather than a null
        // value.
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.SIGN_IN_MEDIUM, signInMedium + "");
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.OTP, otp);
    }
}
