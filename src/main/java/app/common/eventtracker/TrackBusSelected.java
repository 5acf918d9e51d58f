/*
 * Records a BUS_SELECTED event for a chosen bus. It stores the supplier, service number, cities,
 * departure date in formatted and raw form, bus type, the booking key under REVIEW_KEY, boarding
 * and dropping points, and the amount and seat count as plain strings. It also records state
 * codes, a whole-day offset and the trip type. When isRoundTrip is true, it adds arrival entries
 * and switches TRIP_TYPE to "RT".
 */
package app.common.eventtracker;

import app.util.DateUtil;
import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

import java.util.Calendar;
import java.util.Date;

public class TrackBusSelected extends EventTrackingManager {


    public TrackBusSelected(String supplierName, String serviceNumber,
                            String sourceCity, String destinationCity, Calendar departureDate, String busType, String bookingkey,
                            Calendar arrivalDate, String droppingPoint, String boardingPoint, String totalAmount,
                            String numberOfSeatSelected,String stateCodeDeparture,String stateCodeArrival,boolean isRoundTrip, String busId) {


        event_primary_tracker = EVENT_PRIMARY_TRACKER.BUS_SELECTED;
        eventMap.clear();

        eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.BUS_SELECTED.evintName);
        eventMap.put(EVENT_SECONDARY_TRACKER.BUS_SUPPLIER_NAME, supplierName);
        eventMap.put(EVENT_SECONDARY_TRACKER.BUS_SERVICE_NUMBER, serviceNumber);
        eventMap.put(EVENT_SECONDARY_TRACKER.BUS_SOURCE_CITY, sourceCity);
        eventMap.put(EVENT_SECONDARY_TRACKER.BUS_DESTINATION_CITY, destinationCity);
        eventMap.put(EVENT_SECONDARY_TRACKER.DEPARTURE_DATE, DateUtil.getDateForCleverTap(departureDate.getTime()));
        eventMap.put(EVENT_SECONDARY_TRACKER.DEPARTURE_DATE_DATEFORMAT, departureDate.getTime());
        eventMap.put(EVENT_SECONDARY_TRACKER.BUS_TYPE, busType);
        eventMap.put(EVENT_SECONDARY_TRACKER.REVIEW_KEY, bookingkey);


        // The current time is taken at construction, so DATE_DIFF reflects when the event object
        // was built.
        Calendar calendar = Calendar.getInstance();

        Date currentDate = new Date(calendar.getTimeInMillis());

        // Millisecond gap divided by 86,400,000 and truncated toward zero. For example, a
        // departure 36 hours ahead gives 129,600,000 / 86,400,000 = 1, while a departure 20 hours
        // ahead gives 0 even when it falls on the next calendar day. This differs from the
        // day-of-year subtraction used by the other bus trackers.
        int days2 = (int) ((departureDate.getTime().getTime() - currentDate.getTime()) / (1000 * 60 * 60 * 24));


        eventMap.put(EVENT_SECONDARY_TRACKER.DATE_DIFF, days2);

        eventMap.put(EVENT_SECONDARY_TRACKER.DROPPING_POINT, droppingPoint);
        eventMap.put(EVENT_SECONDARY_TRACKER.BOARDING_POINT, boardingPoint);
        // Amount and seat count are kept as the caller's strings and are not parsed into numbers.
        eventMap.put(EVENT_SECONDARY_TRACKER.TOTAL_AMOUNT, totalAmount);
        eventMap.put(EVENT_SECONDARY_TRACKER.NO_OF_SEATS_SELECTED, numberOfSeatSelected);
        eventMap.put(EVENT_SECONDARY_TRACKER.TRIP_TYPE, "OW");
        eventMap.put(EVENT_SECONDARY_TRACKER.DEPARTURE_STATE, stateCodeDeparture);
        eventMap.put(EVENT_SECONDARY_TRACKER.ARRIVAL_STATE, stateCodeArrival);

        // arrivalDate is read only in this branch, so it must be non-null whenever isRoundTrip is
        // true.
        if (isRoundTrip) {
            eventMap.put(EVENT_SECONDARY_TRACKER.ARRIVAL_DATE, DateUtil.getDateForCleverTap(arrivalDate.getTime()));
            eventMap.put(EVENT_SECONDARY_TRACKER.ARRIVAL_DATE_DATEFORMAT, arrivalDate);
            eventMap.put(EVENT_SECONDARY_TRACKER.TRIP_TYPE,"RT");

        }

    }
}
