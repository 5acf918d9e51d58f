/*
 * Records a PAYMENT event tagged with the payment-amount value, the product flow, the device ID
 * and the total amount.
 */
package app.common.eventtracker;

import app.util.CommonUtil;
import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

public class TrackBookingPaymentOption extends EventTrackingManager {


    public TrackBookingPaymentOption(String productFlow, String device_id, String totalAmount) {

        event_primary_tracker = EVENT_PRIMARY_TRACKER.PAYMENT;
        eventMap.clear();

        eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.PAYMENT_AMOUNT.evintName);
        eventMap.put(EVENT_SECONDARY_TRACKER.PRODUCT_FLOW, productFlow);
        eventMap.put(EVENT_SECONDARY_TRACKER.DEVICE_ID, device_id);
        // The amount is stored as the result of CommonUtil.parseDouble, called with 1.0 as its
        // second argument, rather than as the raw string. TrackBusSelected, by contrast, keeps its
        // amount as a string.
        eventMap.put(EVENT_SECONDARY_TRACKER.TOTAL_AMOUNT, CommonUtil.parseDouble(totalAmount, 1.0));
    }
}
