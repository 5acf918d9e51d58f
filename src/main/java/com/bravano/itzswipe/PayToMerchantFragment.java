/*
 * Lets the user pay a merchant either by typing a mobile number (or picking one from contacts) or
 * by scanning a QR code. The refreshBalanceData task loads the wallet list, puts the ASC wallet
 * first and drops MSC wallets, fills the wallet spinner and sets walletSerialId and walletFamily.
 * The spinner listener then overwrites those same fields and changes the PIN field's rules.
 * Pressing transfer validates the form and runs PayToMerchantAsync, which sends the typed number,
 * or else the scanned merchant number, with the chosen wallet. A valid scan is parsed into an
 * amount and a merchant number and handed to ScanCodeFragment in place of this fragment.
 */
package com.bravano.itzswipe;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.common.eventtracker.TrackEbixUserAction;
import app.common.eventtracker.TrackProductFlow;
import app.util.ExceptionUtils;
import app.util.StringUtil;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.views.IconTextView;

import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.ActivityUtils;
import com.bravano.itzswipe.Utils.Constants;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjSendMoneyToWallet;
import com.bravano.itzswipe.object.ObjWallet;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Payment screen that holds the shared form and wallet state used by the click handlers, the
 * activity-result handler and the two background tasks below.
 */
public class PayToMerchantFragment extends MasterFragment implements
		View.OnClickListener {

	View rootView;
	TextView txtMerchantName;
	LinearLayout layoutMobile;
	RelativeLayout linear_mobileNo_Paymerchant;
	EditText edtAmount, edtMobno, edtPinNo;
	Button btnTransfer;

	RadioGroup rgPaytoMerchant;
	private LinearLayout scanQrView;

	private ImageView qrCodeImage;
	IconTextView imgPhBook;

	Typeface OpenSans, OpenSansBold, OpenSansLight;

	Context mContext;
	boolean isZxingInstalled;

	/**
	 * Set as the scan intent's action so the scanner activity handles it; a missing handler
	 * surfaces as ActivityNotFoundException in startQRScanner.
	 */
	static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";

	/**
	 * Must differ from the scanner's request code 0, because onActivityResult tells the two
	 * results apart only by this number.
	 */
	static final int PICK_CONTACT_REQUEST = 1;
	int activityRequestCode = -1;

	/**
	 * scanResult holds the raw scanned text and is reset at the start of every onActivityResult
	 * call.
	 */
	String contents = "", scanResult = "";

	public RadioButton rbMobileNo, rbScanCode;
	private EditText edtoptionalPaytomerchant;

	int i;

	/**
	 * The wallet a payment is drawn from. The refresh task and the spinner listener write these
	 * fields; PayToMerchantAsync reads them and falls back to the first wallet when the family or
	 * serial is empty.
	 */
	String walletSerialId, walletFamily, walletBalance;
	/**
	 * arrWallet is null until the first refresh completes, and transfer is refused while it is
	 * null or empty.
	 */
	ArrayList<ObjWallet> arrWallet = null, arrWallet1 = null;
	/**
	 * Wallets whose isFundTransferAllowed is "true", collected only when more than one wallet
	 * remains after the refresh. The spinner listener indexes it by spinner position, which works
	 * because the labels are built with the same filter in the same order.
	 */
	ArrayList<ObjWallet> arrWalletIsfund = new ArrayList<>();
	/**
	 * Spinner labels in the form familyDesc, tab, " : ", tab, balance. Its size decides whether
	 * the spinner is shown: only with two or more labels.
	 */
	ArrayList<String> arrWalletFamDesc = new ArrayList<String>();

	TextView edtWalletBalance;
	MaterialSpinner spinnerWalletName;

	/**
	 * Merchant number taken from tag 8 of a scanned code, cleared on every scan.
	 * PayToMerchantAsync uses it when the mobile field is empty.
	 */
	String strMerchantMobileNo = "";

	private TextInputLayout mobileNoPaymerchantHint,amountPaymerchantHint,edtoptionalPaytomerchantHint
			,edtTransationPINPaytoMerchantHint;
	RelativeLayout relativeSpinner;

	private static final int CAMERA_PERMISSION_REQUEST_CODE = 1003;

	APIRequests apiRequests;
	private JSONObject trackData;
	/**
	 * Makes setUserVisibleHint start the wallet refresh only on the first time the fragment
	 * becomes visible.
	 */
	private boolean isVisibleForFirstTime = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Resizing on keyboard open keeps the lower inputs reachable while typing.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		rootView = inflater.inflate(R.layout.pay_to_merchant_frag, null);
		return rootView;
	}

	/**
	 * initView must run before initAndSetFont and the listener setup, because both use the views
	 * it looks up.
	 */
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setStatusBarColor(R.color.ebix_mild_blue);
		mContext = getActivity();


		initView();
		initAndSetFont();
		rbMobileNo.setChecked(true);
		// Hidden until the refresh task has filled the labels and decided whether a choice is
		// needed.
		spinnerWalletName.setVisibility(View.GONE);

		rgPaytoMerchant.setOnCheckedChangeListener((group, checkedId) -> {

			// Mobile mode clears the amount and number and shows the number row. The spinner
			// appears only when there are at least two wallet labels.
			if (checkedId == R.id.rbMobile_paytoMerchant) {

				btnTransfer.setVisibility(View.VISIBLE);
				resetView(true);
				edtAmount.setText("");
				edtMobno.setText("");
				layoutMobile.setVisibility(View.VISIBLE);
				scanQrView.setVisibility(View.GONE);
				txtMerchantName.setVisibility(View.GONE);
				linear_mobileNo_Paymerchant.setVisibility(View.VISIBLE);
				if(arrWalletFamDesc.size() <= 1){
					spinnerWalletName.setVisibility(View.GONE);
				}else{
					spinnerWalletName.setVisibility(View.VISIBLE);
				}

			} else if (checkedId == R.id.rbScanCode_payToMerchant) {

				// Scan mode hides the transfer button, because a successful scan continues in
				// ScanCodeFragment rather than here.
				btnTransfer.setVisibility(View.GONE);
				resetView( false );
				spinnerWalletName.setSelection(0);
				layoutMobile.setVisibility(View.GONE);
				scanQrView.setVisibility(View.VISIBLE);
				txtMerchantName.setVisibility(View.VISIBLE);
				linear_mobileNo_Paymerchant.setVisibility(View.GONE);
				// Both permission checks must report granted. Otherwise the permission is
				// requested, and onRequestPermissionsResult starts the scanner once it is granted.
				if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
						&& ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
						== PackageManager.PERMISSION_GRANTED) {
					startQRScanner();
				} else {
					requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
				}
				// Checking the mobile button fires this listener again with the mobile id, so the
				// form returns to mobile mode and its fields are cleared while the scanner
				// activity is open.
				rbMobileNo.setChecked(true);

			}
		});

		// A static flag set elsewhere. It is consumed once and cleared here, so later creations
		// start in mobile mode.
		if (Constants.isFromScanQRSuccessTab) {
			btnTransfer.setVisibility(View.GONE);
			resetView(true);
			rbScanCode.setChecked(true);
			spinnerWalletName.setSelection(0);
			layoutMobile.setVisibility(View.GONE);
			scanQrView.setVisibility(View.VISIBLE);
			txtMerchantName.setVisibility(View.VISIBLE);
			linear_mobileNo_Paymerchant.setVisibility(View.GONE);
			rbScanCode.setBackgroundColor(Color.WHITE);
			rbScanCode.setTextColor(getResources()
					.getColor(R.color.text_blue_color));
			Constants.isFromScanQRSuccessTab = false;
		}

		setOnCLickListeners();

		// Looks up the ZXing scanner package; NameNotFoundException means it is not installed.
		try {
			mContext.getPackageManager().getApplicationInfo(
					"com.google.zxing.client.android", 0);

			isZxingInstalled = true;
		} catch (PackageManager.NameNotFoundException e) {

			isZxingInstalled = false;
		}

		// Any failure while attaching these listeners is logged rather than thrown, so the screen
		// still opens.
		try {
			imgPhBook.setOnClickListener(this);
			scanQrView.setOnClickListener(this);
			btnTransfer.setOnClickListener(this);
		} catch (Exception ex) {
			ExceptionUtils.logException(ex);
		}

	}

	/**
	 * Sends a product-flow event labelled with the sendmoney_merchant string.
	 */
	private void trackProductFlow() {
		TrackProductFlow trackProductFlow = new TrackProductFlow(getResources().
				getString(R.string.sendmoney_merchant));
		TrackingEventHandler.trackEvent(getActivity(),
				trackProductFlow.getEvent_primary_tracker(),
				trackProductFlow.getEventMap());
	}

	/**
	 * Swaps the radio icons so the selected option shows the white icon and the other the black
	 * one; true means mobile mode is selected.
	 */
	void resetView(boolean isMobileNo) {
		if (isMobileNo) {
			rbScanCode.setCompoundDrawablesWithIntrinsicBounds(ActivityUtils.
					getDrawableFromSvg(getContext(),
							R.drawable.ic_qr_code_black),null,null,null);
			rbMobileNo.setCompoundDrawablesWithIntrinsicBounds(ActivityUtils.
					getDrawableFromSvg(getContext(),
							R.drawable.ic_pay_with_mobile_white),null,null,null);
		} else {
			rbScanCode.setCompoundDrawablesWithIntrinsicBounds(ActivityUtils.
					getDrawableFromSvg(getContext(),
							R.drawable.ic_qr_code_white),null,null,null);
			rbMobileNo.setCompoundDrawablesWithIntrinsicBounds(ActivityUtils.
					getDrawableFromSvg(getContext(),
							R.drawable.ic_pay_with_mobile_black),null,null,null);
		}
	}

	void initView() {

		setToolBarTitle("Send Money");
		txtMerchantName = rootView.findViewById(R.id.textMerchantName);
		layoutMobile = rootView.findViewById(R.id.linearMobile_paytomerchant);
		linear_mobileNo_Paymerchant = rootView.findViewById(R.id.linear_mobileNo_Paymerchant);
		edtAmount = rootView.findViewById(R.id.amount_Paymerchant);
		edtMobno = rootView.findViewById(R.id.mobileNo_Paymerchant);
		edtPinNo = rootView.findViewById(R.id.edtTransationPIN_PaytoMerchant);
		btnTransfer = rootView.findViewById(R.id.transfer_Paymerchant);
		imgPhBook = rootView.findViewById(R.id.img_address_PayMerchant);
		rgPaytoMerchant = rootView.findViewById(R.id.rg_PayToMERCHANTt);
		scanQrView = rootView.findViewById(R.id.scanQrView);
		rbMobileNo = rootView.findViewById(R.id.rbMobile_paytoMerchant);
		rbScanCode = rootView.findViewById(R.id.rbScanCode_payToMerchant);
		qrCodeImage = rootView.findViewById(R.id.imgscan);

		spinnerWalletName = rootView.findViewById(R.id.spinner_PayToMerchant);
		edtWalletBalance = rootView.findViewById(R.id.getWalletBalance_PayTOMerchant);
		relativeSpinner = rootView.findViewById(R.id.RelativeSpinner_PayToMerchant);

		// Runs before every draw of the button and sets its left padding to 30% of its measured
		// width. For example, a width of 300 px gives 90 px of padding. Returning true lets the
		// draw go ahead.
		rbMobileNo.getViewTreeObserver().addOnPreDrawListener(() -> {
			int radioWidth = rbMobileNo.getMeasuredWidth();
			int padding = (int) (radioWidth*0.3);
			rbMobileNo.setPadding(padding,0,0,0);
			return true;
		});

		// The default layout is mobile mode, matching the rbMobileNo.setChecked(true) call made
		// after this method.
		resetView(true);
		layoutMobile.setVisibility(View.VISIBLE);
		scanQrView.setVisibility(View.GONE);
		txtMerchantName.setVisibility(View.GONE);
		linear_mobileNo_Paymerchant.setVisibility(View.VISIBLE);

		// initAndSetFont sets typefaces on these hint layouts, so they must be looked up here
		// first.
		mobileNoPaymerchantHint = rootView.findViewById(R.id.mobileNo_Paymerchant_hint);
		amountPaymerchantHint= rootView.findViewById(R.id.amount_Paymerchant_hint);
		edtoptionalPaytomerchantHint = rootView.findViewById(R.id.edtoptional_paytomerchant_hint);
		edtoptionalPaytomerchant = rootView.findViewById(R.id.edtoptional_paytomerchant);
		edtTransationPINPaytoMerchantHint = rootView.findViewById(R.id.edtTransationPIN_PaytoMerchant_hint);

	}

	@Override
	public void onClick(View v) {
		// Tapping the scan area uses the same permission gate as the scan radio option.
		if (v.getId() == R.id.scanQrView) {
			if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
					== PackageManager.PERMISSION_GRANTED) {
				startQRScanner();
			} else {
				requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
			}
		}
		if (v.getId() == R.id.transfer_Paymerchant) {
			// Transfer needs valid input and a loaded, non-empty wallet list. The button is made
			// unclickable to stop double submits, and onPostExecute makes it clickable again only
			// for the handled response cases.
			if (isValidated() && arrWallet != null && !arrWallet.isEmpty()) {
				btnTransfer.setClickable(false);
				new PayToMerchantAsync().execute(this);
			}
		}
		if (v.getId() == R.id.img_address_PayMerchant) {

			try {
				// Picking with the phone content type makes the result URI point to a phone row,
				// whose NUMBER column onActivityResult reads.
				Intent intent = new Intent(Intent.ACTION_PICK,
						Uri.parse("content://contacts"));
				intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
				startActivityForResult(intent, PICK_CONTACT_REQUEST);
			} catch (Exception e) {
				ExceptionUtils.logException(e);
			}

		}

	}

	/**
	 * Builds a ZXing IntentIntegrator intent limited to QR formats and starts it from the fragment
	 * with request code 0, so this fragment's onActivityResult receives the result.
	 */
	public void startQRScanner() {

		try {
			IntentIntegrator integrator = new IntentIntegrator(getActivity());


			integrator
					.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
			integrator.setPrompt("Scan Qrcode");
			// Camera id 0 selects the device's first camera.
			integrator.setCameraId(0);
			Intent intent = integrator.createScanIntent();
			intent.setAction(ACTION_SCAN);
			integrator.setBeepEnabled(false);
			integrator.setBarcodeImageEnabled(false);
			startActivityForResult(intent, 0);


		} catch (ActivityNotFoundException anfe) {

			Log.v("err", anfe.toString());

			// With no activity to handle the scan intent, the user is offered a dialog that opens
			// the scanner's store page.
			showDialog(getActivity(), "No Scanner Found",
					"Download a scanner code activity?", "Yes", "No").show();

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Reset first so a result from an earlier scan can never be parsed again.
		scanResult = "";
		if (requestCode == 0) {
			try {
				if (requestCode == 0) {

					activityRequestCode = requestCode;
					// Cleared for every scan, so a code without tag 8 leaves the merchant number
					// empty.
					strMerchantMobileNo = "";

					if (resultCode == getActivity().RESULT_OK) {

						if (data != null) {
							// Without an intent, scanResult stays empty and the code below takes
							// the invalid-QR branch.
							scanResult = data.getStringExtra("SCAN_RESULT");
						} else {

							Log.v("err", "intent is null");
						}

						// Only text containing "MOBAPP" is parsed; anything else shows the
						// invalid-QR alert and keeps the transfer button hidden.
						if (scanResult.contains("MOBAPP")) {
							String amountScan = "";
							if (scanResult != null) {
								int currentIndex = 0;
								// Each field is a tag digit, a length character, then the value;
								// this maps the length character's index to the character itself.
								HashMap h = new HashMap() {
									{
										int k = 0;
										for (int j = 0; j <= 9; j++) {
											put(String.valueOf(k), String.valueOf(j));
											k++;
										}
										for (char i = 'A'; i <= 'Z'; i++) {
											put(String.valueOf(k), String.valueOf(i));
											k++;
										}
										put("37", "$");
										put("38", "%");
										put("39", "*");
										put("40", "+");
										put("41", "–");
										put("42", ".");
										put("43", "/");
										put("44", ":");
									}
								};
								// Each field is read the same way. Take tag '1' with length
								// character 'A': getKeyFromValue returns 10, so the value runs
								// from currentIndex+2 to currentIndex+12, and currentIndex moves
								// to the end of it.
								if (scanResult.charAt(currentIndex) == '0') {
									int c = getKeyFromValue(h, String.valueOf(scanResult.charAt(currentIndex + 1)));
									int start = currentIndex + 2;
									int end = currentIndex + 2 + c;
									currentIndex = end;
									String valueAre = scanResult.substring(start, end);
								}

								// Tags are expected in ascending order, 0 to 8. If the character
								// at currentIndex is not the expected tag, that block is skipped
								// and the next tag is tested at the same position. The length
								// check keeps a code that ends early from reading past the end.
								if (currentIndex < scanResult.length() && scanResult.charAt(currentIndex) == '1') {
									int c = getKeyFromValue(h, String.valueOf(scanResult.charAt(currentIndex + 1)));
									int start = currentIndex + 2;
									int end = currentIndex + 2 + c;
									currentIndex = end;
									String valueAre = scanResult.substring(start, end);

								}
								if (currentIndex < scanResult.length() && scanResult.charAt(currentIndex) == '2') {

									int c = getKeyFromValue(h, String.valueOf(scanResult.charAt(currentIndex + 1)));
									int start = currentIndex + 2;
									int end = currentIndex + 2 + c;
									currentIndex = end;
									String valueAre = scanResult.substring(start, end);
								}
								if (currentIndex < scanResult.length() && scanResult.charAt(currentIndex) == '3') {
									int c = getKeyFromValue(h, String.valueOf(scanResult.charAt(currentIndex + 1)));
									int start = currentIndex + 2;
									int end = currentIndex + 2 + c;
									currentIndex = end;
									String valueAre = scanResult.substring(start, end);
								}
								if (currentIndex < scanResult.length() && scanResult.charAt(currentIndex) == '4') {
									int c = getKeyFromValue(h, String.valueOf(scanResult.charAt(currentIndex + 1)));
									int start = currentIndex + 2;
									int end = currentIndex + 2 + c;
									currentIndex = end;
									String valueAre = scanResult.substring(start, end);
								}
								if (currentIndex < scanResult.length() && scanResult.charAt(currentIndex) == '5') {
									int c = getKeyFromValue(h, String.valueOf(scanResult.charAt(currentIndex + 1)));
									int start = currentIndex + 2;
									int end = currentIndex + 2 + c;
									currentIndex = end;
									String valueAre = scanResult.substring(start, end);
								}
								if (currentIndex < scanResult.length() && scanResult.charAt(currentIndex) == '6') {
									int c = getKeyFromValue(h, String.valueOf(scanResult.charAt(currentIndex + 1)));
									int start = currentIndex + 2;
									int end = currentIndex + 2 + c;
									currentIndex = end;
									String valueAre = scanResult.substring(start, end);
								}
								// The tag 7 value becomes the amount passed to ScanCodeFragment as
								// "scancodestr".
								if (currentIndex < scanResult.length() && scanResult.charAt(currentIndex) == '7') {
									int c = getKeyFromValue(h, String.valueOf(scanResult.charAt(currentIndex + 1)));
									int start = currentIndex + 2;
									int end = currentIndex + 2 + c;
									currentIndex = end;
									String valueAre = scanResult.substring(start, end);
									amountScan = valueAre;
								}
								// The tag 8 value is the merchant number passed as
								// "scancodeMobile".
								if (currentIndex < scanResult.length() && scanResult.charAt(currentIndex) == '8') {
									int c = getKeyFromValue(h, String.valueOf(scanResult.charAt(currentIndex + 1)));
									int start = currentIndex + 2;
									int end = currentIndex + 2 + c;
									currentIndex = end;
									strMerchantMobileNo = scanResult.substring(start, end);
								}
							}
							try {
								// ScanCodeFragment replaces the content frame. It is added to the
								// back stack under "Scancode" so back returns here. Either
								// argument may be an empty string when its tag was absent.
								Fragment fragment = new ScanCodeFragment();
								FragmentTransaction fragmentTransaction = ((FragmentActivity) mContext).getSupportFragmentManager()
										.beginTransaction();
								fragmentTransaction.addToBackStack("Scancode");
								Bundle b = new Bundle();
								b.putString("scancodestr", amountScan);
								b.putString("scancodeMobile", strMerchantMobileNo);
								fragment.setArguments(b);
								fragmentTransaction.replace(R.id.contentFrame, fragment);
								fragmentTransaction.commit();
							} catch (Exception e) {
								ExceptionUtils.logException(e);
							}
						} else {
							btnTransfer.setVisibility(View.GONE);
							scanResult = "";
							MasterFragment.alertMessage(mContext, "EbixCash mWallet", "Invalid QR Code");
						}
					}
				}
			} catch (Exception e) {
				ExceptionUtils.logException(e);
			}
		} else if (requestCode == PICK_CONTACT_REQUEST) {

			// Contact pick: only the first row of the returned cursor is read.
			if (resultCode == FragmentActivity.RESULT_OK) {
				try {
					Uri contactData = data.getData();
					String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER};
					Cursor c = getActivity().getContentResolver().query(contactData, projection, null, null, null);

					c.moveToFirst();

					// Grab the results
					String num = c.getString(c
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
					// Spaces, dashes and parentheses are stripped. For example, "+91 (98765)
					// 43210" becomes "+919876543210", 13 characters.
					String withoutSpaces = num.replaceAll("\\s+", "");
					String withoutDashes = withoutSpaces.replaceAll("\\-", "");
					String withoutOpenParens = withoutDashes.replaceAll("\\(", "");
					String mobileNo = withoutOpenParens.replaceAll("\\)", "");

					// Only lengths 10 to 13 are accepted. Then "+91" is removed, a 12-character
					// "919876543210" drops its first two characters, and an 11-character
					// "09876543210" drops its first, leaving ten digits in each case.
					if (mobileNo.length() <= 13 && mobileNo.length() >= 10) {

						if (mobileNo.contains("+91")) {
							mobileNo = mobileNo.replace("+91", "");
						}
						if (mobileNo.length() == 12)
							mobileNo = mobileNo.substring(2);
						if (mobileNo.length() == 11)
							mobileNo = mobileNo.substring(1);

						edtMobno.setText(mobileNo);
					} else {
						MasterFragment.alertMessage(mContext, "",
								"Please Select Valid Mobile Number");
					}

				} catch (Exception ex) {
					ExceptionUtils.logException(ex);
				}
			}
		}

	}

	/**
	 * Checks run in order and the first failure's message is shown in an alert; true is returned
	 * only when every check passes.
	 */
	boolean isValidated() {
		boolean isValidated = false;
		String msg = "";
		if (TextUtils.isEmpty(edtMobno.getText().toString()) && linear_mobileNo_Paymerchant.getVisibility() == View.VISIBLE) {
			msg = "Please Enter Mobile Number";
		} else if (!Pattern.matches("^(?:0091|\\+91|0|91)[7-9][0-9]{9}$|[7-9][0-9]{9}$", edtMobno
				.getText().toString()) && linear_mobileNo_Paymerchant.getVisibility() == View.VISIBLE) {
			msg = "Please Enter Valid Mobile Number";
		} else if (TextUtils
				.isEmpty(edtAmount.getText().toString())) {
			msg = getResources().getString(
					R.string.edt_sm_bank_amount_validation);
		} else if (!TextUtils
				.isEmpty(edtAmount.getText().toString())
				&& Integer.parseInt(edtAmount.getText().toString()) <= 0) {
			msg = getResources().getString(
					R.string.edt_sm_bank_valid_amount_validation);
		} else if (edtPinNo.getVisibility() != View.GONE &&
				TextUtils.isEmpty(edtPinNo.getText().toString())) {
			msg = getResources().getString(R.string.edt_sm_bank_pin_validation);
		} else {
			isValidated = true;
		}
		if (!isValidated)
			alertMessage(mContext, "EbixCash mWallet", msg);
		return isValidated;
	}

	/**
	 * onPreExecute builds the request object from the views on the UI thread, doInBackground calls
	 * the API, and onPostExecute reports the outcome and resets the form.
	 */
	public class PayToMerchantAsync extends
			SimpleAsyncReplacement<Void, Void> {

		ObjSendMoneyToWallet objWallet = null;
		ObjSendMoneyToWallet objWalletRes = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog(mContext, true);
			objWallet = new ObjSendMoneyToWallet();
			String toMobNo = "";
			// An empty mobile field means the scanned merchant number is used. A typed number is
			// cut to ten digits the same way as a picked contact.
			if (TextUtils.isEmpty(edtMobno.getText().toString())) {
				toMobNo = strMerchantMobileNo;
			} else {
				toMobNo = edtMobno.getText().toString();
				if (toMobNo.contains("+91")) {
					toMobNo = toMobNo.replace("+91", "");
				}
				if (toMobNo.length() == 12)
					toMobNo = toMobNo.substring(2);
				if (toMobNo.length() == 11)
					toMobNo = toMobNo.substring(1);
			}

			// With no wallet chosen, the first wallet is used; the refresh task moves the ASC
			// wallet to index 0.
			if(StringUtil.isNullOrEmpty(walletFamily) || StringUtil.isNullOrEmpty(walletSerialId)){
				walletSerialId = arrWallet.get(0).serialId;
				walletBalance = arrWallet.get(0).balance;
				walletFamily = arrWallet.get(0).family;
			}

			objWallet.toMobileNo = toMobNo;
			objWallet.amount = edtAmount.getText().toString();
			objWallet.walletSerialId = walletSerialId;
			objWallet.family = walletFamily;
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				// Any exception here is logged and leaves objWalletRes as the fresh object created
				// on this line instead of the parsed reply.
				objWalletRes = new ObjSendMoneyToWallet();
				APIRequests apiRequest = new APIRequests(mContext);
				String rawReq = apiRequest.createPayToMerchantReq(objWallet);
				objWalletRes = APIParser.parseSendMoneyToWallet(rawReq, getActivity());
			} catch (Exception ex) {
				ExceptionUtils.logException(ex);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			showProgressDialog(mContext, false);
			try {
				// A new tracking object for each response, so fields from an earlier payment are
				// not reused.
				trackData = new JSONObject();
				// Runs before the outcome branches; its own empty catch means a tracking failure
				// cannot stop the alert.
				logTransaction();
				// The button becomes clickable again for response codes "Y" and "N", and when no
				// response code came back. Any other outcome leaves it unclickable.
				if (objWalletRes != null && "Y".equalsIgnoreCase(objWalletRes.responseCode)) {
					try {
						trackData.put("response", objWalletRes.responseDesc);
						trackData.put("flow", "merchant");
					} catch (Exception e) {

					}
					TrackEbixUserAction trackEbixUserAction = new TrackEbixUserAction("send_cash",
							getResources().getString(R.string.success), trackData);
					TrackingEventHandler.trackEventMapObjectWithLimit(getActivity(),
							trackEbixUserAction.getEvent_primary_tracker(), trackEbixUserAction.getEventMapString());
					btnTransfer.setClickable(true);
					// The form is cleared before the alert. Pressing OK in that alert runs
					// refreshBalanceData, so balances reload after a success.
					clearData();

					// With no description returned, the default success string is shown instead.
					if (TextUtils.isEmpty(objWalletRes.responseDesc)) {
						alertMsg(getResources().getString(R.string.alert_error),
								getResources().getString(R.string.sm_wallet_api_success));
					} else {
						alertMsg(getResources().getString(R.string.alert_error),
								objWalletRes.responseDesc);
					}

					// Restores the layout for whichever radio option is checked, since the form
					// may have been hidden or changed during the request.
					if (rgPaytoMerchant
							.getCheckedRadioButtonId() == R.id.rbScanCode_payToMerchant) {
						rgPaytoMerchant.setVisibility(View.VISIBLE);
						scanQrView.setVisibility(View.VISIBLE);
						layoutMobile.setVisibility(View.GONE);

					} else {
						rgPaytoMerchant.setVisibility(View.VISIBLE);
						layoutMobile.setVisibility(View.VISIBLE);
						scanQrView.setVisibility(View.GONE);
						txtMerchantName.setVisibility(View.GONE);
						linear_mobileNo_Paymerchant.setVisibility(View.VISIBLE);
					}
				} else if (objWalletRes == null || objWalletRes.responseCode == null) {
					btnTransfer.setClickable(true);
					MasterFragment.alertMessage(
							mContext,
							getResources().getString(R.string.alert_error),
							getResources().getString(R.string.error));
				} else if (objWalletRes.responseCode.equalsIgnoreCase("N")) {
					try {
						trackData.put("error_desc", objWalletRes.responseDesc);
						trackData.put("flow", "merchant");
					} catch (Exception e) {

					}
					TrackEbixUserAction trackEbixUserAction = new TrackEbixUserAction(getResources()
							.getString(R.string.sendmoney_merchant), getResources().getString(R.string.error), trackData);
					TrackingEventHandler.trackEventMapObjectWithLimit(getActivity(),
							trackEbixUserAction.getEvent_primary_tracker(), trackEbixUserAction.getEventMapString());
					btnTransfer.setClickable(true);
					MasterFragment.alertMessage(
							mContext,
							getResources().getString(R.string.alert_error),
							objWalletRes.responseDesc);
				}
			} catch (Exception e) {
				ExceptionUtils.logException(e);
			}
		}

		/**
		 * Reports the transaction using the reply's wallet fields plus the first wallet's balance
		 * and KYC flag. An empty catch means missing data only skips this report.
		 */
		private void logTransaction() {
			try {
				HomeActivity.
						trackEbixCashTransaction(getActivity(), "send_cash",
								"merchant", (objWalletRes.walletSerialId),
								objWalletRes.amount, objWalletRes.family, arrWallet.get(0).balance,
								Boolean.toString(arrWallet.get(0).isKycVerified()), objWalletRes.responseDesc);
			} catch (Exception e) {
			}
		}

	}

	/**
	 * The dialog cannot be cancelled, so OK is its only way out, and OK starts refreshBalanceData
	 * to reload the wallet list and balances.
	 */
	public void alertMsg(String title, String msg) {

		AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AppCompatAlertDialogStyle);
		builder.setTitle("");
		builder.setMessage(msg);
		builder.setCancelable(false);

		builder.setPositiveButton(Html
						.fromHtml("<font color='#1d83e9'>OK </font>"),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						new refreshBalanceData().execute(PayToMerchantFragment.this);

					}
				});

		final AlertDialog alert = builder.create();
		if (alert != null) {
			alert.show();
			TextView messageText = (TextView) alert
					.findViewById(android.R.id.message);
		}

	}

	/**
	 * Clears only the text inputs; the PIN field and wallet selection stay as they are.
	 */
	void clearData() {
		edtMobno.setText("");
		edtAmount.setText("");
		edtoptionalPaytomerchant.setText("");
	}

	void setOnCLickListeners() {
		spinnerWalletName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				try {
					// Child 0 of the spinner is the selected-item view. Its label is cut at the
					// first tab to show only familyDesc; for example, "Cash\t : \t100.00" shows as
					// "Cash".
					TextView tv = (TextView) parent.getChildAt(0);
					tv.setTypeface(OpenSansLight);
					edtPinNo.setEnabled(true);
					edtPinNo.setText("");

					String[] wallet = spinnerWalletName.getSelectedItem().toString().split("\t");

					if (tv != null) {
						tv.setText("" + wallet[0]);
						tv.setTextColor(getResources().getColor(R.color.transc_txt_color));
					}


					// The PIN is hidden when exactly one fund-transfer wallet exists. Otherwise,
					// with several labels, it is hidden for the ASC and MSC families and shown for
					// the rest.
					if (arrWalletIsfund.size() == 1) {

						edtPinNo.setVisibility( View.GONE );

					} else if (arrWalletFamDesc.size() > 1) {
						if (arrWalletIsfund.get(position).family.equalsIgnoreCase("ASC") || arrWalletIsfund.get(position).family.equalsIgnoreCase("MSC")) {
							edtPinNo.setVisibility(View.GONE );
						}else{
							edtPinNo.setVisibility( View.VISIBLE );
						}

					}


					// Sets PIN input rules for the wallet whose familyDesc equals the shown label:
					// ICCORE takes masked text of up to 30 characters, and any other family takes
					// a masked number of up to 4 digits.
					for (int i = 0; i < arrWallet.size(); i++) {
						if (arrWallet.get(i).familyDesc.equalsIgnoreCase(tv.getText().toString())) {
							if (arrWallet.get(i).family.equalsIgnoreCase("ICCORE")){
								edtPinNo.setInputType(InputType.TYPE_CLASS_TEXT);
								edtPinNo.setTransformationMethod(new PasswordTransformationMethod());
								InputFilter[] filters = new InputFilter[1];
								filters[0] = new InputFilter.LengthFilter(30);
								edtPinNo.setFilters(filters);
							}else{
								edtPinNo.setInputType(InputType.TYPE_CLASS_NUMBER);
								edtPinNo.setTransformationMethod(new PasswordTransformationMethod());

								InputFilter[] filters = new InputFilter[1];
								filters[0] = new InputFilter.LengthFilter(4); // maxLength
								edtPinNo.setFilters(filters);
							}

						}
					}

					// This is an exact match on the spinner text. If several wallets match, the
					// last one in arrWallet wins.
					for (int i = 0; i < arrWallet.size(); i++) {
							if (spinnerWalletName.getSelectedItem().toString().equals(
									arrWallet.get(i).familyDesc + "\t : \t" + arrWallet.get(i).balance)) {
								walletSerialId = arrWallet.get(i).serialId;
								walletBalance = arrWallet.get(i).balance;
								walletFamily = arrWallet.get(i).family;
							}
					}
					// Shows the balance of the wallet just matched, or the previous value if no
					// label matched.
					edtWalletBalance.setText( walletBalance );
				} catch (Exception e) {
					ExceptionUtils.logException(e);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});


	}

	/**
	 * Yes opens the store page for the ZXing scanner app and quietly ignores a missing store
	 * activity; No only closes the dialog.
	 */
	private static AlertDialog showDialog(final Activity act,
										  CharSequence title, CharSequence message, CharSequence buttonYes,
										  CharSequence buttonNo) {
		AlertDialog.Builder downloadDialog = new AlertDialog.Builder(act);
		downloadDialog.setTitle(title);
		downloadDialog.setMessage(message);
		downloadDialog.setPositiveButton(buttonYes,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int i) {
						Log.v("err", "66666664");

						Uri uri = Uri
								.parse("market://profileview?q=pname:com.google.zxing.client.android");
						Log.v("err", "7777777");
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);

						Log.v("err", "8888888");
						try {
							act.startActivity(intent);
							Log.v("err", "9999999");
						} catch (ActivityNotFoundException anfe) {

						}
					}
				});
		downloadDialog.setNegativeButton(buttonNo,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int i) {
					}
				});
		return downloadDialog.show();
	}

	/**
	 * Scans the map and returns the numeric key of the first entry whose value equals the given
	 * one, or -1. With the scan map, '9' gives 9, 'A' gives 10 and 'Z' gives 35. A -1 makes the
	 * field end fall before its start, so substring throws and onActivityResult's outer catch logs
	 * it.
	 */
	public int getKeyFromValue(Map hm, Object value) {
		for (Object o : hm.keySet()) {
			if (hm.get(o).equals(value)) {
				return Integer.parseInt((String) o);
			}
		}
		return -1;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Loads three Roboto weights from assets: the light one for inputs, hints and radios, and the
	 * bold one for the transfer button.
	 */
	private void initAndSetFont() {
		OpenSans = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/Roboto-Regular.ttf");
		OpenSansLight = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/Roboto-Light.ttf");
		OpenSansBold = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/Roboto-Bold.ttf");

		edtMobno.setTypeface(OpenSansLight);
		edtAmount.setTypeface(OpenSansLight);
		edtPinNo.setTypeface(OpenSansLight);
		mobileNoPaymerchantHint.setTypeface(OpenSansLight);
		amountPaymerchantHint.setTypeface(OpenSansLight);
		edtoptionalPaytomerchantHint.setTypeface(OpenSansLight);
		edtoptionalPaytomerchant.setTypeface(OpenSansLight);
		edtTransationPINPaytoMerchantHint.setTypeface(OpenSansLight);

		btnTransfer.setTypeface(OpenSansBold);
		rbMobileNo.setTypeface(OpenSansLight);
		rbScanCode.setTypeface(OpenSansLight);
	}

	/**
	 * Marks the fragment as retained whenever state is saved, so the fragment object and its
	 * fields survive a configuration change instead of being recreated.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		setRetainInstance(true);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
	}

	/**
	 * The scanner starts only if the first result is a grant; a denial leaves the form as it is.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if(requestCode ==  CAMERA_PERMISSION_REQUEST_CODE){
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				startQRScanner();
			}
		}
	}

	/**
	 * Until this runs while visible, or a success dialog's OK is pressed, arrWallet stays null and
	 * onClick refuses to transfer.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			if(isVisibleForFirstTime) {
				isVisibleForFirstTime = false;
				new refreshBalanceData().execute(this);
			}
		}
	}

	/**
	 * Fetches the wallet list in the background, then rebuilds arrWallet, the spinner labels and
	 * the default wallet on the UI thread.
	 */
	public class refreshBalanceData extends SimpleAsyncReplacement<String, String> {

		String responseCode = "", responseString = "";
		ArrayList<ObjWallet> arrWalletData;
		int fragmentCall = 0;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... arg0) {
			// Network request and parsing run off the UI thread; the result is only stored here
			// for onPostExecute to use.
			arrWalletData = new ArrayList<>();
			apiRequests = new APIRequests(mContext);
			String rawReq = apiRequests.createRefreshWalletRequest();
			arrWalletData = APIParser.parseRefreshWallet(rawReq, (Activity) mContext);
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			showProgressDialog(mContext, false);
			try {
				if (arrWalletData != null && arrWalletData.size() > 0) {
					// The fresh list is saved to preferences and read back, so arrWallet is the
					// stored copy, not arrWalletData itself.
					SettingPreferences.setWalletListInPref(mContext,
							"walletList", arrWalletData);
					arrWallet = new ArrayList<>();
					arrWallet1 = new ArrayList<>();
					arrWalletIsfund.clear();
					arrWallet = SettingPreferences
							.getWalletListValueFromPref(
									mContext,
									"walletList",
									null);
					// Moves the first ASC wallet to index 0 so the first-wallet fallbacks pick it.
					// For example, [X, Y, ASC] becomes [ASC, Y, X].
					for (int z = 0; z < arrWallet.size(); z++) {
						if (arrWallet.get(z).family.equalsIgnoreCase("ASC")) {
							Collections.swap(arrWallet, z, 0);
							break;
						}
					}
					// Drops MSC-family wallets from the list used for payments and labels.
					for (int z = 0; z < arrWallet.size(); z++) {
						if (arrWallet.get(z).family.equalsIgnoreCase("MSC")) {
							arrWallet.remove(z);
						}
					}
					// With a single wallet, the spinner row and PIN are hidden, and the serial and
					// family are set only if that wallet is ASC.
					if (arrWallet != null && arrWallet.size() == 1) {
						relativeSpinner.setVisibility(View.GONE);
						edtPinNo.setVisibility( View.GONE );
						for (ObjWallet wallets : arrWallet) {
							if(wallets.family.equalsIgnoreCase("ASC")){
								walletSerialId = wallets.serialId;
								walletFamily = wallets.family;
							}
						}
					} else if (arrWallet != null && arrWallet.size() > 1) {
						relativeSpinner.setVisibility(View.VISIBLE);
						for (ObjWallet wallets : arrWallet) {
							if (wallets.isFundTransferAllowed.equalsIgnoreCase("true")) {
								arrWalletIsfund.add(wallets);
							}
							walletSerialId = wallets.serialId;
							walletFamily = wallets.family;
						}
					}
				}
				// Labels are rebuilt even when the refresh returned nothing, using the arrWallet
				// left by the previous refresh.
				if (arrWallet != null) {
					arrWalletFamDesc.clear();
					for (ObjWallet wallets : arrWallet) {
						if (wallets.isFundTransferAllowed.equalsIgnoreCase("true")) {
							arrWalletFamDesc.add(wallets.familyDesc + "\t : \t" + wallets.balance);
							arrWallet1 = arrWallet;
						}

					}
				}
				// Exactly one label hides the spinner row and picks the ASC wallet. Zero or
				// several labels show the row, and the spinner itself is shown only with two or
				// more.
				if (arrWalletFamDesc != null && arrWalletFamDesc.size() == 1) {
					relativeSpinner.setVisibility(View.GONE);
					for (int i = 0; i < arrWallet.size(); i++) {
						if (arrWallet.get(i).family.equalsIgnoreCase("ASC")) {
							walletSerialId = arrWallet.get(i).serialId;
							walletFamily = arrWallet.get(i).family;
						}
					}
				} else {
					relativeSpinner.setVisibility(View.VISIBLE);
				}

				// The adapter is bound to arrWalletFamDesc itself, so the label list must stay in
				// the same order as arrWalletIsfund for the listener's position lookup.
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						mContext, R.layout.material_spinner_lay,
						arrWalletFamDesc);
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinnerWalletName.setAdapter(adapter);

				if(arrWalletFamDesc.size() <= 1){
					spinnerWalletName.setVisibility(View.GONE);
				}else{
					spinnerWalletName.setVisibility(View.VISIBLE);
				}
			} catch (Exception ex) {
				ExceptionUtils.logException(ex);
			}
		}
	}

}
