/*
 * Builds a holiday destination search event under the HOLIDAY_SEARCH primary tracker, recording
 * the destination text and the order type.
 */
package app.common.eventtracker;

import app.util.EnumFactory;
import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

public class TrackHolidayDestinations extends EventTrackingManager {

   public TrackHolidayDestinations(String holidayDestination, EnumFactory.ORDER_TYPE orderType) {
       event_primary_tracker = EVENT_PRIMARY_TRACKER.HOLIDAY_SEARCH;
       eventMap.clear();
       eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.HOLIDAY_DESTINATION_SEARCH.evintName);
       eventMap.put(EVENT_SECONDARY_TRACKER.HOLIDAY_DESTINATION, holidayDestination);
       // Stored as the enum constant's name(), so orderType must be non-null or this line throws.
       eventMap.put(EVENT_SECONDARY_TRACKER.ORDER_TYPE, orderType.name());

    }

}
