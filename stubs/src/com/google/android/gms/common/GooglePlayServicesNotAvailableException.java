// Stand-in for com.google.android.gms.common.GooglePlayServicesNotAvailableException (Google Play services).
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {

    public final int errorCode;

    public GooglePlayServicesNotAvailableException(int errorCode) {
        super("Google Play services are not available (error " + errorCode + ")");
        this.errorCode = errorCode;
    }
}
