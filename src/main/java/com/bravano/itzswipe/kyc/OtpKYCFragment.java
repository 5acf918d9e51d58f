/*
 * Screen that takes an OTP, sends it to a KYC endpoint together with the stan, the uid and the
 * stored mobile number, and then shows either a verified view or an error dialog.
 * onActivityCreated first reads the arguments into fields. initView then either jumps straight to
 * the done view or wires the submit, resend and cancel buttons. Submit runs validate and then the
 * inner request task, whose background step fills the response fields that its post-execute step
 * reads. The two layouts llOtpAadhar and llAadharDone act as the screen's state, and exitActions
 * picks its back behaviour from whichever one is visible.
 */
package com.bravano.itzswipe.kyc;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.common.eventtracker.TrackEbixUserAction;
import app.zenvivel.tracker.TrackingEventHandler;

import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.R;
import com.bravano.itzswipe.Utils.ItzUtilities;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.databinding.FragmentOtpKycBinding;
import com.bravano.itzswipe.object.EKycVerificationResponse;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.apache.http.message.BasicNameValuePair;

/**
 * A simple {@link Fragment} subclass.
 * to capture and Verify OTP
 */
public class OtpKYCFragment extends MasterFragment {
    
    private String response;
    /**
     * Pattern.matches needs the whole text to match, so it must be 3 to 8 letters or digits:
     * "123456" passes, while "12", "123456789" and "12 34" fail.
     */
    private final String AADHAR_OTP_REGEX = "[0-9a-zA-Z]{3,8}";
    /**
     * Written by the background step of the request task and read by its post-execute step.
     */
    private EKycVerificationResponse eKycVerificationResponse;
    /**
     * Filled from the fragment arguments; they stay null if no arguments were passed, and they are
     * sent as they are in the request.
     */
    private String aadharNumber, aadharName, stan;
    private FragmentOtpKycBinding binding;
    
