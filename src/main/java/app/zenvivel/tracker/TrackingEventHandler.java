/*
 * Sends analytics events to CleverTap, Helpshift breadcrumbs, a Logentries logger and Firebase
 * away from the calling thread. Each public track method wraps its input in a TrackingEventData,
 * puts it on a queue bounded at 50, and submits the one shared Runnable to a single-thread
 * executor. Each run polls one item and dispatches on its event code, so queued events are handled
 * one at a time in queue order. Every tracker call sits in its own catch, so a failure in one
 * still lets the later trackers run.
 */
package app.zenvivel.tracker;

import android.content.Context;
import android.os.Bundle;

import app.util.Constants;
import app.util.NetworkLoggingUtils;
import app.util.TrackingKeys;
import app.util.Util;
import app.zenvivel.activity.base.BaseApp;
import app.zenvivel.activity.base.KeyValueDatabase;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.helpshift.support.Support;
import com.logentries.logger.AndroidLogger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles tracking events on a single-thread ExecutorService
 * 
 * 
 */
public class TrackingEventHandler implements Runnable {

	private static TrackingEventHandler trackingEventHandler;
	/**
	 * With one thread and a work queue of 50, a submitted run waits here while another runs, and
	 * every public track method submits one run per item it queues.
	 */
	private static final ExecutorService executorService = new ThreadPoolExecutor(1, 1, 0L,
			TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(50));
	/**
	 * put blocks the caller while 50 items are waiting, so callers can stall until the worker
	 * drains the queue.
	 */
	private static final BlockingQueue<TrackingEventData> dataQueue = new LinkedBlockingQueue<TrackingEventData>(50);

	/**
	 * Lazily creates the shared Runnable; one instance can be reused because run keeps no
	 * per-instance state and reads everything from dataQueue.
	 */
	static private TrackingEventHandler createInstance() {
		if (trackingEventHandler == null) {
			trackingEventHandler = new TrackingEventHandler();
		}
		return trackingEventHandler;
	}

	public static void trackEventMapObjectWithLimit(Context context, TrackingKeys.EVENT_PRIMARY_TRACKER primary_tracker,
													Map<Object, Object> eventMapObject) {

		// Event code 1 routes this item to trackEventMapObjectWithLimitAsync, which adds the
		// device ID later on the worker thread.
		TrackingEventData trackingEventData = new TrackingEventData(context, primary_tracker, eventMapObject, null, 1);
		try {
			dataQueue.put(trackingEventData);
			executorService.execute(createInstance());

		} catch (InterruptedException e) {

		}
	}

	private static void trackEventMapObjectWithLimitAsync(Context context, TrackingKeys.EVENT_PRIMARY_TRACKER primary_tracker,
														  Map<Object, Object> eventMapObject) {
		// Added on the worker thread after the public method has returned, so the caller's map
		// changes later.
		eventMapObject.put("DEVICE_ID", NetworkLoggingUtils.getDeviceId(context) + "");
		/* CleverTap Tracking */
		if (KeyValueDatabase.isCleverTapEnable(context) && primary_tracker.isCleverTapEnable()) {
			HashMap<String, Object> clevertapData = new HashMap<String, Object>();
			try {
				for (Map.Entry<Object, Object> entry : eventMapObject.entrySet()) {
					// Keys and values are both turned into strings for CleverTap, and a null key
					// or value throws and skips only CleverTap.
					clevertapData.put(entry.getKey().toString(), entry.getValue().toString());
				}
				CleverTapAPI.getDefaultInstance(context).pushEvent(primary_tracker.name(),
						clevertapData);
			} catch (Exception e) {
			}
		}
		//Helpshift Breadcrumb
		if (KeyValueDatabase.isHelpshiftLeaveBreadCrumbEnable(context)) {
			try {
				StringBuilder builder = new StringBuilder();
				// The breadcrumb reads "NAME -: v1 ,v2 ," with values only, in map iteration
				// order; for example event X with values a and b gives "X -: a ,b ,".
				builder.append(primary_tracker.name()).append(" -: ");
				for (Map.Entry<Object, Object> entry : eventMapObject.entrySet()) {
					builder.append(
							entry.getValue().toString()).append(" ,");
				}
				Support.leaveBreadCrumb(builder.toString());
			} catch (Exception e) {
			}
		}
		//Log Entry Tracking
		eventMapObject.put(TrackingKeys.EVENT_SECONDARY_TRACKER.PRIMARY, primary_tracker.name());
		// PRIMARY is put into the map just before this, after CleverTap and the breadcrumb, so it
		// appears in the log JSON and Firebase params but not in those two.
		logData(context, Util.getJSON(eventMapObject));
		//Firebase Tracking
		try {
			Bundle params = new Bundle();
			for (Map.Entry<Object, Object> entry : eventMapObject.entrySet()) {
				params.putString(entry.getKey().toString(), entry.getValue().toString());
			}
			FirebaseAnalytics
					.getInstance(context).logEvent(primary_tracker.name(), params);
		} catch (Exception e) {
		}
	}

