package com.bravano.itzswipe.Utils;

import android.content.Context;

/**
 * The network check of the UPI and card screens: the same as QrConnectivity's.
 */
public class ConnectionDetector extends QrConnectivity {

    public ConnectionDetector(Context context) {
        super(context);
    }

    public boolean isConnectingToInternet() {
        return checkInternetConnection();
    }
}
