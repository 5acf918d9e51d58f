/*
 * Lets a user set a new password, either by changing it with the current password or by completing
 * an OTP-based reset. The fragment arguments supply the OTP and username. initView uses
 * Constants.isFromLogin to decide whether the existing-password field is shown, and that
 * visibility later drives both validation and which background task onClick starts. Each task
 * shows a progress dialog and calls the server through APIRequests. It turns the reply into a
 * response object carrying a code, and on "Y" it returns to the previous screen, opens sign-in, or
 * logs in directly.
 */
package com.bravano.itzswipe;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.Connectivity;
import com.bravano.itzswipe.Utils.Constants;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ForgotPasswordVerifyOtpResponse;
import com.bravano.itzswipe.object.ObjChangePassword;
import com.bravano.itzswipe.object.ObjResetPassword;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simpleframework.xml.core.Persister;

public class ChangePassword extends MasterFragment implements View.OnClickListener {

    public Button btnSubmit;
    public EditText edtNewPswd, edtConfirmPswd, edtExistPswd;
    TextInputLayout edtNewPswdHint, edtConfirmPswdHint, edtExistPswdHint;
    View rootView;
    Typeface OpenSansLight, OpenSansBold;
    Context mContext;
    TextView txtpswdmsg;
    /**
     * OTP from the fragment arguments. It is sent as the existing password when that field is
     * hidden, and is also included in every forgot-password verify request.
     */
    String oldPasswordOTP = "";
    /**
     * Username from the arguments, used by both forgot-password requests and by the login started
     * after a successful reset.
     */
    String mUsername = "";

    RegisterFragment registerFragment = new RegisterFragment();

    APIRequests apiRequests;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Resizing the window for the soft keyboard keeps the lower fields and the submit button
        // reachable while typing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        rootView = inflater.inflate(R.layout.changepassword, null);

