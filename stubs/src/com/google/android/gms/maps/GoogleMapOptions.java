// Stand-in for com.google.android.gms.maps.GoogleMapOptions (Google Maps Android API).
package com.google.android.gms.maps;

public final class GoogleMapOptions {

    private boolean liteMode;

    public GoogleMapOptions liteMode(boolean enabled) {
        liteMode = enabled;
        return this;
    }

}
