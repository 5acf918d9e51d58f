// Stand-in for com.google.android.gms.location.places.GeoDataApi (Places API, retired): place
// details come from Google's servers through Google Play services, so a lookup answers "not
// connected" with no places.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.Collections;

public class GeoDataApi {

    GeoDataApi() {
    }

    public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
        return new PendingResult<>(new PlaceBuffer(new Status(Status.API_NOT_CONNECTED, "Places API is not available"),
                Collections.<Place>emptyList()));
    }
}
