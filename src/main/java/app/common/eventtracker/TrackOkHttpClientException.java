/*
 * Wraps a string from the OkHttp client path into a VIA_OK_HTTP_CLIENT event whose map holds that
 * string alone, under DATA.
 */
package app.common.eventtracker;

import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;

public class TrackOkHttpClientException extends EventTrackingManager {
    public TrackOkHttpClientException(String data) {
        super();
        this.event_primary_tracker = EVENT_PRIMARY_TRACKER.VIA_OK_HTTP_CLIENT;

        this.eventMap.clear();
        this.eventMap.put(EVENT_SECONDARY_TRACKER.DATA, data);
    }
}
