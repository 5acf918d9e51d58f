/*
 * Runs a one-time-password check for the mobile number of the user who is signing in. When the
 * view is built, it asks the server for a code through Retrofit. Once that request answers, it
 * starts a sixty-second countdown that controls when a resend is allowed. Verifying posts the
 * typed code with the number, and a success status reruns the sign-in task with the stored
 * password. Every request reads the number from the static response held by SignInFragment, so
 * that value must be set before this screen appears.
 */
package com.bravano.itzswipe.AdditionalAuthenticateFragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import app.zenvivel.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.SignInFragment;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.model.AdditionalAuthResponse;
import com.bravano.itzswipe.network.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Credentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdditionalAuthenticateFragment extends Fragment implements View.OnClickListener {

    public TextView txtTitle;
    /**
     * Set to the hosting activity in onCreateView. Because it is static, every instance shares it.
     * verifyOTP uses it to read the saved password.
     */
    static Context mContext;
    private View view;
    private EditText edtOTP;
    /**
     * otp holds the trimmed code captured by isValidateForRegister and later sent by verifyOTP.
     * mobNumber is recomputed before each request. timer holds the countdown label text read when
     * resend is tapped.
     */
    private String otp = "", mobNumber = "", timer = "";

    private Button btnVerifyOtp;
    private TextView txtResendOtp;
    private TextView txTimer;
    private ImageView imgback;
    private ProgressDialog progressBar;
    public AdditionalAuthenticateFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        view = inflater.inflate(R.layout.fragment_additional_authenticate, container, false);
        // initView ends by calling sendOTP, so every time the view is created a new code is
        // requested.
        initView();
        return view;
    }

    private void initView() {

        edtOTP = view.findViewById(R.id.edtOTP);
        btnVerifyOtp = view.findViewById(R.id.btnVerifyOtp);
        txtResendOtp = view.findViewById(R.id.txtResendOtp);
        imgback = view.findViewById(R.id.imgback);
        txtTitle =view.findViewById(R.id.txttitle_header);
        txTimer = view.findViewById(R.id.txTimer);
        btnVerifyOtp.setOnClickListener(this);
        txtResendOtp.setOnClickListener(this);
        imgback.setOnClickListener(this);

        txtTitle.setText("Verify Otp");
        // The request goes out as soon as the listeners are wired, but the countdown starts only
        // after a response arrives.
        sendOTP();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btnVerifyOtp) {
            // A 12-character username drops its first two characters, so "AB0123456789" becomes
            // "0123456789". Any other length is sent unchanged.
            mobNumber = SignInFragment.objCheckUserTypeResponse.getUsername();
            if(mobNumber.length() == 12){
                mobNumber = mobNumber.substring(2);
            }else{
                mobNumber = mobNumber;
            }

            // Verification runs only when the field is non-empty; otherwise the validator has
            // already shown an alert.
            if (isValidateForRegister()) {
                verifyOTP();
            }
        }
        if (id == R.id.txtResendOtp) {
            timer = txTimer.getText().toString().trim();

            // Resend is allowed only when the label reads exactly "00:00:00", which is written by
            // onFinish. During the countdown the label reads something like "00:00:45", and the
            // tap just turns off clicks on the resend text.
            if(timer.equalsIgnoreCase("00:00:00")){
                sendOTP();
            }else{
                txtResendOtp.setClickable(false);
            }
        }
        if (id == R.id.imgback) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Returns false and shows an error alert when the trimmed code is empty. If an exception
     * occurs, it is logged and the flag as it stood is returned.
     */
    boolean isValidateForRegister()
    {
        otp = edtOTP.getText().toString().trim();
        String msg = "";
        boolean flag = true;
        try {
            if (otp.equalsIgnoreCase("") || otp.isEmpty())
            {
                msg = getResources().getString(R.string.enter_otp);
                flag = false;
            }
            if (!flag)
            {
                MasterFragment.alertMessage(getContext(), getResources().getString(R.string.alert_error), msg);
            }
        }
        catch (Exception e) {
            ExceptionUtils.logException(e);
        }
        return flag;
    }

    private void sendOTP() {
        // Create ProgressBar
        progressBar = ProgressDialog.show(getContext(), "", "Loading...");
        mobNumber = SignInFragment.objCheckUserTypeResponse.getUsername();
        if(mobNumber.length() == 12){
            mobNumber = mobNumber.substring(2);
        }else{
            mobNumber = mobNumber;
        }

        Map<String,String> headers = new HashMap<String,String>();
        // Credentials.basic builds a Basic authorization header value from the user name and
        // password.
        headers.put("Authorization",Credentials.basic("apiuser","YOUR_API_PASSWORD"));

        Map<String,String> params = new HashMap<String,String>();
        params.put("mobile",mobNumber);

        Log.d("Params",params.toString());

            Call<AdditionalAuthResponse> call = RetrofitClient
                    .getInstance().getMyApi().sendOtpMobile(params,headers);
            // enqueue sends the request asynchronously; on Android, Retrofit delivers the
            // callbacks on the main thread.
            call.enqueue(new Callback<AdditionalAuthResponse>() {
                @Override
                public void onResponse(Call<AdditionalAuthResponse> call, Response<AdditionalAuthResponse> response) {

                    progressBar.dismiss();

                    // The countdown starts on any HTTP response, including error statuses, because
                    // the body is not inspected.
                    countDownTimer();


                }

                @Override
                public void onFailure(Call<AdditionalAuthResponse> call, Throwable t) {
                    progressBar.dismiss();
                    Log.d("devTagiiii:", t.getMessage());
                    // On a network failure no countdown is started, so the timer label keeps its
                    // earlier text.
                    Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
    }

    private void verifyOTP() {
        // Create ProgressBar
        progressBar = ProgressDialog.show(getContext(), "", "Loading...");
        mobNumber = SignInFragment.objCheckUserTypeResponse.getUsername();
        if(mobNumber.length() == 12){
            mobNumber = mobNumber.substring(2);
        }else{
            mobNumber = mobNumber;
        }

        Map<String,String> headers = new HashMap<String,String>();
        headers.put("Authorization",Credentials.basic("apiuser","YOUR_API_PASSWORD"));

        Map<String,String> params = new HashMap<String,String>();
        params.put("mobile",mobNumber);
        // otp is the value captured by validation just before this call.
        params.put("otp",otp);

            Call<AdditionalAuthResponse> call = RetrofitClient
                    .getInstance().getMyApi().verifyOTP(params,headers);
            call.enqueue(new Callback<AdditionalAuthResponse>() {
                @Override
                public void onResponse(Call<AdditionalAuthResponse> call, Response<AdditionalAuthResponse> response) {

                    progressBar.dismiss();
                    AdditionalAuthResponse res = response.body();
                    // Retrofit leaves the body null for non-2xx responses, so in that case the
                    // HTTP reason phrase is shown instead.
                    if (res == null) {
                        MasterFragment.alertMessage(getContext(), getResources().getString(R.string.alert_error), response.message());
                        return;
                    }

                    Log.d("devTag:",res.getStatus_desc());

                    // Only the status code "S", compared case-insensitively, counts as success.
                    if(res.getStatus_code().equalsIgnoreCase("S")){
                        // The password saved under "pwd" defaults to an empty string. The sign-in
                        // task receives the stripped number, that password and true, and is
                        // executed with this fragment as its argument.
                        String password = SettingPreferences.getValueFromPref(mContext,"pwd","");
                        SignInFragment.LoginAsync loginAsync = new SignInFragment.LoginAsync(getActivity(), mobNumber, password,true);
                        loginAsync.execute(AdditionalAuthenticateFragment.this);
                    }else {
                        MasterFragment.alertMessage(getContext(), getResources().getString(R.string.alert_error),
                                response.body().getStatus_desc());
                    }

                }

                @Override
                public void onFailure(Call<AdditionalAuthResponse> call, Throwable t) {
                    progressBar.dismiss();
                    Log.d("devTagiiii:", t.getMessage());
                    Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
    }


    private void countDownTimer(){
        // The timer runs 60000 ms and ticks every 1000 ms, and the label shows whole seconds left.
        // For example, 45000 ms gives "00:00:45", while 9000 ms gives "00:00:9" because there is
        // no zero padding.
        new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                txTimer.setText("00:00:" + millisUntilFinished / 1000);

            }

            public void onFinish() {

                txTimer.setText("00:00:00");
                // Re-enables the resend text after the full minute.
                txtResendOtp.setClickable(true);
            }
        }.start();
    }
}
