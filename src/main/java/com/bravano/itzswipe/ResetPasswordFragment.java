/*
 * Shows a screen where the user types a mobile number to start a password reset. A tap on submit
 * runs isValidatedForResetpswd, and only if it passes starts ResetPasswordAsync. That task builds
 * the request on the UI thread, sends it and parses the XML reply in the background, then either
 * opens ResetOTPFragment or shows an error. The request and reply pass between these steps through
 * the fields objResetPasswordReq and objResetPasswordResp, so onPreExecute must clear the reply
 * before doInBackground fills it.
 */
package com.bravano.itzswipe;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.Connectivity;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ForgotPasswordSendOtpResponse;
import com.bravano.itzswipe.object.ObjResetPassword;

import org.simpleframework.xml.core.Persister;

public class ResetPasswordFragment extends MasterFragment implements View.OnClickListener{
	
	private EditText edtmobnoResetnew;
	public ImageView imgBack;
	public TextView txtTitle;
	private TextView txtresetpswdmsgLabel,txtresetEntermobLabel;
	private Button imgSubmitResetNew;
	private EditText edtmobLabelReset;
	View rootView;
	Context mContext;
	Typeface OpenSans, OpenSansLight, OpenSansBold;	
	/**
	 * Built in onPreExecute from the typed number and read by doInBackground when the request is
	 * sent.
	 */
	ObjResetPassword objResetPasswordReq = null;
	/**
	 * Filled only by parseResponse; onPostExecute treats null as "no usable reply" and shows a
	 * generic error.
	 */
	ObjResetPassword objResetPasswordResp = null;
	private ForgotPasswordSendOtpResponse forgotPasswordSendOtpResponse;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// ADJUST_RESIZE shrinks the window while the soft keyboard is open instead of panning it.
		getActivity().getWindow().setSoftInputMode(
	            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			rootView = inflater.inflate(R.layout.resetpassword_frag, null);
	    	mContext = getActivity();
	    	// initView must run before initAndSetFont, which sets typefaces on the views that
	    	// initView looks up.
	    	initView(rootView);
	    	initAndSetFont();
	    	 return rootView;
	    	 
	}
	
	private void initView(View rootView) {
		edtmobnoResetnew = (EditText) rootView.findViewById(R.id.edtmobno_resetnew);	
		imgSubmitResetNew = (Button)rootView.findViewById(R.id.imgSubmit_resetNew);
		imgBack = (ImageView)rootView.findViewById(R.id.imgback);
		txtTitle = (TextView)rootView.findViewById(R.id.txttitle_header);
		txtresetpswdmsgLabel = (TextView)rootView.findViewById(R.id.txtresetpswdmsg_label);
		txtresetEntermobLabel = (TextView)rootView.findViewById(R.id.txtreset_entermob_label);
		edtmobLabelReset = (EditText)rootView.findViewById(R.id.edtmob_label_reset);
				
		
		txtTitle.setText("Reset Password");
		imgBack.setOnClickListener(this);
		imgSubmitResetNew.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view) {
		// The back image and the submit button are checked one after the other; a view matches at
		// most one of the two ids.
		if(view.getId()==R.id.imgback)
        {
            getActivity().onBackPressed();
        }
		if(view.getId()==R.id.imgSubmit_resetNew)
		{
			// On failure the validator has already shown its own alert, so nothing more is done
			// here.
			if(isValidatedForResetpswd())
			{
				new ResetPasswordAsync().execute(ResetPasswordFragment.this);
			}
		}
		
	}
	
	@Override
	public void onStart() {
		super.onStart();
		

	}
	
	/**
	 * Runs on the background thread. The response is XML that Simple XML maps onto
	 * ForgotPasswordSendOtpResponse. Its code, description and username are then copied into
	 * objResetPasswordResp. If reading throws, objResetPasswordResp stays null, as ResetPasswordAsync
	 * clears it before the call.
	 */
	private void parseResponse(String resp) {
		try
		{
			forgotPasswordSendOtpResponse = new ForgotPasswordSendOtpResponse();
			Persister persister = new Persister();
			forgotPasswordSendOtpResponse = persister.read(
					ForgotPasswordSendOtpResponse.class,
					resp);
			objResetPasswordResp = new ObjResetPassword();
			objResetPasswordResp
					.setResponseCode(forgotPasswordSendOtpResponse
							.getResponseCode());
			objResetPasswordResp
					.setResponseDesc(forgotPasswordSendOtpResponse
							.getResponseDesc());
			objResetPasswordResp.setUsername(forgotPasswordSendOtpResponse
					.getUsername());
		}catch (Exception ex) {
			ExceptionUtils.logException(ex);
			
		}
	}
	
