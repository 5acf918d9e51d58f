/*
 * Sends device details to the server and separately logs a device-information tracking event.
 * saveDeviceInfo builds a DeviceInfoRequestObject from the OS release, maker, model, a one-entry
 * account array, the stored device id, the last known location and the CleverTap id. It then posts
 * the JSON through HttpRequestTask, with this object as listener. After a successful reply,
 * onEndParsingResponse stores the current time under LAST_ACCOUNT_READ_TIME.
 */
package app.zenvivel;

import android.Manifest;
import android.accounts.Account;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.deviceinfo.DeviceInfoRequestObject;
import app.common.deviceinfo.GDeviceInfoResposneObject;
import app.common.deviceinfo.MobileAccount;
import app.common.eventtracker.TrackDeviceInformation;
import app.user.request.SaveDeviceInfoNetworkRequestObject;
import app.util.NetworkLoggingUtils;
import app.zenvivel.activity.GoogleApi.MyLocationHandler;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

public class DeviceInfoHandler implements ResponseParserListener<GDeviceInfoResposneObject> {
    private BaseDefaultActivity context;

    public DeviceInfoHandler(BaseDefaultActivity context) {
        this.context = context;
    }

    /**
     * Maps each Account to a MobileAccount made from its name and type, keeping the order; an
     * empty input gives an empty array.
     */
    public static MobileAccount[] getMobileAccounts(Account[] accounts) {
        MobileAccount[] mobileAccounts = new MobileAccount[accounts.length];
        for (int i = 0; i < accounts.length; i++) {
            mobileAccounts[i] = new MobileAccount(accounts[i].name, accounts[i].type);
        }
        return mobileAccounts;
    }


    public void saveDeviceInfo(String mEmail) {
        // Any exception while gathering data is swallowed, and then no request is sent.
        try {
            // The given email fills both fields of the single MobileAccount.
            MobileAccount[] accounts = {new MobileAccount(mEmail, mEmail)};
            Location lastLocationKnown = null;
            // Without fine-location permission the location stays null, and latitude and longitude
            // go out as empty strings.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                lastLocationKnown = new MyLocationHandler(context).getLastKnownLocation();
            }
            String lat = "";
            String longitude = "";
            if (lastLocationKnown != null) {
                lat = "" + Double.toString(lastLocationKnown.getLatitude());
                longitude = "" + Double.toString(lastLocationKnown.getLongitude());
            }

            DeviceInfoRequestObject infoRequestObject = new DeviceInfoRequestObject(Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL, accounts, PreferenceManagerHelper.getString(context, PreferenceKey.DEVICE_ID, ""), lat, longitude, "", "" + context.cleverTapAPI.getCleverTapID());
            executeWebRequest(infoRequestObject.getJSON());
        } catch (Exception ex) {

        }
    }

    private void executeWebRequest(String json) {
        SaveDeviceInfoNetworkRequestObject saveDeviceInfoNetworkRequestObject = new SaveDeviceInfoNetworkRequestObject(json);
        HttpRequestTask task = new HttpRequestTask(HttpLinks.LINK.SAVE_DEVICE_INFO, context, this, "");
        // The JSON is sent as name-value pairs taken from the wrapper object, which must be set
        // before the task starts.
        task.setNameValuePairListFromNetworkRequestObject(saveDeviceInfoNetworkRequestObject);
        task.startMyTask();
    }

    @Override
    public void onEndParsingResponse(GDeviceInfoResposneObject object) {
        // A null or unsuccessful reply leaves the stored timestamp unchanged.
        if (object != null && object.isSuccessfull()) {
            PreferenceManagerHelper.putLong(context, PreferenceKey.LAST_ACCOUNT_READ_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Builds an event from the device id, connection type, network operator, current language and
     * OS version, then records it; any exception skips the event.
     */
    public static void trackDeviceInformation(BaseDefaultActivity context) {
        try {
            TrackDeviceInformation trackDeviceInformation = new TrackDeviceInformation(NetworkLoggingUtils.getDeviceId(context), context.mNetworkManager.getConnectionType(), context.mNetworkManager.getNetworkOperator(), UIUtilities.getCurrentLanguage(context.getApplicationContext()), UIUtilities.getAndroidOsVersion());
            TrackingEventHandler.trackEvent(context, trackDeviceInformation.getEvent_primary_tracker(), trackDeviceInformation.getEventMap());
        } catch (Exception ex) {

        }
    }
}
