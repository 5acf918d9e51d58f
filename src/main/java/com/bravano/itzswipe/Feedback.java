/*
 * Shows a help screen where the user types feedback, taps send and, if it passes validation, posts
 * it to the server with device and app details. onActivityCreated finds the views, applies fonts
 * and wires the send button. The send click runs isValidated and then an inner background task: it
 * builds the request on the UI thread, makes the call off that thread and shows the server's
 * answer. The contact-number label opens the dialer, and the back key returns to the back-stack
 * entry named "drawer".
 */
package com.bravano.itzswipe;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.util.CommonIntents;
import app.util.ExceptionUtils;

import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjFeedback;

public class Feedback extends MasterFragment implements View.OnClickListener {

	EditText edtFeedback;
	Context mContext;
	View view;
	Button btnSendFeedback;
	Typeface OpenSans, OpenSansLight, OpenSansBold;
	TextView txtSpeakLabel, txtNeedHelpLabel, txtContactNo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept in a field because initView looks up every child view from it
		// once the activity exists.
		view = inflater.inflate(R.layout.feedback, null);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mContext = getActivity();
		// initView must run first, since it assigns the views that initAndSetFont and the click
		// listener below use; calling those earlier would hit null fields.
		initView();
		initAndSetFont();
		btnSendFeedback.setOnClickListener(this);
	}

	void initView() {
		setToolBarTitle(mContext.getResources().getString(R.string.help_feedback), true);

		edtFeedback = (EditText) view.findViewById(R.id.edtfeedback);
		btnSendFeedback = (Button)view.findViewById(R.id.btn_send_feedback);
		txtSpeakLabel = (TextView)view.findViewById(R.id.txtSpeacktousLabel);
		txtContactNo = (TextView)view.findViewById(R.id.txtContactnotospeakLabel);
		((HomeActivity)getActivity()).bottomNavigationView.setVisibility(View.GONE);

		txtContactNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Whatever text the label shows at the time of the tap is passed as the number to
				// prefill in the dialer.
				CommonIntents.startDialerWithNumberFilled((Activity)mContext, txtContactNo.getText().toString());
			}
		});
		txtNeedHelpLabel = (TextView)view.findViewById(R.id.txtNeedhelpLabel);
		// The root view has to be focusable and focused, or it would not receive key events and
		// the back-key listener below would never fire.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		view.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (getActivity().getSupportFragmentManager()
							.findFragmentById(R.id.contentFrame) instanceof Feedback) {
						// Flag 0 pops every entry above the one named "drawer" but keeps that
						// entry on the stack. The listener still returns false, so the back key
						// goes on to its normal handling afterwards.
						getActivity().getSupportFragmentManager()
								.popBackStackImmediate("drawer", 0);
					}
				}
				return false;
			}
		});

		// Reject input of the characters &, < and >
		InputFilter filter = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				// Inserted text is dropped only when it is itself a run inside "&<>". Typing "&"
				// is replaced by "", while pasting "a&b" passes unchanged. Returning null keeps
				// the input as entered.
				if (source != null && "&<>".contains(("" + source))) {
					return "";
				}
				return null;
			}
		};
		edtFeedback.setFilters(new InputFilter[]{filter});
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.btn_send_feedback:
				if (isValidated()) {
					new feedbackAsync().execute(this);
				}
				break;
		}
	}

	boolean isValidated() {
		String msg = "";
		boolean isValid = false;
		// Empty text gets the description message, and one or two characters, such as "ok", get
		// the too-short message. "Hi!" with three characters passes. An alert is shown only on
		// failure.
		if (TextUtils.isEmpty(edtFeedback.getText().toString())) {
			msg = getResources().getString(R.string.feedback_desciption_validation);
			isValid = false;
		} else if (!TextUtils.isEmpty(edtFeedback.getText().toString())) {
			if (edtFeedback.getText().length() < 3) {
				msg = getResources().getString(R.string.feedback_validfeedback_validation);
				isValid = false;
			} else {
				isValid = true;
			}

		} else {
			isValid = true;
		}

		if (!isValid) {
			alertMessage(mContext,
					getResources().getString(R.string.alert_error), msg);
		}
		return isValid;

	}

	class feedbackAsync extends SimpleAsyncReplacement<Void, Void> {

		ObjFeedback objFeedbackReq = null;
		ObjFeedback objFeedbackRes = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// onPreExecute runs on the UI thread, so the EditText and the activity are read here,
			// and the request is complete before doInBackground uses it.
			showProgressDialog(mContext, true);
			objFeedbackReq = new ObjFeedback();

			objFeedbackReq.title = "Feedback";
			objFeedbackReq.feedback = edtFeedback.getText().toString();
			objFeedbackReq.deviceOS = getAndroidVersion();

			String manufacturer = Build.MANUFACTURER;

			objFeedbackReq.deviceName = manufacturer + " " + Build.MODEL;


			PackageManager manager = getActivity().getPackageManager();
			PackageInfo info = null;
			try {
				info = manager.getPackageInfo(
						getActivity().getPackageName(), 0);

				String versionName = info.versionName;
				int versionCode = info.versionCode;

				// For example versionName "1.2" and versionCode 5 give "Version Name: 1.2 Version
				// Code: 5". If the package lookup fails, version stays unset and the request is
				// still sent.
				objFeedbackReq.version = "Version Name: " + versionName + " Version Code: "
						+ versionCode;

			} catch (PackageManager.NameNotFoundException e) {
				ExceptionUtils.logException(e);
			}

		}

		@Override
		protected Void doInBackground(Void... params) {

			objFeedbackRes = new ObjFeedback();
			// The request is sent and its response parsed off the UI thread; onPostExecute reads
			// the parsed object.
			String sJsonReq = new APIRequests(mContext).createfeedbackReq(objFeedbackReq);
			objFeedbackRes = APIParser.parseFeedbackData(sJsonReq, getActivity());
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			showProgressDialog(mContext, false);

			// A responseCode of "Y" in any case shows the success text and clears the field. "N"
			// shows the server's responseDesc. Any other code only closes the progress dialog.
			if (objFeedbackRes.responseCode.equalsIgnoreCase("Y")) {
				alertMessage(mContext,
						getResources().getString(R.string.alert_error),
						getResources().getString(R.string.feedback_api_success));

				edtFeedback.setText("");

			} else if (objFeedbackRes.responseCode.equalsIgnoreCase("N")) {

				alertMessage(mContext,
						getResources().getString(R.string.alert_error),
						objFeedbackRes.responseDesc);

			}

		}
	}

	public String getAndroidVersion() {
		String release = Build.VERSION.RELEASE;
		int sdkVersion = Build.VERSION.SDK_INT;
		// For SDK 30 with release "11" this returns "Android SDK: 30 (11)".
		return "Android SDK: " + sdkVersion
				+ " (" + release + ")";
	}

	private void initAndSetFont() {
		OpenSans = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/Roboto-Regular.ttf");
		OpenSansLight = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/Roboto-Light.ttf");
		OpenSansBold = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/Roboto-Bold.ttf");

		txtSpeakLabel.setTypeface(OpenSansLight);
		txtNeedHelpLabel.setTypeface(OpenSansLight);
		btnSendFeedback.setTypeface(OpenSansBold);
		edtFeedback.setTypeface(OpenSansLight);
	}
}
