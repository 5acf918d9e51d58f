/*
 * Verifies a one-time password, typed in or delivered through OtpReceiver, for one of three flows
 * chosen by the otp_mode argument: resetting a password, a login security check, or finishing an
 * OTP registration. newInstance packs the mobile number, mode and optional password into the
 * arguments. onCreateView reads them before initAndSetFont sets the header title and click
 * listeners. The verify button checks the OTP length and then either opens ChangePassword, starts
 * SignInFragment.LoginAsync, or runs RegisterAsync; the resend link runs ResendOTPAsync or a
 * LoginAsync with no OTP. Both background tasks parse XML replies with Simple XML's Persister and
 * use the fragment's context and mobile number.
 */
package com.bravano.itzswipe;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.common.eventtracker.TrackEbixUserAction;
import app.util.OtpReceiver;
import app.util.StringUtil;
import app.zenvivel.tracker.TrackingEventHandler;

import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.Connectivity;
import com.bravano.itzswipe.Utils.Constants;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.databinding.OtpverifyFragBinding;
import com.bravano.itzswipe.object.ForgotPasswordSendOtpResponse;
import com.bravano.itzswipe.object.ObjCheckUserTypeResponse;
import com.bravano.itzswipe.object.ObjRegistration;
import com.bravano.itzswipe.object.ObjResendOPT;
import com.bravano.itzswipe.object.ObjResetPassword;
import com.bravano.itzswipe.object.UpgradeverifyotpResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONObject;
import org.simpleframework.xml.core.Persister;

public class ResetOTPFragment extends MasterFragment implements View.OnClickListener, OtpReceiver.OtpCallBack {


    Typeface OpenSans, OpenSansBold, OpenSansLight;
    Context mContext;
    /**
     * Method name sent with the registration verify-OTP request in RegisterAsync.
     */
    private String METHOD_NAME = "VERIFY_OTP";
    private ForgotPasswordSendOtpResponse forgotPasswordSendOtpResponse;
    /**
     * Filled by parseResendOTPResponse and read by ResendOTPAsync.onPostExecute; it stays null
     * until a reply has been parsed.
     */
    ObjResetPassword objResetPasswordResp = null;
    APIRequests apiRequests;
    /**
     * One of the OtpMode constants, read from the "otp_mode" argument; it picks both the header
     * title and what verify and resend do.
     */
    private int currentOtpMode;
    public static final int RESET_PASSWORD = 1;
    public static final int LOGIN_SECURITY = 2;
    public static final int REGISTER_WITH_OTP = 3;
    /**
     * JSON payload rebuilt by trackSignUp for each sign-up tracking event.
     */
    JSONObject trackData;
    private OtpverifyFragBinding binding;
    /**
     * Mobile number from the "mobno" argument, used as the user name for the reset, login and
     * registration requests.
     */
    String strMobNo;
    private static final int REQUEST_SMS_PERMISSION = 1233;

    /**
     * Source-only annotation limiting newInstance's mode to the three constants above; lint checks
     * it, and nothing enforces it at runtime.
     */
    @IntDef({RESET_PASSWORD, LOGIN_SECURITY, REGISTER_WITH_OTP})
    @Retention(RetentionPolicy.SOURCE)
    private @interface OtpMode {
    }

