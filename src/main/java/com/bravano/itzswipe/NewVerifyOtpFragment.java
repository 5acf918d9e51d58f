/*
 * Lets a user enter the sign-up OTP, checks it with the server, and then binds the device's SIM
 * before opening the sign-in screen. onCreateView reads the "IDENTITY" argument into
 * IDENTITY_TYPE, which decides whether an email OTP is also asked for and which endpoint set the
 * tasks call. The verify button runs isValidateForRegister, which stores the trimmed codes in otp
 * and emailOTP, and only then starts RegisterAsync, which reads them. The resend link runs
 * ResendOtpAsync. A "Y" verification leads to simVerificationApiCall, which sends the stored SIM
 * binding request through Retrofit.
 */
package com.bravano.itzswipe;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.common.PreferenceKey;
import app.util.ExceptionUtils;
import app.zenvivel.util.PreferenceManagerHelper;

import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.SimBinding.RetrofitSimBindingClient;
import com.bravano.itzswipe.SimBinding.SimBindingRequest;
import com.bravano.itzswipe.SimBinding.SimBindingRequestPOJO;
import com.bravano.itzswipe.SimBinding.SimBindingResponse;
import com.bravano.itzswipe.Utils.ActivityUtils;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjRegistration;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewVerifyOtpFragment extends Fragment implements View.OnClickListener {

    private EditText edtOTP, edtEmailOTP;
    private View view;
    private Button btnVerifyOtp;
    private String otp = "";
    private String emailOTP = "";
    private ImageView imgback;
    private TextView txtResendOtp;
    /**
     * This field is static and is set on each onCreateView, so it holds the activity of the latest
     * instance. simVerificationApiCall and its callback use it for preferences, toasts and the
     * progress dialog.
     */
    static Context mContext;
    /**
     * Holds the "IDENTITY" argument. The exact text "Select Valid ID Proof" selects the email OTP
     * field and the b2c endpoints; any other value selects the api endpoints.
     */
    private String IDENTITY_TYPE = "";

    public TextView txtEnterMobileOTP, txtTitle;

    public NewVerifyOtpFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        view = inflater.inflate(R.layout.fragment_new_verify_otp, container, false);
        initView();


        InputMethodManager inputManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        if (getArguments() != null) {
            IDENTITY_TYPE = getArguments().getString("IDENTITY");
            // Only this exact value shows the email OTP field and its label; otherwise both keep
            // the visibility set in the layout.
            if (IDENTITY_TYPE.equals("Select Valid ID Proof")) {
                edtEmailOTP.setVisibility(View.VISIBLE);
                txtEnterMobileOTP.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }


    private void initView() {
        edtOTP = (EditText) view.findViewById(R.id.edtOTP);
        btnVerifyOtp = (Button) view.findViewById(R.id.btnVerifyOtp);
        txtResendOtp = (TextView) view.findViewById(R.id.txtResendOtp);
        imgback = (ImageView) view.findViewById(R.id.imgback);
        txtTitle = (TextView) view.findViewById(R.id.txttitle_header);
        btnVerifyOtp.setOnClickListener(this);
        txtResendOtp.setOnClickListener(this);
        imgback.setOnClickListener(this);

        edtEmailOTP = (EditText) view.findViewById(R.id.edtEmailOTP);
        txtEnterMobileOTP = (TextView) view.findViewById(R.id.txtEnterMobileOTP);

        txtTitle.setText("Verify Otp");

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnVerifyOtp:
                // The task starts only after validation has filled otp and emailOTP, which
                // RegisterAsync reads in doInBackground.
                if (isValidateForRegister()) {
                    new RegisterAsync().execute(this);
                }
                break;
            case R.id.txtResendOtp:
                new ResendOtpAsync().execute(this);
                break;
            case R.id.imgback:
                getActivity().onBackPressed();
                break;
        }

    }

    // region Validation
    boolean isValidateForRegister() {
        String err = "";
        boolean isValid = true;

        // Both codes are trimmed, so an input of only spaces counts as empty.
        otp = edtOTP.getText().toString().trim();
        emailOTP = edtEmailOTP.getText().toString().trim();

        try {
            if (otp.equalsIgnoreCase("") || otp.isEmpty()) {
                isValid = false;
                err = getResources().getString(R.string.enter_otp);
            }

            // Both checks always run, so when both codes are missing the email message overwrites
            // the first one. For example, OTP "" and email OTP "" in ID-proof mode show
            // enter_email_otp_here.
            if (IDENTITY_TYPE.equals("Select Valid ID Proof")) {
                if (emailOTP.equalsIgnoreCase("") || emailOTP.isEmpty()) {
                    isValid = false;
                    err = getResources().getString(R.string.enter_email_otp_here);
                }
            }

            // One alert shows the last error found, and the false return stops the request from
            // being sent.
            if (!isValid)
                MasterFragment.alertMessage(getContext(), getResources().getString(R.string.alert_error), err);

        } catch (Exception e) {
            ExceptionUtils.logException(e);
        }

        return isValid;
    }
    // endregion

    //for resend otp
    class ResendOtpAsync extends SimpleAsyncReplacement<ObjRegistration, Void> {

        ObjRegistration objRegResponse;
        APIRequests apiRequests;
        String strPassword;
        String strConfirmPassword;
        ObjRegistration objRegistration = null;

        /**
         * Shows the progress dialog and loads the registration object saved under "reg_obj", which
         * doInBackground posts to the sendotp endpoint.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            objRegResponse = null;
            MasterFragment.showProgressDialog(getContext(), true);
            apiRequests = new APIRequests(getContext());
            objRegistration = SettingPreferences.getObjectFromItzPref("reg_obj", ObjRegistration.class);
        }

        @Override
        protected ObjRegistration doInBackground(Void... params) {

            String url = "";

            // The identity type picks the b2c or the api sendotp endpoint, the same choice
            // RegisterAsync makes for verifyotp.
            if (IDENTITY_TYPE.equals("Select Valid ID Proof")) {
                url = "https://wallet-api.example/b2c/signup/sendotp/";
            } else {
                url = "https://wallet-api.example/api/signup/sendotp/";
            }

            objRegResponse = new ObjRegistration();
            return objRegResponse = APIParser.parseRegistrationData(apiRequests.createRegisterRequestNew(objRegistration, url),
                    getContext());
        }

        @Override
        protected void onPostExecute(final ObjRegistration result) {
            super.onPostExecute(result);
            MasterFragment.showProgressDialog(getContext(), false);

            try {
                // Only a "Y" code gives feedback. Any other code shows nothing beyond closing the
                // dialog, and a null result throws inside the try and is only logged.
                if (result.responseCode.equalsIgnoreCase("Y")) {

                    Toast.makeText(getContext(),
                            result.getResponseDesc(),
                            Toast.LENGTH_LONG).show();

                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }
    }

    //for verify otp
    class RegisterAsync extends SimpleAsyncReplacement<ObjRegistration, Void> {

        ObjRegistration objRegResponse = null, objRegistration = null;
        APIRequests apiRequests;
        String strPassword;
        String strConfirmPassword;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            MasterFragment.showProgressDialog(getContext(), true);
            apiRequests = new APIRequests(getContext());
            objRegistration = SettingPreferences.getObjectFromItzPref("reg_obj", ObjRegistration.class);
        }

        @Override
        protected ObjRegistration doInBackground(Void... params) {

            String url = "";
            if (IDENTITY_TYPE.equals("Select Valid ID Proof")) {
                url = "https://wallet-api.example/b2c/signup/verifyotp/";
            } else {
                url = "https://wallet-api.example/api/signup/verifyotp/";
            }

            objRegResponse = new ObjRegistration();
            // Sends both codes together with the saved registration object to the chosen verifyotp
            // endpoint.
            String response = apiRequests.createNewVerifyOtpRequestNew(objRegistration, url, otp, emailOTP);

            // An empty email OTP is parsed with parseRegistrationData; a filled one is parsed with
            // parseRegistrationDataWithOUT.
            if (emailOTP.equalsIgnoreCase("")) {
                objRegResponse = APIParser.parseRegistrationData(response, getContext());
            } else {
                objRegResponse = APIParser.parseRegistrationDataWithOUT(response, getContext());
            }


            return objRegResponse;
        }

        @Override
        protected void onPostExecute(final ObjRegistration result) {
            super.onPostExecute(result);

            MasterFragment.showProgressDialog(getContext(), false);
            try {
                System.out.println("OTP RESPONSE: " + new Gson().toJson(result));
                // A "Y" result chains straight into SIM binding, which shows its own progress
                // dialog; any other code shows the server's description.
                if (result.responseCode.equalsIgnoreCase("Y")) {
                    simVerificationApiCall();
                } else {
                    Toast.makeText(getContext(),
                            result.getResponseDesc(),
                            Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }
    }

    /**
     * Reads the SIM binding request saved as JSON under SIM_BINDING_REQUEST and sends its slot,
     * device id, number, encrypted data, API type and waiting flag to verifySimBinding. On an "OK"
     * message it saves those values and a success flag, then adds SignInFragment.
     */
    public void simVerificationApiCall() {
        MasterFragment.showProgressDialog(mContext,true);

        String simBindingPreference = PreferenceManagerHelper.getString(mContext, PreferenceKey.SIM_BINDING_REQUEST, "");
        SimBindingRequestPOJO simBindingRequestPOJO = new Gson().fromJson(simBindingPreference, SimBindingRequestPOJO.class);

        String simSlotPreference = simBindingRequestPOJO.getSimCardSlot();
        String simImeiPreference = simBindingRequestPOJO.getDeviceIdOrImei();
        String simNumberPreference = simBindingRequestPOJO.getMobileNumber();
        String simEncryptedPreference = simBindingRequestPOJO.getEncryptData();
        String apiType = simBindingRequestPOJO.getApiType();
        Boolean isApiWaiting = simBindingRequestPOJO.isApiWaiting();


        SimBindingRequest simBindingRequest = new SimBindingRequest();

        simBindingRequest.setDeviceIdOrImei(simImeiPreference);
        simBindingRequest.setSimCardSlot(simSlotPreference);
        simBindingRequest.setMobileNumber(simNumberPreference);
        simBindingRequest.setIdentifier("Android");

        // The number is saved before the call, so it is stored whatever the outcome; the message
        // branches below write it again.
        PreferenceManagerHelper.putString(mContext,
                PreferenceKey.SIM_NUMBER_PREFERENCE,
                simNumberPreference);

        Call<SimBindingResponse> simBindingCall = RetrofitSimBindingClient.getInstance().getMyApi()
                .verifySimBinding(apiType, simEncryptedPreference, simNumberPreference, simBindingRequest, isApiWaiting);
        // Retrofit on Android runs these callbacks on the main thread, so the toasts and the
        // fragment transaction below run there.
        simBindingCall.enqueue(new Callback<SimBindingResponse>() {
            @Override
            public void onResponse(Call<SimBindingResponse> call, Response<SimBindingResponse> response) {
                MasterFragment.showProgressDialog(mContext, false);

                if (response.isSuccessful()) {
                    SimBindingResponse simBindingResponse = response.body();
                    if (response.body() != null) {
                        if (response.body().getMessage()!= null) {
                            // The match ignores case, so "ok" also counts as success.
                            if (simBindingResponse.getMessage().equalsIgnoreCase("OK")) {
                                PreferenceManagerHelper.putString(mContext,
                                        PreferenceKey.SIM_SLOT_PREFERENCE,
                                        simSlotPreference);
                                PreferenceManagerHelper.putString(mContext,
                                        PreferenceKey.SIM_IMEI_PREFERENCE,
                                        simImeiPreference);
                                PreferenceManagerHelper.putString(mContext,
                                        PreferenceKey.SIM_NUMBER_PREFERENCE,
                                        simNumberPreference);
                                PreferenceManagerHelper.putString(mContext,
                                        PreferenceKey.SIM_ENCRYPTED_PREFERENCE,
                                        simEncryptedPreference);
                                PreferenceManagerHelper.putString(mContext,
                                        PreferenceKey.SIM_VERIFICATION,
                                        "success");

                                // The user may have left the screen while the call ran, so the
                                // sign-in fragment is added only if this fragment is still
                                // attached to an activity.
                                if (getActivity() != null) {
                                    ActivityUtils.addFragmentToActivity(getActivity().getSupportFragmentManager(),
                                            new SignInFragment(), R.id.contentFrame,
                                            false);
                                }

                            } else if (response.body().getMessage().contains("Something went wrong, Please try again later.")) {
                                PreferenceManagerHelper.putString(mContext,
                                        PreferenceKey.SIM_NUMBER_PREFERENCE,
                                        simNumberPreference);
                                Toast.makeText(mContext, "Your Number is not register, Please register to continue!", Toast.LENGTH_LONG).show();
                            } else {
                                PreferenceManagerHelper.putString(mContext,
                                        PreferenceKey.SIM_NUMBER_PREFERENCE,
                                        simNumberPreference);
                                String alertMsg = simBindingResponse.getMessage().toString();
                                Toast.makeText(mContext, alertMsg, Toast.LENGTH_LONG).show();
                            }

                        } else {
                            Toast.makeText(mContext, "" + simBindingResponse.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(mContext, "Something went wrong, Please try again later.", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(mContext, "Something went wrong, Please try again later.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<SimBindingResponse> call, Throwable t) {
                // A transport failure only closes the dialog. No message is shown, and nothing is
                // saved beyond the number stored before the call.
                MasterFragment.showProgressDialog(mContext, false);
            }
        });
    }
}
