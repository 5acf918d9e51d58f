/*
 * Records an ORDER_STATUS event with the ticket status, booking ID and product flow. The Boolean
 * and enum values are stored as objects rather than converted to strings.
 */
package app.common.eventtracker;

import app.util.EnumFactory;
import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;

public class TrackAccountRechargeStatus extends EventTrackingManager {


    public TrackAccountRechargeStatus(Boolean ticketStatus, String bookingID, EnumFactory.PRODUCT_FLOW productFlow) {

        event_primary_tracker = EVENT_PRIMARY_TRACKER.ORDER_STATUS;
        eventMap.clear();
        // HashMap allows null values, so a null ticketStatus or bookingID produces a null entry,
        // not an error.
        eventMap.put(EVENT_SECONDARY_TRACKER.TICKET_STATUS, ticketStatus);
        eventMap.put(EVENT_SECONDARY_TRACKER.BOOKING_ID, bookingID);
        eventMap.put(EVENT_SECONDARY_TRACKER.PRODUCT_FLOW, productFlow);
    }
}
