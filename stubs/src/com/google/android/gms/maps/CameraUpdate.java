// Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps Android API): a new target
// and/or zoom for the camera (null keeps the current one).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
