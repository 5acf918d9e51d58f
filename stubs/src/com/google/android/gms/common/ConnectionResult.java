// Stand-in for com.google.android.gms.common.ConnectionResult (Google Play services): the outcome of
// connecting a GoogleApiClient. Here Google Play services are missing, so failures carry
// SERVICE_MISSING and no resolution.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public class ConnectionResult {

    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** No failure here can be fixed by the user: there is no Play services app to install. */
    public boolean hasResolution() {
        return false;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        throw new IntentSender.SendIntentException("Google Play services are not available");
    }
}
