// Stand-in for com.google.android.gms.common.api.Api (Google Play services): names one API a
// GoogleApiClient can carry. servedHere tells whether this device can serve it without Google Play
// services (only location, which the platform LocationManager serves, and app indexing, which
// records nothing).
package com.google.android.gms.common.api;

public final class Api<O> {

    private final String name;
    private final boolean servedHere;

    public Api(String name, boolean servedHere) {
        this.name = name;
        this.servedHere = servedHere;
    }

    public boolean isServedHere() {
        return servedHere;
    }
}
