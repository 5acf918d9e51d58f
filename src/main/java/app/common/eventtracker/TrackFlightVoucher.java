/*
 * Builds the payload for a flight voucher event from a FlightSearchRequest plus voucher and fare
 * details, with the primary tracker fixed to FLIGHT_VOUCHER. Route, passenger counts, cabin class
 * and the domestic flag are read from the request. The first sector supplies the onward leg, and
 * an optional second sector supplies the return date. The type argument decides which keys hold
 * the voucher code and amount.
 */
package app.common.eventtracker;

import app.util.CommonUtil;
import app.util.DateUtil;
import app.util.TrackingKeys;
import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;

import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.flight.common.SectorInfo;
import com.pelvevan.uapi.flight.search.FlightSearchRequest;

import java.util.Calendar;
import java.util.Date;

public class TrackFlightVoucher extends EventTrackingManager {

    public TrackFlightVoucher(FlightSearchRequest flightSearchRequest, String code, String voucherAmt, String miles, boolean isApplied,
                              boolean isRefundable, int type, String carrier, String onwardCarrier, String returnCarrier, String flightTotalAmount,
                              String reviewKey, String androidVersion, String networkOperator) {
        eventMap.clear();
        event_primary_tracker = EVENT_PRIMARY_TRACKER.FLIGHT_VOUCHER;

        // With type 1 the code and amount go under VOUCHER_CODE and TOTAL_AMOUNT, and any other
        // value uses CODE and VOUCHER_AMT, so only one of the two pairs is present.
        if (type == 1) {
            eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.VOUCHER_CODE, code);
            eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.TOTAL_AMOUNT, CommonUtil.parseDouble(voucherAmt, 1));
        } else {
            eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.CODE, code);
            eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.VOUCHER_AMT, CommonUtil.parseDouble(voucherAmt, 1));
        }
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.MILES,miles);
        // Stored as the string "true" or "false", unlike IS_REFUNDABLE below, which goes in as a
        // boolean.
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.IS_APPLIED, "" + isApplied);

        Date returnDate = null;
        // A return date is taken only when the list has exactly two sectors and the second is
        // non-null; with three or more sectors the event is reported as "OW".
        if (flightSearchRequest.getSectorInfoList().size() == 2 && flightSearchRequest.getSectorInfoList().get(1) != null) {
            returnDate = flightSearchRequest.getSectorInfoList().get(1).getDate();
        }

        // The sector list must not be empty, since its first entry drives the cities, airport
        // codes, countries, departure date and day difference.
        SectorInfo sectorInfo = flightSearchRequest.getSectorInfoList().get(0);

        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.SOURCE_CITY, sectorInfo.getSource().getName());
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.DESTINATION_CITY, sectorInfo.getDestination().getName());
        eventMap.put(EVENT_SECONDARY_TRACKER.DEPARTURE_CITY_AIRPORT_CODE, sectorInfo.getSource().getCode());
        eventMap.put(EVENT_SECONDARY_TRACKER.ARRIVAL_CITY_AIRPORT_CODE, sectorInfo.getDestination().getCode());


        // Double.parseDouble throws NumberFormatException for non-numeric text and
        // NullPointerException for null, so flightTotalAmount must hold a number.
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.FLIGHT_TOTAL_AMOUNT, Double.parseDouble(flightTotalAmount));

        eventMap.put(EVENT_SECONDARY_TRACKER.DEPARTURE_DATE, DateUtil.getDateForCleverTap(sectorInfo.getDate()));
        eventMap.put(EVENT_SECONDARY_TRACKER.DEPARTURE_DATE_DATEFORMAT, sectorInfo.getDate());
        eventMap.put(EVENT_SECONDARY_TRACKER.TRIP_TYPE, "OW");
        if (returnDate != null) {
            eventMap.put(EVENT_SECONDARY_TRACKER.ARRIVAL_DATE, DateUtil.getDateForCleverTap(returnDate));
            eventMap.put(EVENT_SECONDARY_TRACKER.ARRIVAL_DATE_DATEFORMAT, returnDate);
            eventMap.put(EVENT_SECONDARY_TRACKER.TRIP_TYPE, "RT");
        }
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ADULT_COUNT, flightSearchRequest.getPaxCount(PaxType.ADULT));
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.CHILD_COUNT, flightSearchRequest.getPaxCount(PaxType.CHILD));
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.INFANT_COUNT, flightSearchRequest.getPaxCount(PaxType.INFANT));
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.IS_DOMESTIC, flightSearchRequest.isDomestic());
        // The same truncated whole-day count as in the search tracker: a departure 50 hours ahead
        // gives 180,000,000 / 86,400,000 = 2. Here it is stored as an int rather than a string.
        int dateDiff = (int) ((sectorInfo.getDate().getTime() - Calendar.getInstance().getTimeInMillis()) / (24 * 60 * 60 * 1000));
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.DATE_DIFF, dateDiff);

        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.CLASS, flightSearchRequest.getCabinClass());
        eventMap.put(EVENT_SECONDARY_TRACKER.CARRIER, carrier);
        eventMap.put(EVENT_SECONDARY_TRACKER.REVIEW_KEY, reviewKey);
        eventMap.put(EVENT_SECONDARY_TRACKER.IS_REFUNDABLE, isRefundable);
        eventMap.put(EVENT_SECONDARY_TRACKER.DEPARTURE_CITY_COUNTRY, sectorInfo.getSource().getCountry());
        eventMap.put(EVENT_SECONDARY_TRACKER.ARRIVAL_CITY_COUNTRY, sectorInfo.getDestination().getCountry());
        eventMap.put(EVENT_SECONDARY_TRACKER.ANDROID_VERSION, androidVersion);
        eventMap.put(EVENT_SECONDARY_TRACKER.NETWORK_OPERATOR, networkOperator);
        eventMap.put(EVENT_SECONDARY_TRACKER.FLIGHT_ONWARD_CARRIER, onwardCarrier);
        eventMap.put(EVENT_SECONDARY_TRACKER.FLIGHT_RETURN_CARRIER, returnCarrier);
    }
}
