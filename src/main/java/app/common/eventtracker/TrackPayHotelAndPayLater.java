/*
 * Records a hotel payment choice for a selected hotel under HOTEL_SELECTED. The ST value comes
 * from the caller rather than from a fixed constant.
 */
package app.common.eventtracker;

import app.util.EnumFactory.ORDER_TYPE;
import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;

public class TrackPayHotelAndPayLater extends EventTrackingManager {
    public TrackPayHotelAndPayLater(String hotelId, String stValue, ORDER_TYPE orderType) {
        this.event_primary_tracker = EVENT_PRIMARY_TRACKER.HOTEL_SELECTED;

        this.eventMap.clear();
        this.eventMap.put(EVENT_SECONDARY_TRACKER.ST, stValue);
        this.eventMap.put(EVENT_SECONDARY_TRACKER.HOTEL_ID, hotelId);
        // A null orderType makes name() throw NullPointerException.
        this.eventMap.put(EVENT_SECONDARY_TRACKER.ORDER_TYPE, orderType.name());
    }
}
