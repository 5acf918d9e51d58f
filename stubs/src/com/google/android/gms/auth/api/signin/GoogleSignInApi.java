// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInApi (Google Sign-In): sign-in is
// not available, so every sign-in result is "cancelled"; signing out of nothing succeeds.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {

    /** Status code of a sign-in the user (or, here, the device) did not complete. */
    public static final int SIGN_IN_CANCELLED = 12501;

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        return new GoogleSignInResult(new Status(SIGN_IN_CANCELLED, "Google sign-in is not available"));
    }

    public PendingResult<Status> signOut(GoogleApiClient client) {
        return new PendingResult<>(new Status(Status.SUCCESS));
    }
}
