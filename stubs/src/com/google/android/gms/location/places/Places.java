// Stand-in for com.google.android.gms.location.places.Places (Places API, retired): not served on
// this device, so a client carrying it never connects.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;

public final class Places {

    public static final Api<Void> GEO_DATA_API = new Api<>("Places.GEO_DATA_API", false);

    public static final GeoDataApi GeoDataApi = new GeoDataApi();

    private Places() {
    }
}
