/*
 * Builds a TRACK event for a wallet transfer, storing wallet id, amounts, family, verification
 * flag and the API response text.
 */
package app.common.eventtracker;

import app.util.StringUtil;
import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;

public class TrackEbixCashTransaction extends EventTrackingManager {

    public TrackEbixCashTransaction(String data, String walletId, String transferAmount, String family, String totalAmount, String isKycVerified, String apiResponse) {
        this.event_primary_tracker = EVENT_PRIMARY_TRACKER.TRACK;
        eventMap.clear();
        eventMap.put(EVENT_SECONDARY_TRACKER.DATA, data);
        eventMap.put(EVENT_SECONDARY_TRACKER.WALLET_ID, walletId);
        eventMap.put(EVENT_SECONDARY_TRACKER.TRANSFER_AMOUNT, transferAmount);
        eventMap.put(EVENT_SECONDARY_TRACKER.FAMILY, family);
        // The total amount is the only optional field: it is left out when
        // StringUtil.isNullOrEmpty reports it, while every other argument is stored even if null.
        if (!StringUtil.isNullOrEmpty(totalAmount)) {
            eventMap.put(EVENT_SECONDARY_TRACKER.TOTAL_AMOUNT, totalAmount);
        }
        eventMap.put(EVENT_SECONDARY_TRACKER.ISKYCVERIFIED, isKycVerified);
        // The API response goes in as given, with no length cap.
        eventMap.put(EVENT_SECONDARY_TRACKER.APIRESPONSE, apiResponse);

    }
}
