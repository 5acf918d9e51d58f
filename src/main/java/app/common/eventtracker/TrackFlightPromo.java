/*
 * Builds a FLIGHT_PROMO event that stores the caller's promo data and type as given, nulls
 * included.
 */
package app.common.eventtracker;

import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;

public class TrackFlightPromo extends EventTrackingManager {

	public TrackFlightPromo(String data, String type) {
		this.event_primary_tracker = EVENT_PRIMARY_TRACKER.FLIGHT_PROMO;
		eventMap.clear();
		eventMap.put(EVENT_SECONDARY_TRACKER.DATA, data);
		eventMap.put(EVENT_SECONDARY_TRACKER.TYPE, type);
	}
}
