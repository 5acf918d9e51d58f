/*
 * Builds an order-confirmation event: eventType picks one of two primary trackers, and eventMap
 * gets route, order, amount, dates, payment and device details. Dates are stored as Date objects,
 * with no formatted copies.
 */
package app.common.eventtracker;

import app.util.CommonUtil;
import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

import java.util.Date;

public class TrackConfirmOrder extends EventTrackingManager {

    public TrackConfirmOrder(String sourceCity, String destinationCity, Date departureDate, Date arrivalDate,
                             String productFlow, String fmnNumber, String totalAmount, String paymentMedium, boolean isManualCombination, int eventType, String Connectiontype, String networkOperator, String language, String androidVersion) {
        // Only eventType 1 gives CONFIRMED_ORDER; 0, 2 or any other value gives ORDER_CONFIRMED.
        if (eventType == 1) {
            this.event_primary_tracker = EVENT_PRIMARY_TRACKER.CONFIRMED_ORDER;
        } else {
            this.event_primary_tracker = EVENT_PRIMARY_TRACKER.ORDER_CONFIRMED;
        }
        eventMap.clear();
        // ST holds CONFIRMED_ORDER's evintName whichever primary tracker was chosen above.
        eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.CONFIRMED_ORDER.evintName);
        eventMap.put(EVENT_SECONDARY_TRACKER.SOURCE_CITY, sourceCity);
        eventMap.put(EVENT_SECONDARY_TRACKER.DESTINATION_CITY, destinationCity);
        eventMap.put(EVENT_SECONDARY_TRACKER.FMN_NUMBER, fmnNumber);
        // The text amount is stored as the value CommonUtil.parseDouble returns, with 1.0 as the
        // second argument.
        eventMap.put(EVENT_SECONDARY_TRACKER.TOTAL_AMOUNT, CommonUtil.parseDouble(totalAmount, 1.0));
        eventMap.put(EVENT_SECONDARY_TRACKER.PRODUCT_FLOW, productFlow);
        eventMap.put(EVENT_SECONDARY_TRACKER.DEPARTURE_DATE, departureDate);

        // A null arrival date leaves ARRIVAL_DATE out of the map entirely.
        if (arrivalDate != null) {
            eventMap.put(EVENT_SECONDARY_TRACKER.ARRIVAL_DATE, arrivalDate);
        }

        // The order number is written again as the charged id.
        eventMap.put(EVENT_SECONDARY_TRACKER.CHARGED_ID, fmnNumber);
        eventMap.put(EVENT_SECONDARY_TRACKER.PAYMENT_MEDIUM, paymentMedium);
        eventMap.put(EVENT_SECONDARY_TRACKER.IS_MANUAL_COMBINATION, "" + isManualCombination);
        // The device fields are stored exactly as passed, with no null checks.
        eventMap.put(EVENT_SECONDARY_TRACKER.Connectiontype, Connectiontype);
        eventMap.put(EVENT_SECONDARY_TRACKER.NETWORK_OPERATOR, networkOperator);
        eventMap.put(EVENT_SECONDARY_TRACKER.LANGUAGE, language);
        eventMap.put(EVENT_SECONDARY_TRACKER.ANDROID_VERSION, androidVersion);
    }
}
