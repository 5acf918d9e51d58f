/*
 * Builds the analytics event for a holiday enquiry. The constructor picks the HOLIDAY_SEARCH
 * primary tracker and fills the inherited eventMap with the destination, travel date, package id,
 * passenger name and email, and order type, which the EventTrackingManager base then carries.
 */
package app.common.eventtracker;

import app.util.DateUtil;
import app.util.EnumFactory.ORDER_TYPE;
import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

import java.util.Date;

public class TrackHolidaySendEnquery extends EventTrackingManager {
    public TrackHolidaySendEnquery(String destination, Date travelDate,
                                   String packageId, String passengerName,
                                   String passengerEmail, ORDER_TYPE orderType) {
        super();
        this.event_primary_tracker = EVENT_PRIMARY_TRACKER.HOLIDAY_SEARCH;

        // Clearing after super() leaves only the entries put below, whatever the base constructor
        // may have stored.
        this.eventMap.clear();
        // ST and HOLIDAY_SEND_ENQUERY both hold the same evintName, so the event is marked under
        // either key.
        this.eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.HOLIDAY_SEND_ENQUERY.evintName);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOLIDAY_SEND_ENQUERY, EVENT_TRACKER_VALUES.HOLIDAY_SEND_ENQUERY.evintName);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOLIDAY_DESTINATION, destination);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.TRAVEL_DATE, DateUtil.getDateForCleverTap(travelDate));
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOLIDAY_PACKAGE_ID, packageId);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOLIDAY_PASSENGER_NAME, passengerName);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOLIDAY_PASSENGER_EMAIL, passengerEmail);
        // name() on a null orderType throws NullPointerException, so callers must always pass one.
        this.eventMap.put(EVENT_SECONDARY_TRACKER.ORDER_TYPE, orderType.name());
    }
}
