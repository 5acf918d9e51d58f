package com.bravano.itzswipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.common.PreferenceKey;
import app.util.ExceptionUtils;
import app.zenvivel.util.PreferenceManagerHelper;

import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.ActivityUtils;
import com.bravano.itzswipe.Utils.Constants;
import com.bravano.itzswipe.Utils.ITZConstants;
import com.bravano.itzswipe.Utils.PasswordEncrypter;
import com.bravano.itzswipe.Utils.SessionIdGenerator;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.VKYCRequest.AuthenticateRequestVKYC;
import com.bravano.itzswipe.VKYCResponse.AuthenticateResponseVKYC;
import com.bravano.itzswipe.VKYCRetrofit.RetrofitVKYCClient;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.databinding.FragmentLoginBinding;
import com.bravano.itzswipe.encryption.PasswordEncrypt;
import com.bravano.itzswipe.object.ObjCheckUserTypeResponse;
import com.bravano.itzswipe.object.ObjLoginData;
import com.bravano.itzswipe.object.ObjRegistration;
import com.bravano.itzswipe.object.ObjWallet;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.apache.http.message.BasicNameValuePair;
import org.simpleframework.xml.core.Persister;

import retrofit2.Response;

/**
 * The wallet's sign-in screen (in WelcomeActivity's contentFrame): user name (10-digit mobile
 * number or e-mail) and password, links to forgot password and sign up. Signing in first asks the
 * server which kind of user this is (objCheckUserTypeResponse), then logs in with LoginAsync.
 */
public class SignInFragment extends MasterFragment implements View.OnClickListener {

    /**
     * The user type of the last check ("B2C User" or "Wallet User"), also stored under
     * POJO_CHECK_USER_TYPE. null makes the next LoginAsync ask again.
     */
    public static ObjCheckUserTypeResponse objCheckUserTypeResponse;

    private static final String CHECK_USER_URL = "https://wallet-api.example/api/checkuser/";

    private FragmentLoginBinding binding;

