/*
 * Builds an API_ERROR event of type ROOM_NO_LONGER_AVAILABLE, setting the key of the same name to
 * "yes" and recording the hotel and room ids.
 */
package app.common.eventtracker;

import app.util.TrackingKeys;

public class TrackRoomNoLongerAvailable extends EventTrackingManager {
    public TrackRoomNoLongerAvailable(Integer hotelId, String roomId) {
        this.event_primary_tracker = TrackingKeys.EVENT_PRIMARY_TRACKER.API_ERROR;
        eventMap.clear();
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ST, TrackingKeys.EVENT_TRACKER_VALUES.ROOM_NO_LONGER_AVAILABLE.evintName);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ROOM_NO_LONGER_AVAILABLE, "yes");
        // hotelId goes into the map as an Integer object, while roomId is a String.
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.HOTEL_ID, hotelId);
        eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ROOM_ID, roomId);
    }
}
