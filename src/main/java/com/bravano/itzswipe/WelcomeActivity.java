/*
 * Decides which start screen to show by checking the device's active SIM subscriptions against the
 * SIM slot and number saved at verification. onCreate runs checkSimSlotNumber, which fills the
 * static SIM lists and then shows the no-SIM dialog, clears the session and adds the SIM
 * verification fragment, or hands the chosen index to setAction. initView runs after that, and
 * setAction also calls it when the SIM matches. initView picks the sign-in fragment, the
 * verification fragment or finishing, based on the stored user name and SIM verification flag. The
 * stored binding fields are filled in checkSimSlotNumber and read in setAction, so that order must
 * hold.
 */
package com.bravano.itzswipe;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import app.common.PreferenceKey;
import app.user.additional.UserInformation;
import app.util.ExceptionUtils;
import app.util.NetworkLoggingUtils;
import app.util.StringUtil;
import app.zenvivel.util.GoToAppSettingsClickListener;
import app.zenvivel.util.PreferenceManagerHelper;

import com.bravano.itzswipe.SimBinding.SimVerificationActivity;
import com.bravano.itzswipe.UPI.Service.LocationTrack;
import com.bravano.itzswipe.Utils.ActivityUtils;
import com.bravano.itzswipe.Utils.ItzUtilities;
import com.bravano.itzswipe.Utils.SettingPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
*
* This Activity{@code WelcomeActivity} checks the device SIM against the stored
* SIM binding and shows the matching start screen.
* 
*/

public class WelcomeActivity extends MasterActivity {
	Activity activity;
	private boolean isLoginOnPaymentPage = false;
	String deviceId;
	/**
	 * Index into the per-subscription lists of the SIM to check, derived from the stored 1-based
	 * slot in checkSimSlotNumber.
	 */
	int simSlotNumber;
	/**
	 * Parallel lists filled in checkSimSlotNumber, where the same index in each refers to one
	 * active subscription. They stay null until READ_PHONE_STATE is granted and the check runs.
	 */
	public static ArrayList<String> simNumbers = null;
	public static ArrayList<Integer> simSlots = null;
	public static ArrayList<CharSequence> simCarrierName = null;
	/**
	 * Holds subscription IDs from SubscriptionInfo.getSubscriptionId.
	 */
	public static ArrayList<Integer> iccid = null;
	/**
	 * Stored SIM binding values, read only when at least one subscription is active. setAction
	 * compares the number and slot against the current SIM.
	 */
	String simSlotPreference, simImeiPreference, simNumberPreference, simEncryptedPreference;

