// Stand-in for com.ad.tracking.cpe.agent.ADTrackingAgent (Cashtree CPE ad-tracking agent; its
// ADTLogUtil and MyNetChange are in the app's tree). Completions are ad reports to Cashtree's
// servers, which are out of reach, so nothing is reported and no replay is left pending.
package com.ad.tracking.cpe.agent;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ADTrackingAgent {

    private ADTrackingAgent() {
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Clears the stored request that MyNetChange replays. */
    public static void resetData(Context context, boolean isDebug) {
        SharedPreferences prefs = context.getSharedPreferences("SharedPrefKey", Context.MODE_MULTI_PROCESS);
        prefs.edit().remove("LastReqShouldCheck").remove("LastReqIsDebug").remove("LastReqMerchantId")
                .remove("LastReqAdId").apply();
    }

    public static void completed(Context context, String merchantId, String adId, boolean isDebug) {
        ADTLogUtil.d("completion for merchant " + merchantId + " not reported: Cashtree is out of reach");
        resetData(context, isDebug);
    }
}
