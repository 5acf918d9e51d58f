/*
 * Builds a TRACK event for country detection, storing the caller's data, device key and country
 * code.
 */
package app.common.eventtracker;

import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

public class TrackCountryDetectionInfo extends EventTrackingManager {

    public TrackCountryDetectionInfo(String data, String unique_key,String country_code) {
        this.event_primary_tracker = EVENT_PRIMARY_TRACKER.TRACK;
        eventMap.clear();
        // ST is the constant's name(), not its evintName.
        eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.COUNTRY_DETECTED.name());
        eventMap.put(EVENT_SECONDARY_TRACKER.DATA, data);
        // The unique key passed in is stored under DEVICE_ID.
        eventMap.put(EVENT_SECONDARY_TRACKER.DEVICE_ID, unique_key);
        eventMap.put(EVENT_SECONDARY_TRACKER.COUNTRY_CODE, country_code);
    }
}
