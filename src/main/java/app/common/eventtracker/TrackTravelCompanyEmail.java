/*
 * Builds a TRACK event whose ST is the COMPETITOR tracker's evintName and stores the given email
 * id under EMAIL_ID.
 */
package app.common.eventtracker;

import app.util.TrackingKeys;

public class TrackTravelCompanyEmail extends EventTrackingManager {

    public TrackTravelCompanyEmail(String emailId) {
        this.event_primary_tracker = TrackingKeys.EVENT_PRIMARY_TRACKER.TRACK;
        eventMap.clear();
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ST, TrackingKeys.EVENT_TRACKER_VALUES.COMPETITOR.evintName);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.EMAIL_ID, emailId);
    }
}
