// Stand-in for com.google.android.gms.location.places.Place (Places API, retired): a place's
// name, address and position.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    LatLng getLatLng();

    CharSequence getName();

    CharSequence getAddress();
}