        try {
            // Both fields keep their empty defaults when there are no arguments; if the bundle
            // lacks a key, getString returns null and overwrites the default.
            if (getArguments() != null) {
                oldPasswordOTP = getArguments().getString("otp");
                mUsername = getArguments().getString("username");
            }
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }

        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mContext must be set before initView, whose HomeActivity check reads it. initView must
        // run before initAndSetFont and the listener call, which use the views it looks up.
        mContext = getActivity();
        initView();
        initAndSetFont();
        btnSubmit.setOnClickListener(this);
    }

    void initView() {

        edtConfirmPswd = (EditText) rootView.findViewById(R.id.edtconformpswd_change);
        edtExistPswd = (EditText) rootView.findViewById(R.id.edtExistpswd);
        edtNewPswd = (EditText) rootView.findViewById(R.id.edtnewPassword_change);

        edtConfirmPswdHint = (TextInputLayout) rootView.findViewById(R.id.edtconformpswd_change_hint);
        edtNewPswdHint = (TextInputLayout) rootView.findViewById(R.id.edtnewPassword_change_hint);
        edtExistPswdHint = (TextInputLayout) rootView.findViewById(R.id.edtExistpswd_hint);

        btnSubmit = (Button) rootView.findViewById(R.id.btnSubmit_change);
        txtpswdmsg = (TextView) rootView.findViewById(R.id.txtpassordmsg);

        // Hides the host's bottom navigation so only this form is shown.
        if (mContext instanceof HomeActivity) {
            ((HomeActivity) getActivity()).bottomNavigationView.setVisibility(View.GONE);
        }
        try {

            // isFromLogin acts as a one-shot flag: it is cleared here so a later visit shows the
            // existing-password field again. Hiding that field is what switches validation and
            // onClick to the reset path.
            if (Constants.isFromLogin) {
                edtExistPswdHint.setVisibility(View.GONE);
                txtpswdmsg.setVisibility(View.VISIBLE);
                Constants.isFromLogin = false;
            } else {
                edtExistPswdHint.setVisibility(View.VISIBLE);
                txtpswdmsg.setVisibility(View.GONE);
            }

            setToolBarTitle(getResources().getString(R.string.change_pwd_title), true);

        } catch (Resources.NotFoundException e) {
            ExceptionUtils.logException(e);
        }

        // Returning false means the back key is never consumed here and still reaches the default
        // handling. When opened from the profile, popping to the "drawer" entry with flag 0
        // removes every entry above it but keeps that entry.
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (Constants.isProfileOpen) {
                        if (getActivity().getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof ChangePassword) {
                            getActivity().getSupportFragmentManager().popBackStackImmediate("drawer", 0);
                        }
                    } else {
                        getActivity().onBackPressed();
                    }
                }
                return false;
            }
        });

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnSubmit_change:

                if (isValidated()) {
                    // The button stays disabled until the task's onPostExecute re-enables it, so
                    // repeated taps cannot start a second request; a failed validation leaves it
                    // clickable.
                    btnSubmit.setClickable(false);
                    // The existing-password field is visible for a normal change and hidden on the
                    // OTP path, so its visibility picks the task.
                    if (edtExistPswdHint.getVisibility() == View.VISIBLE) {
                        new ChangePswdAsync().execute(ChangePassword.this);
                    } else {
                        new ResetPasswordSecondAsync().execute(ChangePassword.this);
                    }
                }
                break;
        }
    }


    boolean isValidated() {

        // Checks run in order and only the first failure is reported. For example, an empty
        // confirm field together with a weak new password reports only the weak password. The
        // existing-password check is skipped when that field is hidden.
        boolean isValidated = true;
        String alertMessage = "";

        try {
            if (!(edtExistPswdHint.getVisibility() == View.GONE) && TextUtils.isEmpty(edtExistPswd.getText().toString())) {
                isValidated = false;
                alertMessage = getResources().getString(R.string.edt_change_pwd_existing_password_validation);
            } else if (TextUtils.isEmpty(edtNewPswd.getText().toString())) {
                isValidated = false;
                alertMessage = getResources().getString(R.string.edt_change_pwd_new_password_validation);
            } else if (!TextUtils.isEmpty(edtNewPswd.getText().toString()) && !passwordValidation(edtNewPswd.getText().toString())) {
                isValidated = false;
                alertMessage = getResources().getString(R.string.edt_change_pwd_valid_password_validation);
            } else if (TextUtils.isEmpty(edtConfirmPswd.getText().toString())) {
                isValidated = false;
                alertMessage = getResources().getString(R.string.edt_change_pwd_confirm_password_validation);
            } else if (!edtNewPswd.getText().toString().equals(edtConfirmPswd.getText().toString())) {
                isValidated = false;
                alertMessage = getResources().getString(R.string.change_pwd_doesnot_match_validation);

            }

            // One error dialog is shown with the collected message; on success nothing is
            // displayed and the caller proceeds.
            if (!isValidated) {
                MasterFragment.alertMessage(mContext, getResources().getString(R.string.alert_error), alertMessage);
            }

        } catch (Exception e) {
            ExceptionUtils.logException(e);

        }
        return isValidated;
    }

    public boolean passwordValidation(final String password) {

        Pattern pattern;
        Matcher matcher;

        // Requires at least one lowercase letter, one uppercase letter, one digit and one of
        // @$!%*#?&, allows only letters, digits and those symbols, and needs eight or more
        // characters. For example, Abcdef1! passes, abcdef1! fails for lacking an uppercase
        // letter, and Abcdef1^ fails on the caret.
        final String PASSWORD_PATTERN = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[@$!%*#?&])[A-Za-z\\d@$!#%*?&]{8,}$";

        // The pattern is compiled again on every call; matches() tests the whole string, not a
        // substring.
        pattern = Pattern.compile(PASSWORD_PATTERN);
        matcher = pattern.matcher(password);

        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    private void initAndSetFont() {

        // Both typefaces load from the app's assets each time the view is set up, and the fields
        // must already be looked up by initView.
        OpenSansLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
        OpenSansBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf");

        edtExistPswd.setTypeface(OpenSansLight);
        edtNewPswd.setTypeface(OpenSansLight);
        edtConfirmPswd.setTypeface(OpenSansLight);

        edtExistPswdHint.setTypeface(OpenSansLight);
        edtNewPswdHint.setTypeface(OpenSansLight);
        edtConfirmPswdHint.setTypeface(OpenSansLight);
        btnSubmit.setTypeface(OpenSansBold);
        txtpswdmsg.setTypeface(OpenSansLight);
    }

    @Override
    public boolean exitActions() {

        // Hides the soft keyboard only when some view holds focus, since its window token is
        // needed for the call. The method always returns true.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        return true;
    }

  /*
  * Async task for changing password
  * */

    class ChangePswdAsync extends SimpleAsyncReplacement<Void, Void> {
        ObjChangePassword objChangePswdResp = null;
        String strexistpswd;
        /**
         * Read when the task object is constructed on the UI thread in onClick, while the existing
         * password is read later in onPreExecute.
         */
        String strNewPswd = edtNewPswd.getText().toString();
        ForgotPasswordVerifyOtpResponse forgotPasswordVerifyOtpResponse;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MasterFragment.showProgressDialog(getActivity(), true);
            // With the field hidden, the OTP from the arguments is sent in place of the existing
            // password.
            if (edtExistPswdHint.getVisibility() == View.GONE) {
                strexistpswd = oldPasswordOTP;
            } else {
                strexistpswd = edtExistPswd.getText().toString();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                objChangePswdResp = new ObjChangePassword();
                APIRequests apiRequests = new APIRequests(getActivity());

                // isProfileOpen picks the request: a logged-in change uses the username stored in
                // preferences, otherwise the forgot-password verify request is sent with the
                // argument username and OTP.
                if (Constants.isProfileOpen) {

                    String userName = SettingPreferences.getValueFromPref(getActivity(), "userName", "");
                    // Drops a leading 91 only from values longer than ten characters. For example,
                    // a 12-character value of "91" followed by ten digits becomes those ten
                    // digits, while a ten-character value starting with 91 is kept.
                    if (userName.length() > 10 && userName.startsWith("91")) {
                        userName = userName.substring(2);
                    }
                    String result = apiRequests.createChangePasswordRequestNew(userName, strexistpswd, strNewPswd, "https://payments.example/b2c/change_password/");
                    objChangePswdResp = APIParser.parseChangePswdResponse(result, getActivity());
                } else {

                    String result_password = apiRequests.createForgotPasswordRequestNew(mUsername, strexistpswd, strNewPswd, oldPasswordOTP, "https://payments.example/forgot_password/verify_otp/");
                    forgotPasswordVerifyOtpResponse = new ForgotPasswordVerifyOtpResponse();
                    // The reply is XML read by Simple's Persister. Its code, description and
                    // username are copied into objChangePswdResp so onPostExecute handles both
                    // paths the same way.
                    Persister persister = new Persister();
                    forgotPasswordVerifyOtpResponse = persister.read(ForgotPasswordVerifyOtpResponse.class, result_password);

                    objChangePswdResp.setResponseCode(forgotPasswordVerifyOtpResponse.getResponseCode());
                    objChangePswdResp.setResponseDesc(forgotPasswordVerifyOtpResponse.getResponseDesc());
                    objChangePswdResp.setUsername(forgotPasswordVerifyOtpResponse.getUsername());
                }
                // Only a "Y" code, compared without regard to case, saves the new password under
                // "pwd" in preferences.
                if (objChangePswdResp != null && "Y".equalsIgnoreCase(objChangePswdResp.responseCode)) {
                    SettingPreferences.setValueInPref(mContext, "pwd", strNewPswd);
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The progress dialog is hidden and the button re-enabled before the result is
            // examined, so both are restored whatever the outcome.
            MasterFragment.showProgressDialog(getActivity(), false);
            btnSubmit.setClickable(true);

            try {
                // Codes other than Y or N show nothing. On success from the profile a single pop
                // returns to the previous screen; otherwise the pop is followed by replacing the
                // content frame with a new SignInFragment.
                if (objChangePswdResp.responseCode.equalsIgnoreCase("Y")) {

                    Toast.makeText(mContext, getResources().getString(R.string.change_pwd_api_success), Toast.LENGTH_SHORT).show();

                    if (Constants.isProfileOpen) {
                        getActivity().getSupportFragmentManager().popBackStackImmediate();
                    } else {
                        getActivity().getSupportFragmentManager().popBackStackImmediate();
                        try {

                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.contentFrame, new SignInFragment());
                            transaction.commit();
                        } catch (Exception e) {
                            ExceptionUtils.logException(e);
                        }
                    }

                } else if (objChangePswdResp.responseCode.equalsIgnoreCase("N")) {
                    MasterFragment.alertMessage(getActivity(), getResources().getString(R.string.alert_error), objChangePswdResp.responseDesc);
                }

            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }

    }

    /*
    * for OTP received for reset password
    * */


    class ResetPasswordSecondAsync extends SimpleAsyncReplacement<Void, Void> {
        ObjResetPassword objResetPasswordResp = null;
        String password1;
        String password2;
        ForgotPasswordVerifyOtpResponse forgotPasswordVerifyOtpResponse;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MasterFragment.showProgressDialog(getActivity(), true);
            // The new and confirm values are sent as the two passwords; validation has already
            // made them equal.
            password1 = edtNewPswd.getText().toString();
            password2 = edtConfirmPswd.getText().toString();

        }

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                apiRequests = new APIRequests(mContext);
                // Uses the argument username and OTP. The XML reply is parsed as in
                // ChangePswdAsync and copied into an ObjResetPassword for onPostExecute.
                String result = apiRequests.createForgotPasswordRequestNew(mUsername, password1, password2, oldPasswordOTP, "https://payments.example/b2c/forgot_password/verify_otp/");

                forgotPasswordVerifyOtpResponse = new ForgotPasswordVerifyOtpResponse();
                Persister persister = new Persister();
                forgotPasswordVerifyOtpResponse = persister.read(ForgotPasswordVerifyOtpResponse.class, result);

                objResetPasswordResp = new ObjResetPassword();
                objResetPasswordResp.setResponseCode(forgotPasswordVerifyOtpResponse.getResponseCode());
                objResetPasswordResp.setResponseDesc(forgotPasswordVerifyOtpResponse.getResponseDesc());
                objResetPasswordResp.setUsername(forgotPasswordVerifyOtpResponse.getUsername());

            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                MasterFragment.showProgressDialog(getActivity(), false);
                btnSubmit.setClickable(true);

                // On Y the user is logged in with the new password through
                // SignInFragment.LoginAsync, executed with this fragment. Otherwise the server
                // description is shown only while Connectivity.isConnectedFast reports true.
                if (objResetPasswordResp.responseCode.equalsIgnoreCase("Y")) {

                    new SignInFragment.LoginAsync(getActivity(), mUsername, password1, true).execute(ChangePassword.this);
                } else {
                    if (Connectivity.isConnectedFast(mContext)) {
                        MasterFragment.alertMessage(mContext, getResources().getString(R.string.alert_error), objResetPasswordResp.responseDesc);
                    }
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }
    }


}