    /**
     * "you agree to our Terms and Conditions ..." with the terms as a link.
     */
    public static CharSequence getTermAndConditionsURL(Activity activity) {
        return Html.fromHtml("you agree to our <a href=https://staging.payments.example/user/jsp/terms.jsp>Terms and Conditions </a> and that you have read our privacy policy.");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginBinding.inflate(inflater, container, false);
        binding.loginTermsConditions.setText(TextUtils.concat("By Logging in, ", getTermAndConditionsURL(getActivity())));
        binding.loginTermsConditions.setMovementMethod(LinkMovementMethod.getInstance());
        binding.layoutOtp.setVisibility(View.GONE);
        binding.linearloginbutton.setOnClickListener(this);
        binding.txtshowpassword.setOnClickListener(this);
        binding.txtForgotPwd.setOnClickListener(this);
        binding.txtsignup.setOnClickListener(this);
        binding.signUpId.setOnClickListener(this);
        binding.skipLogin.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.linearloginbutton) {
            if (isValidated()) {
                new LoginAsync(getActivity(), binding.edtUserName.getText().toString(),
                        binding.edtPassword.getText().toString(), true).execute(this);
            }
        } else if (id == R.id.txtshowpassword) {
            if (binding.txtshowpassword.getText().toString().equals("Show")) {
                binding.edtPassword.setTransformationMethod(null);
                binding.txtshowpassword.setText("Hide");
            } else {
                binding.edtPassword.setTransformationMethod(new PasswordTransformationMethod());
                binding.txtshowpassword.setText("Show");
            }
        } else if (id == R.id.txtForgotPwd) {
            // the new password is then set with the OTP alone (ChangePassword without the existing one)
            Constants.isFromLogin = true;
            ActivityUtils.replaceFragment(getActivity().getSupportFragmentManager(), new ResetPasswordFragment(), R.id.contentFrame, true);
        } else if (id == R.id.txtsignup || id == R.id.sign_up_id) {
            ActivityUtils.replaceFragment(getActivity().getSupportFragmentManager(), new RegisterFragment(), R.id.contentFrame, true);
        } else if (id == R.id.skipLogin) {
            getActivity().finish();
        }
    }

    /**
     * The rules of the sign-in form: user name and password present; a user name of digits only
     * must be a 10-digit mobile number, any other must be an e-mail address. Spaces are dropped
     * from the user name. Shows the first failure.
     */
    boolean isValidated() {
        String user = binding.edtUserName.getText().toString().replace(" ", "");
        binding.edtUserName.setText(user);
        String password = binding.edtPassword.getText().toString();
        String errorMsg = null;
        if (TextUtils.isEmpty(user) && TextUtils.isEmpty(password)) {
            errorMsg = "Please Enter Your Email ID/Mobile Number and Password";
        } else if (TextUtils.isEmpty(user)) {
            errorMsg = "Please Enter Your Email Id/Mobile Number";
        } else if (TextUtils.isEmpty(password)) {
            errorMsg = "Please Enter Password";
        } else if (Pattern.matches("[0-9]+", user) ? user.length() != 10 : !emailValidation(user)) {
            errorMsg = "Please Enter Valid Login Details";
        }
        if (errorMsg != null) {
            alertMessage(getActivity(), getResources().getString(R.string.alert_error), errorMsg);
            return false;
        }
        return true;
    }

    /**
     * Logs in to the wallet (loginRequest 100 with the password encrypted by the protocol, or 111
     * with the OTP of a login the server asked to confirm). newLogin true starts a new login: a new
     * session id, the user type is checked first when not known, and the encrypted password is
     * stored as "pwd"; false sends the OTP within the login in progress.
     * <p>
     * Answers: "Y" stores the user, wallets, KYC status and profile, loads the lookup lists and the
     * ID-check token and opens the wallet's home (or just closes the sign-in when it was opened
     * before a payment); "SEC_OTP" asks for the OTP the server sent (ResetOTPFragment
     * LOGIN_SECURITY); "CHG_PWD" asks for a new password; "N" shows the server's message.
     */
    public static class LoginAsync extends SimpleAsyncReplacement<ArrayList<ObjLoginData>, Void> {

        private final FragmentActivity activity;
        private final String username;
        private final String password;
        private final String otp;
        private final boolean newLogin;
        private String response;

        public LoginAsync(Activity activity, String username, String password, boolean newLogin) {
            this(activity, username, password, null, newLogin);
        }

        public LoginAsync(Activity activity, String username, String password, String otp, boolean newLogin) {
            this.activity = (FragmentActivity) activity;
            this.username = username;
            this.password = password;
            this.otp = otp;
            this.newLogin = newLogin;
        }

        @Override
        protected void onPreExecute() {
            showProgressDialog(activity, true);
        }

        @Override
        protected ArrayList<ObjLoginData> doInBackground(Void[] params) throws Exception {
            String deviceId = SettingPreferences.getValueFromPref(activity, "AndroidDeviceId", null);
            String sessionId;
            if (newLogin || TextUtils.isEmpty(otp)) {
                if (objCheckUserTypeResponse == null) {
                    checkUserType(activity, username);
                }
                sessionId = new SessionIdGenerator().generateId(30);
                SettingPreferences.setValueInPref(activity, "sessionId", sessionId);
                String encrypted = PasswordEncrypt.encrypt(PasswordEncrypt.encryptionKey, PasswordEncrypt.IV, password);
                SettingPreferences.setValueInPref(activity, "pwd", encrypted);
                response = new APIRequests(activity).createLoginRequests(sessionId, deviceId, username,
                        PasswordEncrypter.encryptPassword(encrypted));
            } else {
                sessionId = SettingPreferences.getValueFromPref(activity, "sessionId", "");
                response = new APIRequests(activity).createLoginRequestWithOtp(sessionId, deviceId, username, otp);
            }
            ArrayList<ObjLoginData> result = APIParser.parseLoginData(response, activity);
            for (ObjLoginData data : result) {
                if ("Y".equalsIgnoreCase(data.responseCode)) {
                    storeLogin(data);
                    loadLookups(activity);
                    authenticateDocument(activity);
                }
            }
            return result;
        }

        private void storeLogin(ObjLoginData data) {
            SettingPreferences.setValueInPref(activity, "userName", data.username);
            SettingPreferences.setValueInPref(activity, "sysUsername", data.sysUsername);
            SettingPreferences.setValueInPref(activity, "icwLocatorLink", data.icwLocatorLink);
            SettingPreferences.setValueInPref(activity, "nrdLink", data.nrdLink);
            SettingPreferences.setWalletListInPref(activity, "walletList", data.arrWallet);
            if (!data.arrWallet.isEmpty()) {
                // the KYC status the drawer, KYC and payee screens read: "F" full KYC (the first
                // wallet KYC verified), "I" an inactive wallet, "M" minimum KYC otherwise
                ObjWallet wallet = data.arrWallet.get(0);
                SettingPreferences.setKYCStatus(activity, wallet.isKycVerified() ? "F"
                        : "I".equalsIgnoreCase(wallet.walletStatus) ? "I" : "M");
            }
            SettingPreferences.setProfileLoginValueInPref(activity, "profile", data.objProfileDetails);
            if (data.objProfileDetails != null) {
                SettingPreferences.setValueInPref(activity, "imageUrl", data.objProfileDetails.imageUrl);
            }
        }

        @Override
        protected void onPostExecute(ArrayList<ObjLoginData> result) {
            showProgressDialog(activity, false);
            if (activity.isFinishing()) {
                return;
            }
            if (response != null && (response.contains("DOCTYPE HTML PUBLIC") || response.contains("Apache Tomcat"))) {
                alertMessage(activity, "Error", "Error Connecting to Server");
                return;
            }
            if (result == null) {
                alertMessage(activity, activity.getString(R.string.alert_error), "Server Connection Error");
                return;
            }
            for (ObjLoginData data : result) {
                try {
                    if ("Y".equalsIgnoreCase(data.responseCode)) {
                        Toast.makeText(activity, "User Logged in Successfully", Toast.LENGTH_LONG).show();
                        if (!activity.getIntent().getBooleanExtra(ITZConstants.LOGIN_ON_PAYMENT_PAGE, false)) {
                            Intent intent = new Intent(activity, HomeActivity.class);
                            intent.putExtra("type_of_wallet_mode", "itz_login");
                            activity.startActivity(intent);
                        }
                        activity.finish();
                    } else if ("SEC_OTP".equalsIgnoreCase(data.responseCode)) {
                        Fragment current = activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
                        if (current instanceof ResetOTPFragment) {
                            Toast.makeText(activity, data.responseDesc, Toast.LENGTH_SHORT).show();
                        } else {
                            ActivityUtils.replaceFragment(activity.getSupportFragmentManager(),
                                    ResetOTPFragment.newInstance(ResetOTPFragment.LOGIN_SECURITY, username, password),
                                    R.id.contentFrame, true);
                        }
                    } else if ("CHG_PWD".equalsIgnoreCase(data.responseCode)) {
                        Constants.isFromLogin = true;
                        ChangePassword changePassword = new ChangePassword();
                        Bundle args = new Bundle();
                        args.putString("username", username);
                        changePassword.setArguments(args);
                        ActivityUtils.replaceFragment(activity.getSupportFragmentManager(), changePassword, R.id.contentFrame, true);
                    } else if ("N".equalsIgnoreCase(data.responseCode)) {
                        alertMessage(activity, activity.getString(R.string.alert_error), data.responseDesc);
                    }
                } catch (Exception e) {
                    ExceptionUtils.logException(e);
                }
            }
        }
    }

    /**
     * Asks the server (checkuserRequest 300) what kind of user the user name is; a "Y" answer is
     * kept in objCheckUserTypeResponse and under POJO_CHECK_USER_TYPE.
     */
    static void checkUserType(Activity activity, String username) {
        try {
            ObjRegistration user = new ObjRegistration();
            user.mobileNo = username;
            String xml = new APIRequests(activity).createCheckUserTypeRequest(user, CHECK_USER_URL);
            ObjCheckUserTypeResponse response = new Persister().read(ObjCheckUserTypeResponse.class, xml, false);
            if ("Y".equalsIgnoreCase(response.getResponseCode())) {
                objCheckUserTypeResponse = response;
                SettingPreferences.setObjectInItzPref(activity, response, SettingPreferences.POJO_CHECK_USER_TYPE);
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
    }

    /**
     * The token (VKYC_TOKEN) the ID checks of the upgrade and video KYC send, fetched as the
     * sign-up screen fetches it.
     */
    static void authenticateDocument(Activity activity) {
        AuthenticateRequestVKYC request = new AuthenticateRequestVKYC();
        request.setUsername("<VKYC_USERNAME>");
        request.setPassword("<VKYC_PASSWORD>");
        try {
            Response<AuthenticateResponseVKYC> response = RetrofitVKYCClient.getInstance().getMyApi().authenticateVKYC(request).execute();
            if (response.isSuccessful() && response.body() != null) {
                PreferenceManagerHelper.putString(activity, PreferenceKey.VKYC_TOKEN, response.body().getToken());
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
    }

    /**
     * The lookup lists the wallet's screens read from preferences: prepaid, postpaid and data-card
     * operators, DTH operators, Sun Direct amounts and states.
     */
    static void loadLookups(Activity activity) {
        try {
            SettingPreferences.setPreOperatorsListValueInPref(activity, "prepaidOperators",
                    APIParser.parsePrepaidOperatorList(new APIRequests(activity).createPrepaidOperatorReq(about("prepaidOperator")), activity));
            SettingPreferences.setDataCardOperatorsListValueInPref(activity, "dataCardOperators",
                    APIParser.parseDataCardOperatorList(new APIRequests(activity).createDataCardOperatorReq(about("dataCardOperator")), activity));
            SettingPreferences.setPostOperatorsListValueInPref(activity, "postpaidOperators",
                    APIParser.parsePostPaidOperatorList(new APIRequests(activity).createPostPaidOperatorReq(about("postpaidOperator")), activity));
            SettingPreferences.setDTHOpsListValueInPref(activity, "dthOperators",
                    APIParser.parseDTHOperators(new APIRequests(activity).createDTHOperatorsReq(about("dthOperator")).replaceAll(",]", "]"), activity));
            SettingPreferences.setSunAmtsListValueInPref(activity, "sunDirectAmounts",
                    APIParser.parseSunDirectAmts(new APIRequests(activity).createSunDirectAmtsReq(about("SunDirectAmounts")), activity));
            SettingPreferences.setStateListValueInPref(activity, "stateList",
                    APIParser.parseStates(new APIRequests(activity).createStatesReq(about("state")), activity));
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }
    }

    private static ArrayList<BasicNameValuePair> about(String what) {
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("about", what));
        return params;
    }
}