    public OtpKYCFragment() {
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_otp_kyc, container, false);
        return binding.getRoot();
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setToolBarTitle("OTP Authentication", true);
        setStatusBarColor(R.color.sky_ebix);
        // Runs before initView so that stan, uid and the name are set before the buttons are
        // wired.
        setParamFromArguments();
        initView();
    }
    
    private void setParamFromArguments() {
        if (getArguments() != null) {
            stan = getArguments().getString("stan");
            aadharNumber = getArguments().getString("uid");
            aadharName = getArguments().getString("aadhar_name");

            // Shows the msg argument as a snackbar; binding already exists because onCreateView
            // runs before onActivityCreated.
            showSnackBar(binding.getRoot(), getArguments().getString("msg"));
        }
    }
    
    /**
     * Pops the back stack at once; resend and cancel share it, so resend goes back instead of
     * sending a new request from this screen.
     */
    View.OnClickListener backFragment = view -> getActivity().getSupportFragmentManager().popBackStackImmediate();
    
    private void initView() {
        //check if already Aadhar Verified then just show static data and DONE button
        if (ItzUtilities.isKycVerified(getActivity().getApplicationContext())) {
            onKYCSuccess("");
            return;
        }
        
        binding.btOtpSubmit.setOnClickListener(view -> {
            // Only text that passes the regex starts a request; otherwise the field shows an error
            // and nothing is sent.
            if (validate())
                new KYCOTPRequestAsyc().execute(this);
        });
        
        binding.tvResend.setOnClickListener(backFragment);
        binding.btOtpCancel.setOnClickListener(backFragment);
        
    }
    
    private boolean validate() {
        boolean valid = true;
        if (!Pattern.matches(AADHAR_OTP_REGEX, binding.etOtp.getText().toString())) {
            binding.etOtp.setError("Enter Valid OTP!!");
            valid = false;
        }
        return valid;
    }
    
    private void onKYCSuccess(String aadhar) {
        // The aadhar value is formatted into the aadhar_number_verified string, so the
        // already-verified path shows it with an empty number.
        binding.tvVerifyAadhar.setText(getResources().getString(R.string.aadhar_number_verified, aadhar));
        setToolBarTitle("eKYC done!", true);
        // exitActions later checks which of these two layouts is visible to decide how back
        // behaves.
        binding.llOtpAadhar.setVisibility(View.GONE);
        binding.llAadharDone.setVisibility(View.VISIBLE);
        
    }
    
    @Override
    public boolean exitActions() {
        // Done view closes the activity and returns true; OTP view pops the back stack and returns
        // false; if neither is visible, it returns false.
        if (binding.llAadharDone.getVisibility() == View.VISIBLE) {
            getActivity().finish();
            return true;
            
        } else if (binding.llOtpAadhar.getVisibility() == View.VISIBLE) {
            getActivity().getSupportFragmentManager().popBackStackImmediate();
            return false;
        }
        return false;
    }
    
    /**
     * OK on the error dialog leaves this screen by popping the back stack.
     */
    DialogInterface.OnClickListener kycErrorOnClick = (di, i) -> getActivity().getSupportFragmentManager().popBackStackImmediate();
    
    /**
     * Posts the OTP and parses the reply into the fragment's fields; a progress dialog is shown in
     * onPreExecute and hidden in onPostExecute around the call.
     */
    class KYCOTPRequestAsyc extends SimpleAsyncReplacement<Void, Void> {
        
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(getContext(), true);
        }
        
        @Override
        protected Void doInBackground(Void[] voids) {
            ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
            params.add(new BasicNameValuePair("uid", aadharNumber));
            params.add(new BasicNameValuePair("mode", "otpAuth"));
            params.add(new BasicNameValuePair("itzmodule", "VIA"));
            params.add(new BasicNameValuePair("stan", stan));
            params.add(new BasicNameValuePair("pancard", ""));
            // The mobile number comes from the saved userName preference and is sent empty if none
            // is stored.
            params.add(new BasicNameValuePair("mobileno", SettingPreferences.getValueFromPref(getContext(), "userName", "")));
            params.add(new BasicNameValuePair("otp", binding.etOtp.getText().toString()));
            APIRequests apirequest = new APIRequests(getContext());
            // The raw reply text is kept in response and parsed into eKycVerificationResponse for
            // onPostExecute.
            response = apirequest.getStringResponseUsingOkHttp("https://kyc-api.example/easy/servlet/EkycApi", params);
            eKycVerificationResponse = APIParser.parseEKycResponse(response);
            
            return null;
        }
        
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            showProgressDialog(getContext(), false);
            // An error code of 0 counts as success; any other code takes the error branch, using
            // getErrorDesc as the message.
            if (eKycVerificationResponse.getErrorCode() == 0) {
                // Tracking sits in an empty catch, so a tracking failure cannot stop the flag
                // write or the done view.
                try {
                    TrackEbixUserAction userAction = new TrackEbixUserAction(getResources().getString(R.string.complete_ekyc_otp), getResources().getString(R.string.success), "");
                    TrackingEventHandler.trackEvent(getActivity(), userAction.getEvent_primary_tracker(), userAction.getEventMap());
                } catch (Exception e) {
                }
                
                // Stores is_kyc_verified as true in the preferences before switching the view.
                SettingPreferences.setBoolean(getContext(), "is_kyc_verified", true);
                onKYCSuccess(aadharNumber);
                
            } else {
                try {
                    TrackEbixUserAction userAction = new TrackEbixUserAction(getResources().getString(R.string.complete_ekyc_otp), getResources().getString(R.string.error), eKycVerificationResponse.getErrorDesc());
                    TrackingEventHandler.trackEvent(getActivity(), userAction.getEvent_primary_tracker(), userAction.getEventMap());
                } catch (Exception e) {
                }
                // The alert shows the server's error text, and its OK button runs kycErrorOnClick.
                alertMessage(getContext(), getString(R.string.kyc_error), getString(R.string.Ok), eKycVerificationResponse.getErrorDesc(), kycErrorOnClick);
            }
            
        }
    }
    
}
