// Stand-in for com.google.android.gms.auth.GoogleAuthUtil (Google auth): OAuth tokens come from
// Google Play services, which this device lacks, so no token is ever issued.
package com.google.android.gms.auth;

import android.content.Context;

import java.io.IOException;

public final class GoogleAuthUtil {

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) throws IOException, GoogleAuthException {
        throw new GoogleAuthException("Google sign-in is not available: no Google Play services");
    }
}
