/*
 * Builds a TRACK event carrying device details: a unique key, connection type, network operator,
 * language and Android version.
 */
package app.common.eventtracker;

import app.util.TrackingKeys.EVENT_PRIMARY_TRACKER;
import app.util.TrackingKeys.EVENT_SECONDARY_TRACKER;
import app.util.TrackingKeys.EVENT_TRACKER_VALUES;

public class TrackDeviceInformation extends EventTrackingManager {


	public TrackDeviceInformation( String uniqueKey, String Connectiontype, String networkOperator,String language, String androidVersion) {
		this.event_primary_tracker = EVENT_PRIMARY_TRACKER.TRACK;
		eventMap.clear();
		// The DEVICE_INFORMATION key itself holds the event's value name, which marks this payload
		// apart from other TRACK events.
		eventMap.put(EVENT_SECONDARY_TRACKER.DEVICE_INFORMATION, EVENT_TRACKER_VALUES.DEVICE_INFORMATION.evintName);
		// Each argument is stored exactly as passed, nulls included.
		eventMap.put(EVENT_SECONDARY_TRACKER.UNIQUE_KEY, uniqueKey);
		eventMap.put(EVENT_SECONDARY_TRACKER.Connectiontype, Connectiontype);
		eventMap.put(EVENT_SECONDARY_TRACKER.NETWORK_OPERATOR, networkOperator);
		eventMap.put(EVENT_SECONDARY_TRACKER.LANGUAGE, language);
		eventMap.put(EVENT_SECONDARY_TRACKER.ANDROID_VERSION, androidVersion);

	}
}
