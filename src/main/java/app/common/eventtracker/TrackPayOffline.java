/*
 * Records an offline payment under PAYMENT. ST gets the PAY_OFFLINE evintName, and the total
 * amount is converted by CommonUtil.parseDouble, called with 1d as its second argument.
 */
package app.common.eventtracker;

import app.util.CommonUtil;
import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

public class TrackPayOffline extends EventTrackingManager {
    public TrackPayOffline(String totalAmount) {
        super();
        this.event_primary_tracker = EVENT_PRIMARY_TRACKER.PAYMENT;

        this.eventMap.clear();
        this.eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.PAY_OFFLINE.evintName);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.TOTAL_AMOUNT, CommonUtil.parseDouble(totalAmount, 1d));
    }
}
