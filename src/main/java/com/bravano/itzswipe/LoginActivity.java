/*
 * Runs the app's login screen and its sign-up form in one activity, switching between them by
 * toggling the visibility of two layouts, with a reset-password dialog and a change-password
 * fragment reachable from the same screen. Every click goes through onClick, which validates the
 * relevant fields and then starts an AsyncTask subclass. Each task shows a progress dialog, builds
 * and sends its request through APIRequests, parses the reply with APIParser, and reports the
 * outcome with alerts or toasts. A successful login stores the user, wallet and profile data in
 * SettingPreferences and starts six lookup tasks that cache operator, amount and state lists in
 * preferences. The apiRequests and mContext fields are shared by all the tasks, and each task
 * assigns apiRequests anew before using it.
 */
package com.bravano.itzswipe;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.ExceptionUtils;

import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.Connectivity;
import com.bravano.itzswipe.Utils.Constants;
import com.bravano.itzswipe.Utils.ItzUtilities;
import com.bravano.itzswipe.Utils.PasswordEncrypter;
import com.bravano.itzswipe.Utils.SessionIdGenerator;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.View.ResetPasswordDialogView;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.encryption.PasswordEncrypt;
import com.bravano.itzswipe.object.ObjDTHJSONVals;
import com.bravano.itzswipe.object.ObjLoginData;
import com.bravano.itzswipe.object.ObjPrepaidOperator;
import com.bravano.itzswipe.object.ObjRegistration;
import com.bravano.itzswipe.object.ObjResetPassword;
import com.bravano.itzswipe.object.ObjStates;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.message.BasicNameValuePair;

public class LoginActivity extends FragmentActivity implements View.OnClickListener
{

	/**
	 * These view references are null until initView binds them, so onCreate must call initView
	 * before it attaches any listener.
	 */
	EditText edtUserName, edtPassword, edtFirstName, edtMiddleName, edtLastName,
			edtEmailId, edtMobNo;
	TextView btnLogin, txtshowPassword, txtSignup, txtLogOnSignup,
			txtTermscondition;
	TextView termsConditionsTxt;
	Button btnRegister;
	RelativeLayout relativeSignUp;
	LinearLayout linearLogin;
	ImageView imgLoginLogo;

	/**
	 * Every task's doInBackground replaces this with a fresh APIRequests built on mContext and
	 * then uses it immediately, so no task relies on an instance that another task created.
	 */
	APIRequests apiRequests;
	Context mContext;
	RadioGroup rgGender;
	RadioButton rbMale;
	RadioGroup rgSmsCheck;
	TextView txtForgotPwd;
	FrameLayout frameLayout_changepswd;

	SmsManager smsManager;
	/**
	 * The action in this filter matches the Intent that RegisterAsync wraps in its SMS sent
	 * PendingIntent, so brMsg hears about that send once it is registered with this filter.
	 */
	IntentFilter filmsg = new IntentFilter("in.bnt.sent");

	
	String currentVersion, latestVersion;
	
	RadioButton chkSMSNotify;
	CheckBox chkAutoAssign;
	
	String strEmailOrMobNo;

	/**
	 * Both fields are filled only by getScreenSize.
	 */
	int screenSize;
	float density;

	/**
	 * These hold the reset-password dialog and its content view while the dialog is open, and both
	 * are set back to null when it is closed or submitted.
	 */
	Dialog baseDialog = null;
	ResetPasswordDialogView resetPasswordDialogView = null;
	Dialog baseDialogUpdate = null;
	
	Button linearLoginImgButton;
	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		// Called before setContentView so the restriction is in place before any login field is
		// drawn.
		ItzUtilities.disableScreenRecording(this);
		setContentView(R.layout.login_activity);

		// Every task reads mContext to build its APIRequests, to show progress and to write
		// preferences, so it has to be set before any click can start a task.
		mContext = this;
		initView();

		// ##########----------- BUTTON CLICK LISTENERS -----------##############

		btnRegister.setOnClickListener(this);
		txtshowPassword.setOnClickListener(this);
		txtSignup.setOnClickListener(this);
		txtLogOnSignup.setOnClickListener(this);
		txtForgotPwd.setOnClickListener(this);

