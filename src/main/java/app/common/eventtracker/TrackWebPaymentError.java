/*
 * Builds a WEBVIEW_ERROR event for a web payment error, holding the booking id, the product flow,
 * the error code, a description and the web URL.
 */
package app.common.eventtracker;

import app.util.EnumFactory;
import app.util.TrackingKeys;

public class TrackWebPaymentError extends EventTrackingManager {

    public TrackWebPaymentError(EnumFactory.PRODUCT_FLOW product_flow, String bookingId, int errorCode,String desc,String webUrl) {
        this.event_primary_tracker = TrackingKeys.EVENT_PRIMARY_TRACKER.WEBVIEW_ERROR;
        eventMap.clear();
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.BOOKING_ID, bookingId);
        // The product flow enum and the int error code go in as objects, not strings, unlike the
        // other three values.
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.PRODUCT_FLOW, product_flow);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.CODE, errorCode);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.DESCRIPTION, desc);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.WEB_URL, webUrl);
    }
}
