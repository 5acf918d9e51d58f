/*
 * Turns a flight search request and the chosen fare's details into a FLIGHT_SELECTED event. The
 * first sector supplies the cities, airport codes, countries and departure date. When the list has
 * exactly two entries, the second sector supplies the return date and switches the trip type.
 * Passenger counts, cabin class and the domestic flag come from the request, and the remaining
 * arguments are stored as passed.
 */
package app.common.eventtracker;

import app.util.DateUtil;
import app.util.TrackingKeys;

import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.flight.common.SectorInfo;
import com.pelvevan.uapi.flight.search.FlightSearchRequest;

import java.util.Calendar;
import java.util.Date;

public class TrackSearchedFlightSelected extends EventTrackingManager {
    public TrackSearchedFlightSelected(FlightSearchRequest request, boolean isRefundable,
                                       String carrier, String onwardCarrier, String returnCarrier, double totalFare,
                                       String fmnNumberStr, String reviewKey, String osVersion, String connectionType, String networkOperator, String language) {
        this.event_primary_tracker = TrackingKeys.EVENT_PRIMARY_TRACKER.FLIGHT_SELECTED;
        eventMap.clear();
        Date returnDate = null;
        // Only a list of exactly two sectors counts as a return trip; a list of one, or of three
        // or more, leaves returnDate null, so the event stays one-way.
        if (request.getSectorInfoList().size() == 2 && request.getSectorInfoList().get(1) != null)
            returnDate = request.getSectorInfoList().get(1).getDate();

        // The first sector is read without a size check, so the request must hold at least one
        // sector or get(0) throws IndexOutOfBoundsException.
        SectorInfo sectorInfo = request.getSectorInfoList().get(0);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.SOURCE_CITY, sectorInfo.getSource().getName());
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.DESTINATION_CITY, sectorInfo.getDestination().getName());
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.DEPARTURE_CITY_AIRPORT_CODE, sectorInfo.getSource().getCode());
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ARRIVAL_CITY_AIRPORT_CODE, sectorInfo.getDestination().getCode());
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.FLIGHT_TOTAL_PRICE, totalFare);
        // The departure date is sent twice: as DateUtil's formatted string here and as the raw
        // Date under DEPARTURE_DATE_DATEFORMAT.
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.DEPARTURE_DATE, DateUtil.getDateForCleverTap(sectorInfo.getDate()));
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.DEPARTURE_DATE_DATEFORMAT, sectorInfo.getDate());
        // TRIP_TYPE starts as OW, and the put inside the block below replaces it with RT when a
        // return date was found.
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.TRIP_TYPE, "OW");
        if (returnDate != null) {
            eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ARRIVAL_DATE, DateUtil.getDateForCleverTap(returnDate));
            eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ARRIVAL_DATE_DATEFORMAT, returnDate);
            eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.TRIP_TYPE, "RT");
        }
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.FMN_NUMBER, fmnNumberStr);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.REVIEW_KEY, reviewKey);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.IS_REFUNDABLE, isRefundable);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ADULT_COUNT, request.getPaxCount(PaxType.ADULT));
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.CHILD_COUNT, request.getPaxCount(PaxType.CHILD));
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.INFANT_COUNT, request.getPaxCount(PaxType.INFANT));
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.IS_DOMESTIC, request.isDomestic());
        // Whole days from now to departure: the millisecond gap is divided by 86,400,000 and
        // truncated toward zero, so a flight 36 hours ahead gives 1 and one 12 hours in the past
        // gives 0.
        int dateDiff = (int) ((sectorInfo.getDate().getTime() - Calendar.getInstance().getTimeInMillis()) / (1000 * 60 * 60 * 24));
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.DATE_DIFF, dateDiff);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.CLASS, request.getCabinClass());
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.CARRIER, carrier);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.DEPARTURE_CITY_COUNTRY, sectorInfo.getSource().getCountry());
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ARRIVAL_CITY_COUNTRY, sectorInfo.getDestination().getCountry());
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ANDROID_VERSION, osVersion);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.Connectiontype, connectionType);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.NETWORK_OPERATOR, networkOperator);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.LANGUAGE, language);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.FLIGHT_ONWARD_CARRIER, onwardCarrier);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.FLIGHT_RETURN_CARRIER, returnCarrier);
    }
}
