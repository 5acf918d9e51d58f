// Stand-in for com.google.android.gms.location.SettingsClient (fused location): checks the
// platform's location providers. A high-accuracy request needs GPS, any other request GPS or network
// location; when missing, the failure is a ResolvableApiException that opens the location settings.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {

    /** Status code the real API gives when the settings must be changed. */
    public static final int RESOLUTION_REQUIRED = 6;

    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = lm != null && lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean needGps = false;
        for (LocationRequest r : request.getLocationRequests()) {
            needGps |= r.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY;
        }
        if (needGps ? gps : (gps || network)) {
            return Tasks.forResult(new LocationSettingsResponse(gps, network));
        }
        return Tasks.forException(new ResolvableApiException(new Status(RESOLUTION_REQUIRED, "Location is turned off")));
    }
}
