// Stand-in for com.google.android.gms.common.GooglePlayServicesRepairableException (Google Play
// services): declared by PlaceAutocomplete.IntentBuilder.build; never thrown here (nothing to repair).
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {

    public GooglePlayServicesRepairableException(String message) {
        super(message);
    }
}
