/*
 * Builds a TRACK event of type REVERSE_SECTOR from a source, a destination and an onward date,
 * plus an optional return date.
 */
package app.common.eventtracker;

import app.util.TrackingKeys;

public class TrackReverseSectorDialog extends EventTrackingManager {

    public TrackReverseSectorDialog(String source, String destination, String onwardDate, String returnDate) {
        this.event_primary_tracker = TrackingKeys.EVENT_PRIMARY_TRACKER.TRACK;
        eventMap.clear();
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ST, TrackingKeys.EVENT_TRACKER_VALUES.REVERSE_SECTOR.evintName);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.SOURCE_CITY, source);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.DESTINATION_CITY, destination);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.FLIGHT_ONWARD_DATE, onwardDate);
        // FLIGHT_RETURN_DATE is put only when a return date is given, so a one-way search sends no
        // such key; the other three values are put even when null.
        if (null != returnDate)
            eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.FLIGHT_RETURN_DATE, returnDate);
    }
}
