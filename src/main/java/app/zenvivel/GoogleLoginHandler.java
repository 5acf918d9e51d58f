/*
 * Wraps a GoogleApiClient set up for Google sign-in (email, profile and id) plus the Plus API.
 * enableAutoManage ties the client's connection to the host activity's lifecycle. signIn starts
 * the sign-in intent with RC_SIGN_IN only while connected, and the result returns through the
 * activity. callGoogleLogout signs out through the activity's gPlusHandler and disconnects once
 * sign-out completes. A failed connection is resolved through a resolution intent only when
 * mSignInClicked is set, and mIntentInProgress stops a second resolution from starting while one
 * is shown.
 */
package app.zenvivel;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.Log;
import app.zenvivel.util.UIUtilities;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.Plus;

public class GoogleLoginHandler implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        ResultCallback<People.LoadPeopleResult> {

    public GoogleApiClient mGoogleApiClient;
    /**
     * Set just before a resolution starts; this class clears it only when the resolution intent
     * cannot be sent.
     */
    public boolean mIntentInProgress;
    public ConnectionResult mConnectionResult;
    /**
     * Set outside this class and only read here; it decides whether a failure launches a
     * resolution or just stops the progress dialog.
     */
    public boolean mSignInClicked;
    /**
     * resolveSignInError also passes request code 0, so both results arrive under the same code.
     */
    public static final int RC_SIGN_IN = 0;
    private BaseDefaultActivity activity;

    public GoogleLoginHandler(final BaseDefaultActivity activity) {
        this.activity = activity;
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestId()
                .build();

        mGoogleApiClient = new GoogleApiClient.Builder(activity).enableAutoManage(activity, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .addApi(Plus.API)
                .build();
    }

    public void signIn(){
        if (mGoogleApiClient.isConnected()) {
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
            activity.startActivityForResult(signInIntent, RC_SIGN_IN);
        } else {
            // When the client is not connected no intent starts, and the user only sees a toast.
            UIUtilities.showToast(activity, activity.getString(R.string.google_client_not_connected));
        }
    }

    public static void callGoogleLogout(final BaseDefaultActivity activity) {

        try {
            // Relies on activity.gPlusHandler holding the client; any exception, such as a null
            // handler, is logged and sign-out is skipped.
            Auth.GoogleSignInApi.signOut(activity.gPlusHandler.mGoogleApiClient).setResultCallback(
                    new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                            activity.gPlusHandler.mGoogleApiClient.disconnect();
                        }
                    });
        } catch (Exception e) {
            Log.e("Exception ", e.toString());
        }
    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    /**
     * Changes only the first TextView child found; a button without one is left as it is.
     */
    public static void setGooglePlusButtonText(SignInButton signInButton, String buttonText) {
        // Find the TextView that is inside of the SignInButton and set its text
        for (int i = 0; i < signInButton.getChildCount(); i++) {
            View v = signInButton.getChildAt(i);

            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                // The one-argument setTextSize uses scaled-pixel units, so 16 means 16sp.
                tv.setTextSize(16);
                tv.setText(buttonText);
                return;
            }
        }
    }

    @Override
    public void onConnectionSuspended(int int1) {
        // Reconnects straight away after a suspension.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // While a resolution is on screen, further failures are ignored, and the stored result is
        // not replaced.
        if (!mIntentInProgress) {
            mConnectionResult = result;
            if (mSignInClicked) {
                resolveSignInError();
            } else {
                activity.stopProgressDialog();
            }
        }
    }

    private void resolveSignInError() {
        // A result without a resolution starts no UI, and in that case the progress dialog is not
        // stopped here either.
        if (mConnectionResult != null && mConnectionResult.hasResolution()) {
            try {
                mIntentInProgress = true;
                mConnectionResult.startResolutionForResult(activity, 0);
            } catch (IntentSender.SendIntentException e) {
                // When the pending intent cannot be sent, the flag is cleared and a reconnect is
                // tried, which may report a fresh failure.
                mIntentInProgress = false;
                mGoogleApiClient.connect();
            }
        }
    }

    private String getGender(int i) {
        // Maps 0 to "Male", 1 to "Female" and any other value to "Others".
        return i == 0 ? "Male" : i == 1 ? "Female" : "Others";
    }

    @Override
    public void onResult(People.LoadPeopleResult peopleData) {
    }
}
