/*
 * Posts a login OTP generation request built from the given LoginRequest and, once the response is
 * parsed, shows its error detail or its message as a snackbar. On success it hands the same
 * request back to LoginActivity.showLoginDetails so the login screen can continue.
 */
package app.zenvivel.login;

import app.common.HttpLinks;
import app.util.Util;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.login.LoginRequest;

public class GenerateOTPForLoginHandler implements ResponseParserListener<BaseResponse> {

	private LoginActivity activity;
	private LoginRequest lr;

	public GenerateOTPForLoginHandler(LoginActivity activity, LoginRequest otpReq ) {
		this.activity = activity;
		this.lr =otpReq;
	}

	public void executeGenerateOtpRequest() {
		ViaOkHttpClient<BaseResponse> client = new ViaOkHttpClient<>(activity, HttpLinks.LINK.GENERATE_LOGIN_OTP, null, this, "", Util.getJSON(lr), "");
		client.execute();
	}

	@Override
	public void onEndParsingResponse(BaseResponse response) {

		// A false success flag counts as failure whatever message the response carries.
		if(!response.getSuccessNewApi()) {
			UIUtilities.showSnackBar(activity, response.getErrorDetail());
		}else {
			UIUtilities.showSnackBar(activity, response.getMessageNewApi());
			activity.showLoginDetails(lr);

		}


	}
}
