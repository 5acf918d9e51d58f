/*
 * Base class for analytics events. Each subclass sets event_primary_tracker and fills eventMap, or
 * eventMapString, in its constructor, and callers then read them through the getters. The maps are
 * protected and mutable, so they are shared with the subclass and with every caller that holds a
 * returned reference.
 */
package app.common.eventtracker;

import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;

import java.util.HashMap;
import java.util.Map;

public class EventTrackingManager {


    protected Map<EVENT_SECONDARY_TRACKER, Object> eventMap = new HashMap<EVENT_SECONDARY_TRACKER, Object>();
    protected Map<Object, Object> eventMapString = new HashMap<Object, Object>();

    protected EVENT_PRIMARY_TRACKER event_primary_tracker;


    public Map<EVENT_SECONDARY_TRACKER, Object> getEventMap() {
        // Writes into the live map on every call, so the map returned here always carries
        // VIEW_TYPE "Android", even though subclass constructors clear the map first.
        eventMap.put(EVENT_SECONDARY_TRACKER.VIEW_TYPE, "Android");
        return eventMap;
    }

    public Map<Object, Object> getEventMapString() {
        return eventMapString;
    }


    public EVENT_PRIMARY_TRACKER getEvent_primary_tracker() {
        return event_primary_tracker;
    }


}
