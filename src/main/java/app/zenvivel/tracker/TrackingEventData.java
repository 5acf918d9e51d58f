/*
 * Carries one queued tracking request to TrackingEventHandler, and the event code picks which
 * fields are filled: 0 uses eventMap, 1 uses eventMapObject and 2 uses message, while the rest
 * stay null.
 */
package app.zenvivel.tracker;

import android.content.Context;

import app.util.TrackingKeys;

import java.util.Map;

/**
 * Bean Class For Tracking Events
 * 
 */
public class TrackingEventData {

	public Context activity;
	public TrackingKeys.EVENT_PRIMARY_TRACKER primary_tracker;
	public Map<Object, Object> eventMapObject;
	public Map<TrackingKeys.EVENT_SECONDARY_TRACKER, Object> eventMap;
	public String message;
	public int event;

	public TrackingEventData(Context context, TrackingKeys.EVENT_PRIMARY_TRACKER primary_tracker, Map<Object, Object> eventMapObject,
							 Map<TrackingKeys.EVENT_SECONDARY_TRACKER, Object> eventMap, int event) {
		// Only the application context is kept, so a queued event never holds on to the caller's
		// Activity.
		activity = context.getApplicationContext();
		this.primary_tracker = primary_tracker;
		this.eventMapObject = eventMapObject;
		this.eventMap = eventMap;
		this.event = event;
	}

	public TrackingEventData(Context context, String message, int event) {
		activity = context.getApplicationContext();
		this.message = message;
		this.event = event;
	}
}
