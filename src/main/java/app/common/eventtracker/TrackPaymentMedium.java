/*
 * Records the payment medium chosen under PAYMENT. The map gets the payment type, medium number,
 * product flow, device id and parsed total amount, plus a unique key joined from the type and the
 * medium.
 */
package app.common.eventtracker;

import app.util.CommonUtil;
import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

public class TrackPaymentMedium extends EventTrackingManager {
    public TrackPaymentMedium(String paymentType, String paymentMediumNo, String productFlow, String deviceId, String totalAmount) {
        super();
        this.event_primary_tracker = EVENT_PRIMARY_TRACKER.PAYMENT;

        this.eventMap.clear();
        this.eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.PAYMENT_MEDIUM.evintName);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.PAYMENT_TYPE, paymentType);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.PAYMENT_MEDIUM, paymentMediumNo);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.PRODUCT_FLOW, productFlow);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.DEVICE_ID, deviceId);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.TOTAL_AMOUNT, CommonUtil.parseDouble(totalAmount, 1d));
        // Concatenation turns a null part into the text "null". Type "card" with medium "1234"
        // gives "card-1234"; a null medium gives "card-null".
        this.eventMap.put(EVENT_SECONDARY_TRACKER.UNIQUE_KEY, paymentType + "-" + paymentMediumNo);
    }
}
