/*
 * Records a BILL_PAYMENT event that carries errorData under OPERATOR_NOT_FOUND plus the device ID.
 * It shares the primary tracker with TrackBillPayment but has no DATA entry.
 */
package app.common.eventtracker;

import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;

public class TrackBillPaymentCategoryNotFound extends EventTrackingManager {

    public TrackBillPaymentCategoryNotFound(String errorData, String deviceID) {

        event_primary_tracker = EVENT_PRIMARY_TRACKER.BILL_PAYMENT;
        eventMap.clear();
        eventMap.put(EVENT_SECONDARY_TRACKER.OPERATOR_NOT_FOUND, errorData);
        eventMap.put(EVENT_SECONDARY_TRACKER.DEVICE_ID, deviceID);
    }
}
