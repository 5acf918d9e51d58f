/*
 * Builds an SSL_ERROR event that holds the given error text under the SSL_ERROR secondary key.
 */
package app.common.eventtracker;

import app.util.TrackingKeys;

public class TrackSSLError extends EventTrackingManager {

    public TrackSSLError(String sslError) {
        this.event_primary_tracker = TrackingKeys.EVENT_PRIMARY_TRACKER.SSL_ERROR;
        eventMap.clear();
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.SSL_ERROR, sslError);
    }
}
