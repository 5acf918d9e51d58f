package app.zenvivel.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network state of the device: whether it is online, over which kind of connection, and the
 * mobile operator.
 */
public class NetworkManager {

    private static NetworkManager instance;

    private final Context context;

    private NetworkManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized NetworkManager getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkManager(context);
        }
        return instance;
    }

    private NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * True when the active network is connected.
     */
    public boolean isInternetWorking() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * "WIFI", "MOBILE" (with the mobile sub-type, e.g. "MOBILE LTE"), another type name, or
     * "NONE" when offline.
     */
    public String getConnectionType() {
        NetworkInfo info = getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE && info.getSubtypeName() != null
                && info.getSubtypeName().length() > 0) {
            return info.getTypeName() + " " + info.getSubtypeName();
        }
        return info.getTypeName();
    }

    /**
     * Name of the mobile network operator, "" when there is none.
     */
    public String getNetworkOperator() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null || tm.getNetworkOperatorName() == null) {
            return "";
        }
        return tm.getNetworkOperatorName();
    }
}
