/*
 * Builds a TRACK event for a bill payment, storing the category, itinKey, the instant-payment
 * flag, the wallet and total amounts and free-form data as strings.
 */
package app.common.eventtracker;

import app.util.TrackingKeys;

public class TrackUtilityBillTransaction extends EventTrackingManager {

    // billCategory : All types of Bill Payment
    // data [other things which we are not catering above]
    public TrackUtilityBillTransaction(String billCategory, String itinKey, String isInstantPayment, String walletAmount, String totalAmount, String data) {
        this.event_primary_tracker = TrackingKeys.EVENT_PRIMARY_TRACKER.TRACK;
        eventMap.clear();
        // PRODUCT_FLOW is fixed to TOPUP_FLOW whatever billCategory is passed, so every bill
        // category is reported under the same flow.
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.PRODUCT_FLOW, "TOPUP_FLOW");
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.BILL_PAYMENT_CATEGORY, billCategory);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ITIN_KEY, itinKey);
        // The instant-payment flag and the amounts arrive as strings and are stored without
        // parsing.
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ISINSTANTPAYMNET, isInstantPayment);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.WALLETAMOUNT, walletAmount);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.TOTAL_AMOUNT, totalAmount);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.DATA, data);
    }
}
