// Stand-in for com.google.android.gms.location.FusedLocationProviderApi (fused location, the
// GoogleApiClient form): the newest last known fix of the platform's providers.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;

public class FusedLocationProviderApi {

    FusedLocationProviderApi() {
    }

    public Location getLastLocation(GoogleApiClient client) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        return lastKnown(client.getContext());
    }

    /**
     * Picks the newest fix by time over enabled providers, skipping any without permission; gives
     * null when none has a fix.
     */
    static Location lastKnown(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (lm == null) return null;
        for (String provider : lm.getProviders(true)) {
            try {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            } catch (SecurityException ignored) {
                // no permission for this provider
            }
        }
        return best;
    }
}