	public static void trackEvent(Context context, TrackingKeys.EVENT_PRIMARY_TRACKER primary_tracker,
								  Map<TrackingKeys.EVENT_SECONDARY_TRACKER, Object> eventMap) {

		// On this path the device ID is added on the calling thread before queueing, unlike the
		// map-object path.
		eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.DEVICE_ID, NetworkLoggingUtils.getDeviceId(context) + "");
		TrackingEventData trackingEventData = new TrackingEventData(context, primary_tracker, null, eventMap, 0);
		try {
			dataQueue.put(trackingEventData);
			executorService.execute(createInstance());

		} catch (InterruptedException e) {

		}

	}

	private static void trackEventAsync(Context context, TrackingKeys.EVENT_PRIMARY_TRACKER primary_tracker,
										Map<TrackingKeys.EVENT_SECONDARY_TRACKER, Object> eventMap) {
		/* CleverTap Tracking */
		if (KeyValueDatabase.isCleverTapEnable(context) && primary_tracker.isCleverTapEnable()) {
			HashMap<String, Object> clevertapData = new HashMap<String, Object>();
			try {
				for (Map.Entry<TrackingKeys.EVENT_SECONDARY_TRACKER, Object> entry : eventMap.entrySet()) {
					clevertapData.put(entry.getKey().name(),
							entry.getValue());
				}
				// Charged events are renamed for CleverTap: CHARGED_ID becomes "Charged ID" in
				// lower case, TOTAL_AMOUNT becomes "Amount", the original keys are dropped and the
				// event is pushed as CHARGED_EVENT; for example CHARGED_ID "AB12" is sent as
				// "Charged ID": "ab12".
				if (primary_tracker == TrackingKeys.EVENT_PRIMARY_TRACKER.CHARGED_EVENT) {
					clevertapData.put("Charged ID",
							eventMap.get(TrackingKeys.EVENT_SECONDARY_TRACKER.CHARGED_ID).toString().toLowerCase());
					clevertapData.put("Amount",
							eventMap.get(TrackingKeys.EVENT_SECONDARY_TRACKER.TOTAL_AMOUNT));
					clevertapData.remove(TrackingKeys.EVENT_SECONDARY_TRACKER.CHARGED_ID.name());
					clevertapData.remove(TrackingKeys.EVENT_SECONDARY_TRACKER.TOTAL_AMOUNT.name());
					CleverTapAPI.getDefaultInstance(context).pushEvent("CHARGED_EVENT",
							clevertapData);
				} else
					CleverTapAPI.getDefaultInstance(context).pushEvent(primary_tracker.name(),
							clevertapData);
			} catch (Exception e) {
			}
		}

		/* Helpshift Breadcrumb */

		if (KeyValueDatabase.isHelpshiftLeaveBreadCrumbEnable(context)) {
			try {
				StringBuilder builder = new StringBuilder();
				builder.append(primary_tracker.name()).append(" -: ");
				for (Map.Entry<TrackingKeys.EVENT_SECONDARY_TRACKER, Object> entry : eventMap.entrySet()) {
					builder.append(
							entry.getValue().toString()).append(" ,");
				}
				Support.leaveBreadCrumb(builder.toString());
			} catch (Exception e) {
			}
		}

		//Log Entry Tracking
		eventMap.put(TrackingKeys.EVENT_SECONDARY_TRACKER.PRIMARY, primary_tracker.name());
		logData(context, Util.getJSON(eventMap));

		//Firebase Tracking
		try {
			Bundle params = new Bundle();
			for (Map.Entry<TrackingKeys.EVENT_SECONDARY_TRACKER, Object> entry : eventMap.entrySet()) {
				params.putString(entry.getKey().name(), entry.getValue().toString());
			}
			FirebaseAnalytics
					.getInstance(context).logEvent(primary_tracker.name(), params);
		} catch (Exception e) {
		}
	}

	private static void logMessage(Context context, String msg) {
		try {
			// The application context must be a BaseApp, or the cast throws and the message is
			// dropped, as it also is when the logger is null.
			AndroidLogger logger = ((BaseApp) context.getApplicationContext()).logger;
			if (logger != null) {
				logger.log(msg);
			}
		} catch (Exception e) {
		}
	}
	
	public static void trackWithLogEntriesOnly(Context context, String message) {
		// Event code 2 sends the raw message to the log only, skipping CleverTap, Helpshift and
		// Firebase.
		TrackingEventData trackingEventData = new TrackingEventData(context, message, 2);
		try {
			dataQueue.put(trackingEventData);
			executorService.execute(createInstance());

		} catch (InterruptedException e) {
		}
	}

	/**
	 * Adds the app version, the Android version and a "Time" stamp formatted as yyyy-MM-dd
	 * HH:mm:ss in the device time zone to a JSON message; text that is not a JSON object, such as
	 * plain text from trackWithLogEntriesOnly, is logged unchanged.
	 */
	private static synchronized void logData(Context activity, String message) {
		try {
			JSONObject jsonObject = new JSONObject(message);
			jsonObject.put(Constants.VERSION, NetworkLoggingUtils
					.getVersionName(activity));
			jsonObject.put(TrackingKeys.EVENT_SECONDARY_TRACKER.ANDROID_VERSION
					.toString(), NetworkLoggingUtils.getAndroidOsVersion());

			jsonObject.put("Time",
						new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
								Locale.ENGLISH).format(Calendar.getInstance()
								.getTime()));
			logMessage(activity, jsonObject.toString());
		} catch (JSONException e) {
			 logMessage(activity, message);
		}
	}

	@Override
	public void run() {
		// poll rather than take: each run handles at most one item and returns at once if the
		// queue is empty.
		TrackingEventData trackingEventData = dataQueue.poll();
		if (trackingEventData != null) {
			switch (trackingEventData.event) {

			case 0:
				trackEventAsync(trackingEventData.activity, trackingEventData.primary_tracker,
						trackingEventData.eventMap);
				break;

			case 1:
				trackEventMapObjectWithLimitAsync(trackingEventData.activity, trackingEventData.primary_tracker,
						trackingEventData.eventMapObject);
				break;

			case 2:
				logData(trackingEventData.activity, trackingEventData.message);
				break;
				
			default:
				break;
			}
		}
	}

}
