/*
 * Records where a holiday search came from, as a HOLIDAY_SEARCH event whose map holds only the
 * given string under HOLIDAY_SOURCE_TYPE.
 */
package app.common.eventtracker;

import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;

public class TrackHolidaySourceType extends EventTrackingManager {
    public TrackHolidaySourceType(String sourceType) {
        super();
        this.event_primary_tracker = EVENT_PRIMARY_TRACKER.HOLIDAY_SEARCH;

        this.eventMap.clear();
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOLIDAY_SOURCE_TYPE, sourceType);
    }
}
