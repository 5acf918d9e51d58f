/*
 * Runs the sign-in screen. It offers password login, email-plus-OTP login, Google and Facebook
 * sign-in, a registration dialog built in code, a forgot-password reset, and a refer-and-earn flow
 * that checks a mobile number by OTP. onCreate reads the launch flags, wires the data-bound views
 * and listeners, and each path then builds a request and hands it to a handler object:
 * LoginHandler, RegisterHandler, ResetPasswordHandler, GenerateOTPForLoginHandler or otpHandler.
 * The forgot-password and refer-and-earn OTP flows register an SMS broadcast receiver that is
 * swapped per OTP type and unregistered in onDestroy. Google sign-in continues through
 * onActivityResult, an access-token fetch and a 5-second polling timer that onStop cancels and
 * onRestart restarts. Facebook goes through the callback manager, a Graph me request and
 * onCompleted, while the referrer code and OTP are kept in preferences for later steps to read.
 */
package app.zenvivel.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.common.PreferenceKey;
import app.common.eventtracker.TrackReferAndEarnSignUp;
import app.common.response.GKeyValueDatabase;
import app.user.additional.UserInformation;
import app.util.NetworkLoggingUtils;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.via.library.databinding.ActivityLoginBinding;
import app.zenvivel.GetGoogleAccessToken;
import app.zenvivel.GoogleLoginHandler;
import app.zenvivel.activity.DynamicPermissionsHandler;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.referral.TransactionResponseListner;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.Log;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.ViaCTAButton;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.pelvevan.uapi.login.LoginRequest;
import com.pelvevan.uapi.login.OTPType;
import com.pelvevan.uapi.login.OTPVerificationRequest;
import com.pelvevan.uapi.login.SignUpRequest;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * The activity acts as its own Facebook login callback, Graph request callback and Google
 * access-token listener, so the results of those asynchronous calls come back into the methods
 * below on this same instance.
 */
