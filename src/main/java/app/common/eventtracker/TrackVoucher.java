/*
 * Builds a voucher event in one of two shapes chosen by viaVoucher, with overloads that add more
 * fields. The six-argument constructor delegates to the nine-argument one with an empty sector, an
 * empty uiData and no departure date. The eighteen-argument constructor runs the nine-argument one
 * first and then adds bus trip fields to the map it left behind.
 */
package app.common.eventtracker;

import app.util.CommonUtil;
import app.util.DateUtil;
import app.util.TrackingKeys;

import java.util.Calendar;
import java.util.Date;

public class TrackVoucher extends EventTrackingManager {
    public TrackVoucher(String code, String amount, String miles, boolean isApplied, int viaVoucher, String productFlow) {
        this(code, amount, miles, isApplied, viaVoucher, productFlow, "", null, "");
    }

    public TrackVoucher(String code, String amount, String miles, boolean isApplied, int viaVoucher, String productFlow, String sector, Date departureDate, String uiData) {
        eventMap.clear();
        // Only viaVoucher equal to 1 gives a TRACK event with ST, VOUCHER_CODE and TOTAL_AMOUNT;
        // any other value, such as 0 or 2, gives a VOUCHER event with CODE and VOUCHER_AMT.
        if (viaVoucher == 1) {
            this.event_primary_tracker = TrackingKeys.EVENT_PRIMARY_TRACKER.TRACK;
            eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ST, TrackingKeys.EVENT_TRACKER_VALUES.VOUCHER.evintName);
            eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.VOUCHER_CODE, code);
            eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.TOTAL_AMOUNT, CommonUtil.parseDouble(amount, 1));
        } else {
            this.event_primary_tracker = TrackingKeys.EVENT_PRIMARY_TRACKER.VOUCHER;
            eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.CODE, code);
            eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.VOUCHER_AMT, CommonUtil.parseDouble(amount, 1));
        }
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.MILES, miles);
        // isApplied is stored as the text "true" or "false", not as a boolean.
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.IS_APPLIED, "" + isApplied);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.PRODUCT_FLOW, productFlow);
        // DEPARTURE_DATE appears only when a date is given, so the six-argument path never sends
        // it.
        if (null != departureDate)
            eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.DEPARTURE_DATE, DateUtil.getDateForCleverTap(departureDate));
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.SECTOR, sector);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.UI_DATA, uiData);
    }

    public TrackVoucher(String code, String amount, String miles, boolean isApplied, int viaVoucher, String productFlow, String sector,
                        Date departureDate, String uiData, String reviewKey, String boardingPoint,
                        String droppingPoint, String numOfSeatsSelected, String departureCity, String arrivalCity,
                        Calendar busArrivalDate, String arrivalState, String departureState) {
        // The delegated constructor clears eventMap and fills the voucher fields, so the puts
        // below add to that map rather than replace it.
        this(code, amount, miles, isApplied, viaVoucher, productFlow, sector, departureDate, uiData);
        // TRIP_TYPE starts as OW; a bus arrival date below replaces it with RT.
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.TRIP_TYPE, "OW");
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.REVIEW_KEY, reviewKey);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.BOARDING_POINT, boardingPoint);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.DROPPING_POINT, droppingPoint);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.NO_OF_SEATS_SELECTED, numOfSeatsSelected);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.BUS_SOURCE_CITY, departureCity);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.BUS_DESTINATION_CITY, arrivalCity);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.DEPARTURE_STATE, departureState);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ARRIVAL_STATE, arrivalState);
        // With an arrival date, ARRIVAL_DATE gets DateUtil's formatted string of its Date, while
        // ARRIVAL_DATE_DATEFORMAT gets the Calendar object itself.
        if (null != busArrivalDate && null != busArrivalDate.getTime()) {
            eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ARRIVAL_DATE, DateUtil.getDateForCleverTap(busArrivalDate.getTime()));
            eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ARRIVAL_DATE_DATEFORMAT, busArrivalDate);
            eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.TRIP_TYPE, "RT");
        }
    }
}
