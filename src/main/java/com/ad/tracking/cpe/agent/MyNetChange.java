/*
 * Handles a received broadcast and, only when ADTrackingAgent reports a connection, replays a
 * stored request. It reads a check flag, a debug setting, a merchant id and an ad id from shared
 * preferences. If the flag is true, it resets the agent's data and then calls completed with the
 * stored values.
 */
package com.ad.tracking.cpe.agent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

public class MyNetChange extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        if (ADTrackingAgent.isNetworkConnected(context)) {

            SharedPreferences prefs = context.getSharedPreferences("SharedPrefKey", Context.MODE_MULTI_PROCESS);

            Boolean shouldCheck = false;
            Boolean isDebug = false;
            String merchantId = "";
            String adId = "";

            // If a read throws, every value not yet read keeps its default from above. A failure
            // on the first read leaves shouldCheck false, so nothing is replayed.
            try {

                shouldCheck = prefs.getBoolean("LastReqShouldCheck", false);
                isDebug = prefs.getBoolean("LastReqIsDebug", false);
                merchantId = prefs.getString("LastReqMerchantId", "");
                adId = prefs.getString("LastReqAdId", "");

            } catch (Exception ex) {
                Log.e("NetworkChange", "Get Data Failed:" + ex.getMessage());
            }

            Log.v("NetworkChange", "Network connected.");

            if (shouldCheck) {

                Log.v("NetworkChange", "Recall complete");

                ADTrackingAgent.resetData(context, false);

                ADTrackingAgent.completed(context, merchantId, adId, isDebug);

            } else {
                Log.v("NetworkChange", "Do not anything");
            }

        }

    }
}
