package app.common.eventtracker;

import app.util.EnumFactory.ORDER_TYPE;
import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

/**
 * Hotel selected event that marks a hotel with no review.
 */
public class TrackHotelNoReview extends EventTrackingManager {
    public TrackHotelNoReview(String hotelId, ORDER_TYPE orderType) {
        this.event_primary_tracker = EVENT_PRIMARY_TRACKER.HOTEL_SELECTED;

        this.eventMap.clear();
        this.eventMap.put(EVENT_SECONDARY_TRACKER.ST, EVENT_TRACKER_VALUES.HOTEL_NO_REVIEW.evintName);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_ID, hotelId);
        // orderType must not be null, since name() would throw NullPointerException.
        this.eventMap.put(EVENT_SECONDARY_TRACKER.ORDER_TYPE, orderType.name());
    }
}
