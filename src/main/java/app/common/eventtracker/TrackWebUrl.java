/*
 * Builds a web-URL tracking event by setting the inherited primary tracker and event map entries.
 */
package app.common.eventtracker;

import app.util.TrackingKeys;

public class TrackWebUrl extends EventTrackingManager {
	 public TrackWebUrl(String weburl,String fmnNumber)
     {
		 this.event_primary_tracker = TrackingKeys.EVENT_PRIMARY_TRACKER.TRACK_WEB_URL;
		 // Clearing first drops any entries put in by the superclass constructor, leaving just the
		 // entries put below.
		 this.eventMap.clear();
		 this.eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ST, TrackingKeys.EVENT_TRACKER_VALUES.WEB_URL.evintName);
		 this.eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.WEB_URL, weburl);
		 this.eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.FMN_NUMBER, fmnNumber);
     }
}
