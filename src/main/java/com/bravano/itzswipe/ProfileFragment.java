/*
 * Runs the profile screen. It reads the cached profile and wallet list from preferences, shows the
 * name, phone number and summed wallet balance, and renders the profile QR code with ZXing on a
 * background task. A snapshot of the QR layout can be shared through the system chooser. For
 * ASC-family wallets it asks the VKYC service for the application status over Retrofit and drives
 * the wallet-upgrade flow: open a stored unexpired web link, regenerate an expired one, or start
 * the details activity. Menu rows dispatch through onClick to fragments, web views or activities.
 * initView must run first because it binds the views and loads objProfileDetails, which later
 * steps read.
 */
package com.bravano.itzswipe;

import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.customviews.CircularImageView;
import app.user.additional.UserInformation;
import app.util.EnumFactory;
import app.util.ExceptionUtils;
import app.util.FPair;
import app.util.HelpshiftUtil;
import app.util.NavigationUtil;
import app.util.StringUtil;
import app.util.ViaWebViewFragment;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.util.HelpShiftController;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.views.IconTextView;
import app.zenvivel.views.IconTextViewBBPS;
import app.zenvivel.views.ViaTextView;

import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.BBPSRetrofit.AccessKeyRetrofitClient;
import com.bravano.itzswipe.Utils.ActivityUtils;
import com.bravano.itzswipe.Utils.Constants;
import com.bravano.itzswipe.Utils.ItzUtilities;
import com.bravano.itzswipe.Utils.SecurityKeyGuardUtil;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.VKYCRequest.RegenerateVKYCRequest;
import com.bravano.itzswipe.VKYCRequest.VKYCStatusRequest;
import com.bravano.itzswipe.VKYCResponse.SendDetailsResponse;
import com.bravano.itzswipe.VKYCResponse.VKYCApplicationStatus;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.databinding.ProfileFragmentNewBinding;
import com.bravano.itzswipe.kyc.KYCActivity;
import com.bravano.itzswipe.object.ObjCheckUserTypeResponse;
import com.bravano.itzswipe.object.ObjProfileDetails;
import com.bravano.itzswipe.object.ObjRegistration;
import com.bravano.itzswipe.object.ObjStates;
import com.bravano.itzswipe.object.ObjWallet;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.ByteArrayOutputStream;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Credentials;

