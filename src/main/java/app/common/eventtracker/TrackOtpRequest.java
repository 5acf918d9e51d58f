/*
 * Records an OTP request as a TRACK event carrying the phone number and the given data string.
 */
package app.common.eventtracker;

import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

public class TrackOtpRequest extends EventTrackingManager{
    public TrackOtpRequest(String phone, String data) {
        super();
        this.event_primary_tracker = EVENT_PRIMARY_TRACKER.TRACK;

        this.eventMap.clear();
        // name() stores the identifier OTP_REQUEST itself rather than the constant's evintName.
        this.eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.OTP_REQUEST.name());
        this.eventMap.put(EVENT_SECONDARY_TRACKER.DATA, data);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.PHONE, phone);
    }
}
