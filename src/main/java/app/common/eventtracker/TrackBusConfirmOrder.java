/*
 * Records a bus charged event for a confirmed order. It stores the cities, the FMN number (under
 * both FMN_NUMBER and CHARGED_ID), the parsed total, product flow, payment mode and operator name.
 * Each date is stored both as a raw Date and as DateUtil.getDateForCleverTap output. The trip type
 * defaults to "OW" and is overwritten with "RT" when an arrival date is supplied.
 */
package app.common.eventtracker;

import app.util.CommonUtil;
import app.util.DateUtil;
import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

import java.util.Date;

public class TrackBusConfirmOrder extends EventTrackingManager {


    public TrackBusConfirmOrder(String busSourceCity, String busDestinationCity, Date departureDate_,
                                Date arrivalDate, String productFlow,
                                String fmnNumber, String totalAmount, String paymentMode,String merchantName,boolean isManualCombination) {


        event_primary_tracker = EVENT_PRIMARY_TRACKER.BUS_CHARGED_EVENT;
        eventMap.clear();

        eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.CONFIRMED_ORDER.evintName);
        eventMap.put(EVENT_SECONDARY_TRACKER.SOURCE_CITY, busSourceCity);
        eventMap.put(EVENT_SECONDARY_TRACKER.DESTINATION_CITY, busDestinationCity);
        eventMap.put(EVENT_SECONDARY_TRACKER.FMN_NUMBER, fmnNumber);
        // Parsed through CommonUtil.parseDouble with 1.0 as its second argument, the same way
        // TrackBookingPaymentOption handles its amount.
        eventMap.put(EVENT_SECONDARY_TRACKER.TOTAL_AMOUNT, CommonUtil.parseDouble(totalAmount, 1.0));
        eventMap.put(EVENT_SECONDARY_TRACKER.PRODUCT_FLOW, productFlow);
        eventMap.put(EVENT_SECONDARY_TRACKER.DEPARTURE_DATE_DATEFORMAT, departureDate_);
        eventMap.put(EVENT_SECONDARY_TRACKER.DEPARTURE_DATE, DateUtil.getDateForCleverTap(departureDate_));
        eventMap.put(EVENT_SECONDARY_TRACKER.TRIP_TYPE, "OW");
        eventMap.put(EVENT_SECONDARY_TRACKER.OPERATOR, merchantName);


        // A non-null arrivalDate marks a round trip. Putting TRIP_TYPE again replaces "OW" with
        // "RT", because a HashMap keeps one value per key. With a null arrivalDate, the event
        // keeps "OW" and has no arrival entries.
        if (arrivalDate != null) {
            eventMap.put(EVENT_SECONDARY_TRACKER.TRIP_TYPE, "RT");
            eventMap.put(EVENT_SECONDARY_TRACKER.ARRIVAL_DATE_DATEFORMAT, arrivalDate);
            eventMap.put(EVENT_SECONDARY_TRACKER.ARRIVAL_DATE, DateUtil.getDateForCleverTap(arrivalDate));
        }

        // Reuses fmnNumber, so CHARGED_ID always equals FMN_NUMBER.
        eventMap.put(EVENT_SECONDARY_TRACKER.CHARGED_ID, fmnNumber);
        eventMap.put(EVENT_SECONDARY_TRACKER.PAYMENT_MEDIUM, paymentMode);

        // Concatenation stores the flag as the string "true" or "false".
        eventMap.put(EVENT_SECONDARY_TRACKER.IS_MANUAL_COMBINATION, "" + isManualCombination);
        

    }

}
