/*
 * Records a SELECTED_SEATS event that carries the seat-map tag, the total amount and the selected
 * seat numbers.
 */
package app.common.eventtracker;

import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

public class FlightSelectedSeat extends EventTrackingManager {


    public FlightSelectedSeat(Double total_amount, String seatNos) {

        event_primary_tracker = EVENT_PRIMARY_TRACKER.SELECTED_SEATS;
        eventMap.clear();
        eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.FLIGHT_SEAT_MAP.evintName);

        // The Double is stored as given. HashMap accepts null values, so a null amount becomes a
        // null entry rather than a missing key.
        eventMap.put(EVENT_SECONDARY_TRACKER.TOTAL_AMOUNT, total_amount);
        eventMap.put(EVENT_SECONDARY_TRACKER.SELECTED_SEATS, seatNos);


    }
}