	/**
	 * Returns false and shows an alert if the field is empty or shorter than 10 characters. For
	 * example, "98765" has length 5 and gets forgot_valid_mobno_validation. Any text of 10 or more
	 * characters passes. If an exception is thrown, it is logged and the current isValid is
	 * returned without an alert.
	 */
	boolean isValidatedForResetpswd() {
		boolean isValid = true;
		String errorMessage = "";
		try {
			if (TextUtils.isEmpty(edtmobnoResetnew.getText().toString())) {
				isValid = false;
				errorMessage = getResources().getString(
						R.string.forgot_mobileno_validation);
			}else if (!TextUtils.isEmpty(edtmobnoResetnew.getText().toString())
					&& edtmobnoResetnew.getText().length() < 10) {

				isValid = false;
				errorMessage = getResources().getString(
						R.string.forgot_valid_mobno_validation);
			}else{
				isValid = true;
			}

			// Only success returns early; failure falls through to the alert and then returns
			// false.
			if (isValid) {
				return isValid;
			} else {
				MasterFragment.alertMessage(mContext, getResources().getString(
						R.string.alert_error), errorMessage);
			}

		} catch (Exception ex) {
			ExceptionUtils.logException(ex);
		}
		return isValid;
	}
	
	/**
	 * Each run hides or shows the progress dialog around one request, and reports the result
	 * through objResetPasswordResp.
	 */
	class ResetPasswordAsync extends SimpleAsyncReplacement<Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			MasterFragment.showProgressDialog(mContext, true);
			// Clearing this first means a failed request or parse leaves it null, instead of
			// leaving an earlier reply that onPostExecute could act on.
			objResetPasswordResp = null;
			try {
				objResetPasswordReq = new ObjResetPassword();
				objResetPasswordReq.setUsername(edtmobnoResetnew.getText().toString());
				objResetPasswordReq.deliverymode = "M";
			} catch (Exception ex) {
				ExceptionUtils.logException(ex);
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				APIRequests reset_password = new APIRequests(mContext);
				// If this call throws, parseResponse is skipped and objResetPasswordResp stays
				// null.
				String resp = reset_password.createResetPasswordRequestNew(objResetPasswordReq,"https://payments.example/b2c/forgot_password/send_otp/");
				parseResponse(resp);
			} catch (Exception ex) {
				ExceptionUtils.logException(ex);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The dialog is hidden before any branch, so it also goes away on a null reply or an
			// exception.
			MasterFragment.showProgressDialog(mContext, false);
			try {
				
				
				
				if (objResetPasswordResp == null) {
					MasterFragment.alertMessage(mContext, getResources()
						.getString(R.string.alert_error), "Unable to process the request. Please try again.");
					return;
				}
				// A code of "Y", in any case, moves on to the OTP step. A null responseCode
				// throws, and the exception is only logged with no alert.
				if (objResetPasswordResp.responseCode.equalsIgnoreCase(
						"Y")) {
					
					
					// The number is read from the field again rather than taken from
					// objResetPasswordReq.
					ResetOTPFragment myFragment = ResetOTPFragment.newInstance(1, edtmobnoResetnew.getText().toString(),null);
					FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
					// The "login" back-stack entry means pressing back undoes the replace and
					// returns to this screen.
					transaction.addToBackStack("login");
					transaction.replace(R.id.contentFrame, myFragment);
					transaction.commit(); 
					
					
				}
				else
				{	if(Connectivity.isConnectedFast(mContext)){
					MasterFragment.alertMessage(mContext, getResources()
						.getString(R.string.alert_error), objResetPasswordResp.responseDesc);
					}
				} 
			} catch (Exception ex) {
				ExceptionUtils.logException(ex);
			}
		
		}
	}
	
	/**
	 * Loads the regular, light and bold Roboto files from assets: light for the labels and inputs,
	 * bold for the button, regular for the title.
	 */
	private void initAndSetFont() {
		OpenSans = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/Roboto-Regular.ttf");
		OpenSansLight = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/Roboto-Light.ttf");
		OpenSansBold = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/Roboto-Bold.ttf");
		
		txtresetpswdmsgLabel.setTypeface(OpenSansLight);
		txtresetEntermobLabel.setTypeface(OpenSansLight);
		edtmobLabelReset.setTypeface(OpenSansLight);
		edtmobnoResetnew.setTypeface(OpenSansLight);
		imgSubmitResetNew.setTypeface(OpenSansBold);
		txtTitle.setTypeface(OpenSans);

	}
	
		
	}
