// Stand-in for com.google.android.gms.location.LocationSettingsResponse (fused location): which
// location providers are on.
package com.google.android.gms.location;

public class LocationSettingsResponse {

    private final boolean gpsUsable;
    private final boolean networkLocationUsable;

    LocationSettingsResponse(boolean gpsUsable, boolean networkLocationUsable) {
        this.gpsUsable = gpsUsable;
        this.networkLocationUsable = networkLocationUsable;
    }

}
