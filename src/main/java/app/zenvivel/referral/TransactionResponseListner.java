/*
 * Sends a referral-conversion request for the given user and shows the result in an alert. On
 * success the claim flag is stored and the login activity finishes when OK is tapped. On failure
 * the server's message, or a fixed fallback text, is shown and the activity stays open. The object
 * passes itself to HttpRequestTask as the response listener.
 */
package app.zenvivel.referral;

import android.content.DialogInterface;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.user.additional.UserInformation;
import app.user.referral.ReferralConversionResponseObject;
import app.user.referral.request.TransactionNetworkRequestObject;
import app.util.StringUtil;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.login.LoginActivity;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

public class TransactionResponseListner implements ResponseParserListener<ReferralConversionResponseObject> {

    LoginActivity activity;

    public TransactionResponseListner(LoginActivity activity){
        this.activity = activity;
    }
    @Override
    public void onEndParsingResponse(ReferralConversionResponseObject responseObject) {
		// The response is used without a null check, unlike the other listeners in this package.
		if (responseObject.isSuccess()) {
			UIUtilities.showConfirmationAlert(activity, "Success!!", responseObject.getMessage(), "Ok",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.finish();
                        }
                    });
			// The flag is written as soon as the dialog is shown, before the user taps OK, so it
			// is set even if the dialog is dismissed some other way.
			PreferenceManagerHelper.putBoolean(activity, PreferenceKey.REFER_CLAIMED, true);
		} else {
			// The fallback text is used when the server message is null or empty. A null click
			// listener means tapping OK only closes the alert.
			UIUtilities.showConfirmationAlert(activity, "Alert", StringUtil.isNullOrEmpty(responseObject.getMessage()) ? "You might have already participated in the Refer and Earn program with your mobile number or email id, or on the same device." : responseObject.getMessage(), "Ok", null);
		}
    }

    /**
     * ui must be non-null, because its email and OTP are read directly. The referrer code, mobile
     * number and user id come from preferences and are sent as empty strings when missing.
     */
    public void executeTranscationRequest(UserInformation ui) {
        HttpRequestTask<ReferralConversionResponseObject> task = new HttpRequestTask<ReferralConversionResponseObject>(HttpLinks.LINK.DO_REFERRAL_CONVERSION, activity, this, "");
        TransactionNetworkRequestObject requstObject = new TransactionNetworkRequestObject(PreferenceManagerHelper.getString(activity, PreferenceKey.REFERRER_CODE, ""),ui.getEmailId(),
                                                                                           ui.getOtp(),PreferenceManagerHelper.getString(activity, PreferenceKey.MOBILE_NUMBER, ""),
                                                                                           PreferenceManagerHelper.getString(activity,PreferenceKey.VIA_USER_ID,""));
        task.setNameValuePairListFromNetworkRequestObject(requstObject);
        task.startMyTask();
        return;
    }
}
