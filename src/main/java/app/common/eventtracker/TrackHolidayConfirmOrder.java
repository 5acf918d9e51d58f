/*
 * Builds a confirmed-order event for a holiday booking under the HOLIDAY_CHARGED_EVENT primary
 * tracker. It records the route, dates, amount, payment medium and booking reference.
 */
package app.common.eventtracker;

import app.util.CommonUtil;
import app.util.DateUtil;
import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

import java.util.Date;

public class TrackHolidayConfirmOrder extends EventTrackingManager {

        public TrackHolidayConfirmOrder(String sourceCity, String destinationCity, Date departureDate, Date arrivalDate, String productFlow, String pnrNumber, String totalAmount, String paymentMedium, String type, boolean isManualCombination) {
            event_primary_tracker = EVENT_PRIMARY_TRACKER.HOLIDAY_CHARGED_EVENT;
            eventMap.clear();
            eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.CONFIRMED_ORDER.evintName);
            eventMap.put(EVENT_SECONDARY_TRACKER.SOURCE_CITY,sourceCity);
            eventMap.put(EVENT_SECONDARY_TRACKER.DESTINATION_CITY,destinationCity);
            // pnrNumber is stored twice: under FMN_NUMBER here and under CHARGED_ID further down.
            eventMap.put(EVENT_SECONDARY_TRACKER.FMN_NUMBER,pnrNumber);
            // The amount text goes through CommonUtil.parseDouble before it is stored, rather than
            // going in as the raw string.
            eventMap.put(EVENT_SECONDARY_TRACKER.TOTAL_AMOUNT,CommonUtil.parseDouble(totalAmount, 1));
            eventMap.put(EVENT_SECONDARY_TRACKER.PRODUCT_FLOW,productFlow);

            eventMap.put(EVENT_SECONDARY_TRACKER.DEPARTURE_DATE_DATEFORMAT, departureDate);
            eventMap.put(EVENT_SECONDARY_TRACKER.DEPARTURE_DATE, DateUtil.getDateForCleverTap(departureDate));
            // Starts as "OW" and is re-put as "RT" only when arrivalDate is non-null, which also
            // adds both arrival date keys.
            eventMap.put(EVENT_SECONDARY_TRACKER.TRIP_TYPE, "OW");
            // The type argument is recorded under the OPERATOR key.
            eventMap.put(EVENT_SECONDARY_TRACKER.OPERATOR, type);
            if (arrivalDate != null) {
                eventMap.put(EVENT_SECONDARY_TRACKER.TRIP_TYPE, "RT");
                eventMap.put(EVENT_SECONDARY_TRACKER.ARRIVAL_DATE_DATEFORMAT, arrivalDate);
                eventMap.put(EVENT_SECONDARY_TRACKER.ARRIVAL_DATE, DateUtil.getDateForCleverTap(arrivalDate));
            }

            eventMap.put(EVENT_SECONDARY_TRACKER.CHARGED_ID, pnrNumber);
            eventMap.put(EVENT_SECONDARY_TRACKER.PAYMENT_MEDIUM, paymentMedium);
            // Concatenating with "" stores the flag as the string "true" or "false".
            eventMap.put(EVENT_SECONDARY_TRACKER.IS_MANUAL_COMBINATION, ""+isManualCombination);
        }
    }
