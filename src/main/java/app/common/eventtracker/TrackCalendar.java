/*
 * Records a TRACK event tagged with the CALENDAR value. It stores the caller's type under
 * DATE_TYPE and the date, formatted through DateUtil.getDateForCleverTap, under DATE.
 */
package app.common.eventtracker;

import app.util.DateUtil;
import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

import java.util.Date;

public class TrackCalendar extends EventTrackingManager {

    public TrackCalendar(String type, Date date) {

        event_primary_tracker = EVENT_PRIMARY_TRACKER.TRACK;
        eventMap.clear();
        // Uses name(), which for this constant yields "CALENDAR", rather than the evintName field
        // that the other trackers read.
        eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.CALENDAR.name());
        eventMap.put(EVENT_SECONDARY_TRACKER.DATE_TYPE, type);
        eventMap.put(EVENT_SECONDARY_TRACKER.DATE, DateUtil.getDateForCleverTap(date));

    }
}
