/*
 * Posts a user-entered OTP to the VERIFY_OTP endpoint and reports the result, with the reply
 * handled according to the OTPType given at construction. Only FRAUD_PREVENTION replies produce
 * UI: an alert whose OK button calls onBackPressed on the activity, so the user leaves the current
 * screen after either outcome.
 */
package app.zenvivel.login;

import android.content.DialogInterface;

import app.common.HttpLinks;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.common.StringRequest;
import com.pelvevan.uapi.login.OTPType;

public class OtpVerifyHandler implements ResponseParserListener<BaseResponse> {
    BaseDefaultActivity activity;
    private OTPType otpType;

    public OtpVerifyHandler(BaseDefaultActivity activity, OTPType otpType) {
        this.activity = activity;
        this.otpType = otpType;
    }

    public void executeVerifyOtpRequest(StringRequest stringRequest) {
        // The StringRequest is serialized to JSON as the request body, and the reply comes back to
        // onEndParsingResponse.
        ViaOkHttpClient<BaseResponse> mViaOkHttpClient = new ViaOkHttpClient<BaseResponse>(activity, HttpLinks.LINK.VERIFY_OTP, null, OtpVerifyHandler.this, "", Util.getJSON(stringRequest), "");
        mViaOkHttpClient.execute();
    }

    @Override
    public void onEndParsingResponse(BaseResponse response) {
        // For any type other than FRAUD_PREVENTION, and for a null response, nothing is shown.
        switch (otpType) {
            case FRAUD_PREVENTION:
                if (response != null) {
                    if (!response.getSuccessNewApi()) {
                        // A failure with an empty error detail shows no alert, so the user stays
                        // on the screen.
                        if (!StringUtil.isNullOrEmpty(response.getErrorDetail()))
                            UIUtilities.showConfirmationAlert(activity, activity.getString(R.string.otp_wrong), response.getErrorDetail(), activity.getString(R.string.dialog_button_Ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Dismissing the wrong-OTP alert leaves the screen rather than
                                    // asking again.
                                    activity.onBackPressed();
                                }
                            });
                    } else
                        UIUtilities.showConfirmationAlert(activity, activity.getString(R.string.otp_verified), response.getMessageNewApi(), activity.getString(R.string.dialog_button_Ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.onBackPressed();
                            }
                        });
                }
                break;
        }
    }

}
