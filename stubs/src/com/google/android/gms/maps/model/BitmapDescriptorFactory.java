// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (Google Maps Android API).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Works before maps initialization, unlike the real factory, which throws.
 */
public final class BitmapDescriptorFactory {

    public static final float HUE_RED = 0.0f;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(null, hue);
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image, HUE_RED);
    }
}
