/*
 * Builds a final booking status event, where the flag i picks the primary tracker and the key the
 * order type is stored under.
 */
package app.common.eventtracker;

import app.util.EnumFactory.ORDER_TYPE;
import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

public class TrackFinalBookingStatus extends EventTrackingManager {

	public TrackFinalBookingStatus(String fmnNumber, String ticketStatus, ORDER_TYPE orderType, int i) {
		eventMap.clear();

		// Only i equal to 1 gives FINAL_STATUS with ORDER_TYPE; any other value gives ORDER_STATUS
		// and stores the same name under PRODUCT_FLOW.
		if (i == 1) {
			this.event_primary_tracker = EVENT_PRIMARY_TRACKER.FINAL_STATUS;
			// A null orderType throws here, or on the else line, before any other entry is
			// written.
			eventMap.put(EVENT_SECONDARY_TRACKER.ORDER_TYPE, orderType.name());
		} else {
			this.event_primary_tracker = EVENT_PRIMARY_TRACKER.ORDER_STATUS;
			eventMap.put(EVENT_SECONDARY_TRACKER.PRODUCT_FLOW, orderType.name());
		}

		eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.FINAL_STATUS.evintName);
		eventMap.put(EVENT_SECONDARY_TRACKER.FMN_NUMBER, fmnNumber);
		eventMap.put(EVENT_SECONDARY_TRACKER.TICKET_STATUS, ticketStatus);
	}
}
