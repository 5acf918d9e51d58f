// Stand-in for com.google.android.gms.location.places.ui.PlaceAutocomplete (Places API, retired):
// the picker screen lives in Google Play services, so building its intent fails with
// GooglePlayServicesNotAvailableException and no result carries a place.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;

public final class PlaceAutocomplete {

    public static final int MODE_FULLSCREEN = 1;
    public static final int MODE_OVERLAY = 2;
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;

    private PlaceAutocomplete() {
    }

    public static Place getPlace(Context context, Intent intent) {
        return null;
    }

    /**
     * Gives this fixed status for any intent, where the real method reads the status from the
     * result intent.
     */
    public static Status getStatus(Context context, Intent intent) {
        return new Status(Status.API_NOT_CONNECTED, "Places API is not available");
    }

    public static class IntentBuilder {
        private final int mode;

        public IntentBuilder(int mode) {
            this.mode = mode;
        }

        public Intent build(Activity activity) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            throw new GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING);
        }
    }
}
