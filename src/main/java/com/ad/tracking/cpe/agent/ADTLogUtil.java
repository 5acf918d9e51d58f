/*
 * Wraps android.util.Log so that a message is written only while the shared static isDebug flag is
 * true. The one-argument methods log under a fixed tag, and the two-argument ones use the caller's
 * tag.
 */
package com.ad.tracking.cpe.agent;

import android.util.Log;

public class ADTLogUtil {

    /**
     * This defaults to false, so nothing is logged until some caller sets it.
     */
    static public boolean isDebug = false;

    static public void i(String msg) {
        if (isDebug) Log.i("ADTrackingAgentSDK", msg);
    }

    static public void d(String msg) {
        if (isDebug) Log.d("ADTrackingAgentSDK", msg);
    }

    static public void e(String msg) {
        if (isDebug) Log.e("ADTrackingAgentSDK", msg);
    }

    static public void v(String msg) {
        if (isDebug) Log.v("ADTrackingAgentSDK", msg);
    }

    static public void i(String tag, String msg) {
        if (isDebug) Log.i(tag, msg);
    }

    static public void d(String tag, String msg) {
        if (isDebug) Log.d(tag, msg);
    }

    static public void e(String tag, String msg) {
        if (isDebug) Log.e(tag, msg);
    }

    static public void v(String tag, String msg) {
        if (isDebug) Log.v(tag, msg);
    }

}
