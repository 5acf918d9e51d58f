// Stand-in for com.google.android.gms.common.api.ResolvableApiException (Google Play services): a
// failure the user can fix in a system screen, here the location settings.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.provider.Settings;

public class ResolvableApiException extends Exception {

    private final Status status;

    public ResolvableApiException(Status status) {
        super(status.getStatusMessage());
        this.status = status;
    }

    /** Opens the location settings; the caller's onActivityResult gets the code when the user returns. */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }
}
