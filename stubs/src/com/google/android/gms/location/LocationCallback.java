// Stand-in for com.google.android.gms.location.LocationCallback (fused location).
package com.google.android.gms.location;

public class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
