/*
 * Records a license agreement event: ST gets the LICENSE evintName, and the secondary key the
 * caller chooses is set to "yes".
 */
package app.common.eventtracker;

import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

public class TrackLicenseAgreement extends EventTrackingManager {
    public TrackLicenseAgreement(EVENT_SECONDARY_TRACKER tracker) {
        super();
        this.event_primary_tracker = EVENT_PRIMARY_TRACKER.LICENSE;

        this.eventMap.clear();
        this.eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.LICENSE.evintName);
        // If the caller passes ST as the tracker, this put replaces the evintName with "yes".
        this.eventMap.put(tracker, "yes");
    }
}