		// Login starts from this button; btnLogin is bound in initView but gets no listener here.
		linearLoginImgButton.setOnClickListener(this);

	}

	void initView()
	{

		// The terms text is built from HTML so its anchor becomes a link, and the
		// LinkMovementMethod set below makes that link respond to taps.
		txtTermscondition = (TextView) findViewById(R.id.txttermsherperlink);
		txtTermscondition
				.setText(Html
						.fromHtml("By Logging in,you agree to our <a href=https://staging.payments.example/user/jsp/terms.jsp>Terms and Conditions </a> and that you have read our privacy policy."));
		txtTermscondition.setMovementMethod(LinkMovementMethod.getInstance());

		frameLayout_changepswd = (FrameLayout) findViewById(R.id.frame_changepassword);
		// The change-password frame stays hidden until LoginAsync receives a CHG_PWD response
		// code.
		frameLayout_changepswd.setVisibility(FrameLayout.GONE);

		edtUserName = (EditText) findViewById(R.id.edtUserName);

		edtPassword = (EditText) findViewById(R.id.edtPassword);
		btnLogin = (TextView) findViewById(R.id.btnlogin);
		txtshowPassword = (TextView) findViewById(R.id.txtshowpassword);
		txtSignup = (TextView) findViewById(R.id.txtsignup);
		txtForgotPwd = (TextView) findViewById(R.id.txtForgotPwd);
		linearLogin = (LinearLayout) findViewById(R.id.linearLayoutLoginScreen);
		relativeSignUp = (RelativeLayout) findViewById(R.id.relativeSignUp);

		imgLoginLogo = (ImageView) findViewById(R.id.loginimglogo);
		txtLogOnSignup = (TextView) findViewById(R.id.txtLogintop);
		edtFirstName = (EditText) findViewById(R.id.edtFirstName);
		edtLastName = (EditText) findViewById(R.id.edtLastName);
		edtMiddleName = (EditText) findViewById(R.id.edtMiddleName);
		edtEmailId = (EditText) findViewById(R.id.edtEmailId);
		edtMobNo = (EditText) findViewById(R.id.edtMobileNo);
		btnRegister = (Button) findViewById(R.id.btnRegister);
		rgGender = (RadioGroup) findViewById(R.id.rgGender);
		rbMale = (RadioButton) findViewById(R.id.rbMale);
		// chkSMSNotify is a RadioButton inside rgSMS, and RegisterAsync compares the group's
		// checked id against it.
		chkSMSNotify = (RadioButton) findViewById(R.id.chkSMSNotify);
		rgSmsCheck = (RadioGroup)findViewById(R.id.rgSMS);
		linearLoginImgButton = (Button)findViewById(R.id.linearloginbutton);
	}

	

	@Override
	public void onClick(View v)
	{

		// The branches below test distinct view ids, so at most one of them runs for a given click
		// even though they are not chained with else.
		if(v.getId() == R.id.linearloginbutton)
		{
			// isValidated shows its own alert on failure, so no task starts and nothing else
			// happens here.
			if (isValidated())
			{
				new LoginAsync().execute();
			}
		}

		if (v.getId() == R.id.txtshowpassword)
		{
			// The label doubles as the toggle state. A null transformation method shows the
			// password as plain text, and a new PasswordTransformationMethod masks it again.
			if (txtshowPassword.getText().equals("Show"))
			{
				edtPassword.setTransformationMethod(null);
				txtshowPassword.setText("Hide");
			}
			else if (txtshowPassword.getText().equals("Hide"))
			{
				edtPassword
						.setTransformationMethod(new PasswordTransformationMethod());
				txtshowPassword.setText("Show");
			}
		}

		if (v.getId() == R.id.txtsignup)
		{

			// Opening sign-up hides both the login layout and the logo, and the txtLogintop branch
			// below restores them.
			linearLogin.setVisibility(View.GONE);
			imgLoginLogo.setVisibility(View.GONE);
			relativeSignUp.setVisibility(View.VISIBLE);

		}

		if (v.getId() == R.id.txtLogintop)
		{
			linearLogin.setVisibility(View.VISIBLE);
			imgLoginLogo.setVisibility(View.VISIBLE);
			relativeSignUp.setVisibility(View.GONE);
		}

		if (v.getId() == R.id.btnRegister)
		{
			// isValidateForRegister shows its own alert on failure.
			if (isValidateForRegister())
			{
				new RegisterAsync().execute();
			}
		}

		if (v.getId() == R.id.txtForgotPwd)
		{
			displayResetPasswordDialog();
		}

	}

	/**********************************************************
	 * Validation For Login
	 ***********************************************************/

	boolean isValidated()
	{
		// valid starts as true, and each failing check sets it to false together with the message
		// that the alert step shows.
		boolean valid = true;
		String errorMsg = "";
		// strLength is the digit count that the mobile-number check uses. It is reduced below when
		// a trailing space is stripped.
		int strLength = edtUserName.getText().toString().length();
		String userName=edtUserName.getText().toString();
		
		
		// len is the index of the last character. For an empty field it is -1, so charAt throws,
		// the catch only logs the exception, and the empty-field checks below then report the
		// missing input.
		int len=edtUserName.getText().toString().length()-1;
		try{
		// A trailing space removes all spaces from the user name
		if(Character.isSpace(userName.charAt(len))==true){
			userName=userName.replace(" ","");
			edtUserName.setText(userName);
			// For example, "9876543210 " has length 11 and len 10, so it becomes "9876543210" and
			// strLength becomes 10.
			strLength=len;
		}
		}catch(Exception e){
			ExceptionUtils.logException(e);
		}

		// The loop runs once so that each failing check can break straight to the alert step below
		// with its message already set.
		for (int i = 0; i < 1; i++)
		{
			try
			{
				// The checks run in a fixed order: both fields empty, user name empty, password
				// empty, and then the format of the user name. Only the first failure is reported.
				if (TextUtils.isEmpty(edtUserName.getText().toString())
						&& TextUtils.isEmpty(edtPassword.getText().toString()))
				{
					errorMsg = "Please Enter Your Email ID/Mobile Number and Password";
					valid = false;
					break;
				}
				else if (TextUtils.isEmpty(edtUserName.getText().toString()))
				{
					errorMsg = "Please Enter Your Email Id/Mobile Number";
					valid = false;
					break;
				}

				else if (TextUtils.isEmpty(edtPassword.getText().toString()))
				{
					errorMsg = "Please Enter Password";
					valid = false;
					break;
				}
				
				else if (!TextUtils.isEmpty(edtUserName.getText().toString()))
				{
				// A user name made only of digits is treated as a mobile number. Anything else
				// must pass MasterFragment.emailValidation.
				if (Pattern.matches("[0-9]+", userName)==false)
					{Log.d("Erroe", "Test 1");
						if (MasterFragment.emailValidation(edtUserName.getText().toString())==false)
						{	Log.d("Erroe", "Test 2");
							errorMsg = "Please Enter Valid Login Details";
							valid = false;
							break;
						}
						else
						{
							valid = true;
						}
					}else	{
						// Because && binds tighter than ||, this reads as (all digits and shorter
						// than 10) or longer than 10. Inside this branch the name is all digits,
						// so only exactly 10 digits passes: "98765" fails, "98765432101" fails and
						// "9876543210" passes.
						if (mobilelValidation(edtUserName.getText().toString())== true && strLength < 10 || strLength >10) {
							
						
							errorMsg = "Please Enter Valid Login Details";
							valid = false;
							break;
						} else {
							valid = true;
						}
					}
				}
			}

			catch (Exception e)
			{
				ExceptionUtils.logException(e);
				// If a check throws, the current value of valid is returned without any alert.
				return valid;
			}
		}

		try
		{
			if (valid == false)
			{
				// The alert is shown only once, after the loop, with whichever message the failing
				// check set.
				MasterFragment.alertMessage(mContext,
						"Demo Wallet", errorMsg);
			}
		}
		catch (Exception e)
		{
			ExceptionUtils.logException(e);
		}

		return valid;
	}
	public boolean mobilelValidation(String phNumber)
    {
		// matches() requires the whole string to be digits, so "12a4" returns false and an empty
		// string returns false because of the + quantifier.
		Pattern p = Pattern.compile("[0-9]+");

		Matcher m = p.matcher(phNumber);
		if (m.matches()) {
			return true;
		}else
		{
			return false;
		}
    }

	/************************************************************
	 * Validation for Register
	 ************************************************************/
	boolean isValidateForRegister()
	{
		// The fields are checked in form order and the first failure wins. Names need at least 3
		// characters, the middle name and the email are checked only when they are filled in, and
		// the mobile number is required.
		boolean valid = true;
		String errorMsg = "";

		// strLength is read before the checks run and is used only by the mobile length check
		// below.
		int strLength = edtMobNo.getText().toString().length();
		try
		{
			if (TextUtils.isEmpty(edtFirstName.getText().toString()))
			{
				valid = false;
				errorMsg = getResources().getString(
						R.string.signup_firstname_validation);
			}
			else if (!TextUtils.isEmpty(edtFirstName.getText().toString())
					&& edtFirstName.getText().length() < 3)
			{
				valid = false;
				errorMsg = getResources().getString(
						R.string.signup_valid_firstname_validation);
			}
			else if (!TextUtils.isEmpty(edtMiddleName.getText().toString())
					&& edtMiddleName.getText().length() < 3)
			{
				valid = false;
				errorMsg = getResources().getString(
						R.string.signup_valid_middlename_validation);
			}
			else if (TextUtils.isEmpty(edtLastName.getText().toString()))
			{
				valid = false;
				errorMsg = getResources().getString(
						R.string.signup_lastname_validation);
			}
			else if (!TextUtils.isEmpty(edtLastName.getText().toString())
					&& edtLastName.getText().length() < 3)
			{
				valid = false;
				errorMsg = getResources().getString(
						R.string.signup_valid_lastname_validation);
			}
			else if (!TextUtils.isEmpty(edtEmailId.getText().toString())
					&& (!MasterFragment.emailValidation(edtEmailId
							.getText().toString())))
			{
				valid = false;
				errorMsg = getResources().getString(
						R.string.signup_valid_emailid_validation);
			}
			else if (TextUtils.isEmpty(edtMobNo.getText().toString()))
			{
				valid = false;
				errorMsg = getResources().getString(
						R.string.signup_mobileno_validation);
			}
		}
		catch (Exception e)
		{
			ExceptionUtils.logException(e);
			return valid;
		}

		// The mobile number length is checked even after an earlier field failed
		try
		{
			// Only an all-digit value shorter than 10 is rejected here. For example, "12345"
			// fails. When this check fails, its message replaces any message set by the earlier
			// chain.
			if (!TextUtils.isEmpty(edtMobNo.getText().toString()))
			{
				if (mobilelValidation(edtMobNo.getText().toString())
						&& strLength < 10)
				{
					valid = false;
					errorMsg = getResources().getString(
							R.string.signup_valid_mobileno_validation);
				}
			}
		}
		catch (Exception e)
		{
			ExceptionUtils.logException(e);
			return valid;
		}

		try
		{
			if (valid == false)
			{
				// One alert is shown with the last message that was set, whichever step set it.
				MasterFragment.alertMessage(mContext, getResources()
						.getString(R.string.alert_error), errorMsg);
			}
		}
		catch (Exception e)
		{
			ExceptionUtils.logException(e);
		}

		return valid;
	}

	/*********************************************************
	 * RESET PASSWORD
	 *******************************************************************************/
	void displayResetPasswordDialog()
	{

		// mContext is reset to this activity so that the Dialog and ResetPasswordDialogView below
		// are built on it.
		mContext = this;
		baseDialog = new Dialog(mContext);

		resetPasswordDialogView = new ResetPasswordDialogView(mContext);
		// Because the dialog cannot be cancelled, the close icon or a valid submit are the only
		// ways to dismiss it.
		baseDialog.setCancelable(false);
		// A window feature must be requested before setContentView adds content to the dialog, so
		// this call has to come first.
		baseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		baseDialog.setTitle("Reset Password");
		baseDialog.setContentView(resetPasswordDialogView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		baseDialog.show();
		// Closing the dialog clears both references, so the next Forgot Password click builds a
		// fresh dialog and view.
		resetPasswordDialogView.imgClose
				.setOnClickListener(new View.OnClickListener()
				{

					@Override
					public void onClick(View v)
					{
						baseDialog.dismiss();
						baseDialog = null;
						resetPasswordDialogView = null;
					}
				});

		resetPasswordDialogView.btnSubmit.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				if (isValidatedForResetpswd())
				{
					// execute() runs onPreExecute on this thread before returning, so
					// ResetPasswordAsync reads the mobile number from resetPasswordDialogView
					// before that reference is set to null a few statements later.
					new ResetPasswordAsync().execute();
					baseDialog.dismiss();
					baseDialog = null;
					resetPasswordDialogView = null;
				}
			}
		});
	}

	/*********************************************************************************
	 * Validation for Reset Password
	 *********************************************************************************/
	boolean isValidatedForResetpswd()
	{
		String errorMsg = "";
		boolean valid = true;

		try
		{
			// An empty number gets the required-field message. Otherwise any value shorter than 10
			// characters gets the invalid-number message, so 9 characters fail and 10 or more
			// pass.
			if (TextUtils.isEmpty(resetPasswordDialogView.edtMobNo
					.getText().toString())) 
			{
				valid = false;
				errorMsg = getResources().getString(
						R.string.forgot_mobileno_validation);
			}
			else if (!TextUtils.isEmpty(resetPasswordDialogView.edtMobNo
					.getText().toString()))
			{
				if (resetPasswordDialogView.edtMobNo.getText().length() < 10)
				{
					valid = false;
					errorMsg = getResources().getString(
							R.string.forgot_valid_mobno_validation);
				}
			}

		}
		catch (Exception e)
		{
			ExceptionUtils.logException(e);
			return valid;
		}

		try
		{
			if (valid == false)
			{
				MasterFragment
						.alertMessage(mContext, getResources().getString(
								R.string.alert_error), errorMsg);

			}
		}
		catch (Exception e)
		{
			ExceptionUtils.logException(e);
		}

		return valid;

	}

	/*************************************************************
	 * Getting the Screen Size
	 ***************************************************************/
	void getScreenSize()
	{

		// Masking screenLayout with SCREENLAYOUT_SIZE_MASK keeps only the size bucket, one of the
		// Configuration.SCREENLAYOUT_SIZE_* constants, and drops the other layout bits.
		screenSize = getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;
		Display display = getWindowManager().getDefaultDisplay();
		display.getWidth();
		display.getHeight();
		// density is the display's scale factor from pixels to dp as reported by DisplayMetrics.
		density = getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{

		// Only the superclass handling runs; this activity itself does nothing with any result.
		super.onActivityResult(requestCode, resultCode, data);
	}

	class LoginAsync extends AsyncTask<Void, Void, String>
	{
		/**
		 * These fields are filled in onPreExecute on the UI thread, so doInBackground never reads
		 * the EditTexts.
		 */
		String username, password, sessionId, deviceId;
		ArrayList<ObjLoginData> arrLoginData = null;

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			// The progress dialog is shown here and is hidden in onPostExecute, which runs on
			// every path where doInBackground returns normally.
			MasterFragment.showProgressDialog(LoginActivity.this, true);
			try{
				// The password is encrypted with PasswordEncrypt's key and IV and saved under
				// "pwd". If this throws, the exception is logged and password and username keep
				// whatever values they had before this step.
				password=PasswordEncrypt.encrypt(PasswordEncrypt.encryptionKey,PasswordEncrypt.IV,edtPassword.getText().toString());
				username=edtUserName.getText().toString();
				SettingPreferences.setValueInPref(LoginActivity.this,"pwd",password);
			}catch(Exception e){ExceptionUtils.logException(e);}
		}

		@Override
		protected String doInBackground(Void... params)
		{
			// generateId is called with 30. The id is saved under "sessionId" before the request
			// goes out, so the stored value always matches the one sent with this login.
			SessionIdGenerator generator = new SessionIdGenerator();
			sessionId = generator.generateId(30);
			SettingPreferences.setValueInPref(mContext,
					"sessionId", sessionId);
			// The device id comes from preferences with a null default, so a missing
			// "AndroidDeviceId" entry is sent as null.
			deviceId = SettingPreferences.getValueFromPref(mContext,
					"AndroidDeviceId", null);

			arrLoginData = new ArrayList<ObjLoginData>();
			apiRequests = new APIRequests(mContext);

			// The value that PasswordEncrypt produced is passed through
			// PasswordEncrypter.encryptPassword before it is sent. Unlike most steps here, a
			// failure is wrapped and rethrown instead of logged, so onPostExecute does not run for
			// that attempt.
			String webResponseData=null;	try{password= PasswordEncrypter.encryptPassword(password);}catch(Exception e){throw new RuntimeException(e);}

			webResponseData = apiRequests.createLoginRequests(
					sessionId, deviceId,username,password);

			// The parsed list is kept in a field, and the raw response text is returned so that
			// onPostExecute can check it for a server error page before it reads the list.
			arrLoginData = APIParser.parseLoginData(webResponseData,
					LoginActivity.this);

			return webResponseData;
		}

		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			MasterFragment.showProgressDialog(LoginActivity.this, false);
			try
			{

						// A response containing an HTML doctype or a servlet-container error page
						// means the server answered with a web page instead of API data. This case
						// is reported before the parsed list is looked at.
						if (result.contains("DOCTYPE HTML PUBLIC")||result.contains("Apache Tomcat"))
						{
							MasterFragment.alertMessage(mContext, "Error", "Error Connecting to Server");
							
						}
						else
						{
							// A null list from the parser is shown as a connection error, while an
							// empty list falls through both branches and nothing is shown.
							if (arrLoginData == null)
							{
								MasterFragment.alertMessage(LoginActivity.this,
										getResources().getString(
												R.string.alert_error),
										"Server Connection Error");
							}
							else if (arrLoginData != null
									&& arrLoginData.size() > 0)
							{
								// Each entry is handled according to its responseCode: "Y" logs
								// the user in, "N" shows the server's description, and "CHG_PWD"
								// opens the change-password fragment. Any other code is ignored.
								for (int i = 0; i < arrLoginData.size(); i++)
								{
									if (arrLoginData.get(i).responseCode
											.equalsIgnoreCase("Y"))
									{
										// A successful login stores the user name, system user
										// name, wallet list, profile and profile image URL in
										// preferences, so the following screens can read them
										// after this activity finishes.
										SettingPreferences.setValueInPref(mContext,
												"userName",
												arrLoginData.get(i).username);

										SettingPreferences.setValueInPref(mContext,
												"sysUsername",
												arrLoginData.get(i).sysUsername);
										Toast.makeText(LoginActivity.this,
												"User Logged in Successfully",
												Toast.LENGTH_LONG).show();

										

										SettingPreferences.setWalletListInPref(
												LoginActivity.this, "walletList",
												arrLoginData.get(i).arrWallet);
										SettingPreferences
												.setProfileLoginValueInPref(mContext,
														"profile",
														arrLoginData.get(i).objProfileDetails);

										SettingPreferences.setValueInPref(mContext,
												"imageUrl",
												arrLoginData.get(i).objProfileDetails.imageUrl);

										// These six tasks go through AsyncTask's default serial
										// executor, so they run one after another on a background
										// thread. They only write preferences, so they keep
										// running after finish() below.
										new PrepaidOperatorAsync().execute();
										new DataCardOperatorAsync().execute();
										new PostPaidOperatorAsync().execute();

										new DTHOperatorsAsync().execute();
										new SunDirectAmtsAsync().execute();
										new StatesAsync().execute();


											// The fields are cleared before HomeActivity starts,
											// so the credentials do not stay in the views.
											edtUserName.setText("");
											edtPassword.setText("");

											Intent activity = new Intent(LoginActivity.this,HomeActivity.class);
											startActivity(activity);
											// finish() removes the login screen from the back
											// stack, so pressing Back in HomeActivity does not
											// return here.
											finish();

									}
									else if (arrLoginData.get(i).responseCode
											.equalsIgnoreCase("N"))
									{
										MasterFragment.alertMessage(
												LoginActivity.this,
												getResources().getString(
														R.string.alert_error),
												arrLoginData.get(i).responseDesc);

									}
									 else if
									 (arrLoginData.get(i).responseCode.equalsIgnoreCase("CHG_PWD"))
									 {
										// This branch sets the shared Constants.isFromLogin flag,
										// hides the login, logo and sign-up views, and puts a new
										// ChangePassword fragment into the frame, while this
										// activity stays open.
										Constants.isFromLogin = true;
										linearLogin.setVisibility(View.GONE);
										imgLoginLogo.setVisibility(View.GONE);
										relativeSignUp.setVisibility(View.GONE);
										frameLayout_changepswd.setVisibility(FrameLayout.VISIBLE);
										FragmentManager fm = getSupportFragmentManager();
										FragmentTransaction ft = null;
										ft = fm.beginTransaction();
										ft.replace(R.id.frame_changepassword,new ChangePassword());
										ft.commit();
										
										// The same preferences as a successful login are written
										// here, except "imageUrl", and the same six lookup tasks
										// are started below.
										SettingPreferences.setValueInPref(mContext,
												"userName",
												arrLoginData.get(i).username);

										SettingPreferences.setValueInPref(mContext,
												"sysUsername",
												arrLoginData.get(i).sysUsername);
										Toast.makeText(LoginActivity.this,
												"User Logged in Successfully",
												Toast.LENGTH_LONG).show();

										

										SettingPreferences.setWalletListInPref(
												LoginActivity.this, "walletList",
												arrLoginData.get(i).arrWallet);
										SettingPreferences
												.setProfileLoginValueInPref(mContext,
														"profile",
														arrLoginData.get(i).objProfileDetails);
										
										new PrepaidOperatorAsync().execute();
										new DataCardOperatorAsync().execute();
										new PostPaidOperatorAsync().execute();
	
										new DTHOperatorsAsync().execute();
										new SunDirectAmtsAsync().execute();
										new StatesAsync().execute();

									 }
									
								}
							}
						}


			}
			catch (Exception e)
			{
				ExceptionUtils.logException(e);
			}
		}
	}

	/*****************************************************************************************************
	 * Async Task to Get Response for Register Page
	 ******************************************************************************************************/
	class RegisterAsync extends AsyncTask<Void, Void, ObjRegistration>
	{
		/**
		 * objRegistration carries the request that onPreExecute builds from the form, and
		 * objRegResponse holds the parsed reply that doInBackground returns.
		 */
		ObjRegistration objRegistration = null;
		ObjRegistration objRegResponse = null;

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			MasterFragment.showProgressDialog(LoginActivity.this, true);
			// The form is copied into ObjRegistration on the UI thread so that doInBackground only
			// sends it.
			objRegistration = new ObjRegistration();

			objRegistration.firstName = edtFirstName.getText().toString();
			objRegistration.lastName = edtLastName.getText().toString();
			objRegistration.middleName = edtMiddleName.getText().toString();
			objRegistration.emailId = edtEmailId.getText().toString();
			objRegistration.mobileNo = edtMobNo.getText().toString();
			// autoAssignCard and agree are always sent as 1, whatever the state of the form.
			objRegistration.autoAssignCard = 1;

			try
			{
				// Any selection other than the male button, including no selection at all, is sent
				// as "F".
				if (rgGender.getCheckedRadioButtonId() == R.id.rbMale)
				{
					objRegistration.gender = "M";
				}
				else
				{
					objRegistration.gender = "F";
				}
				// smsNotify is 1 only when the chkSMSNotify button in rgSMS is checked, and 0
				// otherwise.
				if (rgSmsCheck.getCheckedRadioButtonId() == R.id.chkSMSNotify)
				{
					objRegistration.smsNotify = 1;
				}
				else
				{
					objRegistration.smsNotify = 0;
				}
				objRegistration.agree = 1;
			}
			catch (Exception e)
			{
				ExceptionUtils.logException(e);
			}

		}

		@Override
		protected ObjRegistration doInBackground(Void... params)
		{

			objRegResponse = new ObjRegistration();
			apiRequests = new APIRequests(mContext);
			String resRegiRequest = null;
			resRegiRequest = apiRequests.createRegisterRequest(objRegistration);
			// The registration object built here is discarded and replaced by whatever
			// parseRegistrationData returns.
			objRegResponse = APIParser.parseRegistrationData(resRegiRequest,
					LoginActivity.this);
			return objRegResponse;
		}

		@Override
		protected void onPostExecute(ObjRegistration result)
		{
			super.onPostExecute(result);
			MasterFragment.showProgressDialog(LoginActivity.this, false);
			try
			{
				// A null result or a null responseCode throws here, and the catch below logs the
				// exception without any alert. Codes other than "Y" and "N" show nothing.
				if (result.responseCode.equalsIgnoreCase("Y"))
				{
					// On success the login layout is shown again and the sign-up layout hidden,
					// but imgLoginLogo is not made visible again.
					linearLogin.setVisibility(View.VISIBLE);
					relativeSignUp.setVisibility(View.GONE);
					edtFirstName.setText("");
					edtMiddleName.setText("");
					edtLastName.setText("");
					edtEmailId.setText("");
					edtMobNo.setText("");

					// The radio buttons go back to their defaults, male and SMS notify, so the
					// next sign-up starts from the same state.
					rbMale.setChecked(true);
					chkSMSNotify.setChecked(true);

					MasterFragment.alertMessage(	LoginActivity.this,
							getResources().getString(R.string.alert_error),	"Registration Done Successfully!");

					// brMsg is registered for the sent action before the SMS goes out, so the
					// broadcast fired through pintent is received.
					registerReceiver(brMsg, filmsg);
					smsManager = SmsManager.getDefault();
					Intent intent = new Intent("in.bnt.sent");
					PendingIntent pintent;
					// From API 31 every PendingIntent needs an explicit mutability flag, so
					// FLAG_MUTABLE is passed there. Older versions use 0.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
					{
						pintent = PendingIntent.getBroadcast(
								getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);
					}
					else
					{
						pintent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, 0);
					}



					// sendTextMessage uses the default service centre (null), delivers pintent
					// once the message has been sent, and asks for no delivery report. A missing
					// SMS permission throws, and the catch below logs it.
					smsManager.sendTextMessage("5550100000", null, "MV2",	pintent, null);
				}
				else if (result.responseCode.equalsIgnoreCase("N"))
				{
					MasterFragment.alertMessage(LoginActivity.this,
							getResources().getString(R.string.alert_error),
							result.responseDesc);
				}

			}
			catch (Exception e)
			{
				ExceptionUtils.logException(e);
			}
		}

	}
	
	/**
	 * This receiver is registered with filmsg in RegisterAsync.onPostExecute and receives the SMS
	 * sent broadcast.
	 */
	BroadcastReceiver brMsg = new BroadcastReceiver()
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{
		}

	};
	/*****************************************************************************************************
	 * Async Task for Forgot Password
	 ******************************************************************************************************/

	class ResetPasswordAsync extends AsyncTask<Void, Void, Void>
	{

		/**
		 * The request object is filled from the dialog in onPreExecute, and the response object is
		 * set only if doInBackground reaches the parser.
		 */
		ObjResetPassword objResetPasswordReq = null;
		ObjResetPassword objResetPasswordResp = null;

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			try
			{
				// The progress dialog is built on mContext, which holds this activity.
				MasterFragment.showProgressDialog(mContext, true);

				objResetPasswordReq = new ObjResetPassword();

				// The mobile number typed into the dialog is sent as the username, and "M" is used
				// as the delivery mode.
				objResetPasswordReq.username = resetPasswordDialogView.edtMobNo
						.getText().toString();
				objResetPasswordReq.deliverymode = "M";
				

			}
			catch (Exception e)
			{
				ExceptionUtils.logException(e);
			}

		}

		@Override
		protected Void doInBackground(Void... params)
		{
			try
			{

				// If the request or the parse throws, objResetPasswordResp stays null. Reading its
				// responseCode in onPostExecute then throws, the exception is logged there, and no
				// message is shown.
				apiRequests = new APIRequests(mContext);
				String strResetPassword = "";

				strResetPassword = apiRequests
						.createResetPasswordRequest(objResetPasswordReq);
				objResetPasswordResp = APIParser.parseResetForgetResponse(
						strResetPassword, LoginActivity.this);

			}
			catch (Exception e)
			{
				ExceptionUtils.logException(e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			MasterFragment.showProgressDialog(mContext, false);
			try
			{
				// "Y" shows a short success toast. Any other code is handled in the else branch.
				if (objResetPasswordResp.responseCode.equalsIgnoreCase("Y"))
				{
					Toast.makeText(mContext,
							"Password is reset successfully please login",
							Toast.LENGTH_SHORT).show();

				}
				else
				{

					// The server's error description is shown only when
					// Connectivity.isConnectedFast returns true; otherwise the failure ends
					// without any message.
					if (Connectivity.isConnectedFast(LoginActivity.this)) 
					{
						MasterFragment.alertMessage(LoginActivity.this,
								getResources().getString(R.string.alert_error),
								objResetPasswordResp.responseDesc);
					}
				}
			}
			catch (Exception e)
			{
				ExceptionUtils.logException(e);
			}

		}
	}

	

	/*************************************************************
	 * Async Task for Get Prepaid Operator
	 **************************************************************/
	public class PrepaidOperatorAsync extends AsyncTask<Void, Void, Void>
	{
		/**
		 * Like the other lookup tasks started after login, this task has no UI step. It sends
		 * about=prepaidOperator, parses the reply and caches the list under "prepaidOperators".
		 */
		ArrayList<BasicNameValuePair> arrPostParams = null;
		ArrayList<ObjPrepaidOperator> arrOperators = null;

		@Override
		protected Void doInBackground(Void... params)
		{
			// Everything from building the request to saving the list is inside the try, so any
			// failure is only logged and the cached list is left as it was.
			try
			{
				arrPostParams = new ArrayList<BasicNameValuePair>();
				arrOperators = new ArrayList<ObjPrepaidOperator>();

				arrPostParams.add(new BasicNameValuePair("about",
						"prepaidOperator"));

				apiRequests = new APIRequests(mContext);
				String operatorResponse = apiRequests
						.createPrepaidOperatorReq(arrPostParams);
				arrOperators = APIParser.parsePrepaidOperatorList(
						operatorResponse, LoginActivity.this);
				SettingPreferences.setPreOperatorsListValueInPref(
						LoginActivity.this, "prepaidOperators", arrOperators);

			}
			catch (Exception e)
			{
				ExceptionUtils.logException(e);
			}
			return null;
		}
	}

	/****************************************************************
	 * Async Task for Get PostPaid Operator
	 *******************************************************************/
	public class PostPaidOperatorAsync extends AsyncTask<Void, Void, Void>
	{

		/**
		 * responseString starts empty and holds the raw reply, which is parsed and then cached
		 * under "postpaidOperators".
		 */
		String responseString = "";
		ArrayList<BasicNameValuePair> arrPostParams = null;
		ArrayList<ObjPrepaidOperator> arrPostPaidOperators = null;

		@Override
		protected Void doInBackground(Void... params)
		{
			try
			{
				arrPostParams = new ArrayList<BasicNameValuePair>();
				arrPostPaidOperators = new ArrayList<ObjPrepaidOperator>();
				arrPostParams.add(new BasicNameValuePair("about",
						"postpaidOperator"));

				apiRequests = new APIRequests(mContext);

				responseString = apiRequests
						.createPostPaidOperatorReq(arrPostParams);

				arrPostPaidOperators = APIParser.parsePostPaidOperatorList(
						responseString, LoginActivity.this);
				SettingPreferences.setPostOperatorsListValueInPref(LoginActivity.this,	"postpaidOperators", arrPostPaidOperators);
			}
			catch (Exception e)
			{
				ExceptionUtils.logException(e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid)
		{
			// Nothing runs after the background work apart from the superclass method.
			super.onPostExecute(aVoid);
		}

	}

	/******************************************************************
	 * Async Task for Get DataCard Operator
	 ***********************************************************************/
	public class DataCardOperatorAsync extends AsyncTask<Void, Void, Void>
	{

		ArrayList<BasicNameValuePair> arrPostParams = null;
		ArrayList<ObjPrepaidOperator> arrDataCardOperators = null;

		@Override
		protected Void doInBackground(Void... params)
		{
			try
			{
				// about=dataCardOperator is sent, and the parsed list is cached under
				// "dataCardOperators". Any failure is only logged.
				arrPostParams = new ArrayList<BasicNameValuePair>();
				arrDataCardOperators = new ArrayList<ObjPrepaidOperator>();
				arrPostParams.add(new BasicNameValuePair("about",
						"dataCardOperator"));

				apiRequests = new APIRequests(mContext);
				String operatorResponse = apiRequests.createDataCardOperatorReq(arrPostParams);
				arrDataCardOperators = APIParser.parseDataCardOperatorList(operatorResponse, LoginActivity.this);
				SettingPreferences.setDataCardOperatorsListValueInPref(LoginActivity.this,	"dataCardOperators", arrDataCardOperators);
			}
			catch (Exception e)
			{
				ExceptionUtils.logException(e);
			}
			return null;
		}
	}

	
	/*************************************************
	 * Async Task to Get DTHOperators List
	 **********************************************************/
	public class DTHOperatorsAsync extends AsyncTask<Void, Void, Void>
	{

		ArrayList<ObjDTHJSONVals> arrDTHOperators = null;
		ArrayList<BasicNameValuePair> arrPostParams = null;

		@Override
		protected Void doInBackground(Void... params)
		{

			try
			{
				// about=dthOperator is sent, and the cleaned reply is parsed into ObjDTHJSONVals
				// entries that are cached under "dthOperators".
				arrPostParams = new ArrayList<BasicNameValuePair>();
				arrDTHOperators = new ArrayList<ObjDTHJSONVals>();

				arrPostParams
						.add(new BasicNameValuePair("about", "dthOperator"));

				apiRequests = new APIRequests(mContext);
				String operatorResponse = apiRequests
						.createDTHOperatorsReq(arrPostParams);

				// Drop trailing commas before closing brackets
				operatorResponse = operatorResponse.replaceAll(",]", "]");

				// For example, [{"id":1},{"id":2},] becomes [{"id":1},{"id":2}]. Only a comma
				// directly before "]" is removed, so ", ]" with a space in between is left
				// unchanged.
				arrDTHOperators = APIParser.parseDTHOperators(operatorResponse,	LoginActivity.this);
				SettingPreferences.setDTHOpsListValueInPref(LoginActivity.this,"dthOperators", arrDTHOperators);
			}
			catch (Exception e)
			{
				ExceptionUtils.logException(e);
			}

			return null;
		} // end do in background


	}

	

	
	/*********************************************************
	 * Async Task to Get Sun Direct Amounts
	 **********************************************************/
	public class SunDirectAmtsAsync extends AsyncTask<Void, Void, Void>
	{

		ArrayList<BasicNameValuePair> arrPostParams = null;
		ArrayList<String> arrSunDirectAmts = null;

		@Override
		protected Void doInBackground(Void... params)
		{
			// about=SunDirectAmounts is sent. The request and the parse run outside the try block,
			// so only the save under "sunDirectAmounts" has its failures caught and logged.
			arrPostParams = new ArrayList<BasicNameValuePair>();
			arrPostParams.add(new BasicNameValuePair("about",
					"SunDirectAmounts"));

			arrSunDirectAmts = new ArrayList<String>();
			apiRequests = new APIRequests(mContext);

			String strSunDirectAmtsReq = apiRequests
					.createSunDirectAmtsReq(arrPostParams);
			arrSunDirectAmts = APIParser.parseSunDirectAmts(
					strSunDirectAmtsReq, LoginActivity.this);

			try
			{
				SettingPreferences.setSunAmtsListValueInPref(LoginActivity.this,
						"sunDirectAmounts", arrSunDirectAmts);
			}
			catch (Exception e)
			{
				ExceptionUtils.logException(e);
			}

			return null;
		}

	}

	/***********************************************************************************
	 * Async Task to Get States List
	 *************************************************************************************/
	public class StatesAsync extends AsyncTask<Void, Void, Void>
	{
		ArrayList<BasicNameValuePair> arrPostParams = null;
		ArrayList<ObjStates> arrStates = null;

		@Override
		protected Void doInBackground(Void... params)
		{

			// about=state is sent, and the parsed ObjStates list is cached under "stateList". As
			// in SunDirectAmtsAsync, only the save step is inside the try block.
			arrPostParams = new ArrayList<BasicNameValuePair>();
			arrPostParams.add(new BasicNameValuePair("about", "state"));

			arrStates = new ArrayList<ObjStates>();
			apiRequests = new APIRequests(mContext);

			String strStateReq = apiRequests.createStatesReq(arrPostParams);
			arrStates = APIParser.parseStates(strStateReq, LoginActivity.this);

			try
			{
				SettingPreferences.setStateListValueInPref(LoginActivity.this,
						"stateList", arrStates);
			}
			catch (Exception e)
			{
				ExceptionUtils.logException(e);
			}

			return null;
		}

	}

}