    /**
     * Stores userName under "mobno" and the mode under "otp_mode"; the password goes under "pass"
     * only when non-empty, and the login paths then fall back to "".
     */
    public static ResetOTPFragment newInstance(@OtpMode int otpModeMode, String userName, String pwd) {
        ResetOTPFragment fragment = new ResetOTPFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mobno", userName);
        bundle.putInt("otp_mode", otpModeMode);
        if (!StringUtil.isNullOrEmpty(pwd))
            bundle.putString("pass", pwd);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the soft keyboard left open by the previous screen, if any view still holds focus.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager input_manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            input_manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);


        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SMS_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OtpverifyFragBinding.inflate(inflater, container, false);
        mContext = getActivity();
        // Arguments are dereferenced directly, so the fragment must be created through newInstance
        // or given equivalent arguments.
        currentOtpMode = getArguments().getInt("otp_mode");
        strMobNo = getArguments().getString("mobno");
        // Must follow the mode read above, because the header title depends on it.
        initAndSetFont();
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgback) {
            getActivity().onBackPressed();
        } else if (v.getId() == R.id.imgverift_otp) {
            if (isValidated()) {
                switch (currentOtpMode) {
                    case RESET_PASSWORD:
                        // Sets the shared Constants.isFromLogin flag before opening
                        // ChangePassword, which receives the OTP and user name; no OTP request is
                        // sent from this branch.
                        Constants.isFromLogin = true;
                        Fragment fragment = new ChangePassword();
                        FragmentTransaction transaction = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
                        // Added under the name "optfrag" so back navigation from ChangePassword
                        // returns to this OTP screen.
                        transaction.addToBackStack("optfrag");
                        Bundle bundle = new Bundle();
                        bundle.putString("otp", binding.edtOTPOpt.getText().toString());
                        bundle.putString("username", strMobNo);
                        fragment.setArguments(bundle);
                        transaction.replace(R.id.contentFrame, fragment);
                        transaction.commit();
                        break;
                    case LOGIN_SECURITY:
                        // Logs in with the stored password and the typed OTP; the final argument
                        // is false here, whereas the resend path passes true.
                        new SignInFragment.LoginAsync(getActivity(),
                                strMobNo,
                                getArguments().getString("pass", ""),
                                binding.edtOTPOpt.getText().toString(),
                                false).execute(this);
                        break;
                    case REGISTER_WITH_OTP:
                        // Registration path: RegisterAsync sends the OTP and, on success, logs the
                        // user in.
                        new RegisterAsync().execute(this);
                        break;
                }
            }
        } else if (v.getId() == R.id.txtResendOPT_otp) {
            // Resend depends on the mode; REGISTER_WITH_OTP has no case here, so tapping resend in
            // that mode does nothing.
            switch (currentOtpMode) {
                case RESET_PASSWORD:
                    new ResendOTPAsync().execute(this);
                    break;
                case LOGIN_SECURITY:
                    // Repeats the login with a null OTP and the final flag set to true.
                    new SignInFragment.LoginAsync(getActivity(),
                            strMobNo,
                            getArguments().getString("pass", ""),
                            null,
                            true).execute(this);
                    break;
            }
        }
    }

    @Override
    public void successfulOtpActions(String s) {
        // Called by OtpReceiver with the received code. It fills the field, puts the cursor at the
        // end and clicks verify, so an auto-read OTP follows the same isValidated and mode path as
        // a typed one.
        binding.edtOTPOpt.setText(s);
        binding.edtOTPOpt.setSelection(s.length());
        binding.imgveriftOtp.performClick();
    }

    boolean isValidated() {
        boolean flag = true;
        String alertMessage = "";
        try {
            if (TextUtils.isEmpty(binding.edtOTPOpt.getText().toString())) {
                flag = false;
                alertMessage = "Please Enter OTP";
            } else {

                // Any OTP of six or more characters passes, so "12345" fails and "123456" passes;
                // the characters are not checked to be digits.
                if (!TextUtils.isEmpty(binding.edtOTPOpt.getText().toString()) && binding.edtOTPOpt.getText().toString().length() < 6) {
                    flag = false;
                    alertMessage = "Please Enter Valid OTP";
                } else
                    flag = true;
            }
            // Only a failure shows an alert; exceptions are swallowed, and the flag is returned as
            // it stood.
            if (!flag)
                alertMessage(mContext, getResources().getString(R.string.alert_error), alertMessage);

        } catch (Exception e) {
        }
        return flag;
    }


    private void initAndSetFont() {
        // Wires the back, verify and resend listeners to this fragment, where onClick dispatches
        // on the view id.
        binding.header.imgback.setOnClickListener(this);
        switch (currentOtpMode) {
            case RESET_PASSWORD:
                binding.header.txttitleHeader.setText("Reset Password");
                break;
            case REGISTER_WITH_OTP:
                binding.header.txttitleHeader.setText("Please Verify Your Number");
                break;
            case LOGIN_SECURITY:
                binding.header.txttitleHeader.setText("Please Verify Your Number");
                break;
        }
        binding.imgveriftOtp.setOnClickListener(this);
        binding.txtResendOPTOtp.setOnClickListener(this);
        OpenSans = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
        OpenSansLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
        OpenSansBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf");
        binding.txtThankslabel.setTypeface(OpenSansLight);
        binding.txtsentCodemsglabel.setTypeface(OpenSansLight);
        binding.txtenteroptMsg.setTypeface(OpenSansLight);
        binding.txtdidntreciveOPTmsg.setTypeface(OpenSansLight);
        binding.header.txttitleHeader.setTypeface(OpenSans);
        binding.edtOTPOpt.setTypeface(OpenSansLight);
        binding.txtResendOPTOtp.setTypeface(OpenSansLight);
        binding.imgveriftOtp.setTypeface(OpenSansBold);

    }

    /**
     * Requests a new OTP for the password-reset flow; the reply is passed through
     * parseResendOTPResponse into the objResetPasswordResp field.
     */
    class ResendOTPAsync extends SimpleAsyncReplacement<Void, Void> {
        ObjResendOPT objResendOPTReq = null;
        ObjResendOPT objResendOPTResp = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(mContext, true);
            objResendOPTReq = new ObjResendOPT();
            objResendOPTReq.mobileno = strMobNo;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Stores the client in the fragment's apiRequests field; the request names the
                // mobile number as user name with delivery mode "M".
                apiRequests = new APIRequests(mContext);
                ObjResetPassword objResetPassword = new ObjResetPassword();
                objResetPassword.username = strMobNo;
                objResetPassword.deliverymode = "M";
                String response = apiRequests.createResetPasswordRequestNew(objResetPassword, "https://wallet.example/b2c/forgot_password/send_otp/");
                // Exceptions from the call or the parse are swallowed, leaving
                // objResetPasswordResp as it was.
                parseResendOTPResponse(response);
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            showProgressDialog(mContext, false);
            // Without a parsed reply, nothing is shown beyond dismissing the progress dialog.
            if (objResetPasswordResp == null)
                return;
            // "Y" shows the server description as a toast; any other code shows an alert only when
            // Connectivity.isConnectedFast reports a fast connection.
            if (objResetPasswordResp.responseCode.equalsIgnoreCase("Y")) {
                Toast.makeText(mContext, objResetPasswordResp.responseDesc, Toast.LENGTH_SHORT).show();
            } else {
                if (Connectivity.isConnectedFast(mContext))
                    alertMessage(mContext, getResources().getString(R.string.alert_error), objResetPasswordResp.responseDesc);
            }
        }
    }

    /**
     * Reads the XML reply into ForgotPasswordSendOtpResponse and copies its code, description and
     * user name into a new ObjResetPassword; a parse failure leaves the field unchanged.
     */
    private void parseResendOTPResponse(String otpResendwObjRes) {
        try {
            forgotPasswordSendOtpResponse = new ForgotPasswordSendOtpResponse();
            Persister persister = new Persister();
            forgotPasswordSendOtpResponse = persister.read(ForgotPasswordSendOtpResponse.class, otpResendwObjRes);
            objResetPasswordResp = new ObjResetPassword();
            objResetPasswordResp.setResponseCode(forgotPasswordSendOtpResponse.getResponseCode());
            objResetPasswordResp.setResponseDesc(forgotPasswordSendOtpResponse.getResponseDesc());
            objResetPasswordResp.setUsername(forgotPasswordSendOtpResponse.getUsername());
        } catch (Exception e) {
        }
    }

    ///////////////////////////////// RegAsync ////////////////////////////////////////////////////////////////////////////////

    class RegisterAsync extends SimpleAsyncReplacement<ObjRegistration, Void> {
        /**
         * Registration data saved under "reg_obj"; after success, its password1 is reused for the
         * login.
         */
        ObjRegistration objRegistration = null;
        ObjRegistration objRegResponse = null;
        APIRequests apiRequests;
        String otp;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(mContext, true);
            apiRequests = new APIRequests(mContext);
            // The OTP is read here on the UI thread so that doInBackground does not touch the
            // views.
            otp = binding.edtOTPOpt.getText().toString();
        }

        @Override
        protected ObjRegistration doInBackground(Void... params) {
            // Loads the saved registration, sets the mobile number, the OTP and registrationFlag
            // 2, then posts it to the verify-OTP endpoint with METHOD_NAME.
            objRegistration = SettingPreferences.getObjectFromItzPref("reg_obj", ObjRegistration.class);
            objRegistration.mobileNo = strMobNo;
            objRegistration.registrationFlag = 2;
            objRegistration.otp = otp;
            String res = apiRequests.createActivateWalletRequest(objRegistration, "https://wallet.example/b2c/upgrade/user/verifyotp/", METHOD_NAME);
            // parseResponse returns null on any parse failure, and onPostExecute treats that as no
            // result.
            objRegResponse = parseResponse(res);
            return objRegResponse;
        }

        @Override
        protected void onPostExecute(final ObjRegistration result) {
            super.onPostExecute(result);
            showProgressDialog(mContext, false);
            if (result != null) {
                try {
                    // "S" tracks success, updates the stored user type and logs in with the
                    // registered mobile number and password; "F" tracks and reports the
                    // description, then goes back; any other code does nothing.
                    if (result.responseCode.equalsIgnoreCase("S")) {
                        String userName = objRegistration.mobileNo;
                        String password =  objRegistration.password1;
                        trackSignUp(true, "");
                        SignInFragment.objCheckUserTypeResponse = null;
                        // Reads, edits and writes back the user type stored under
                        // "POJO_CHECK_USER_TYPE", so the stored copy now carries "Wallet User" as
                        // its description.
                        ObjCheckUserTypeResponse userTypeResponse = SettingPreferences.getObjectFromItzPref("POJO_CHECK_USER_TYPE", ObjCheckUserTypeResponse.class);
                        userTypeResponse.setResponseDesc("Wallet User");
                        SettingPreferences.setObjectInItzPref(mContext, userTypeResponse, "POJO_CHECK_USER_TYPE");

                        new SignInFragment.LoginAsync(getActivity(),userName,password,true).execute(ResetOTPFragment.this);
                    } else if (result.responseCode.equalsIgnoreCase("F")) {
                        trackSignUp(false, result.responseDesc);
                        alertMessage(mContext, getResources().getString(R.string.alert_error), result.responseDesc);
                        // Returns to the previous screen right after showing the alert.
                        getActivity().onBackPressed();
                    }
                } catch (Exception e) {
                }
            }
        }

        /**
         * Sends one sign-up event with a success or error label from string resources. Its payload
         * holds flow "sign_up_otp" and the error description, which is empty on success; tracking
         * failures are swallowed.
         */
        private void trackSignUp(boolean b, String errorDesc) {
            try {
                trackData = new JSONObject();
                trackData.put("flow", "sign_up_otp");
                trackData.put("error_desc", errorDesc);
                TrackEbixUserAction trackEbixUserAction = new TrackEbixUserAction(mContext.getResources().getString(R.string.sign_up_flow),
                        b ? mContext.getResources().getString(R.string.success) : mContext.getResources().getString(R.string.error), trackData);
                TrackingEventHandler.trackEventMapObjectWithLimit(mContext, trackEbixUserAction.getEvent_primary_tracker(), trackEbixUserAction.getEventMapString());
            } catch (Exception e) {

            }
        }
    }

    /**
     * Parses the verify-OTP XML into an UpgradeverifyotpResponse and copies only its code and
     * description; returns null if reading fails.
     */
    private ObjRegistration parseResponse(String res) {
        ObjRegistration objRegistration = null;
        try {
            UpgradeverifyotpResponse upgradeverifyotpResponse = new UpgradeverifyotpResponse();
            Persister persister = new Persister();
            upgradeverifyotpResponse = persister.read(UpgradeverifyotpResponse.class, res);
            objRegistration = new ObjRegistration();
            objRegistration.setResponseCode(upgradeverifyotpResponse.getResponseCode());
            objRegistration.setResponseDesc(upgradeverifyotpResponse.getResponseDesc());
        } catch (Exception e) {
        }
        return objRegistration;
    }

}