	/**
	 * Finishes the activity when the dialog's button is pressed.
	 */
	DialogInterface.OnClickListener cancelBtnClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialogInterface, int i) {
			WelcomeActivity.this.finish();
		}
	};
	/**
	 * Slot index of the chosen subscription as text; setAction rewrites "0" and "1" to the stored
	 * 1-based form "1" and "2".
	 */
	private String simSlot = "";
	private String simImei = "";
	private String simNumber = "";
	private Integer simSerialNumber = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ItzUtilities.disableScreenRecording(this);

		setContentView(R.layout.welcome);
		activity = WelcomeActivity.this;


		 getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		 // The SIM check runs before initView, so its dialog or verification fragment comes first.
		 // On a SIM match setAction calls initView itself, so initView runs twice on that path.
		 checkSimSlotNumber();
		 initView();

	}

	/**
	 * With no user name and a successful SIM check it adds the sign-in fragment. With a name and a
	 * successful check it finishes the activity. With no name and no successful check it adds the
	 * verification fragment. A name without a successful check adds nothing. It then makes sure a
	 * device ID is stored.
	 */
	void initView() {
		Fragment fragment;
		String name=SettingPreferences.getValueFromPref(WelcomeActivity.this,"userName","");
		String simverification= PreferenceManagerHelper.getString(this, PreferenceKey.SIM_VERIFICATION, "");
		System.out.println("devuser12345678656344"+name+"   "+simverification);
		if (StringUtil.isNullOrEmpty(name) && simverification.equalsIgnoreCase("success")) {
			System.out.println("asdasda 1");
			fragment = new SignInFragment();
			ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment,

					R.id.contentFrame, false);
		}else if (!StringUtil.isNullOrEmpty(name) && simverification.equalsIgnoreCase("success")) {
			System.out.println("asdasda 2");
			activity.finish();
		} else if (StringUtil.isNullOrEmpty(name) && !simverification.equalsIgnoreCase("success")) {
			System.out.println("asdasda 3");
			fragment=new SimVerificationActivity();
			ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment,

					R.id.contentFrame, false);
		}
				deviceId = SettingPreferences.getValueFromPref(activity,
				"AndroidDeviceId", null);
		// showLogoutDialog clears AndroidDeviceId, so a fresh ID is fetched and saved here the
		// next time this runs.
		if (StringUtil.isNullOrEmpty(deviceId)) {
			deviceId = NetworkLoggingUtils.getDeviceId(getApplicationContext());
			SettingPreferences.setValueInPref(WelcomeActivity.this, "AndroidDeviceId", deviceId);
		}

		ItzUtilities.getIPAddress(this);

	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}

	/**
	 * Passes each result on to every fragment in the manager, so fragments hosted here receive
	 * results delivered to the activity. Any exception is logged and swallowed.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			//trigger the onActivityResult in the child fragment
			List<Fragment> fragList = getSupportFragmentManager().getFragments();
			if (fragList != null) {
				for (Fragment f : fragList) {
					f.onActivityResult(requestCode, resultCode, data);
				}
			}
		} catch (Exception e) {
			ExceptionUtils.logException(e);
		}
	}

	private void checkSimSlotNumber() {
		SubscriptionManager mSubscriptionManager = (SubscriptionManager) activity.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
		// Without READ_PHONE_STATE this returns at once, leaving the static lists as they were and
		// showing nothing.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		List<SubscriptionInfo> mActiveSubscription = mSubscriptionManager.getActiveSubscriptionInfoList();

		simNumbers = new ArrayList<String>();
		simSlots = new ArrayList<Integer>();
		simCarrierName = new ArrayList<CharSequence>();
		iccid = new ArrayList<Integer>();

		// the list is null when no subscription is active
		if (mActiveSubscription != null) {
			for (SubscriptionInfo entry : mActiveSubscription) {
				simNumbers.add(entry.getNumber());
				simSlots.add(entry.getSimSlotIndex());
				simCarrierName.add(entry.getCarrierName());
				iccid.add(entry.getSubscriptionId());
			}
		}


		if (simNumbers.size() != 0 && simSlots.size() != 0) {
			simSlotPreference = PreferenceManagerHelper.getString(activity, PreferenceKey.SIM_SLOT_PREFERENCE, "");
			simImeiPreference = PreferenceManagerHelper.getString(activity, PreferenceKey.SIM_IMEI_PREFERENCE, "");
			simNumberPreference = PreferenceManagerHelper.getString(activity, PreferenceKey.SIM_NUMBER_PREFERENCE, "");
			simEncryptedPreference = PreferenceManagerHelper.getString(activity, PreferenceKey.SIM_ENCRYPTED_PREFERENCE, "");
			// If any stored binding value is missing, the device counts as never verified, so the
			// session is cleared and verification is shown.
			if (simSlotPreference.equalsIgnoreCase("") || simImeiPreference.equalsIgnoreCase("") || simEncryptedPreference.equalsIgnoreCase("") || simNumberPreference.equalsIgnoreCase("")) {
				//register
				showLogoutDialog(activity);
				Fragment fragment = new SimVerificationActivity();
				ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment,

						R.id.contentFrame, false);


			} else {
				// The stored slot is 1-based: "1" maps to list index 0 and any other number to
				// index 1. With a single subscription, index 0 is used, so a stored slot of 2
				// still reads entry 0.
				int slot = Integer.parseInt(simSlotPreference);
				if (slot == 1) {
					simSlotNumber = 0;
				} else {
					simSlotNumber = 1;
				}
				if(simNumbers.size()==1){
					simSlotNumber = 0;
					simSlot = String.valueOf(simSlots.get(0));
				}

				else{
					simSlot = String.valueOf(simSlots.get(simSlotNumber));
				}
				//login
				// compare with preference

				setAction();
			}
		} else {

			// No active subscription was found, so a modal dialog ends the activity.
			noSimFoundDialog();

		}

	}

	/**
	 * Compares the chosen subscription's number and 1-based slot with the stored binding. A match
	 * records the payment-page flag, runs initView and starts LocationTrack. A mismatch clears the
	 * session and shows SIM verification.
	 */
	private void setAction() {
		simNumber = simNumbers.get(simSlotNumber);

		if (simNumber != null && !simNumber.equalsIgnoreCase("")) {

			// Strips a leading prefix by length so the result has 10 characters: 13 characters
			// drop 3, 12 drop 2 and 11 drop 1. Other lengths are kept as they are.
			if (simNumber.length() == 12) {
				simNumber = simNumber.substring(2);
			} else if (simNumber.length() == 13) {
				simNumber = simNumber.substring(3);
			} else if (simNumber.length() == 11) {
				simNumber = simNumber.substring(1);
			}

			// Converts the 0-based slot index to the 1-based form stored in the preference; for
			// example, index 1 becomes "2".
			if (simSlot.equalsIgnoreCase("0")) {
				simSlot = "1";
			} else if (simSlot.equalsIgnoreCase("1")) {
				simSlot = "2";
			}
			if (simNumberPreference.equals(simNumber) && simSlotPreference.equals(simSlot)) {
				isLoginOnPaymentPage = getIntent().getBooleanExtra("login_on_payment_page", false);

				initView();

				Intent it = new Intent(this, LocationTrack.class);
				startService(it);


				Bundle extras = new Bundle();
				extras.putString("type_of_wallet_mode", "itz_login");
			} else {

				//register
				showLogoutDialog(activity);
				Fragment fragment = new SimVerificationActivity();
				ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment,

						R.id.contentFrame, false);

			}
		} else {

			// The subscription info gave no number, so it is looked up again. Below API 33 nothing
			// is fetched and simNumber stays null or empty.
			SubscriptionManager mSubscriptionManager = (SubscriptionManager) activity.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				return;
			}
			List<SubscriptionInfo> mActiveSubscription = mSubscriptionManager.getActiveSubscriptionInfoList();
			if (simSlot.equalsIgnoreCase("0")) {
				simSlot = "1";
			} else if (simSlot.equalsIgnoreCase("1")) {
				simSlot = "2";
			}
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
				simNumber=mSubscriptionManager.getPhoneNumber(mActiveSubscription.get(Integer.parseInt(simSlot)).getSubscriptionId());
			}

			if (simNumber != null && !simNumber.equalsIgnoreCase("")) {

				if (simNumber.length() == 12) {
					simNumber = simNumber.substring(2);
				} else if (simNumber.length() == 13) {
					simNumber = simNumber.substring(3);
				} else if (simNumber.length() == 11) {
					simNumber = simNumber.substring(1);
				}



			} else {
				Toast.makeText(activity, "Sim number not found", Toast.LENGTH_SHORT).show();
			}

			// simNumberPreference is known to be non-empty here, so a null or empty number never
			// matches and always leads to re-verification.
			if (simNumberPreference.equals(simNumber) && simSlotPreference.equals(simSlot)) {
				isLoginOnPaymentPage = getIntent().getBooleanExtra("login_on_payment_page", false);

				initView();

				Intent it = new Intent(this, LocationTrack.class);
				startService(it);


				Bundle extras = new Bundle();
				extras.putString("type_of_wallet_mode", "itz_login");
			} else {
				//register
				showLogoutDialog(activity);
				Fragment fragment = new SimVerificationActivity();
				ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment,

						R.id.contentFrame, false);

			}
		}
	}

	/**
	 * The dialog cannot be closed by the back key or by touching outside it. OK dismisses it and
	 * finishes the activity.
	 */
	private void noSimFoundDialog() {
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.phone_dialog);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
		Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				WelcomeActivity.this.finish();
			}
		});

		dialog.show();
	}


	/**
	 * Runs the inherited settings click handling, then finishes this activity.
	 */
	class OkClickListener extends GoToAppSettingsClickListener {
		public OkClickListener(Activity activity) {
			super(activity);
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			super.onClick(dialog, which);
			WelcomeActivity.this.finish();
		}
	}

	/**
	 * Clears the saved login: auth token, user IDs, profile, cached wallet and charge lists, KYC
	 * values and the stored device ID are reset or removed. It shows no dialog; both callers run
	 * it just before adding the SIM verification fragment.
	 */
	private void showLogoutDialog(final Context context) {


		HashMap<PreferenceKey, String> keyValues = new HashMap<>();
		keyValues.put(PreferenceKey.USER_AUTH_TOKEN, "");
		keyValues.put(PreferenceKey.VIA_USER_ID, "");
		keyValues.put(PreferenceKey.USER_EMAIL_ID, "");
		keyValues.put(PreferenceKey.MOBILE_NUMBER, "");

		PreferenceManagerHelper.putMultipleStringsInDefaultPref(context, keyValues);
		PreferenceManagerHelper.putBoolean(context, PreferenceKey.LOGIN_MESSAGE, false);
		PreferenceManagerHelper.removeValue(context, PreferenceKey.USER_INFO_OBJECT, UserInformation.class);

		SettingPreferences.setProfileLoginValueInPref(context, "profile", null);


		HashMap<String, String> preferenceKeyValuePairs = new HashMap<>();
		preferenceKeyValuePairs.put("userName", "");
		preferenceKeyValuePairs.put("sessionId", "");
		preferenceKeyValuePairs.put("AndroidDeviceId", "");
		preferenceKeyValuePairs.put("icwLocatorLink", "");
		preferenceKeyValuePairs.put("nrdLink", "");
		preferenceKeyValuePairs.put("sysUsername", "");
		preferenceKeyValuePairs.put("imageUrl", "");
        preferenceKeyValuePairs.put("imageUri","");
        preferenceKeyValuePairs.put("utility_data","");
		preferenceKeyValuePairs.put("vKYVlINK", "");
		preferenceKeyValuePairs.put("vKYVlINKEXPIRY", "");


		SettingPreferences.setMultipleStringsInItzPref(context, preferenceKeyValuePairs);
		SettingPreferences.setKYCStatus(context, "");
		SettingPreferences.setVerifiedStatus(context, "");
		SettingPreferences.setUserTypeCount(context, "");
		SettingPreferences.setWeblink(context, "");
		SettingPreferences.setWeblinkExpiry(context, "");

		SettingPreferences.setObjectInItzPref(context, "POJO_CHECK_USER_TYPE", null);

		SettingPreferences.setWalletListInPref(context, "walletList", null);
		SettingPreferences.setAllChargesValueInPref(context, "charges", null);
		SettingPreferences.setImpsChargesValueInPref(context, "impscharges", null);
		SettingPreferences.setWalletChargesValueInPref(context, "impscharges", null);
		SettingPreferences.setBoolean(getApplicationContext(), "is_kyc_verified", false);

        PreferenceManagerHelper.putString(context,PreferenceKey.CRN_GPR,"");

		SharedPreferences preferences = context.getSharedPreferences("kycpref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("dontshow", false);
		// commit writes synchronously, so the reset flag is stored before this method returns.
		editor.commit();
	}

	/**
	 * True only after a SIM match, when the launching intent carried login_on_payment_page as
	 * true.
	 */
	public boolean isLoginOnPaymentPage() {
		return isLoginOnPaymentPage;
	}




}
