/*
 * Builds the charged event for a confirmed hotel order under HOTEL_CHARGED_EVENT. The eventMap
 * gets the cities, order number, parsed amount, dates, operator, payment medium and the
 * manual-combination flag. Trip type starts as one-way and becomes round trip only when an arrival
 * date is given.
 */
package app.common.eventtracker;

import app.util.CommonUtil;
import app.util.DateUtil;
import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

import java.util.Date;

public class TrackHotelConfirmOrder extends EventTrackingManager {
    public TrackHotelConfirmOrder(String sourceCity, String destinationCity, Date departureDate, Date arrivalDate, String productflow, String fmnNumber, String totalAmount, String payment_medium, String operatorName, boolean isManualCombination){
        super();
        this.event_primary_tracker = EVENT_PRIMARY_TRACKER.HOTEL_CHARGED_EVENT;

        this.eventMap.clear();
        this.eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.CONFIRMED_ORDER.evintName);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.SOURCE_CITY, sourceCity);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.DESTINATION_CITY, destinationCity);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.FMN_NUMBER, fmnNumber);
        // The amount is stored as the result of CommonUtil.parseDouble, called with 1d as its
        // second argument, not as the raw string.
        this.eventMap.put(EVENT_SECONDARY_TRACKER.TOTAL_AMOUNT, CommonUtil.parseDouble(totalAmount, 1d));
        this.eventMap.put(EVENT_SECONDARY_TRACKER.PRODUCT_FLOW, productflow);
        // Each date is stored twice: the raw Date under the _DATEFORMAT key and the
        // getDateForCleverTap form under the plain key.
        this.eventMap.put(EVENT_SECONDARY_TRACKER.DEPARTURE_DATE_DATEFORMAT, departureDate);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.DEPARTURE_DATE, DateUtil.getDateForCleverTap(departureDate));
        this.eventMap.put(EVENT_SECONDARY_TRACKER.TRIP_TYPE, "OW");
        this.eventMap.put(EVENT_SECONDARY_TRACKER.OPERATOR, operatorName);
        // A later put on the same key replaces the earlier value. A null arrivalDate keeps
        // TRIP_TYPE at "OW" and leaves out both arrival keys, while any arrival date changes it to
        // "RT".
        if(arrivalDate != null) {
            this.eventMap.put(EVENT_SECONDARY_TRACKER.TRIP_TYPE, "RT");
            this.eventMap.put(EVENT_SECONDARY_TRACKER.ARRIVAL_DATE_DATEFORMAT, arrivalDate);
            this.eventMap.put(EVENT_SECONDARY_TRACKER.ARRIVAL_DATE, DateUtil.getDateForCleverTap(arrivalDate));
        }

        // The FMN number is reused as the charge id.
        this.eventMap.put(EVENT_SECONDARY_TRACKER.CHARGED_ID, fmnNumber);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.PAYMENT_MEDIUM, payment_medium);
        // String concatenation stores the flag as the text "true" or "false".
        this.eventMap.put(EVENT_SECONDARY_TRACKER.IS_MANUAL_COMBINATION, isManualCombination+"");
    }
}
