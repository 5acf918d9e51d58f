/*
 * Records a BILL_PAYMENT event whose only entry is the category string, stored under DATA.
 */
package app.common.eventtracker;

import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;

public class TrackBillPayment extends EventTrackingManager {

    public TrackBillPayment(String category) {

        event_primary_tracker = EVENT_PRIMARY_TRACKER.BILL_PAYMENT;
        eventMap.clear();
        eventMap.put(EVENT_SECONDARY_TRACKER.DATA, category);
    }
}
