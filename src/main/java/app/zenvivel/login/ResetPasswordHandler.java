/*
 * Sends an OTP verification request carrying the new password to RESET_PASSWORD. On success the
 * user is logged in with the public emailOrMobile field and that password. On failure an alert
 * offers to try again, which reopens the forgot-password dialog.
 */
package app.zenvivel.login;

import android.content.DialogInterface;

import app.common.HttpLinks;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.login.OTPVerificationRequest;

public class ResetPasswordHandler implements ResponseParserListener<BaseResponse> {
    private LoginActivity activity;
    private String newPassword;
    /**
     * Never set in this class; the caller must assign it before the reply arrives, because the
     * success branch logs in with it.
     */
    public String emailOrMobile;

    public ResetPasswordHandler(LoginActivity activity) {
        this.activity = activity;
    }

    public void executeResetPasswordRequest(OTPVerificationRequest otpVerificationRequest) {

        ViaOkHttpClient<BaseResponse> mViaOkHttpClient = new ViaOkHttpClient<BaseResponse>(activity, HttpLinks.LINK.RESET_PASSWORD, null, ResetPasswordHandler.this, "", Util.getJSON(otpVerificationRequest), "");
        // The new password is kept so the success branch can log in without asking for it again.
        newPassword = otpVerificationRequest.getPassword();
        mViaOkHttpClient.execute();

    }

    @Override
    public void onEndParsingResponse(BaseResponse response) {
        if (!response.getSuccessNewApi()) {

            UIUtilities.showAlert(activity, activity.getString(R.string.reset_password_error), response.getErrorDetail(), activity.getString(R.string.try_again), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // "Try again" reopens the forgot-password dialog so the user can request a new
                    // OTP.
                    activity.showForgotPasswordDialog();
                }
            });

        } else {
            UIUtilities.showSnackBar(activity, response.getMessageNewApi());
            // Logs in with the stored email or mobile and the new password.
            activity.loginRequest(emailOrMobile, newPassword);

        }
    }
}
