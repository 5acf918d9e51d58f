package app.zenvivel;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;

import app.common.PreferenceKey;
import app.util.StringUtil;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.PreferenceManagerHelper;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.GooglePlayServicesAvailabilityException;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.IOException;

/**
 * Fetches an OAuth token off the main thread and hands it back to the activity that started it.
 */
public class GetGoogleAccessToken extends AsyncTask<String, String, String> {

    private BaseDefaultActivity activity;
    /*OAuth scope used to get the token*/
    private String mScope;
    /*Email id of google plus*/
    private String mEmail;

    /*Callback to pass token to calling class*/
    AccessTokenFetched callback;

    /**
     * Receives the token together with the email it was fetched for.
     */
    public interface AccessTokenFetched {
        void setToken(String mToken, String mEmail);
    }

    /*
     *{activity reference for progressbar}
     *{emailID = gPlusEmailID}
     * {scope = protocol:> oauth2:scope specification+method name }
     */
    public GetGoogleAccessToken(BaseDefaultActivity activity, String emailID, String scope) {
        // The activity must implement AccessTokenFetched, or this cast throws ClassCastException
        // at construction.
        this.activity = activity;
        mScope = scope;
        mEmail = emailID;
        this.callback = (AccessTokenFetched) activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (activity != null) {
            activity.startProgressDialog(false);
        }
    }

    /**
     * A network-level IOException yields null. The Google-specific errors are handled inside
     * fetchToken.
     */
    @Override
    protected String doInBackground(String... params) {
        String token = null;
        try {

            token = fetchToken();
        } catch (IOException e) {
            // The fetchToken() method handles Google-specific exceptions,
            // so this indicates something went wrong at a higher level.
        }
        return token;
    }

    @Override
    protected void onPostExecute(final String token) {
        // The callback fires only for a non-empty token. For null or "" the progress bar is
        // hidden but nothing is reported.
        if (activity != null) {
            activity.hideProgressBar();
        }
        if (activity != null && !StringUtil.isNullOrEmpty(token)) {
            PreferenceManagerHelper.putBoolean(activity, PreferenceKey.GOOGLE_SIGN_IN_SUCCESSFULL, false);
            callback.setToken(token, mEmail);
        }
    }

    /**
     * Gets an authentication token from Google and handles any
     * GoogleAuthException that may occur.
     */
    private String fetchToken() throws IOException {

        // GoogleAuthUtil.getToken blocks, which is why it is only called from doInBackground.
        // Every caught failure path ends by returning null.
        try {
            return GoogleAuthUtil.getToken(activity, mEmail, mScope);
        } catch (UserRecoverableAuthException userRecoverableException) {
            // GooglePlayServices.apk is either old, disabled, or not present
            // so we need to show the user some UI in the activity to recover.
            handleException(userRecoverableException);
            activity.startActivityForResult(userRecoverableException.getIntent(), 200);
        } catch (GoogleAuthException fatalException) {
            // Some other type of unrecoverable exception has occurred.
            handleException(fatalException);
        }
        return null;
    }

    public void handleException(final Exception e) {
        new Runnable() {
            public void run() {
                if (e instanceof GooglePlayServicesAvailabilityException) {
                    // The Google Play services APK is old, disabled, or not
                    // present.
                    // Attempt to recover by prompting the user to download it.
                    // Dialog used for recovering from the error.
                    Dialog mDialog;
                    // The error that should be given to the user.
                    final int playServicesErrorCode = ((GooglePlayServicesAvailabilityException) e).getConnectionStatusCode();
                    mDialog = GooglePlayServicesUtil.getErrorDialog(playServicesErrorCode, activity,
                            100);
                    mDialog.show();
                } else if (e instanceof UserRecoverableAuthException) {
                    // Unable to authenticate, such as when the user has not yet
                    // granted
                    // the app access to the account, but the user can fix this.
                    // Forward the user to an activity in Google Play services.
                    final Intent intent = ((UserRecoverableAuthException) e).getIntent();
                    activity.startActivityForResult(intent, 100);
                }
            }
        };
    }
}
