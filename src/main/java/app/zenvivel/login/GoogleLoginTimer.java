/*
 * A TimerTask that submits a Google login through LoginHandler on the UI thread on each run. It
 * stops when the GOOGLE_SIGN_IN_SUCCESSFULL preference is set, which LoginHandler does on any
 * parsed sign-in response, or when the retry count runs out. At that point it cancels itself and
 * hides the activity's progress bar if it is showing.
 */
package app.zenvivel.login;

import android.content.Intent;

import app.common.PreferenceKey;
import app.user.additional.UserInformation;
import app.zenvivel.util.PreferenceManagerHelper;

import java.util.TimerTask;

public class GoogleLoginTimer extends TimerTask {

    private LoginActivity activity;
    /**
     * Attempts made so far: runs one to four each send a login, and the fifth run cancels.
     */
    private int count;
    private String token;
    private String email;

    public GoogleLoginTimer(LoginActivity activity, String token, String email) {
        this.activity = activity;
        this.token = token;
        this.email = email;
        count = 0;
    }

    @Override
    public void run() {

        // retry the login until it succeeds, at most four times
        if (!PreferenceManagerHelper.getBoolean(activity, PreferenceKey.GOOGLE_SIGN_IN_SUCCESSFULL, false) && count != 4) {
            count++;
            // A Timer calls run on its own background thread, so the login and the activity result
            // are posted to the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoginHandler handler = new LoginHandler(activity);
                    handler.executeLoginRequest(UserInformation.LOGIN_TYPE.GOOGLE, email, token, "", "", "0", null);
                    Intent intent = new Intent();
                    activity.setResult(200, intent);
                }
            });
        } else {
            cancel();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (activity.isProgressBardDisplayed()) {
                            activity.hideProgressBar();
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }

    }
}
