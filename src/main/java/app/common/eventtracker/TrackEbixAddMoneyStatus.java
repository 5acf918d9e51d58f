/*
 * Builds a TRACK event for an add-money result, storing status, transaction and bank reference,
 * date and both amounts.
 */
package app.common.eventtracker;

import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;

public class TrackEbixAddMoneyStatus extends EventTrackingManager {

    public TrackEbixAddMoneyStatus( String status, String transactionId, String bankReferenceNo, String date, String transferAmount, String totalAmount) {
        this.event_primary_tracker = EVENT_PRIMARY_TRACKER.TRACK;
        eventMap.clear();
        // DATA holds a fixed label naming the event, not caller data.
        eventMap.put(EVENT_SECONDARY_TRACKER.DATA, "AddMoneyStatus");
        eventMap.put(EVENT_SECONDARY_TRACKER.STATUS, status);
        eventMap.put(EVENT_SECONDARY_TRACKER.TRANSACTIONID, transactionId);
        eventMap.put(EVENT_SECONDARY_TRACKER.BANKREFERENCENO, bankReferenceNo);
        eventMap.put(EVENT_SECONDARY_TRACKER.DATE, date);
        // Both amounts stay as the caller's strings; unlike the order trackers, none is passed
        // through CommonUtil.parseDouble.
        eventMap.put(EVENT_SECONDARY_TRACKER.TRANSFER_AMOUNT, transferAmount);
        eventMap.put(EVENT_SECONDARY_TRACKER.TOTAL_AMOUNT, totalAmount);

    }
}