public class LoginActivity extends BaseDefaultActivity implements GetGoogleAccessToken.AccessTokenFetched,
        FacebookCallback<LoginResult>, GraphRequest.GraphJSONObjectCallback {

    /**
     * Receives Facebook activity results forwarded from onActivityResult. It is created in
     * onCreate before initFBLogin registers the Facebook button with it.
     */
    private CallbackManager callbackManager;
    /**
     * Set from the only_sign_in launch extra; when true, initUIElements hides the llLoginFeature
     * block.
     */
    private boolean isOnlyLogin = false;
    /**
     * Set from the refer_point_claim launch extra; when true, the screen opens straight into the
     * invitee-code layout and onCreate skips the permissions dialog.
     */
    private boolean referPointClaim = false;
    private RelativeLayout llNew;
    private GoogleApiClient client;
    /**
     * Dismissed and cleared by sendPassword before the forgot-password dialog opens.
     */
    private AlertDialog viaSigninDialog = null;
    /**
     * Countdown shown in the OTP wait dialog; setOtpMassege cancels it once an OTP is delivered.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * Wait dialog created by setTimerCount and null until then, which cancelOtpDialog tolerates by
     * catching the exception.
     */
    private AlertDialog otpDialog;
    /**
     * Set up by setToken to run GoogleLoginTimer every 5000 ms. It is cancelled in onStop and when
     * the Google sign-in result fails.
     */
    public Timer googleTimer;
    /**
     * True while a Google login is in progress. It makes onBackPressed ignore back presses and
     * lets onRestart resume polling.
     */
    public boolean isGoogleLogin = false;
    /**
     * Kept together with googleEmailID so onRestart can start a new polling timer with the same
     * token and email after onStop cancelled the old one.
     */
    private String googleToken;
    private String googleEmailID;
    /**
     * Registration dialog built by showRegisterDialog, kept so that closeRegisterDialogAlert can
     * cancel it later.
     */
    private AlertDialog registerDialogAlert = null;
    private AlertDialog.Builder otpAlertDialog;

    /**
     * Data binding for activity_login. All view access in this class goes through it, and it is
     * assigned in onCreate before any listener is wired.
     */
    public ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialized before the layout is inflated because the layout contains the
        // Facebook login button, which needs an initialized SDK.
        FacebookSdk.sdkInitialize(getApplicationContext());

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        callbackManager = CallbackManager.Factory.create();
        UIUtilities.setToolBar(this);
        UIUtilities.hideActionBar(this);

        // Launch flags are read before initUIElements because that method branches on isOnlyLogin
        // and referPointClaim.
        getDataFromIntend();
        initUIElements();
        UIUtilities.hideKeyboard(this);

        controlGoogleLoginFromGTM();

        // Clears any Google sign-in success flag left from an earlier attempt, so each creation of
        // this screen starts from not signed in.
        PreferenceManagerHelper.putBoolean(this, PreferenceKey.GOOGLE_SIGN_IN_SUCCESSFULL, false);

        // Wired after initUIElements so that toggling the OTP checkbox switches between the
        // password and OTP layouts.
        setOnClickListener();

        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

        // Refer-and-earn launches skip the permission prompt; every other launch shows it.
        if (!referPointClaim) {
            DynamicPermissionsHandler dynamicPermissionsHandler =
                    new DynamicPermissionsHandler(LoginActivity.this);
            dynamicPermissionsHandler.displayMultiplePermissionsDialog();
        }
    }

    /**
     * Only the OTP checkbox gets a listener here: checked selects the OTP layout and unchecked
     * restores the password layout. Both layouts replace btSignIn's click listener, so exactly one
     * action is bound to the button at a time.
     */
    private void setOnClickListener() {
        if (binding != null) {
            binding.cbLoginOTP.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                    if (b) {
                        setLoginWithOtpView();
                    } else {
                        setLoginView();
                    }

                }
            });
        }
    }

    /**
     * Password mode: the email and password fields are visible, the OTP field is hidden, and Sign
     * In submits through loginUser.
     */
    private void setLoginView() {
        binding.tilLoginOTP.setVisibility(View.GONE);
        binding.tilPassword.setVisibility(View.VISIBLE);
        binding.tilEmail.setVisibility(View.VISIBLE);
        binding.btSignIn.setText("Sign In");
        binding.btSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginUser();
            }
        });
    }

    /**
     * First step of OTP login: only the email field shows, and the button becomes Generate OTP
     * bound to generateOTP. The OTP entry field is shown later by showLoginDetails.
     */
    private void setLoginWithOtpView() {
        binding.tilEmail.setVisibility(View.VISIBLE);
        binding.tilPassword.setVisibility(View.GONE);
        binding.btSignIn.setText("Generate OTP");
        binding.tilLoginOTP.setVisibility(View.GONE);
        binding.btSignIn.setOnClickListener(generateOTP);
    }

    /**
     * Without extras both flags stay false, and a missing key also reads as false through
     * getBoolean.
     */
    private void getDataFromIntend() {
        Bundle input = getIntent().getExtras();
        if (input != null) {
            isOnlyLogin = input.getBoolean("only_sign_in");
            referPointClaim = input.getBoolean("refer_point_claim");
        }
    }

    /**
     * Hides the Google button only when the stored key parses to false. If the lookup throws, the
     * method returns early and the button stays visible.
     */
    private void controlGoogleLoginFromGTM() {
        boolean isGoogleLoginEnabled;
        try {
            String value = KeyValueDatabase.getValueFor(this, GKeyValueDatabase.KEY.IS_GOOGLE_LOGIN_ENABLED);
            // Google login stays enabled unless the key explicitly disables it
            isGoogleLoginEnabled = Boolean.parseBoolean(StringUtil.isNullOrEmpty(value) ? "true" : value);
        } catch (Exception e) {
            return;
        }
        if (!isGoogleLoginEnabled && binding.btnSignIn != null) {
            binding.btnSignIn.setVisibility(View.GONE);
        }
    }

    /**
     * When the call-option key is true, setTimerCount sends the OTP and shows a 3-minute wait
     * dialog. Otherwise the refer-and-earn OTP is sent with no dialog; this includes a missing
     * key, which Boolean.valueOf reads as false.
     */
    private void otpGenerateOption(EditText editText) {
        if (Boolean.valueOf(KeyValueDatabase.getValueFor(this,
                GKeyValueDatabase.KEY.VERIFY_OTP_THROUGH_CALL_OPTION))) {
            setTimerCount(editText);
        } else {
            sendOTP(editText, OTPType.REFER_AND_EARN);
        }
    }

    /**
     * Access-token callback: stores the token and email for onRestart, then starts a
     * GoogleLoginTimer that runs at once and then every 5000 ms until cancelled.
     */
    @Override
    public void setToken(String token, String emailID) {
        googleToken = token;
        googleEmailID = emailID;
        googleTimer = new Timer();
        isGoogleLogin = true;
        googleTimer.scheduleAtFixedRate(new GoogleLoginTimer(LoginActivity.this,
                token, emailID), 0, 5000);
    }

    /**
     * Second step of OTP login: hides the email field, shows the OTP field and rebinds Sign In so
     * it submits that OTP for the given request's email or mobile.
     */
    public void showLoginDetails(final LoginRequest loginRequest) {
        binding.tilEmail.setVisibility(View.GONE);
        binding.tilLoginOTP.setVisibility(View.VISIBLE);
        binding.btSignIn.setText("Sign In");
        binding.btSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setLoginDetails(loginRequest);
            }
        });
    }

    /**
     * An empty OTP returns with no message. Otherwise the referrer code is saved and a VIA login
     * is sent with an empty password and the OTP, the reverse of loginRequest, which sends a
     * password and an empty OTP.
     */
    private void setLoginDetails(LoginRequest loginRequest) {
        String otp = binding.etLoginOTP.getText().toString();
        if (StringUtil.isNullOrEmpty(otp)) {
            return;
        }
        setReferrerCode();
        new LoginHandler(this).executeLoginRequest(UserInformation.LOGIN_TYPE.VIA,
                loginRequest.getEmailOrMobile(), null, "", otp, "0", null);
    }

    /**
     * Wires the views once, from onCreate. Which views show depends on the stored keys, the launch
     * flags and any stored referrer code.
     */
    private void initUIElements() {
        binding.etOTP.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                cancelOtpProgressBar();
                return false;
            }
        });

        // In the refer-and-earn block, otpGenerateListener checks the invitee code and the mobile
        // number before any OTP is sent.
        binding.btGenerateOtp.setOnClickListener(otpGenerateListener);
        // This listener replaces the one set just above on the same field. Both hide the OTP
        // progress bar and return false, so the touch still reaches the field.
        binding.etOTP.setOnTouchListener(onTouchListener);
        binding.llOTP.setVisibility(View.GONE);

        // A missing OTP_GENERATION value parses as false, so the OTP validation block is hidden
        // unless the key is exactly "true" (case-insensitive).
        boolean isOtpGenerationEnabled = Boolean.valueOf(KeyValueDatabase.getValueFor(this, GKeyValueDatabase.KEY.OTP_GENERATION));
        if (!isOtpGenerationEnabled) {
            findViewById(R.id.llOtpValidate).setVisibility(View.GONE);
            binding.llOTP.setVisibility(View.GONE);
        }

        TextView ic_drawer = (TextView) findViewById(R.id.ic_drawer);
        ic_drawer.setText(getResources().getText(R.string.icon_back_arrow));
        ic_drawer.setPadding(10, 0, 0, 0);

        binding.advTv.setText(Html.fromHtml(
                "<small>" + "Advantages:" + "<br>☆ Express Check Out<br>☆ Save Passenger Details<br>☆ Refer Friends and Earn ViaPoints<br>" + "</small>"));

        // Closes the VIA sign-in panel and returns to the provider choice, the same state the
        // first back press restores.
        binding.tvHideViaLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.llViaSigin.setVisibility(View.GONE);
                binding.loginLayout.setVisibility(View.VISIBLE);
                binding.advTv.setVisibility(View.VISIBLE);
            }
        });
        binding.llInviteeCode.setVisibility(View.GONE);

        if (isOnlyLogin) {
            findViewById(R.id.llLoginFeature).setVisibility(View.GONE);
        }

        if (referPointClaim) {
            inviteeReferLayout();
        }
        // With no stored referrer code (null, empty or zero by StringUtil.isNullOrEmptyOrZero) the
        // invitee field stays editable. With one, the field shows it in grey and is disabled so it
        // cannot be changed.
        if (StringUtil.isNullOrEmptyOrZero(PreferenceManagerHelper.getString(this,
                PreferenceKey.REFERRER_CODE, ""))) {
            binding.inviteeCode.setVisibility(View.VISIBLE);
        } else {
            binding.inviteeCode.setVisibility(View.VISIBLE);
            binding.inviteeCode.setTextColor(getResources().getColor(R.color.dark_grey));
            binding.inviteeCode.setText(PreferenceManagerHelper.getString(this,
                    PreferenceKey.REFERRER_CODE, ""));
            binding.inviteeCode.setEnabled(false);
        }

        binding.btnViaLogin.setOnClickListener(viaOnClickListener);

        initFBLogin();

        // setReferrerCode runs before sign-in starts, so an invitee code typed on this screen is
        // saved before the Google login completes.
        GoogleLoginHandler.setGooglePlusButtonText(binding.btnSignIn, "Connect with Google");
        binding.btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setReferrerCode();
                gPlusHandler.signIn();
            }
        });

        // Tapping this layout behaves like the back key, including the panel-closing and
        // Google-login rules in onBackPressed.
        llNew = (RelativeLayout) findViewById(R.id.llNew);
        llNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.tvForgotPassword.setText(UIUtilities.fromHtml(getString(R.string.forgot_password_underline)));
        binding.tvSignUp.setText(UIUtilities.fromHtml(getString(R.string.sign_up_underline)));
    }

    /**
     * Refer-and-earn layout: shows the invitee-code block, hides the login options, pre-fills any
     * stored referrer code, and registers an SMS receiver for refer-and-earn OTPs.
     */
    public void inviteeReferLayout() {
        binding.llInviteeCode.setVisibility(View.VISIBLE);
        binding.loginSeperater.setVisibility(View.GONE);
        binding.llViaSigin.setVisibility(View.GONE);
        binding.loginLayout.setVisibility(View.GONE);
        String referCode = PreferenceManagerHelper.getString(this, PreferenceKey.REFERRER_CODE, "");
        if (!StringUtil.isNullOrEmpty(referCode)) {
            binding.inviteeCode.setText(referCode);
        }
        registerReceiver(OTPType.REFER_AND_EARN);
    }

    /**
     * Requests the profile and email permissions; onCompleted refuses a login without an email.
     * The click listener only saves the referrer code, and login results reach this activity
     * through callbackManager.
     */
    private void initFBLogin() {
        binding.btnFacebook.setReadPermissions(Arrays.asList("public_profile", "email"));
        binding.btnFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setReferrerCode();
            }
        });
        binding.btnFacebook.registerCallback(callbackManager, this);
    }

    /**
     * A typed invitee code is stored only when no referrer code is saved yet, so an existing code
     * is not overwritten here. The OTP field is copied to OTP_NUMBER on every call, even when it
     * is empty.
     */
    private void setReferrerCode() {
        if (StringUtil.isNullOrEmptyOrZero(PreferenceManagerHelper.getString(this,
                PreferenceKey.REFERRER_CODE, ""))) {
            PreferenceManagerHelper.putString(this, PreferenceKey.REFERRER_CODE, binding.inviteeCode.getText().toString());
        }
        PreferenceManagerHelper.putString(this, PreferenceKey.OTP_NUMBER,
                binding.etOTP.getText().toString());
    }

    /**
     * Builds the registration form in code. A request is sent only when every field is filled, the
     * title is chosen, the email is valid, the mobile is an integer, and the password is at least
     * 8 characters and matches its confirmation.
     */
    public void showRegisterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(Html.fromHtml(getString(R.string.register_with_via)));

        final Spinner ttl = new Spinner(this);

        String[] title = {"Title", "Mr.", "Miss.", "Mrs."};  // Array for the name tag *that will appear at the spinner*
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, title);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ttl.setAdapter(adapter1);

        final EditText fn = new EditText(this);
        fn.setHint(R.string.first_name_field);
        fn.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);

        final EditText ln = new EditText(this);
        ln.setHint(R.string.last_name_field);
        ln.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);

        final EditText emailId = new EditText(this);
        emailId.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailId.setHint(R.string.email);

        final EditText number = new EditText(this);
        number.setHint(R.string.phone_field);
        number.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        final EditText password = new EditText(this);
        password.setHint(R.string.password_field);
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());

        final EditText cPassword = new EditText(this);
        cPassword.setHint(R.string.confirm_password_field);
        cPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        Button signUp = new ViaCTAButton(this);
        signUp.setText(R.string.sign_up_button);
        signUp.setTextColor(getResources().getColor(R.color.white));

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(20, 10, 20, 10);

        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setBackgroundColor(getResources().getColor(R.color.white));

        ll.addView(ttl, lp);
        ll.addView(fn, lp);
        ll.addView(ln, lp);
        ll.addView(emailId, lp);
        ll.addView(number, lp);
        ll.addView(password, lp);
        ll.addView(cPassword, lp);
        lp.setMargins(0, 10, 0, 0);
        ll.addView(signUp, lp);

        ll.setPadding(20, 10, 20, 10);

        builder.setView(ll);//dialog set as a linear layout

        builder.setCancelable(true);

        signUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every check below runs on each click, so all problems are flagged at once rather
                // than one per tap.
                String title = ttl.getSelectedItem().toString();
                String first_name = fn.getEditableText().toString();
                String last_name = ln.getEditableText().toString();
                String email = emailId.getEditableText().toString();
                String phoneNumber = number.getEditableText().toString();
                String _password = password.getEditableText().toString();
                String _cPassword = cPassword.getEditableText().toString();
                if (title.equalsIgnoreCase("Title")) {
                    UIUtilities.showSnackBar(getApplicationContext(), "Please, Select Title.");
                }
                if (StringUtil.isNullOrEmpty(first_name)) {
                    fn.setError("Please, Enter First Name");
                }
                if (StringUtil.isNullOrEmpty(last_name)) {
                    ln.setError("Please, Enter Last Name");
                }
                if (StringUtil.isNullOrEmpty(email)) {
                    emailId.setError("Please, Enter Email");
                }
                if (StringUtil.isNullOrEmpty(phoneNumber) || !Util.isIntNumber(phoneNumber)) {
                    number.setError("Please, Enter Valid Mobile Number");
                }
                if (StringUtil.isNullOrEmpty(_password)) {
                    password.setError("Please, Enter Password");
                }
                if (StringUtil.isNullOrEmpty(_cPassword)) {
                    cPassword.setError("Please, Enter Confirm Password");
                }
                // This second pass runs only when every field is present. flag collects the format
                // failures so that all of them are shown together.
                if (!title.equalsIgnoreCase("Title") && !StringUtil.isNullOrEmpty(first_name) && !StringUtil.isNullOrEmpty(last_name)
                        && !StringUtil.isNullOrEmpty(email) && !StringUtil.isNullOrEmpty(phoneNumber) && !StringUtil.isNullOrEmpty(_password)
                        && !StringUtil.isNullOrEmpty(_cPassword)) {
                    boolean flag = true;
                    if (!Util.isEmailValid(email)) {
                        emailId.setError("please, enter the valid email");
                        flag = false;
                    }

                    if (!Util.isIntNumber(phoneNumber)) {
                        number.setError("Please,enter a valid Mobile Number");
                        flag = false;
                    }

                    // For example, "abc1234" (7 characters) is rejected and "abc12345" (8
                    // characters) passes.
                    if (_password.length() < 8) {
                        password.setError("Please,enter a valid password, which is atleast 8 characters long.");
                        flag = false;
                    }

                    // A mismatch blocks submission even when flag is true, and its message appears
                    // as a snackbar rather than on a field.
                    if (!_password.equals(_cPassword)) {
                        UIUtilities.showSnackBar(getApplicationContext(),
                                "Sorry, Confirm password not matching with password");

                    } else if (flag) {
                        SignUpRequest registerRequest = new SignUpRequest();
                        registerRequest.setTitle(title);
                        // The name is sent as first and last joined by one space. The email is
                        // trimmed and lower-cased, while the password keeps its exact text.
                        registerRequest.setName(first_name + " " + last_name);
                        registerRequest.setEmail(email.trim().toLowerCase());
                        registerRequest.setPassword(_password);
                        // "0" is the same role value that every request in this class sends.
                        registerRequest.setRole("0");
                        registerRequest.setMobile(phoneNumber);
                        registerRequest.setDeviceId(NetworkLoggingUtils.getDeviceId(LoginActivity.this));
                        registerRequest.setIsdCode(CountryWiseFeatureController.getCountryWiseISDCodeInt(LoginActivity.this));

                        new RegisterHandler(LoginActivity.this)
                                .executeRegisterRequest(registerRequest);
                    }
                }
            }
        });
        // The dialog is stored as it is created, so closeRegisterDialogAlert can cancel it later.
        UIUtilities.showDialogWithGreenDivider(this, registerDialogAlert = builder.create());
    }

    /**
     * Does nothing when showRegisterDialog has not yet built the dialog.
     */
    public void closeRegisterDialogAlert() {
        if (registerDialogAlert != null) {
            registerDialogAlert.cancel();
        }
    }

    /**
     * Switches from the provider list to the inline VIA panel. With OTP mode checked, only the OTP
     * button is rebound; otherwise the Sign In, forgot-password and register actions are wired.
     */
    public void showLoginDialog() {
        binding.llViaSigin.setVisibility(View.VISIBLE);
        binding.loginLayout.setVisibility(View.GONE);
        binding.advTv.setVisibility(View.GONE);


        if (binding.cbLoginOTP.isChecked()) {
            setLoginWithOtpView();
        } else {
            binding.etEmail.setVisibility(View.VISIBLE);

            binding.tvForgotPassword.setOnClickListener(sendPassword);

            binding.btSignIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loginUser();
                }
            });

            binding.llOpenViaRegister.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRegisterDialog();
                }
            });
        }
    }

    /**
     * Both fields must be non-empty, and no format check is made here. The referrer code is saved
     * before the request is sent.
     */
    private void loginUser() {
        String username = binding.etEmail.getEditableText().toString();
        String password = binding.etPassword.getEditableText().toString();

        if (!StringUtil.isNullOrEmpty(username) && !StringUtil.isNullOrEmpty(password)) {
            setReferrerCode();
            loginRequest(username, password);
        } else {
            UIUtilities.showSnackBar(getApplicationContext(), R.string.login_email_error);
        }
    }

    /**
     * The dialog has a single field; its send button passes that field to sendOTP with
     * FORGOT_PASSWORD, which validates it.
     */
    public void showForgotPasswordDialog() {
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);

        final EditText emailId = new EditText(this);
        emailId.setHint(getString(R.string.enter_your_mobile_email));
        emailId.setTextColor(getResources().getColor(R.color.new_black));
        ll.addView(emailId);

        UIUtilities.showDialogWithLayoutView(this,
                getString(R.string.title_activity_forgot_password), ll,
                getString(R.string.send_password), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendOTP(emailId, OTPType.FORGOT_PASSWORD);
                    }
                }).setCancelable(true);
    }

    /**
     * Accepts a valid email or a mobile number valid for the current country; anything else shows
     * a snackbar and sends nothing. Forgot-password and refer-and-earn first register an SMS
     * receiver of their type, and refer-and-earn also stores the number under MOBILE_NUMBER. Login
     * OTPs go through GenerateOTPForLoginHandler without a receiver.
     */
    public void sendOTP(EditText et, OTPType otpType) {
        String emailOrMobile = et.getText().toString();
        if (StringUtil.isNullOrEmpty(emailOrMobile) || !(Util.isEmailValid(emailOrMobile)
                || UIUtilities.isMobileNumberVaildCountryWise(emailOrMobile, LoginActivity.this))) {
            UIUtilities.showSnackBar(this, getString(R.string.enter_valid_email_username));
            return;
        }

        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setEmailOrMobile(emailOrMobile);
        loginRequest.setRole("0");

        switch (otpType) {
            case FORGOT_PASSWORD:
                registerReceiver(otpType);
                // registerReceiver has just replaced otpHandler, so the request runs on the
                // handler registered for this OTP type.
                otpHandler.executeForgotPasswordRequest(loginRequest);
                break;
            case REFER_AND_EARN:
                registerReceiver(otpType);
                PreferenceManagerHelper.putString(LoginActivity.this,
                        PreferenceKey.MOBILE_NUMBER, emailOrMobile);
                otpHandler.executeReferAndEarnRequest(emailOrMobile);
                break;
            case LOGIN:
                new GenerateOTPForLoginHandler(this, loginRequest).executeGenerateOtpRequest();
                break;
        }

    }

    /**
     * Reset dialog with OTP and new-password fields; msg is shown above them only when it is
     * non-empty. The OTP field is returned so the caller can reach it.
     */
    public EditText showOTPDialog(String msg, final String emailOrMobile) {
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);

        final TextView tView = new TextView(this);
        tView.setText(msg);
        tView.setTextColor(getResources().getColor(R.color.new_via_red));

        final EditText text = new EditText(this);
        text.setHint(getString(R.string.enter_the_otp));
        text.setTextColor(getResources().getColor(R.color.new_black));

        final EditText password = new EditText(this);
        password.setHint(getString(R.string.enter_password));
        password.setTextColor(getResources().getColor(R.color.new_black));
        password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

        if (!StringUtil.isNullOrEmpty(msg)) {
            ll.addView(tView);
        }
        ll.addView(text);
        ll.addView(password);

        final AlertDialog alertDialog =
                UIUtilities.getDialogWithLayoutVieWithoutShowing(this,
                        getString(R.string.reset_password), ll,
                        getString(R.string.title_verify_otp), null,
                        getString(R.string.dialog_button_Cancel), null);

        // Keeps the dialog open on bad input: a password that is empty or under 8 characters gets
        // an error, and only a valid one triggers resetPassword and dismiss.
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtil.isNullOrEmpty(password.getText().toString())
                        && password.getText().toString().length() >= 8) {
                    resetPassword(emailOrMobile, text, password);
                    alertDialog.dismiss();

                } else {
                    password.setError(getString(R.string.enter_new_password));
                }
            }
        };
        // The positive button's listener is replaced once the dialog is shown, because
        // AlertDialog's default button handling dismisses the dialog and getButton only returns
        // the button after show.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                        listener);
            }
        });
        // Not cancelable, so only Cancel or a successful submit closes it.
        alertDialog.setCancelable(false);

        UIUtilities.showDialogWithGreenDivider(this, alertDialog);
        return text;
    }

    /**
     * Reads the OTP and password text at submit time. The handler also receives emailOrMobile
     * directly.
     */
    public void resetPassword(String emailOrMobile, EditText otp, EditText password) {
        OTPVerificationRequest otpVerificationRequest = new OTPVerificationRequest();
        otpVerificationRequest.setEmailOrMobile(emailOrMobile);
        otpVerificationRequest.setPassword(password.getText().toString());
        otpVerificationRequest.setOtp(otp.getText().toString());
        otpVerificationRequest.setRole("0");

        ResetPasswordHandler handler = new ResetPasswordHandler(LoginActivity.this);
        handler.emailOrMobile = emailOrMobile;
        handler.executeResetPasswordRequest(otpVerificationRequest);
    }

    /**
     * Password login: passes the password with an empty OTP, the mirror of setLoginDetails.
     */
    public void loginRequest(String emailOrMobile, String password) {
        new LoginHandler(this).executeLoginRequest(UserInformation.LOGIN_TYPE.VIA,
                emailOrMobile, null, password, "", "0", null);
    }

    /**
     * Login OTP accepts only a valid email here, although sendOTP itself would also accept a
     * mobile number.
     */
    View.OnClickListener generateOTP = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (StringUtil.isNullOrEmpty(binding.etEmail.getText().toString())
                    || !Util.isEmailValid(binding.etEmail.getText().toString())) {
                UIUtilities.showSnackBar(LoginActivity.this, getString(R.string.enter_valid_email_login_error));
                return;
            }
            sendOTP(binding.etEmail, OTPType.LOGIN);
        }
    };

    /**
     * Any open sign-in dialog is dismissed first, so the forgot-password dialog does not stack on
     * top of it.
     */
    View.OnClickListener sendPassword = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (viaSigninDialog != null) {
                viaSigninDialog.dismiss();
                viaSigninDialog = null;
            }
            showForgotPasswordDialog();
        }
    };

    View.OnClickListener viaOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showLoginDialog();
        }
    };

    /**
     * Current SMS receiver for OTPs. It is null until registerReceiver first runs and is replaced
     * on each later call.
     */
    private OtpGenerateHandler otpHandler = null;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws for a receiver that was never registered, for example while
        // otpHandler is still null, so the exception is ignored.
        try {
            unregisterReceiver(otpHandler);
        } catch (Exception e) {
        }
    }

    /**
     * Any earlier otpHandler is unregistered first, ignoring failures such as a null handler. It
     * is then replaced by a handler for the given OTP type, registered for incoming SMS.
     */
    private void registerReceiver(OTPType otpType) {
        try {
            unregisterReceiver(otpHandler);
        } catch (Exception e) {
        }

        otpHandler = new OtpGenerateHandler(this, otpType);
        // Action of the system broadcast sent when an SMS arrives.
        registerReceiver(otpHandler, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes are checked in separate if statements, so one result can pass through more
        // than one branch.
        super.onActivityResult(requestCode, resultCode, data);
        //GooglePlus response
        if (requestCode == 0) {
            // Request code 0 carries the Google sign-in result. A NullPointerException here ends
            // the Google login: polling stops and a failure toast is shown.
            try {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handleSignInResult(result);
            } catch (NullPointerException e) {
                if (googleTimer != null) {
                    googleTimer.cancel();
                }
                isGoogleLogin = false;
                UIUtilities.showToast(LoginActivity.this, getString(R.string.login_failure));
            }
        }

        // Facebook results are forwarded only on RESULT_OK, so other result codes never reach
        // callbackManager.
        if (resultCode == RESULT_OK) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        // Request code 100 is always handled as a Google failure: the flag is cleared, a failure
        // toast is shown and any progress bar is hidden.
        if (requestCode == 100) {
            isGoogleLogin = false;
            UIUtilities.showToast(LoginActivity.this, getString(R.string.login_failure));
            if (isProgressBardDisplayed()) {
                hideProgressBar();
            }
        }

        // Request code 200 retries sign-in unless the result was cancelled or gPlusHandler is
        // null; in those cases it fails the same way as code 100.
        if (requestCode == 200) {
            if (this.gPlusHandler != null && resultCode != RESULT_CANCELED) {
                gPlusHandler.signIn();
            } else {
                isGoogleLogin = false;
                UIUtilities.showToast(LoginActivity.this, getString(R.string.login_failure));
                if (isProgressBardDisplayed()) {
                    hideProgressBar();
                }
            }
        }
    }

    /**
     * On success, reads the account name through gPlusHandler's client, which must have the Plus
     * API connected, then fetches an OAuth token asynchronously with the plus.login and plus.me
     * scopes. This activity is the listener whose setToken receives that token. A failed or null
     * result resets isGoogleLogin and hides the progress bar, while any exception only shows the
     * not-connected toast.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        try {
            if (result != null && result.isSuccess()) {
                if (this.gPlusHandler.mGoogleApiClient != null && gPlusHandler.mGoogleApiClient.hasConnectedApi(Plus.API)) {
                    String emailAddress = Plus.AccountApi.getAccountName(this.gPlusHandler.mGoogleApiClient);
                    String scopes = "oauth2:https://www.googleapis.com/auth/plus.login https://www.googleapis.com/auth/plus.me";

                    GetGoogleAccessToken accessToken = new GetGoogleAccessToken(this,
                            emailAddress,
                            scopes);
                    accessToken.execute();

                } else {
                    UIUtilities.showToast(LoginActivity.this, getString(R.string.google_client_not_connected));
                }
            } else {
                isGoogleLogin = false;
                UIUtilities.showToast(LoginActivity.this, getString(R.string.login_failure));
                if (isProgressBardDisplayed()) {
                    hideProgressBar();
                }
            }
        } catch (Exception e) {
            UIUtilities.showToast(LoginActivity.this, getString(R.string.google_client_not_connected));
        }
    }

    /**
     * Keeps the result because onCompleted needs its access token, then asks the Graph API for the
     * profile fields. executeAsync returns at once, and the profile arrives later in onCompleted.
     */
    @Override
    public void onSuccess(final LoginResult loginResult) {
        facebookLoginResult = loginResult;
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), this);
        Bundle parameters = new Bundle();
        parameters.putString("fields",
                "id,name,first_name,last_name,email,gender," +
                        "birthday"); // fields requested from Facebook
        request.setParameters(parameters);
        request.executeAsync(); // result arrives in onCompleted
    }

    @Override
    public void onCancel() {
        // Cancellation is only logged; the screen is left as it is.
        Log.i("Login Cancelled ", "Facebook login cancelled by user.");
    }

    @Override
    public void onError(FacebookException error) {
        // showAlert(null) is what the user sees; the log line adds the exception message.
        showAlert(null);
        Log.i("Login Error", "Facebook Login has some errors: " + error.getMessage() + "\n" + error.getStackTrace());
    }

    //facebook callback
    private LoginResult facebookLoginResult = null;

    /**
     * A null object does nothing. When CleverTap is enabled, the profile identity is set to the
     * tracking device id. Without an email the Facebook session is logged out; otherwise a
     * Facebook login is sent with the email and the saved access token. Any exception also logs
     * out of Facebook.
     */
    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {

        if (object != null) {
            try {
                if (KeyValueDatabase.isCleverTapEnable(this)) {
                    Map<String, Object> changeProfileMap = new HashMap<>();
                    changeProfileMap.put("Identity", NetworkLoggingUtils.getDeviceIdForTracking(this));
                    cleverTapAPI.pushProfile(changeProfileMap);
                }
                String emailId = object.optString("email");
                if (StringUtil.isNullOrEmpty(emailId)) {//email is required field
                    FacebookHandler.callFacebookLogout(LoginActivity.this);
                    return;
                }
                if (facebookLoginResult != null) {
                    new LoginHandler(this).executeLoginRequest(UserInformation.LOGIN_TYPE.FACEBOOK, emailId,
                            facebookLoginResult.getAccessToken().getToken(), null, "", "0", null);
                }
            } catch (Exception e) {
                FacebookHandler.callFacebookLogout(LoginActivity.this);
            }
        }
    }



    @Override
    protected void onStop() {
        super.onStop();
        // Polling stops whenever the screen stops; onRestart starts a new timer if the Google
        // login is still in progress.
        if (googleTimer != null) {
            googleTimer.cancel();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes the Google polling that onStop cancelled.
        if (isGoogleLogin && googleToken != null) {
            setToken(googleToken, googleEmailID);
        }
    }


    /**
     * The first back press closes the VIA panel. With the panel closed, back is ignored during a
     * Google login and otherwise leaves the screen.
     */
    @Override
    public void onBackPressed() {

        if (binding.llViaSigin.getVisibility() == View.VISIBLE) {
            binding.llViaSigin.setVisibility(View.GONE);
            binding.loginLayout.setVisibility(View.VISIBLE);
            binding.advTv.setVisibility(View.VISIBLE);
        } else {
            if (isGoogleLogin) {
                return;
            }
            super.onBackPressed();
        }
    }

    /**
     * Takes the received OTP and shows it with a tick in a field that cannot take focus. It then
     * stops the countdown and the wait dialog and records the referral conversion.
     */
    public void setOtpMassege(String otp) {
        binding.llOTP.setVisibility(View.VISIBLE);
        binding.etOTP.setFocusable(false);
        binding.etOTP.setText(otp);

        binding.etOTP.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tickvalid, 0);
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        this.cancelOtpDialog();
        conversionForRefer(otp);
    }

    /**
     * Unlike setReferrerCode, this always overwrites REFERRER_CODE with the invitee field, then
     * reads it back for the tracking event. It needs user information from the login status;
     * without it, a confirmation alert is shown and no transaction request is sent.
     */
    private void conversionForRefer(String otp) {
        PreferenceManagerHelper.putString(LoginActivity.this, PreferenceKey.REFERRER_CODE, binding.inviteeCode.getText().toString());
        UserInformation userInformation = UIUtilities.getUserInformationByLoginStatus(LoginActivity.this);
        if (userInformation != null) {
            userInformation.setOtp(otp);
            TrackReferAndEarnSignUp trackReferAndEarnSignUp = new TrackReferAndEarnSignUp(PreferenceManagerHelper.getString(this, PreferenceKey.REFERRER_CODE, ""),
                    "" + NetworkLoggingUtils.getDeviceIdForTracking(this), userInformation.getLoginType(), userInformation.getOtp());
            TrackingEventHandler.trackEvent(this, trackReferAndEarnSignUp.getEvent_primary_tracker(), trackReferAndEarnSignUp.getEventMap());
            new TransactionResponseListner(LoginActivity.this).executeTranscationRequest(userInformation);
        } else {
            UIUtilities.showConfirmationAlert(this, R.string.alert,
                    R.string.something_went_wrong_try_again_login_logout, R.string.dialog_button_Ok, null);
        }
    }


    /**
     * Updates a timer TextView on each tick and replaces the message text when time runs out. It
     * holds only the two views and the activity used for string lookup.
     */
    public class MyCountDownTimer extends CountDownTimer {
        private TextView tvTimer, tvMessage;
        private BaseDefaultActivity activity;

        public MyCountDownTimer(long millisInFuture, long countDownInterval,
                                BaseDefaultActivity activity, TextView tvTimer, TextView tvMessage) {
            super(millisInFuture, countDownInterval);
            this.activity = activity;
            this.tvTimer = tvTimer;
            this.tvMessage = tvMessage;
        }

        @Override
        public void onFinish() {
            tvTimer.setVisibility(View.GONE);
            tvMessage.setText(activity.getString(R.string.otp_verify_user_message));
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // toSeconds truncates, so 179,400 ms remaining is shown as 179 seconds.
            tvTimer.setText(activity.getString(R.string.remaining_time,
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)));
        }
    }

    /**
     * set timer
     */
    private void setTimerCount(final EditText editText) {
        // The OTP is requested first. The dialog then runs a 180,000 ms countdown with 1,000 ms
        // ticks, which is 3 minutes.
        sendOTP(editText, OTPType.REFER_AND_EARN);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final TextView tvMessage = new TextView(this);
        tvMessage.setText(getString(R.string.wait_for_otp));

        final TextView tvTimer = new TextView(this);
        tvTimer.setTextColor(getResources().getColor(R.color.new_via_red));
        tvTimer.setTextSize(20);
        tvTimer.setPadding(10, 10, 10, 10);

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(20, 20, 20, 20);
        linearLayout.addView(tvMessage, params);
        params.setMargins(50, 20, 50, 50);
        linearLayout.addView(tvTimer, params);

        builder.setView(linearLayout);
        builder.setCancelable(false);
        builder.setCustomTitle(UIUtilities.setCustomDialogTitle(this,
                getString(R.string.generate_otp)));
        // The Cancel label sits on the positive button with no listener, so a tap just closes the
        // dialog.
        builder.setPositiveButton(getString(R.string.dialog_button_Cancel), null);

        myCountDownTimer = new MyCountDownTimer(180000, 1000, this, tvTimer, tvMessage);
        myCountDownTimer.start();
        otpDialog = builder.create();

        UIUtilities.showDialogWithGreenDivider(this, otpDialog);
    }

    /**
     * cancel otp progress bar
     */
    private void cancelOtpProgressBar() {
        // The null checks allow for a layout without these views, since binding fields for absent
        // views are null.
        if (binding.otpProgress != null) {
            binding.otpProgress.setVisibility(View.GONE);
        }
    }

    /**
     * show otp progress bar
     */
    private void showOtpProgressBar() {
        if (binding.otpProgress != null) {
            binding.otpProgress.setVisibility(View.VISIBLE);
        }
        if (binding.llOTP != null) {
            binding.llOTP.setVisibility(View.VISIBLE);
        }
    }

    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            cancelOtpProgressBar();
            return false;
        }
    };

    /**
     * Refer-and-earn OTP request: the invitee code must be non-empty and the mobile number valid
     * before otpGenerateOption sends the OTP.
     */
    View.OnClickListener otpGenerateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (StringUtil.isNullOrEmpty(binding.inviteeCode.getText().toString())) {
                UIUtilities.showSnackBar(LoginActivity.this, R.string.enter_invitee_code_error);
                return;
            }
            if (Util.isMobileNumberValid(binding.etmobile.getText().toString())) {
                otpGenerateOption(binding.etmobile);
            } else {
                UIUtilities.showSnackBar(LoginActivity.this, R.string.enter_your_mobile);
            }
        }
    };

    /**
     * Empty override, so permission results are not acted on in this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    }

    /**
     * otpDialog is set only in setTimerCount; while it is still null, the exception from dismiss
     * is ignored.
     */
    private void cancelOtpDialog() {
        try {
            otpDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
