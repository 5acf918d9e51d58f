/*
 * Requests one-time passwords from the server and reads incoming SMS broadcasts to pull the code
 * out and fill it in, with behaviour chosen by the OTPType fixed at construction. The
 * refer-and-earn and forgot-password request methods return at once unless the type matches, and
 * they store emailOrMobile for tracking and for the OTP dialog. Server replies come back through
 * onEndParsingResponse. For forgot-password, a successful reply opens the OTP dialog and keeps its
 * input field, so that onReceive can fill that field when the SMS arrives. onReceive unregisters
 * this receiver from the activity before parsing, so each registration handles a single broadcast.
 */
package app.zenvivel.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.widget.EditText;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackOtpRequest;
import app.common.response.GKeyValueDatabase;
import app.countrywise.CountryWiseFeatureHandler;
import app.user.login.request.GenerateOtpRequest;
import app.user.login.request.OtpGenerateNetworkRequestObject;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.login.saveuserinfo.SaveUserInfoCleverTapHandler;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.Log;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.login.LoginRequest;
import com.pelvevan.uapi.login.OTPType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OtpGenerateHandler extends BroadcastReceiver implements ResponseParserListener<BaseResponse> {
    /**
     * Serves as the context for requests, strings, preferences and UI calls; onReceive also
     * unregisters this receiver through it.
     */
    BaseDefaultActivity activity;
    private OTPType otpType;
    /**
     * Stays null until a successful forgot-password reply opens the OTP dialog on a LoginActivity;
     * until then onReceive cannot fill anything in.
     */
    private EditText otpForForgotPassword;
    private String message = "", emailOrMobile;
    /**
     * Epoch millis taken when the refer-and-earn request starts; trackReferAndEarnOtpReceived
     * measures the delivery time from it.
     */
    private long otpStartTime;

    public OtpGenerateHandler(BaseDefaultActivity activity, OTPType otpType) {
        this.activity = activity;
        this.otpType = otpType;
    }

    public void executeReferAndEarnRequest(String emailOrMobile) {
        if (otpType != OTPType.REFER_AND_EARN)
            return;

        this.emailOrMobile = emailOrMobile;

        TrackReferAndEarnOptStartRequest();

        // The GenerateOtpRequest JSON is wrapped in a network request object and sent to
        // GENERATE_OTP_GSON as name-value pairs.
        HttpRequestTask<BaseResponse> postAsyncTask = new HttpRequestTask<BaseResponse>(HttpLinks.LINK.GENERATE_OTP_GSON, activity, this, "");
        GenerateOtpRequest generateOtpRequest = new GenerateOtpRequest(emailOrMobile);
        OtpGenerateNetworkRequestObject requestObject = new OtpGenerateNetworkRequestObject(generateOtpRequest.getJSON());
        postAsyncTask.setNameValuePairListFromNetworkRequestObject(requestObject);
        postAsyncTask.startMyTask();
    }

    public void executeForgotPasswordRequest(LoginRequest loginRequest) {

        if (otpType != OTPType.FORGOT_PASSWORD)
            return;

        // Before the reset call, the email or mobile goes to SaveUserInfoCleverTapHandler with the
        // pass code and account id that CountryWiseFeatureHandler picks for the app's countryBit.
        SaveUserInfoCleverTapHandler saveUserInfoCleverTapHandler = new SaveUserInfoCleverTapHandler(activity, loginRequest.getEmailOrMobile(), CountryWiseFeatureHandler.getCleverTapPassCode(activity, ((B2CIndiaApp) activity.getApplicationContext()).countryBit),
                CountryWiseFeatureHandler.getCleverTapAccountId(activity, ((B2CIndiaApp) activity.getApplicationContext()).countryBit));
        saveUserInfoCleverTapHandler.execute();

        ViaOkHttpClient<BaseResponse> mViaOkHttpClient = new ViaOkHttpClient<BaseResponse>(activity, HttpLinks.LINK.FORGOT_PASSWORD, null, OtpGenerateHandler.this, "", Util.getJSON(loginRequest), "");
        // Stored before execute so the success branch can pass it to the OTP dialog.
        this.emailOrMobile = loginRequest.getEmailOrMobile();
        mViaOkHttpClient.execute();

    }
    public void executeSendOTPRequest() {
        // Has no OTPType guard and sends empty strings to SEND_OTP; the reply still goes through
        // the otpType switch below.
        ViaOkHttpClient<BaseResponse> mViaOkHttpClient = new ViaOkHttpClient<BaseResponse>(activity, HttpLinks.LINK.SEND_OTP, null, OtpGenerateHandler.this, "", "", "");
        mViaOkHttpClient.execute();
    }

    private void TrackReferAndEarnOptStartRequest() {
        otpStartTime = System.currentTimeMillis();
        TrackOtpRequest trackOtpRequest = new TrackOtpRequest(emailOrMobile, activity.getString(R.string.get_otp));
        TrackingEventHandler.trackEvent(activity, trackOtpRequest.getEvent_primary_tracker(), trackOtpRequest.getEventMap());
    }

    @Override
    public void onEndParsingResponse(BaseResponse response) {
        // Only FRAUD_PREVENTION and FORGOT_PASSWORD produce UI; a REFER_AND_EARN reply falls
        // through the switch and is not shown.
        switch (otpType) {
            case FRAUD_PREVENTION:
                // On failure the server's error detail is shown when present; otherwise a
                // too-many-tries dialog appears.
                if (!response.getSuccessNewApi()) {
                    if (!StringUtil.isNullOrEmpty(response.getErrorDetail())) {
                        UIUtilities.showSnackBar(activity, response.getErrorDetail());
                    } else
                        UIUtilities.showErrorWithOkButton(activity, activity.getString(R.string.too_many_tries));

                } else {

                    UIUtilities.showSnackBar(activity, response.getMessageNewApi());
                    // A fraud-prevention success shows the server message and then the generic OTP
                    // dialog.
                    UIUtilities.showOTPDialog(activity);

                }
                break;
            case FORGOT_PASSWORD:
                if (!response.getSuccessNewApi()) {
                    if (!StringUtil.isNullOrEmpty(response.getErrorDetail())) {
                        UIUtilities.showSnackBar(activity, response.getErrorDetail());
                    } else
                        UIUtilities.showErrorWithOkButton(activity, activity.getString(R.string.too_many_tries));

                } else {
                    UIUtilities.showSnackBar(activity, response.getMessageNewApi());
                    if (activity instanceof LoginActivity) {
                        // Keeps the dialog's input field so onReceive can write the detected code
                        // into it.
                        otpForForgotPassword = ((LoginActivity) activity).showOTPDialog("", emailOrMobile);
                    }
                }
                break;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Unregisters first, so later SMS broadcasts are not delivered to this instance.
        activity.unregisterReceiver(this);
        Bundle bundle = intent.getExtras();
        String otpGenerated = "";
        boolean isOTPMessage = false;
        if (null != bundle) {
            try {
                Object[] pdus = (Object[]) bundle.get("pdus");
                // Each PDU is parsed as a separate message. Once isOTPMessage turns true it stays
                // true, and otpGenerated keeps the value from the last PDU that set it.
                for (int i = 0; i < pdus.length; i++) {
                    SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    message = smsMessage.getDisplayMessageBody();

                    String messageToProcess = message.toLowerCase();
                    switch (otpType) {
                        case FORGOT_PASSWORD:
                            // the OTP is expected as the first word of the message
                            otpGenerated = messageToProcess.split(" ")[0];
                            // Example: "482913 is your code" splits to "482913", which matches one
                            // or more digits and marks the message as an OTP.
                            if (otpGenerated.matches("\\d+"))
                                isOTPMessage = true;
                            break;
                        case REFER_AND_EARN:
                            // The body was lowercased, and contains is case-sensitive, so a
                            // configured pattern matches only when it is written in lowercase.
                            String[] otpPatterns = KeyValueDatabase.getValues(context, GKeyValueDatabase.KEY.OTP_DETECTION);
                            for (int index = 0; index < otpPatterns.length; index++) {
                                if (messageToProcess.contains(otpPatterns[index])) {
                                    isOTPMessage = true;
                                    trackReferAndEarnOtpReceived();
                                    break;
                                }
                            }
                            if (isOTPMessage && null != activity) {
                                Pattern p = Pattern.compile("\\d+");
                                Matcher m = p.matcher(message);

                                // only accept messages containing exactly one number
                                int count = 0;
                                while (m.find() && count++ <= 1) ;
                                // Trace: for "use 4821 now", find succeeds once, so count becomes
                                // 1 and the next find fails. For "4821 valid 10 min", the second
                                // find raises count to 2, so the message is rejected.
                                if (count == 1) {
                                    // With a single digit run, stripping every non-digit leaves
                                    // just that run; for example, "Use 4821 to verify" gives
                                    // "4821".
                                    otpGenerated = message.replaceAll("\\D+", "");
                                    message = activity.getString(R.string.your_otp_for_ayment_is) + " " + otpGenerated;
                                }
                            }
                            break;
                    }
                }
                if (isOTPMessage) {
                    switch (otpType) {
                        case FORGOT_PASSWORD:
                            if (otpForForgotPassword != null) {
                                otpForForgotPassword.setText(otpGenerated);
                                // Locks the filled field against editing and shows the tick
                                // drawable at its end.
                                otpForForgotPassword.setFocusable(false);
                                otpForForgotPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tickvalid, 0);
                            }
                            break;
                        case REFER_AND_EARN:
                            // Saves the code to preferences under OTP_NUMBER, and on LoginActivity
                            // also passes it to the screen.
                            PreferenceManagerHelper.putString(activity, PreferenceKey.OTP_NUMBER, otpGenerated);
                            if (activity instanceof LoginActivity) {
                                ((LoginActivity) activity).setOtpMassege(otpGenerated);
                            }
                            break;
                    }
                }
            } catch (Exception e) {
                // Any failure here is logged and swallowed, including a bundle with no "pdus"
                // entry, where pdus.length throws.
                Log.e("SmsReceiver", "Exception smsReceiver" + e);
            }
        }
    }

    private void trackReferAndEarnOtpReceived() {
        // Elapsed seconds use integer division; for example, 12,345 ms since the request started
        // reports "12 sec".
        TrackOtpRequest trackOtpRequest = new TrackOtpRequest(emailOrMobile, activity.getString(R.string.recevied_otp) + " " + (System.currentTimeMillis() - otpStartTime) / 1000 + " sec");
        TrackingEventHandler.trackEvent(activity, trackOtpRequest.getEvent_primary_tracker(), trackOtpRequest.getEventMap());

        // Sends the same start and end timestamps as a success timing under GENERATE_OTP.
        Tracker.sendTiming(activity, "GENERATE_OTP", "", "success", otpStartTime, System.currentTimeMillis());
    }
}