import org.apache.http.message.BasicNameValuePair;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends MasterFragment implements View.OnClickListener {
	View rootView;

	LinearLayout linearManageAc;
	TextView editProfile;
	ImageView imgQrCode, imgAbout;

	LinearLayout customerGrievancesLayout;
	LinearLayout faqLayout;
	LinearLayout llfaq;

	ImageView imgQrShow;
	private RelativeLayout rrShareQR;
	String strName;
	private Switch switchWalletBalance;
	String balGPR = "", balNCMC = "", balMeal = "", balPetrol = "";

	Context mContext;
	ObjProfileDetails objProfileDetails;
	ImageLoader imageLoader;
	ImageLoaderConfiguration config;
	DisplayImageOptions options;
	DisplayImageOptions optionNew;
	CircularImageView imgProfile;
	TextView txtShareImg;
	String QRcode;

	APIRequests apiRequests;
	ArrayList<ObjWallet> arrLoginWalletDetails;

	TextView txtWalletBalance;
	public ViaTextView txtUpdateWallet;

	private CheckBox securityCheckBox;
	private ProgressDialog progressBar;
	TextView txtCloseYourAccount;

	private ProfileFragmentNewBinding binding;

	private IconTextView iconBalance, imgNotification, imgPolicy, imgTnc, imgCg, imgFaq, imgCloseAccount, imgLogout;
	private IconTextViewBBPS imgWallet;
	private IconTextView imgPassword;
	private ViaTextView textviewKYCStatus;
	/**
	 * Indexed by setKycDetails: 0 colours the INCOMPLETE state and 1 colours both BIO and OTP.
	 */
	private int kycStatusColors[] = {R.color.red_kyc_pending, R.color.material_green};

	/**
	 * setKycDetails maps INCOMPLETE to index 0, OTP to index 1 and BIO to index 2; kycActions and
	 * kycModes are indexed the same way per case.
	 */
	private String kycStatus[] = {"Pending", "Done", "Verified"};
	private String kycActions[] = {"Update Your Kyc", "Visit Kyc center", ""};
	private String kycModes[] = {"eKYC", "Physical KYC"};
	private String vkycToken;
	LinearLayout shareQrLayout;
	LinearLayout shareQRCodeLayout;
	public Dialog dialog;
	LinearLayout llWalletUpdate;
	/**
	 * The plain fields hold the link and expiry from the stored login profile. The Preference
	 * fields hold the values saved under the "vKYVlINK" keys, which take priority whenever they
	 * are non-empty.
	 */
	private String vkyvLink = "", vkycLinkPreference = "", vkycLinkExpiry = "", vkycLinkExpiryPreference = "";

	/**
	 * Expects a check-user-type response cached under "POJO_CHECK_USER_TYPE". A response described
	 * as "B2C User" gets the activate-wallet dialog, and any other user goes straight to
	 * KYCActivity.
	 */
	View.OnClickListener kycWithOtp = v -> {
		ObjCheckUserTypeResponse checkUserTypeResponse = (ObjCheckUserTypeResponse) SettingPreferences.getObjectFromItzPref("POJO_CHECK_USER_TYPE", ObjCheckUserTypeResponse.class);
		if (checkUserTypeResponse.getResponseDesc().equalsIgnoreCase("B2C User")) {
			createAlertBox(checkUserTypeResponse);
		} else {
			Intent i = new Intent(getActivity(), KYCActivity.class);
			getActivity().startActivity(i);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// rootView is kept because initView and setSystemSecurityCheckBox look views up from it
		// rather than from the binding.
		binding = ProfileFragmentNewBinding.inflate(inflater, container, false);
		// Resize mode makes the window shrink above the soft keyboard instead of covering the
		// lower rows.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		rootView = binding.getRoot();
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// mContext must be set before initView, which passes it to the preference reads, the API
		// requests and the image loader.
		mContext = getActivity();
		initView();
		setSystemSecurityCheckBox();
		initAndSetFont();
		binding.txtchangePasswordProfile.setOnClickListener(this);
		binding.txtLogoutProfile.setOnClickListener(this);
		editProfile.setOnClickListener(this);
		binding.txtFAQsProfile.setOnClickListener(this);
		binding.txtpricingPolicyProfile.setOnClickListener(this);
		binding.txtAboutUs.setOnClickListener(this);
		binding.txtFeedbackProfile.setOnClickListener(this);
		linearManageAc.setOnClickListener(this);
		binding.txtnotificationProfile.setOnClickListener(this);
		binding.txtBeMerchant.setOnClickListener(this);
		binding.termsCons.setOnClickListener(this);
		imgQrCode.setOnClickListener(this);
		shareQRCodeLayout.setOnClickListener(this);
		rrShareQR.setOnClickListener(this);
		imgProfile.setOnClickListener(this);
		vkycLinkPreference = SettingPreferences.getValueFromPref(mContext, "vKYVlINK", "");
		vkycLinkExpiryPreference = SettingPreferences.getValueFromPref(mContext, "vKYVlINKEXPIRY", "");

		ObjProfileDetails profileLoginDetails = new ObjProfileDetails();
		// This second read of the login profile supplies the fallback VKYC link and expiry used
		// when the dedicated preference keys are still empty.
		profileLoginDetails = SettingPreferences.getProfileLoginValueFromPref(mContext, "profile", "");
		vkyvLink = profileLoginDetails.getWeblink();
		vkycLinkExpiry = profileLoginDetails.getWeblinkexpirytimestamp();

		// After a regenerate, the saved link and expiry win over the profile values; only an empty
		// saved value falls back to the profile copy.
		if (vkycLinkPreference.equalsIgnoreCase("")) {
			vkycLinkPreference = vkyvLink;
		}

		if (vkycLinkExpiryPreference.equalsIgnoreCase("")) {
			vkycLinkExpiryPreference = vkycLinkExpiry;
		}

		if (ActivityUtils.isDarkTheme(mContext)) {
			iconBalance.setTextColor(getActivity().getResources().getColor(R.color.white));
			imgWallet.setTextColor(getActivity().getResources().getColor(R.color.white));
			imgPassword.setTextColor(getActivity().getResources().getColor(R.color.white));
			imgNotification.setTextColor(getActivity().getResources().getColor(R.color.white));
			imgAbout.setColorFilter(getActivity().getResources().getColor(R.color.white));
			imgPolicy.setTextColor(getActivity().getResources().getColor(R.color.white));
			imgTnc.setTextColor(getActivity().getResources().getColor(R.color.white));
			imgCg.setTextColor(getActivity().getResources().getColor(R.color.white));
			imgFaq.setTextColor(getActivity().getResources().getColor(R.color.white));
			imgCloseAccount.setTextColor(getActivity().getResources().getColor(R.color.white));
			imgLogout.setTextColor(getActivity().getResources().getColor(R.color.white));
			txtShareImg.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_share_white), null, null, null);
			txtShareImg.setTextColor(getActivity().getResources().getColor(R.color.white));
			txtShareImg.setTextSize(17);
			shareQRCodeLayout.setBackgroundResource(R.drawable.round_corner_white);
		}

		// Both the total and the spinner start hidden; the switch's touch listener below reveals
		// them.
		binding.walletBalance.setVisibility(View.INVISIBLE);
		binding.spinnerBalance.setVisibility(View.INVISIBLE);
		arrLoginWalletDetails = new ArrayList<>();
		// Reads the wallet list cached by the previous refresh; refreshBalanceData later
		// overwrites this cache but does not rebuild the total or the spinner.
		arrLoginWalletDetails = SettingPreferences.getWalletListValueFromPref(getActivity(),
				"walletList", null);

		// Each wallet is flattened to a two-element array of family description and balance, so
		// both loops below can skip the same excluded families.
		List<String[]> rowsWallet = new ArrayList<String[]>();
		for (ObjWallet wallet : arrLoginWalletDetails) {

			String familyDesc = wallet.familyDesc;
			String balance = wallet.balance;
			rowsWallet.add(new String[]{familyDesc, balance});
		}

		// Sums every balance except the three excluded families, and an unparsable balance is
		// logged and left out. Balances "100.5" and "20" give 120.5, shown as "₹ 120.5".
		double mindentotal = 0.0;

		for (String[] wallet : rowsWallet) {
			String fam = wallet[0]; // Get family from the tuple

			if (fam.equalsIgnoreCase("ICW Wallet") || fam.equalsIgnoreCase("Power To Pay") || fam.equalsIgnoreCase("Easy Network Wallet")) {
				continue;
			}

			if (wallet.length >= 2) { // Ensure there are at least two elements in the wallet array
				try {
					mindentotal = mindentotal + Double.parseDouble(wallet[1]);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		}


		binding.walletBalance.setText("\u20B9 " + mindentotal);
		List<String> spinnerwallet = new ArrayList<>();

		for (String[] wallet : rowsWallet) {
			if (wallet.length >= 2) { // Check if the array has at least two elements

				String familyName = wallet[0]; // Family name
				String fam;

				if (familyName.equalsIgnoreCase("ICW Wallet") || familyName.equalsIgnoreCase("Power To Pay") || familyName.equalsIgnoreCase("Easy Network Wallet")) {
					continue;
				}

				String bal = wallet[1]; // Balance

				// Two fixed substrings are removed from the family description and the rest is
				// trimmed. A description made only of those words becomes empty and is labelled
				// "GPR".
				fam = familyName.replace("EbixCash", "").replace("Card", "").trim();

				if (fam.isEmpty()){
					fam = "GPR";
				}

				// Entries read like "GPR -  ₹20", using the raw balance string rather than the
				// parsed number.
				spinnerwallet.add(fam + " " + "-" + "  " + "\u20B9" + bal);

			}

		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, spinnerwallet);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		binding.spinnerBalance.setAdapter(adapter);

		// The touch arrives before the switch flips, so isChecked still holds the old state:
		// checked means it is about to turn off, so the balance is hidden. Returning false lets
		// the switch go on handling the touch and toggle itself.
		switchWalletBalance.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				if (switchWalletBalance.isChecked() == true) {
					binding.walletBalance.setVisibility(View.INVISIBLE);
					binding.spinnerBalance.setVisibility(View.INVISIBLE);
					binding.txtWalletBalance.setText("Show Wallet Balance");
				} else {
					binding.walletBalance.setVisibility(View.VISIBLE);
					binding.spinnerBalance.setVisibility(View.VISIBLE);
					binding.txtWalletBalance.setText("Hide Wallet Balance");
				}
				return false;
			}
		});

		if (mContext instanceof HomeActivity) {
			((HomeActivity) mContext).bottomNavigationView.setVisibility(View.VISIBLE);
		}

		// Reads objProfileDetails.qrCode in onPreExecute, so it has to start after initView has
		// loaded the profile.
		new generateQRAsyn().execute();

		txtUpdateWallet.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String VkycStatus = PreferenceManagerHelper.getString(mContext, PreferenceKey.KYC_STATUS, "");

				String kycflow;
				// The VKYC status read here was stored by checkKycStatus; REJECTED and RECAPTURE
				// count as a resubmission and everything else as a new flow.
				if (VkycStatus.equalsIgnoreCase("REJECTED") || VkycStatus.equalsIgnoreCase("RECAPTURE")) {
					kycflow = "resubmit";
				} else {
					kycflow = "new";
				}

				updateWallet(kycflow);
			}
		});

		vkycToken = PreferenceManagerHelper.getString(mContext, PreferenceKey.VKYC_TOKEN, "");
		String status = SettingPreferences.getKYCStatus(mContext);

		ArrayList<ObjWallet> arrWalletData = SettingPreferences.getWalletListValueFromPref(mContext, "walletList", null);
		// The status lookup happens once per wallet whose family is ASC. A stored KYC status of
		// "F" shows Verified with no network call; otherwise checkKycStatus queries the service,
		// so two ASC wallets would trigger two requests.
		for (int j = 0; j < arrWalletData.size(); j++) {
			String family = arrWalletData.get(j).getFamily();
			if (family.equalsIgnoreCase("ASC")) {
				if (status.equalsIgnoreCase("F")) {
					textviewKYCStatus.setText("KYC Status : Verified");
				} else {
					checkKycStatus(mContext);
				}
			}
		}

		// shareImage inserts the QR snapshot into MediaStore, so write access to external storage
		// is requested up front with request code 1.
		String[] permissions = {
				"android.permission.WRITE_EXTERNAL_STORAGE"
		};
		if (!hasPermissions(getActivity(), permissions)) {
			ActivityCompat.requestPermissions(getActivity(), permissions, 1);
		}

	}

	/**
	 * Posts the stored sysUsername as the wallet user id with a basic-auth header. On a successful
	 * reply it stores the application status under KYC_STATUS, where updateWallet and the
	 * update-wallet click read it, then sets the update row and the status text. A network failure
	 * is ignored and leaves the screen as it was.
	 */
	private void checkKycStatus(Context mContext) {
		String getSystUsername = SettingPreferences.getValueFromPref(getContext(), "sysUsername", "");
		HashMap<String, String> passparam = new HashMap<String, String>();
		passparam.put("Authorization", Credentials.basic("apiuser", "<API_PASSWORD>"));
		VKYCStatusRequest statusRequest = new VKYCStatusRequest();
		statusRequest.setWallet_user_id(getSystUsername);

		Call<VKYCApplicationStatus> testCall = AccessKeyRetrofitClient.getInstance().getMyApi().vkycStatus(statusRequest, passparam);
		testCall.enqueue(new Callback<VKYCApplicationStatus>() {
			@Override
			public void onResponse(Call<VKYCApplicationStatus> call, Response<VKYCApplicationStatus> response) {
				if (response.isSuccessful() && response.body() != null) {
					// A reply with no data block is shown as Pending with the update row visible;
					// nothing is stored under KYC_STATUS in that case.
					if(response.body().getPayload().getData() != null) {
						if (response.body().getPayload().getData().getApplicationStatus() != null) {
							System.out.println("statusKYC" + response.body().getPayload().getData().getApplicationStatus());
							PreferenceManagerHelper.putString(mContext, PreferenceKey.KYC_STATUS, response.body().getPayload().getData().getApplicationStatus());

							try {
								// PENDING, REJECTED and RECAPTURE leave the user something to do,
								// so the update row is shown; any other status, such as APPROVED,
								// hides it.
								if (response.body().getPayload().getData().getApplicationStatus().equalsIgnoreCase("PENDING") | response.body().getPayload().getData().getApplicationStatus().equalsIgnoreCase("REJECTED") | response.body().getPayload().getData().getApplicationStatus().equalsIgnoreCase("RECAPTURE")) {
									llWalletUpdate.setVisibility(View.VISIBLE);
								} else {
									llWalletUpdate.setVisibility(View.GONE);
								}
							}catch (Exception e){

							}

							// Each known status gets its own label and text colour, and an unknown
							// status leaves the text unchanged. The remark is passed along, but
							// the two-argument kycStatus builds its text from the status only.
							try {
								if (response.body().getPayload().getData().getApplicationStatus().equalsIgnoreCase("REJECTED")) {
									SpannableStringBuilder kycStatus = kycStatus("Rejected",response.body().getPayload().getData().getAgentKycStatusRemark());
									textviewKYCStatus.setText(kycStatus, TextView.BufferType.SPANNABLE);
									textviewKYCStatus.setTextColor(mContext.getResources().getColor(R.color.red_kyc_pending));
								}

								if (response.body().getPayload().getData().getApplicationStatus().equalsIgnoreCase("PENDING")) {
									SpannableStringBuilder kycStatus = kycStatus("Pending",response.body().getPayload().getData().getAgentKycStatusRemark());
									textviewKYCStatus.setText(kycStatus, TextView.BufferType.SPANNABLE);
									textviewKYCStatus.setTextColor(mContext.getResources().getColor(R.color.orange_ebix));
								}
								if (response.body().getPayload().getData().getApplicationStatus().equalsIgnoreCase("APPROVED")) {
									SpannableStringBuilder kycStatus = kycStatus("Verified",response.body().getPayload().getData().getAgentKycStatusRemark());
									textviewKYCStatus.setText(kycStatus, TextView.BufferType.SPANNABLE);
									textviewKYCStatus.setTextColor(mContext.getResources().getColor(R.color.kyc_green));
								}
								if (response.body().getPayload().getData().getApplicationStatus().equalsIgnoreCase("RECAPTURE")) {
									SpannableStringBuilder kycStatus = kycStatus("ReCapture",response.body().getPayload().getData().getAgentKycStatusRemark());
									textviewKYCStatus.setText(kycStatus, TextView.BufferType.SPANNABLE);
									textviewKYCStatus.setTextColor(mContext.getResources().getColor(R.color.red_kyc_pending));
								}
							}catch (Exception e) {

							}
						}
					}else {
						llWalletUpdate.setVisibility(View.VISIBLE);

						SpannableStringBuilder kycStatus = kycStatus("Pending","Pending");
						textviewKYCStatus.setText(kycStatus, TextView.BufferType.SPANNABLE);
						textviewKYCStatus.setTextColor(mContext.getResources().getColor(R.color.orange_ebix));
					}
				}
			}

			@Override
			public void onFailure(Call<VKYCApplicationStatus> call, Throwable t) {

			}
		});
	}



	/**
	 * Builds "KYC Status : " in the text view's theme colour followed by the status word. Rejected
	 * and ReCapture are red, Pending is orange and any other word is green, so "Verified" shows
	 * green.
	 */
	private SpannableStringBuilder kycStatus(String status, String remark) {
		SpannableStringBuilder st = new SpannableStringBuilder();
		SpannableString labelSpan = new SpannableString("KYC Status : ");
		// 13 is the length of "KYC Status : ", so the label span covers exactly the prefix.
		labelSpan.setSpan(new ForegroundColorSpan(ItzUtilities.getThemeColor(textviewKYCStatus)), 0, 13, 0);
		st.append(labelSpan);

		if (status.equalsIgnoreCase("Rejected")) {
			SpannableString statusSpan = new SpannableString(status);
			statusSpan.setSpan(new ForegroundColorSpan(Color.RED), 0, status.length(), 0);
			st.append(statusSpan);

		} else if (status.equalsIgnoreCase("ReCapture")) {
			SpannableString statusSpan = new SpannableString(status);
			statusSpan.setSpan(new ForegroundColorSpan(Color.RED), 0, status.length(), 0);
			st.append(statusSpan);

		} else if (status.equalsIgnoreCase("Pending")) {
			SpannableString statusSpan = new SpannableString(status);
			statusSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.orange_ebix)),
					0, status.length(), 0);
			st.append(statusSpan);

		} else {
			SpannableString statusSpan = new SpannableString(status);
			statusSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.kyc_green)),
					0, status.length(), 0);
			st.append(statusSpan);
		}


		return st;
	}

	/**
	 * Single-argument variant with a black label: Pending is red and any other status is green.
	 */
	private SpannableStringBuilder kycStatus(String status) {
		SpannableStringBuilder st = new SpannableStringBuilder();
		SpannableString labelSpan = new SpannableString("KYC Status : ");
		labelSpan.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 13, 0);
		st.append(labelSpan);
		if (status.equalsIgnoreCase("Pending")) {
			SpannableString statusSpan = new SpannableString(status);
			statusSpan.setSpan(new ForegroundColorSpan(Color.RED), 0, status.length(), 0);
			st.append(statusSpan);

		} else {
			SpannableString statusSpan = new SpannableString(status);
			statusSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.kyc_green)),
					0, status.length(), 0);
			st.append(statusSpan);
		}
		return st;
	}

	/**
	 * Devices without a keyguard get no system-auth row at all. Otherwise the check box mirrors
	 * the stored "system_security_check" flag, set before the listener is attached so the initial
	 * state does not trigger a toggle.
	 */
	private void setSystemSecurityCheckBox() {
		if (!SecurityKeyGuardUtil.isKeyGuardEnable(getActivity())) {
			binding.systemAuthLL.setVisibility(View.GONE);
			return;
		}
		securityCheckBox = rootView.findViewById(R.id.systemSecurityCheck);
		securityCheckBox.setChecked(SettingPreferences.getBoolean("system_security_check", false));
		securityCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				securityCheckBoxToggleOperation(isChecked);
			}
		});
	}

	/**
	 * Turning protection on is saved at once. Turning it off needs the device credential: the
	 * result comes back in onActivityResult, which saves false on success or restores true. If the
	 * keyguard is not secure, nothing is saved and the flag keeps its old value.
	 */
	private void securityCheckBoxToggleOperation(boolean isChecked) {
		if (isChecked) {
			SettingPreferences.setBoolean(getContext(), "system_security_check", true);
			return;
		}
		KeyguardManager mKeyguardManager = (KeyguardManager) getActivity().getSystemService(Context.KEYGUARD_SERVICE);
		if (mKeyguardManager.isKeyguardSecure()) {
			Intent i = mKeyguardManager.createConfirmDeviceCredentialIntent("Unlock Walletly", "Confirm your screen lock pattern, PIN or password.");
			startActivityForResult(i, SecurityKeyGuardUtil.CODE_AUTHENTICATION_VERIFICATION);
		}
	}

	private void initView() {

		setToolBarTitle(getResources().getString(R.string.profile));
		// Fetches the state list in the background and caches it under "stateList" for other
		// screens; nothing here waits for it.
		new StatesAsync().execute(this);
		rootView.setFocusableInTouchMode(true);
		rootView.requestFocus();

		linearManageAc = (LinearLayout) rootView.findViewById(R.id.linear_manage_ac_profile);
		editProfile = (TextView) rootView.findViewById(R.id.imgedticonprofile);
		imgQrCode = (ImageView) rootView.findViewById(R.id.imgQRCode_profile);
		llfaq = (LinearLayout) rootView.findViewById(R.id.profile_faq);
		imgQrShow = (ImageView) rootView.findViewById(R.id.img_qr_code);
		rrShareQR = (RelativeLayout) rootView.findViewById(R.id.rr_share_qr);
		switchWalletBalance = (Switch) rootView.findViewById(R.id.switch_wallet_bal);
		imgProfile = (CircularImageView) rootView
				.findViewById(R.id.imgProfile_profile);
		txtShareImg = (TextView) rootView.findViewById(R.id.img_share_qr);
		txtWalletBalance = (TextView) rootView.findViewById(R.id.txt_wallet_balance);
		txtUpdateWallet = (ViaTextView) rootView.findViewById(R.id.update_wallet);
		customerGrievancesLayout = (LinearLayout) rootView.findViewById(R.id.customerGrievancesLayout);
		faqLayout = (LinearLayout) rootView.findViewById(R.id.faqLayout);
		llWalletUpdate = (LinearLayout) rootView.findViewById(R.id.ll_update_wallet);
		textviewKYCStatus = rootView.findViewById(R.id.textKYCStatus);
		shareQrLayout = (LinearLayout) rootView.findViewById(R.id.shareQrLayout);
		shareQRCodeLayout = rootView.findViewById(R.id.shareQRCodeLayout);
		txtCloseYourAccount = rootView.findViewById(R.id.txtCloseAccount);
		iconBalance = rootView.findViewById(R.id.img_balance);
		imgWallet = rootView.findViewById(R.id.img_wallet);
		imgPassword = rootView.findViewById(R.id.img_password);
		imgNotification = rootView.findViewById(R.id.img_notification);
		imgAbout = (ImageView) rootView.findViewById(R.id.img_about);
		imgPolicy = rootView.findViewById(R.id.img_policy);
		imgTnc = rootView.findViewById(R.id.img_tnc);
		imgCg = rootView.findViewById(R.id.img_cg);
		imgFaq = rootView.findViewById(R.id.img_faq);
		imgCloseAccount = rootView.findViewById(R.id.img_close_account);
		imgLogout = rootView.findViewById(R.id.img_logout);

		// Caching the rendered QR layout lets shareImage take its bitmap straight from
		// getDrawingCache.
		rrShareQR.setDrawingCacheEnabled(true);
		rrShareQR.buildDrawingCache();

		faqLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The "true" string is turned back into a boolean for the web-view factory.
				final String isFAQ = "true";
				setToolBarTitle("FAQs");
				String strURL = "https://walletly.example/faqs/";
				ViaWebViewFragment viaWebViewFragment = ViaWebViewFragment.getInstance(Boolean.valueOf(isFAQ), strURL);
				replaceFragment(viaWebViewFragment, "terms_cons");
			}
		});

		customerGrievancesLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setToolBarTitle("Customer Grievances");
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://walletly.example/static/Common/pdf/customer_grievance_redressal_policy/customer-grievance-or-redressal-policy.pdf"));
				startActivity(intent);
			}
		});

		// objProfileDetails stays as a field because the QR task, getFullName and
		// regenerateVKYCWebLink all read it later.
		objProfileDetails = new ObjProfileDetails();
		objProfileDetails = SettingPreferences.getProfileLoginValueFromPref(
				mContext, "profile", "");
		String mobileNo = objProfileDetails.mobileNo;

		// A profile with an empty QR code hides both the QR image and the share row.
		if (objProfileDetails.qrCode.equalsIgnoreCase("")
				|| objProfileDetails.qrCode.equalsIgnoreCase(null)) {
			imgQrShow.setVisibility(View.GONE);
			shareQrLayout.setVisibility(View.GONE);
		}

		String finalCountryCode;
		// A 12-character number gets a leading "+"; any other length is shown as stored.
		if (mobileNo.length() == 12) {
			finalCountryCode = "+" + mobileNo;
			mobileNo = finalCountryCode;
		}
		binding.txtmobnoUser.setText("Phone: " + mobileNo);
		strName = getFullName();
		binding.txtprofilePersonnameTop.setText(strName);

		if (Constants.isBeMerchant) {
			imgQrCode.setVisibility(View.VISIBLE);
		} else {
			imgQrCode.setVisibility(View.VISIBLE);
		}

		// ImageLoader is a process-wide singleton, so it is initialised only on the first visit,
		// guarded by isInited.
		imageLoader = ImageLoader.getInstance();
		if (mContext != null) {
			config = ImageLoaderConfiguration.createDefault(mContext);
			if (!imageLoader.isInited()) {
				imageLoader.init(config);
			}
		}

		// A failure to load the profile picture is swallowed, and the image keeps whatever the
		// layout provides.
		try {
			ItzUtilities.setItzProfilePic(mContext, binding.imgProfileProfile,
					null, objProfileDetails);
		} catch (Exception e) {
		}

		// Refreshes the wallets over the network and then fills in the KYC level rows; the 0 is
		// stored in the task's fragID.
		new refreshBalanceData(mContext, 0).execute(this);

		// The second argument of parseBoolean is the fallback used when the stored flag cannot be
		// read as a boolean.
		if (ItzUtilities.parseBoolean(
				KeyValueDatabase.getValueFor(getActivity(), GKeyValueDatabase.KEY.SHOW_OFFERS_FAQ),
				true)) {
			llfaq.setVisibility(View.VISIBLE);
		} else {
			llfaq.setVisibility(View.GONE);
		}

		txtCloseYourAccount.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), CloseAccountActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Dispatches clicks by view id. All the web-view destinations share the "terms_cons"
		// back-stack tag, and the toolbar title is set before each replacement.
		switch (v.getId()) {
			case R.id.txtchangePasswordProfile:
				try {
					Constants.isProfileOpen = true;
					replaceFragment(new ChangePassword(), "changepassword");
				} catch (Exception e) {

				}
				break;

			case R.id.txtLogoutProfile:
				// The merchant fields are cleared as soon as Logout is tapped, even if the user
				// then answers No.
				setMerchantValueInPref(getActivity());
				showLogoutDialog(mContext);
				break;

			case R.id.imgedticonprofile:
			// Three ids lead to the edit screen, though only the edit icon and the profile image
			// get this listener registered in onActivityCreated.
			case R.id.llProfileDetails:
			case R.id.imgProfile_profile:
				replaceFragment(new EditNew(), "editprofile");
				break;

			case R.id.linear_manage_ac_profile:
				try {
					replaceFragment(new ManageAccountFragment(), "manageAcc");
				} catch (Exception e) {
					ExceptionUtils.logException(e);
				}
				break;

			case R.id.txtFeedbackProfile:
				try {
					HelpShiftController.showFAQs(getActivity());
				} catch (Exception e) {

				}
				break;

			case R.id.txtpricingPolicyProfile:

				try {
					setToolBarTitle("Privacy Policy");
					replaceFragment(ViaWebViewFragment.getInstance(true, getString(R.string.app_privacy_policy_url)), "terms_cons");
				} catch (Exception e) {
				}

				break;

			case R.id.txtAboutUs:
				try {
					setToolBarTitle("About Us");
					replaceFragment(ViaWebViewFragment.getInstance(true, getString(R.string.app_about_us)), "terms_cons");
				} catch (Exception e) {
				}
				break;

			case R.id.txtFAQsProfile:
				try {

					HelpShiftController.showFAQs(getActivity());
				} catch (Exception e) {
					ExceptionUtils.logException(e);

				}
				break;

			case R.id.imgQRCode_profile:
				try {
					replaceFragment(new QRCodeFragment(), "qrcode");
				} catch (Exception e) {
					ExceptionUtils.logException(e);
				}
				break;

			case R.id.txtnotificationProfile:
				try {
					Bundle b = new Bundle();
					b.putString("drawer_action",
							"NOTIFICATION_CENTER");
					NavigationUtil.goToRoot(getActivity(), b);
				} catch (Exception e) {
					ExceptionUtils.logException(e);

				}
				break;

			case R.id.txtBeMerchant:
				try {
					HelpshiftUtil.chatWithUs(getActivity(), getString(
									R.string.want_to_be_merchant),
							EnumFactory.PRODUCT_FLOW.EBIXCASH_FEEDBACK.tag.tag, getFullName(),
							new FPair<>(EnumFactory.HELPSHIFT_KEYS.FEEDBACK,
									EnumFactory.PRODUCT_FLOW.EBIXCASH_FEEDBACK.tag.tag));

				} catch (Exception e) {
					ExceptionUtils.logException(e);

				}
				break;

			case R.id.terms_cons:
				setToolBarTitle("Terms and Conditions");
				String strURL = getString(R.string.app_terms_conditions_url);
				final String isTC = "true";

				replaceFragment(ViaWebViewFragment.getInstance(Boolean.valueOf(isTC), strURL), "terms_cons");
				break;

			case R.id.shareQRCodeLayout:
				// Both views are hidden before sharing; onResume shows them again when the
				// fragment comes back into view.
				textviewKYCStatus.setVisibility(View.GONE);
				shareQRCodeLayout.setVisibility(View.GONE);
				shareImage();
				break;
		}
	}

	/**
	 * Asks for confirmation, and on Yes clears the auth token, user id, email and mobile, the
	 * stored profile, the session and VKYC keys, the KYC flags and the cached wallet and charge
	 * objects. It then opens WelcomeActivity and finishes the host activity. No only dismisses the
	 * dialog.
	 */
	private void showLogoutDialog(Context context) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
		builder.setTitle("");
		builder.setMessage("Are sure you want to logout?");
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				HashMap<PreferenceKey, String> pref = new HashMap<>();
				pref.put(PreferenceKey.USER_AUTH_TOKEN, "");
				pref.put(PreferenceKey.VIA_USER_ID, "");
				pref.put(PreferenceKey.USER_EMAIL_ID, "");
				pref.put(PreferenceKey.MOBILE_NUMBER, "");
				PreferenceManagerHelper.putMultipleStringsInDefaultPref(mContext, pref);
				PreferenceManagerHelper.putBoolean(mContext, PreferenceKey.LOGIN_MESSAGE, false);
				PreferenceManagerHelper.removeValue(mContext, PreferenceKey.USER_INFO_OBJECT, UserInformation.class);

				SettingPreferences.setProfileLoginValueInPref(mContext, "profile", null);

				HashMap<String, String> hmap = new HashMap<>();
				hmap.put("userName", "");
				hmap.put("sessionId", "");
				hmap.put("AndroidDeviceId", "");
				hmap.put("icwLocatorLink", "");
				hmap.put("nrdLink", "");
				hmap.put("sysUsername", "");
				hmap.put("imageUrl", "");
				hmap.put("imageUri", "");
				hmap.put("utility_data", "");
				hmap.put("vKYVlINK", "");
				hmap.put("vKYVlINKEXPIRY", "");
				SettingPreferences.setMultipleStringsInItzPref(mContext, hmap);
				SettingPreferences.setKYCStatus(mContext, "");
				SettingPreferences.setVerifiedStatus(mContext, "");
				SettingPreferences.setUserTypeCount(mContext, "");
				SettingPreferences.setWeblink(mContext,"");
				SettingPreferences.setWeblinkExpiry(mContext,"");

				SettingPreferences.setObjectInItzPref(mContext, "POJO_CHECK_USER_TYPE", null);
				SettingPreferences.setWalletListInPref(mContext, "walletList", null);
				SettingPreferences.setAllChargesValueInPref(mContext, "charges", null);
				SettingPreferences.setImpsChargesValueInPref(mContext, "impscharges", null);
				SettingPreferences.setWalletChargesValueInPref(mContext, "impscharges", null);

				SettingPreferences.setBoolean(getContext(), "is_kyc_verified", false);
				PreferenceManagerHelper.putString(context, PreferenceKey.CRN_GPR, "");

				SharedPreferences dontShowKYCDialog = mContext.getSharedPreferences("kycpref", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = dontShowKYCDialog.edit();
				editor.putBoolean("dontshow", false);
				// commit writes synchronously, so the reset "dontshow" flag is on disk before the
				// activity switch.
				editor.commit();

				Intent intentLogout = new Intent(mContext, WelcomeActivity.class);
				startActivity(intentLogout);
				getActivity().finish();
			}
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Assumes the host is a HomeActivity and restores the KYC status and share views that the
	 * share click hid.
	 */
	@Override
	public void onResume() {
		super.onResume();
		((HomeActivity) getActivity()).bottomNavigationView.setVisibility(View.VISIBLE);
		textviewKYCStatus.setVisibility(View.VISIBLE);
		shareQRCodeLayout.setVisibility(View.VISIBLE);
	}

	private void initAndSetFont() {
		Typeface myType = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/Roboto-Light.ttf");
		binding.systemSecurityCheck.setTypeface(myType);
	}

	/**
	 * Runs the states request and parsing entirely on the background thread; there is no
	 * onPostExecute, so the only result is the cached list.
	 */
	class StatesAsync extends SimpleAsyncReplacement<Void, Void> {

		ArrayList<BasicNameValuePair> arrPostParams = null;
		ArrayList<ObjStates> arrStates = null;

		@Override
		protected Void doInBackground(Void... params) {
			apiRequests = new APIRequests(mContext);
			arrPostParams = new ArrayList<BasicNameValuePair>();
			arrPostParams.add(new BasicNameValuePair("about", "state"));

			arrStates = new ArrayList<ObjStates>();

			arrStates = APIParser.parseStates(
					apiRequests.createStatesReq(arrPostParams), mContext);

			try {
				SettingPreferences.setStateListValueInPref(mContext,
						"stateList", arrStates);
			} catch (Exception e) {
				ExceptionUtils.logException(e);
			}
			return null;
		}
	}

	/**
	 * Adds the transaction to the back stack under the given tag, so Back returns to the profile.
	 * A failure, such as a detached fragment, is logged instead of crashing.
	 */
	public void replaceFragment(Fragment fragment, String tag) {
		try {
			FragmentTransaction ftx = getActivity().getSupportFragmentManager()
					.beginTransaction();
			ftx.addToBackStack(tag);
			ftx.replace(R.id.contentFrame, fragment);
			ftx.commit();
		} catch (Exception e) {
			ExceptionUtils.logException(e);
		}
	}

	/**
	 * Blanks the bank account, IFSC and user type entries in the app preferences.
	 */
	public void setMerchantValueInPref(Context mContext) {
		HashMap<String, String> pref = new HashMap<String, String>();
		pref.put("bankAccNo", "");
		pref.put("ifscCode", "");
		pref.put("userType", "");

		SettingPreferences.setMultipleStringsInItzPref(mContext, pref);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Pairs with securityCheckBoxToggleOperation. A confirmed credential completes the
		// switch-off; a cancel puts the flag and the check box back to on.
		if (requestCode == SecurityKeyGuardUtil.CODE_AUTHENTICATION_VERIFICATION) {
			if (resultCode == Activity.RESULT_OK) {
				SettingPreferences.setBoolean(getContext(), "system_security_check", false);
			} else {
				// The user canceled or didn't complete the lock screen
				// operation.
				SettingPreferences.setBoolean(getContext(), "system_security_check", true);
				securityCheckBox.setChecked(true);
			}
		}
	}

	/**
	 * Fetches fresh wallet data in the background. On the UI thread, a non-empty result replaces
	 * the cached "walletList" and updates the KYC rows, while a null or empty result leaves both
	 * untouched.
	 */
	public class refreshBalanceData extends
			SimpleAsyncReplacement<String, String> {
		ArrayList<ObjWallet> arrWalletData;
		private Context mContext;
		int fragID;
		String responseCode = "";
		String responseString = "";

		public refreshBalanceData(Context context, int fragmentCall) {
			this.mContext = context;
			this.fragID = fragmentCall;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(String... params) {
			arrWalletData = new ArrayList<ObjWallet>();
			apiRequests = new APIRequests(mContext);
			// The context passed in must be an Activity, because it is cast for the parser.
			arrWalletData = APIParser.parseRefreshWallet(
					apiRequests.createRefreshWalletRequest(), (Activity) mContext);

			return null;

		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);
			try {
				if (arrWalletData != null && arrWalletData.size() > 0) {
					SettingPreferences.setWalletListInPref(mContext,
							"walletList", arrWalletData);
					setKycDetails(arrWalletData);
				}
			} catch (Exception e) {

				ExceptionUtils.logException(e);
			}
		}
	}

	/**
	 * Only the first wallet's KYC level decides the rows, and a level other than the three cases
	 * leaves them as laid out. For example, "BIO" shows "Verified" in the done colour and
	 * "Physical KYC", and hides the action.
	 */
	private void setKycDetails(ArrayList<ObjWallet> arrWalletData) {
		String kycLevel = arrWalletData.get(0).getKycLevel();

		switch (kycLevel) {
			case "INCOMPLETE":
				binding.kycStatus.setText(kycStatus[0]);
				binding.kycStatus.setTextColor(ContextCompat.getColor(mContext, kycStatusColors[0]));
				binding.kycMode.setText(kycModes[0]);
				binding.kycActions.setText(kycActions[0]);
				binding.kycActions.setOnClickListener(kycWithOtp);
				break;

			case "BIO":
				binding.kycStatus.setText(kycStatus[2]);
				binding.kycStatus.setTextColor(ContextCompat.getColor(mContext, kycStatusColors[1]));
				binding.kycMode.setText(kycModes[1]);
				binding.kycActions.setVisibility(View.GONE);
				break;

			case "OTP":
				binding.kycStatus.setText(kycStatus[1]);
				binding.kycStatus.setTextColor(ContextCompat.getColor(mContext, kycStatusColors[1]));
				binding.kycMode.setText(kycModes[0]);
				binding.kycActions.setText(kycActions[1]);
				// The action text and click listener are set but the view is hidden, so the OTP
				// state shows no action.
				binding.kycActions.setVisibility(View.GONE);
				binding.kycActions.setOnClickListener(kycWithOtp);
				break;
		}
	}

	/**
	 * The dialog cannot be cancelled, so the user must pick Skip or Activate. Activate saves a
	 * registration object carrying the username under "reg_obj" and then swaps in
	 * ActivateWalletFragment.
	 */
	public void createAlertBox(ObjCheckUserTypeResponse objCheckUserTypeResponse) {
		dialog = new Dialog(mContext);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.custom_dialog_activate_wallet);
		Typeface ROBOTO_REGULAR = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Regular.ttf");
		Typeface ROBOTO_BOLD = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Bold.ttf");

		TextView txtName = (TextView) dialog.findViewById(R.id.txtName);
		TextView txtWalletStatus = (TextView) dialog.findViewById(R.id.txtWalletStatus);
		TextView txtSkip = (TextView) dialog.findViewById(R.id.txtSkip);
		Button btnActivate = (Button) dialog.findViewById(R.id.btnActivate);
		txtName.setTypeface(ROBOTO_BOLD);
		txtWalletStatus.setTypeface(ROBOTO_REGULAR);
		txtSkip.setTypeface(ROBOTO_REGULAR);
		btnActivate.setTypeface(ROBOTO_REGULAR);
		txtName.setText("Hi " + objCheckUserTypeResponse.getUsername() + ",");
		btnActivate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				ObjRegistration objRegistration = new ObjRegistration();
				objRegistration.setUsername(objCheckUserTypeResponse.getUsername());
				SettingPreferences.setObjectInItzPref(mContext, objRegistration, "reg_obj");
				ActivityUtils.replaceFragment(getActivity().getSupportFragmentManager(), new ActivateWalletFragment(), R.id.contentFrame, true);
			}
		});

		txtSkip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * The progress dialog shows and the QR string is copied on the UI thread, encoding runs in the
	 * background, and the result is shown back on the UI thread. A failed encoding leaves bitmap
	 * null, which clears the image.
	 */
	public class generateQRAsyn extends AsyncTask {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog(mContext, true);
			QRcode = objProfileDetails.qrCode;
		}

		@Override
		protected Object doInBackground(Object... params) {
			try {
				bitmap = encodeAsBitmap(QRcode);
			} catch (WriterException e) {
				ExceptionUtils.logException(e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			showProgressDialog(mContext, false);
			imgQrShow.setImageBitmap(bitmap);

		}
	}

	/**
	 * bitmap is written by the background encoding and read in onPostExecute; bitmapShare holds
	 * the last snapshot taken for sharing.
	 */
	Bitmap bitmap = null, bitmapShare = null;

	/**
	 * Encodes the string as a 500 by 500 ZXing QR matrix and returns null when the content cannot
	 * be encoded. The bitmap is filled row by row, so the pixel at column x and row y lands at
	 * index y * w + x; at width 500, row 2 column 3 is index 1003.
	 */
	Bitmap encodeAsBitmap(String QRCODE) throws WriterException {

		BitMatrix result;
		try {
			MultiFormatWriter writer = new MultiFormatWriter();
			result = writer.encode(QRCODE, BarcodeFormat.QR_CODE, 500,
					500, null);
		} catch (IllegalArgumentException iae) {
			// Contents cannot be encoded
			return null;
		}
		int w = result.getWidth();
		int h = result.getHeight();
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++) {
			int offset = y * w;
			for (int x = 0; x < w; x++) {
				// Set modules become the black colour resource and clear ones the white, looked up
				// through mContext for every pixel.
				pixels[offset + x] = result.get(x, y)
						? mContext.getResources().getColor(R.color.black)
						: mContext.getResources().getColor(R.color.white);
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, 500, 0, 0, w, h);
		return bitmap;
	}

	/**
	 * The first name is used as stored, and only the last name goes through StringUtil.capitalize.
	 */
	private String getFullName() {
		return objProfileDetails.firstName + " "
				+ StringUtil.capitalize(objProfileDetails.lastName);
	}

	/**
	 * Takes the cached rendering of the QR layout, turns it into a content Uri through
	 * getImageUri, and offers it to any app that accepts images. A failure to start the chooser is
	 * swallowed.
	 */
	private void shareImage() {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/*");
		bitmapShare = rrShareQR.getDrawingCache();

		share.putExtra(Intent.EXTRA_STREAM, getImageUri(mContext, bitmapShare));
		try {
			startActivity(Intent.createChooser(share, "Share Walletly QR Code"));
		} catch (Exception e) {
		}
	}

	/**
	 * Inserts the bitmap into MediaStore's image collection and parses the path that comes back.
	 * If the insert throws, the exception is logged and the empty initial path is parsed instead.
	 */
	public Uri getImageUri(Context inContext, Bitmap inImage) {

		String path = "";
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
			path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
		} catch (Exception e) {
			ExceptionUtils.logException(e);
		}
		return Uri.parse(path);
	}

	public void updateWallet(String flowType) {
		String vkycStatus = SettingPreferences.getKYCStatus(mContext);
		String VkycStatus = PreferenceManagerHelper.getString(mContext, PreferenceKey.KYC_STATUS, "");
		String systUsername = SettingPreferences.getValueFromPref(mContext, "sysUsername", "");
		// Goes ahead only while the app-level KYC status is not "F", or the VKYC status is
		// PENDING, and a stored profile exists; otherwise the click does nothing.
		if ((!vkycStatus.equalsIgnoreCase("F") || VkycStatus.equalsIgnoreCase("PENDING"))
				&& SettingPreferences.getProfileLoginValueFromPref(mContext, "profile", "") != null) {


			// REJECTED and RECAPTURE always go to the details screen for a fresh submission,
			// whatever link is stored.
			if (VkycStatus.equalsIgnoreCase("REJECTED") || VkycStatus.equalsIgnoreCase("RECAPTURE")) {
				Intent intent = new Intent(getActivity(), VKYCUserDetails.class);
				mContext.startActivity(intent);
			} else {
				// With a stored link, its expiry decides between reusing the link and regenerating
				// it. Without one, the user starts from the details screen.
				if (!vkycLinkPreference.equals("")) {
					String vkycLinkExpiryPre = vkycLinkExpiryPreference;
					final String vkycLink = vkycLinkPreference;
					// The expiry is expected as "dd-MM-yyyy HH:mm:ss" followed by at least one
					// more space-separated token. Only the first two tokens are parsed, in the
					// device time zone.
					String[] formattedVkycLink = vkycLinkExpiryPre.split(" ", 3);
					String futureDateFormatted = formattedVkycLink[0] + " " + formattedVkycLink[1];
					LocalDateTime formatVkycLink = LocalDateTime.parse(futureDateFormatted, DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss"));
					Instant instant = formatVkycLink.atZone(ZoneId.systemDefault()).toInstant();
					Date expiryDate = Date.from(instant);
					// A future expiry offers to open the stored link in KYCWebview, while a past
					// one leads to the regenerate dialog.
					if (expiryDate.getTime() > System.currentTimeMillis()) {

						Dialog dialog = new Dialog(mContext);
						dialog.setContentView(R.layout.kyc_layout_popup);
						dialog.setCanceledOnTouchOutside(false);
						dialog.setCancelable(false);
						dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

						Button kycCancelBtn = dialog.findViewById(R.id.btnKYCLater);
						Button activateBtn = dialog.findViewById(R.id.btnActivateNow);
						activateBtn.setText("Activate");

						TextView message = dialog.findViewById(R.id.txt_message);
						message.setText("Please complete your VKYC now");

						kycCancelBtn.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						activateBtn.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
								Intent i = new Intent(getActivity(), KYCWebview.class);
								i.putExtra("web link", vkycLink);
								i.putExtra("fromWhere", "VKYC Weblink");
								startActivity(i);

							}
						});
						dialog.show();

					} else {
						regenerateVKYCWebLink(systUsername);
					}
				} else {
					Intent i = new Intent(getActivity(), VKYCUserDetails.class);
					mContext.startActivity(i);
				}
			}
		}
	}

	/**
	 * Returns true when the context or the array is null, and false at the first permission that
	 * is not granted.
	 */
	public static boolean hasPermissions(Context context, String... permissions) {
		if (context != null && permissions != null) {
			for (String permission : permissions) {
				if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Shows a non-cancellable prompt; Activate requests a new VKYC web link for the profile's
	 * mobile number.
	 */
	private void regenerateVKYCWebLink(String systUsername) {
		Dialog dialog = new Dialog(mContext);
		dialog.setContentView(R.layout.kyc_layout_popup);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

		Button kycCancelBtn = dialog.findViewById(R.id.btnKYCLater);
		Button activateBtn = dialog.findViewById(R.id.btnActivateNow);
		activateBtn.setText("Activate");

		TextView message = dialog.findViewById(R.id.txt_message);
		message.setText("Regenerate your VKYC link now");

		kycCancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});
		activateBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				HashMap<String, String> passparam = new HashMap<String, String>();
				passparam.put("Authorization", Credentials.basic("apiuser", "<API_PASSWORD>"));
				String mobileNumber = objProfileDetails.mobileNo;
				// A 12-character number loses its first two characters, so the request carries the
				// last ten.
				if (mobileNumber.length() == 12) {
					mobileNumber = mobileNumber.substring(2);
				}
				RegenerateVKYCRequest regenerateVKYCRequest = new RegenerateVKYCRequest();
				regenerateVKYCRequest.setMobileno(mobileNumber);

				Call<SendDetailsResponse> call = AccessKeyRetrofitClient.getInstance().getMyApi().regenerateWeblink(regenerateVKYCRequest, passparam);
				call.enqueue(new Callback<SendDetailsResponse>() {
					@Override
					public void onResponse(Call<SendDetailsResponse> call, Response<SendDetailsResponse> response) {

						if (response.isSuccessful() && response.body() != null) {
							// Status code "S" saves the new link and expiry under the keys
							// onActivityCreated reads and opens the link. This fragment's
							// vkycLinkPreference fields keep their old values until the view is
							// set up again. Any other code shows the service's status description
							// in a toast.
							if (response.body().getStatus_code().equals("S")) {
								SettingPreferences.setValueInPref(getActivity(), "vKYVlINKEXPIRY", response.body().getLink_expiry());
								SettingPreferences.setValueInPref(getActivity(), "vKYVlINK", response.body().getLink());
								String vkycURL = response.body().getLink();
								Intent i = new Intent(getActivity(), KYCWebview.class);
								i.putExtra("web link", vkycURL);
								i.putExtra("fromWhere", "VKYC Weblink");
								startActivity(i);

							} else {
								Toast.makeText(getActivity(), response.body().getStatus_desc(), Toast.LENGTH_SHORT).show();
							}
						}
					}

					@Override
					public void onFailure(Call<SendDetailsResponse> call, Throwable t) {

					}
				});
			}
		});
		dialog.show();
	}

}
