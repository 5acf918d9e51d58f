/*
 * Submits a sign-up request to USER_REGISTER and, on success, closes the register dialog and logs
 * in right away with the same email and password. The request is kept between the call and its
 * reply so those credentials are available when the reply arrives.
 */
package app.zenvivel.login;

import app.common.HttpLinks;
import app.user.additional.UserInformation;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.login.SignUpRequest;

public class RegisterHandler implements ResponseParserListener<BaseResponse> {
    private LoginActivity activity;
    private SignUpRequest signUpRequest;

    public RegisterHandler(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    public void executeRegisterRequest(SignUpRequest request) {
        ViaOkHttpClient<BaseResponse> mViaOkHttpClient = new ViaOkHttpClient<BaseResponse>(activity, HttpLinks.LINK.USER_REGISTER, null, RegisterHandler.this, "", Util.getJSON(request), "");
        // Kept so the auto-login after a successful reply can reuse the email and password.
        signUpRequest = request;
        mViaOkHttpClient.execute();
    }

    @Override
    public void onEndParsingResponse(BaseResponse response) {

        // A null reply shows a fixed "Registration failed" alert and stops.
        if (response == null) {
            UIUtilities.showConfirmationAlert(activity, R.string.alert, "Registration failed", R.string.dialog_button_Cancel, null);
            return;
        }
        // A non-empty error detail takes precedence over the success flag and ends handling with
        // an alert.
        if (!StringUtil.isNullOrEmpty(response.getErrorDetail())) {
            UIUtilities.showConfirmationAlert(activity, R.string.alert, response.getErrorDetail(), R.string.dialog_button_Cancel, null);
            return;

        }
        if (response.getSuccessNewApi()) {
            activity.closeRegisterDialogAlert();
            LoginHandler loginHandler = new LoginHandler(activity);
            // Logs in as LOGIN_TYPE.VIA using the email and password from the stored sign-up
            // request.
            loginHandler.executeLoginRequest(UserInformation.LOGIN_TYPE.VIA, signUpRequest.getEmail(), null, signUpRequest.getPassword(), "", "0", null);

        }
        // The server message is shown whether or not registration succeeded.
        UIUtilities.showSnackBar(activity, response.getMessageNewApi());

    }
}
