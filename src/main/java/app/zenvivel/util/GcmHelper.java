package app.zenvivel.util;

import android.os.AsyncTask;

import app.common.PreferenceKey;
import app.zenvivel.activity.base.BaseDefaultActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.helpshift.Core;

public
class GcmHelper {
    private final static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    private static String SENDER_ID = "YOUR_GCM_SENDER_ID";
    private GoogleCloudMessaging gcm;
    private String regid;
    private BaseDefaultActivity activity;

    public GcmHelper(BaseDefaultActivity activity) {
        this.activity = activity;
    }

    /**
     * Registers only when Play Services is available and no usable registration ID is stored. The
     * background task runs on AsyncTask's default executor.
     */
    public void setupGcm() {
        if (!checkPlayServices()) return;

        gcm = GoogleCloudMessaging.getInstance(activity);
        regid = getRegistrationId();
        if (regid.isEmpty()) new RegisterInBackground().execute();
    }

    public boolean checkPlayServices() {
        return GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS;
    }

    /**
     * Stores the registration ID and the app versionCode in the application's
     * {@code SharedPreferences}.
     *
     * @param regid registration ID
     */
    private void storeRegistrationId(String regid) {
        PreferenceManagerHelper.putString(activity, PreferenceKey.REG_ID, regid);
        // The version code is stored alongside the ID so that getRegistrationId can discard the ID
        // after an app update.
        PreferenceManagerHelper.putInt(activity, PreferenceKey.VERSION_CODE, UIUtilities.getVersionCode(activity));
    }

    /**
     * Gets the current registration ID for application on GCM service, if there is one.
     *
     * @return registration ID, or empty string if there is no existing registration ID.
     */
    private String getRegistrationId() {
        String registrationId = PreferenceManagerHelper.getString(activity, PreferenceKey.REG_ID, "");
        if (registrationId.isEmpty()) {
            return "";
        }

        // Check if app was updated; if so, it must clear the registration ID
        // since the existing regID is not guaranteed to work with the new
        // app version.

        int existingVersion = PreferenceManagerHelper.getInt(activity, PreferenceKey.VERSION_CODE, Integer.MIN_VALUE);
        // Integer.MIN_VALUE as the default means a missing stored version never equals the current
        // one, so the ID is treated as absent.
        if (existingVersion != UIUtilities.getVersionCode(activity)) {
            return "";
        }
        return registrationId;
    }

    public
    class RegisterInBackground extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            try {
                if (gcm == null) {
                    gcm = GoogleCloudMessaging.getInstance(activity.getApplicationContext());
                }

                // If register throws, nothing is sent or stored, so the next setupGcm call tries
                // again.
                regid = gcm.register(SENDER_ID);
                // The token goes to Helpshift first and is persisted afterwards.
                sendRegistrationIdToBackend();

                // Persist the regID - no need to register again.
                storeRegistrationId(regid);
            } catch (Exception ex) {
            }
            return null;
        }
    }

    private
    void registerInBackground() {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                String msg = "";
                try {
                    if (gcm == null) {
                        gcm = GoogleCloudMessaging.getInstance(activity.getApplicationContext());
                    }
                    regid = gcm.register(SENDER_ID);
                    msg = "Device registered, registration ID=" + regid;
                    sendRegistrationIdToBackend();
                    storeRegistrationId(regid);
                } catch (Exception ignored) {
                }
                return msg;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Registers the device token with Helpshift on the UI thread.
     */
    private void sendRegistrationIdToBackend() {
        // Core.registerDeviceToken is posted to the UI thread. The Runnable reads the regid field
        // when it runs, not when it is posted.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Core.registerDeviceToken(activity, regid);
            }
        });
    }
}
