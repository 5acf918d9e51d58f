/*
 * Builds a flight charged event under FLIGHT_CHARGED_EVENT, filling eventMap with the same route,
 * order, amount, date, trip-type and payment entries that TrackChargedOrder writes.
 */
package app.common.eventtracker;

import app.util.CommonUtil;
import app.util.DateUtil;
import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

import java.util.Date;

public class TrackFlightConfirmOrder extends EventTrackingManager {

    public TrackFlightConfirmOrder(String sourceCity, String destinationCity, Date departureDate, Date arrivalDate,
                                   String productFlow, String fmnNumber, String totalAmount, String paymentMedium,
                                   String operator, boolean isManualCombination) {

        this.event_primary_tracker = EVENT_PRIMARY_TRACKER.FLIGHT_CHARGED_EVENT;
        // Clearing first leaves the map with only the entries set below.
        eventMap.clear();
        eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.CONFIRMED_ORDER.evintName);
        eventMap.put(EVENT_SECONDARY_TRACKER.SOURCE_CITY, sourceCity);
        eventMap.put(EVENT_SECONDARY_TRACKER.DESTINATION_CITY, destinationCity);
        eventMap.put(EVENT_SECONDARY_TRACKER.FMN_NUMBER, fmnNumber);
        // The text amount is stored as CommonUtil.parseDouble's result, with 1.0 passed as the
        // second argument.
        eventMap.put(EVENT_SECONDARY_TRACKER.TOTAL_AMOUNT, CommonUtil.parseDouble(totalAmount, 1.0));
        eventMap.put(EVENT_SECONDARY_TRACKER.PRODUCT_FLOW, productFlow);
        // Departure goes in as the Date object and, on the next line, as DateUtil's formatted
        // string, each under its own key.
        eventMap.put(EVENT_SECONDARY_TRACKER.DEPARTURE_DATE_DATEFORMAT, departureDate);
        eventMap.put(EVENT_SECONDARY_TRACKER.DEPARTURE_DATE, DateUtil.getDateForCleverTap(departureDate));
        // "OW" is the default; a non-null arrival date is the only thing that replaces it.
        eventMap.put(EVENT_SECONDARY_TRACKER.TRIP_TYPE, "OW");
        eventMap.put(EVENT_SECONDARY_TRACKER.OPERATOR, operator);

        if (arrivalDate != null) {
            // For a round trip "RT" goes under the same TRIP_TYPE key, and both arrival forms are
            // added; a null arrival date writes no arrival keys.
            eventMap.put(EVENT_SECONDARY_TRACKER.TRIP_TYPE, "RT");
            eventMap.put(EVENT_SECONDARY_TRACKER.ARRIVAL_DATE_DATEFORMAT, arrivalDate);
            eventMap.put(EVENT_SECONDARY_TRACKER.ARRIVAL_DATE, DateUtil.getDateForCleverTap(arrivalDate));
        }

        // The order number doubles as the charged id.
        eventMap.put(EVENT_SECONDARY_TRACKER.CHARGED_ID, fmnNumber);
        eventMap.put(EVENT_SECONDARY_TRACKER.PAYMENT_MEDIUM, paymentMedium);
        // Concatenation stores the flag as "true" or "false".
        eventMap.put(EVENT_SECONDARY_TRACKER.IS_MANUAL_COMBINATION, "" + isManualCombination);
    }
}
