/*
 * Runs the prepaid mobile top-up screen, where a user enters a number, state or circle, operator,
 * an optional recharge type and an amount. Typing or picking a ten-digit number starts an operator
 * and circle lookup that fills the state and operator fields, and the state and operator pickers
 * use lists that the two search tasks fetch at start. Recharge runs checkDetails, which saves the
 * entries to preferences, then a balance request whose result comes back through updateUi. If the
 * balance covers the amount, sendOTP sends a code to the profile's mobile number and shows an OTP
 * dialog. A confirmed OTP hands a bill-payment object to InstantPayHandler.
 */
package app.zenvivel.categories.billpayment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import app.zenvivel.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.billpayment.BillPaymentAppResponse;
import app.billpayment.BillPaymentHistoryObject;
import app.billpayment.BillerResponse;
import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.renvirix.RechargeUserObject;
import app.renvirix.TopUpOperatorResponseObject;
import app.renvirix.TopUpRequestObject;
import app.renvirix.TopUpStatesResponseObject;
import app.renvirix.TopupMobileOperatorCircleRequestObject;
import app.renvirix.TopupMobileOperatorCircleResponseObject;
import app.util.CommonUtil;
import app.util.Constants;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.SearchOperatorResultTask;
import app.zenvivel.SearchStateResultTask;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.paymentoption.InstantPayHandler;
import app.zenvivel.categories.renvirix.TopUpOperatorAdapter;
import app.zenvivel.categories.renvirix.TopUpStateAdapter;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Api.RefreshBalanceData;
import com.bravano.itzswipe.Api.RequestBalanceContract;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.model.AdditionalAuthResponse;
import com.bravano.itzswipe.network.RetrofitClient;
import com.bravano.itzswipe.object.ObjProfileDetails;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Credentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The three interfaces are the callback paths into this screen: the operator and state searches
 * report through onSearchOpratorTaskCompleted and onGetStateListCompleted, and the balance request
 * reports through updateUi.
 */
public class PrepaidMobileRechargeActivity extends BaseDefaultActivity implements
		SearchOperatorResultTask.GetOperatorList, SearchStateResultTask.GetStateList, RequestBalanceContract {

	public EditText etState;
	public EditText etOperator;
	private TextView tvPlans;
	public EditText etAmount;
	private EditText etMobileNumber;
	private EditText etRechargeType;
	/**
	 * Set to true only when the chosen operator's code is in the conditional-operator list, and
	 * then checkDetails requires a recharge type.
	 */
	private boolean isRechargeType = false;
	/**
	 * Container for the recharge type field; it is shown or hidden in step with isRechargeType.
	 */
	private View rechargeType;
	public LinearLayout offerLayout;
	public LinearLayout llMobileHistory;
	private LinearLayout llRecentRecharge;
	/**
	 * checkDetails needs both this object and non-empty operator text, so any path that fills the
	 * text must also set this field.
	 */
	private TopUpOperatorResponseObject selectedOperator;
	private TopUpStatesResponseObject selectedState;
	public TabLayout tabLayout;
	public LinearLayout rechargeLayout;

	/**
	 * Filled only by the search callback; while it is null or empty, tapping the operator field
	 * starts a new search instead of opening the dialog.
	 */
	List<TopUpOperatorResponseObject> operatorResponseObjectList;
	List<TopUpStatesResponseObject> statesResponseObjectList;
	private Button btRecharge;
	private TextView pickFromContacts;
	public RefreshBalanceData ebixCashBalanceData;

	public LinearLayout offerll;
	/**
	 * Assigned at the end of onCreate and used by the OTP dialog, progress dialog and toasts in
	 * sendOTP and verifyOTP.
	 */
	Context context;
	/**
	 * Created in sendOTP and dismissed by the send and verify callbacks.
	 */
	private ProgressDialog progressBar;
	/**
	 * Number of the signed-in profile, set in onResume; the OTP is sent to this number, not to the
	 * recharge number typed in etMobileNumber.
	 */
	private String mobileNumber;

	public ViewPager pager;

	public OffersAdapter offersAdapter;

	/**
	 * onGetStateListCompleted only stores the list and opens no dialog, so after a fresh search
	 * the user taps the field again to pick a state.
	 */
	View.OnClickListener openStateDialog = new View.OnClickListener() {
		public void onClick(View v) {
			UIUtilities.hideKeyboard(PrepaidMobileRechargeActivity.this, etState);
			if (ListUtil.isEmpty(statesResponseObjectList)) {
				new SearchStateResultTask(PrepaidMobileRechargeActivity.this).execute();
			} else {
				getStatesList();
			}
		}
	};

	/**
	 * onSearchOpratorTaskCompleted only stores the list, so the picker opens on a later tap once
	 * the search has finished.
	 */
	View.OnClickListener openOperatorDialog = new View.OnClickListener() {
		public void onClick(View v) {
			UIUtilities.hideKeyboard(PrepaidMobileRechargeActivity.this, etOperator);
			if (ListUtil.isEmpty(operatorResponseObjectList)) {
				new SearchOperatorResultTask(PrepaidMobileRechargeActivity.this).execute();
			} else {
				getOperators();
			}
		}
	};

	/**
	 * The boolean result is ignored; a failed check has already shown its own snackbar.
	 */
	View.OnClickListener browseOffers = new View.OnClickListener() {
		public void onClick(View v) {
			checkDetailsForBrowser();
		}
	};

	View.OnClickListener openContactBook = new View.OnClickListener() {
		public void onClick(View v) {

			Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
			// Setting the phone content type makes the picker return a phone-number row, so
			// onActivityResult can read the NUMBER column from it.
			intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
			// The request code must match the check in onActivityResult.
			startActivityForResult(intent, Constants.RQS_PICK_CONTACT);
		}
	};

	View.OnClickListener billPaymentRequest = new View.OnClickListener() {
		public void onClick(View v) {
			// The tag is the history entry attached to the row in initializePrepaidMobileHistory.
			billPaymentRequestFromHistory((BillPaymentHistoryObject)v.getTag());
		}

	};
	View.OnClickListener proceedForRecharge = new View.OnClickListener() {
		public void onClick(View v) {

			// Payment does not continue here: refreshBalanceData only starts the balance request,
			// and updateUi decides whether to go on to the OTP step.
			if (checkDetails()) {
				refreshBalanceData();
			}
		}
	};


	View.OnClickListener openRechargeTypeDialog = new View.OnClickListener() {
		public void onClick(View v) {
			UIUtilities.hideKeyboard(PrepaidMobileRechargeActivity.this, etRechargeType);
			getRechargeTypeList();
		}
	};

	/**
	 * Passes the state and operator that checkDetailsForBrowser has checked to the offer handler.
	 */
	private void executeBrowseOffer(RechargeUserObject muserObject) {
		new PrepaidOfferBrowseHandler(this, muserObject).execute();
	}

	public PrepaidMobileRechargeActivity() {
	}

	/**
	 * Checks run in a fixed order and stop at the first failure with a snackbar: login, a number
	 * of exactly 10 characters, state, operator, recharge type when required, then an amount
	 * strictly between 0 and 999999. For example, "500" passes, while "0" and "999999" are both
	 * rejected.
	 */
	private boolean checkDetails() {

		if(!UIUtilities.isEbixUserLoggedIn(this)){
			UIUtilities.startLoginActivityBeforePayment(this);
			return false;
		}

		RechargeUserObject muserObject = new RechargeUserObject();
		String phone = etMobileNumber.getText().toString();
		
		// Length is counted on the raw text, so "98765 43210" with a space is 11 characters and
		// fails.
		if (StringUtil.isNullOrEmpty(phone) || (phone.length() != 10)) {
			UIUtilities.showSnackBar(this,R.string.enter_valid_mobile);
			return false;
		} else {
			muserObject.setMobileNumber(phone);
		}

		if (StringUtil.isNullOrEmpty(etState.getText().toString()) || (selectedState == null)) {
			UIUtilities.showSnackBar(this,getString(R.string.choose_state));
			return false;
		} else {
			muserObject.setSelectedState(selectedState);
		}

		if (StringUtil.isNullOrEmpty(etOperator.getText().toString()) || selectedOperator == null) {
			UIUtilities.showSnackBar(this,getString(R.string.choose_operator));
			return false;
		}else{
			muserObject.setSelectedOperator(selectedOperator);
		}

		String rechargeType = etRechargeType.getText().toString();

		// When no recharge type is required, any text left in the field is neither checked nor
		// stored.
		if(isRechargeType && StringUtil.isNullOrEmpty(etRechargeType.getText().toString())){
			UIUtilities.showSnackBar(this,getString(R.string.choose_recharge_type));
			return false;
		}else if(isRechargeType && !StringUtil.isNullOrEmpty(etRechargeType.getText().toString())){
			muserObject.setRechargeType(rechargeType);
		}


		if (StringUtil.isNullOrEmpty(etAmount.getText().toString())){
			UIUtilities.showSnackBar(this,getString(R.string.choose_recharge_amount));
			return false;
		}else if(Double.parseDouble(etAmount.getText().toString()) <=0 ||
				Double.parseDouble(etAmount.getText().toString()) >=999999){
			UIUtilities.showSnackBar(this,getString(R.string.enter_valid_amount));
			return false;

		} else {
			// The recharge flow is set only once every check has passed.
			muserObject.setRechargeFlow("Top Up");
		}
		// Saving here lets setOldStateOfInputField refill the form the next time the screen is
		// created.
		PreferenceManagerHelper.putObject(this, PreferenceKey.RECHARGE_USER_OBJECT, muserObject);
		return true;
	}

	/**
	 * Needs only state and operator, not a login, number or amount, because browsing offers
	 * depends only on operator and circle.
	 */
	private boolean checkDetailsForBrowser() {
		RechargeUserObject muserObject = new RechargeUserObject();

		if (StringUtil.isNullOrEmpty(etState.getText().toString()) || (selectedState == null)) {
			UIUtilities.showSnackBar(this,getString(R.string.choose_state));
			return false;
		} else {
			muserObject.setSelectedState(selectedState);
		}

		if (StringUtil.isNullOrEmpty(etOperator.getText().toString()) || selectedOperator == null) {
			UIUtilities.showSnackBar(this,getString(R.string.choose_operator));
			return false;
		}else{
			muserObject.setSelectedOperator(selectedOperator);
		}
		// The offer request starts before the partial entry is saved, and this save replaces any
		// fuller entry stored by checkDetails.
		executeBrowseOffer(muserObject);

		PreferenceManagerHelper.putObject(this, PreferenceKey.RECHARGE_USER_OBJECT, muserObject);
		return true;
	}

	/**
	 * Both list searches start at creation so the pickers usually have data by the time they are
	 * tapped.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_prepaid_mobile_recharge);
		UIUtilities.setToolBar(this);
		UIUtilities.setActionBarTitle(this, R.string.prepaid_mobile_recharge);
		UIUtilities.hideKeyboard(PrepaidMobileRechargeActivity.this);
		setStatusBarColor(com.bravano.itzswipe.R.color.pink_ebix);
		// bindViews must run before initializePrepaidMobileHistory and setOldStateOfInputField,
		// because both use the views it looks up.
		bindViews();
		new SearchOperatorResultTask(PrepaidMobileRechargeActivity.this).execute();
		new SearchStateResultTask(PrepaidMobileRechargeActivity.this).execute();
		initializePrepaidMobileHistory();
		context = this;

	}

	@Override
	protected void onResume() {
		// Rebuilding on each resume makes an entry saved by savePrepaidHistory show up when the
		// user comes back from payment.
		initializePrepaidMobileHistory();
		// Read on each return so that a sign-in asked for by Recharge is used.
		ObjProfileDetails objProfileDetails = SettingPreferences.getProfileLoginValueFromPref(getApplicationContext(), "profile", "");

		// If the profile has no first name, mobileNumber keeps its previous value, which is null
		// on the first resume.
		if (objProfileDetails != null && (objProfileDetails.firstName != null && !objProfileDetails.firstName.equalsIgnoreCase(""))) {
			mobileNumber = objProfileDetails.mobileNo;
			// Strip the two-digit country code
			if(mobileNumber.length() == 12)
			mobileNumber = mobileNumber.substring(2);
		}
		super.onResume();
	}

	private void bindViews() {
		etState = (EditText) findViewById(R.id.etState);
		etOperator = (EditText) findViewById(R.id.etOperator);
		tvPlans = (TextView) findViewById(R.id.tvPlans);
		etAmount = (EditText) findViewById(R.id.etAmount);
		etMobileNumber = (EditText) findViewById(R.id.etRechargeMobile);
		pickFromContacts = (TextView) findViewById(R.id.pickFromContacts);
		etRechargeType = findViewById(R.id.etRechargeType);
		rechargeType = findViewById(R.id.rechargeType);
		rechargeLayout = findViewById(R.id.rechargeLayout);

		pager = (ViewPager) findViewById(R.id.pager);
		tabLayout = findViewById(R.id.tab_layout);

		offerLayout = (LinearLayout) findViewById(R.id.offerLayout);

		llMobileHistory = (LinearLayout) findViewById(R.id.llMobileHistory);
		llRecentRecharge = findViewById(R.id.llRecentRecharge);
		btRecharge = (Button) findViewById(R.id.btRecharge);

		// The plans link is hidden only when the stored flag parses as false; true is passed as
		// the fallback.
		if(!StringUtil.parseBoolean(KeyValueDatabase.getValueFor(this, GKeyValueDatabase.KEY.IS_PREPAID_PLAN_ENABLE),true))
			tvPlans.setVisibility(View.GONE);

		etRechargeType.setOnClickListener(openRechargeTypeDialog);
		btRecharge.setOnClickListener(proceedForRecharge);
		tvPlans.setOnClickListener(browseOffers);
		etState.setOnClickListener(openStateDialog);
		etOperator.setOnClickListener(openOperatorDialog);
		pickFromContacts.setOnClickListener(openContactBook);
		// The watcher is attached before setOldStateOfInputField, so restoring a saved 10-digit
		// number fires a lookup whose result later replaces the restored state and operator.
		etMobileNumber.addTextChangedListener(mobileNumberWatcher);

		setOldStateOfInputField();

	}

	/**
	 * Rebuilds the recent-recharge list from the shared history stored under
	 * "billpaymentandtopuphistory". An empty or missing list hides both layouts. Otherwise up to
	 * 10 rows are added, and the loop stops at the first entry without a top-up request instead of
	 * skipping over it.
	 */
	private void initializePrepaidMobileHistory() {

		List<BillPaymentHistoryObject> objetList = PreferenceManagerHelper.getObjetList(this, "billpaymentandtopuphistory", BillPaymentHistoryObject.class);

		if(ListUtil.isEmpty(objetList)) {
			llMobileHistory.setVisibility(View.GONE);
			llRecentRecharge.setVisibility(View.GONE);
			return;
		}else {
			llMobileHistory.setVisibility(View.VISIBLE);
			llRecentRecharge.setVisibility(View.VISIBLE);
		}
		int count = 0;
		// Without clearing, each onResume would append a second copy of every row.
		llMobileHistory.removeAllViews();

		for (BillPaymentHistoryObject billPaymentHistoryObject :objetList) {
			if ((billPaymentHistoryObject.getTopUpRequestObject() == null) || (count >= 10)) {
				break;
			}

			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View mobileView = inflater.inflate(R.layout.prepaid_mobile_history, null);
			TextView tvPrepaidMobile = mobileView.findViewById(R.id.tvPrepaidMobile);
			TextView tvPrepaidOperator = (TextView) mobileView.findViewById(R.id.tvPrepaidOperator);
			TextView tvPrepaidMount = (TextView) mobileView.findViewById(R.id.tvPrepaidMount);
			tvPrepaidMobile.setText(billPaymentHistoryObject.getTopUpRequestObject().getMobileNumber());
			tvPrepaidOperator.setText(billPaymentHistoryObject.getPrepaidOperator());
			// The amount is formatted using the app's countryBit.
			tvPrepaidMount.setText(Util.formatPriceInDecimal("" + billPaymentHistoryObject.getTopUpRequestObject().getAmountToRecharge(), ((B2CIndiaApp) getApplicationContext()).countryBit));
			mobileView.setTag(billPaymentHistoryObject);
			mobileView.setOnClickListener(billPaymentRequest);
			llMobileHistory.addView(mobileView);
			count++;
		}
	}

	/**
	 * Replays a saved top-up straight into the payment handler; this path does not pass through
	 * checkDetails or the balance request.
	 */
	private void billPaymentRequestFromHistory(BillPaymentHistoryObject billPaymentHistoryObject) {
		if (billPaymentHistoryObject.getTopUpRequestObject() != null) {
			PrepaidRechargePaymentHandler prh = new PrepaidRechargePaymentHandler(this, (billPaymentHistoryObject.getTopUpRequestObject()));
			prh.openBookingPaymentOptionActivity();
		}
	}




	/**
	 * In a B2B app, or when nothing has been saved, the form stays empty. The operator and state
	 * are restored only when their codes are non-empty, and a saved recharge type also shows its
	 * field and makes it required again.
	 */
	public void setOldStateOfInputField() {
		RechargeUserObject muserObject = PreferenceManagerHelper.getObject(this, PreferenceKey.RECHARGE_USER_OBJECT, RechargeUserObject.class);
		if (AppTypeController.isB2BApp(getApplicationContext()) || muserObject == null) {
		} else {
			if (!StringUtil.isNullOrEmpty(muserObject.getMobileNumber()))
				etMobileNumber.setText(muserObject.getMobileNumber());
			if ((muserObject.getSelectedOperator() != null) && (!StringUtil.isNullOrEmpty(muserObject.getSelectedOperator().getOperatorCode()))) {
				etOperator.setText(muserObject.getSelectedOperator().getOperatorName());
				selectedOperator = muserObject.getSelectedOperator();
			}
			if ((muserObject.getSelectedState() != null) && (!StringUtil.isNullOrEmpty(muserObject.getSelectedState().getStateCode()))) {
				etState.setText(muserObject.getSelectedState().getStateName());
				selectedState = muserObject.getSelectedState();
			}

			if(!StringUtil.isNullOrEmpty(muserObject.getRechargeType())){
				etRechargeType.setText(muserObject.getRechargeType());
				rechargeType.setVisibility(View.VISIBLE);
				isRechargeType = true;
			}
		}
	}

	public void onSearchOpratorTaskCompleted(List<TopUpOperatorResponseObject> operatorResponseObjectList) {
		this.operatorResponseObjectList = operatorResponseObjectList;
		// Besides caching the list for the picker, it stores it as JSON through
		// SettingPreferences.
		SettingPreferences.setOperatorList(this, new Gson().toJson(operatorResponseObjectList));
	}


	/**
	 * Picking a row sets both the selectedState object and the text, which checkDetails requires
	 * together.
	 */
	private void getStatesList() {
		final TopUpStateAdapter adapter = new TopUpStateAdapter(this, R.layout.top_up_operator_item, statesResponseObjectList);

		AlertDialog.Builder builder = new AlertDialog.Builder(this).setCustomTitle(UIUtilities.setCustomDialogTitle(this,getString(R.string.select_state)));
		builder.setCancelable(true);
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						selectedState = adapter.getItem(which);
						etState.setText(selectedState.getStateName());
					}
				});

		builder.setNegativeButton(getString(R.string.close), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		UIUtilities.showDialogWithGreenDivider(this, builder);

	}

	/**
	 * Each pick first hides the recharge type field and clears the flag, then shows it again only
	 * if the new operator's code is in the conditional list. This way, switching from a
	 * conditional operator to another one stops the type from being required.
	 */
	private void getOperators() {
		final TopUpOperatorAdapter adapter = new TopUpOperatorAdapter(this, R.layout.top_up_operator_item, operatorResponseObjectList);

		AlertDialog.Builder builder = new AlertDialog.Builder(this).setCustomTitle(UIUtilities.setCustomDialogTitle(this,getString(R.string.select_operator)));
		builder.setCancelable(true);
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						selectedOperator = adapter.getItem(which);
						rechargeType.setVisibility(View.GONE);
						isRechargeType = false;
						String operatorCode = selectedOperator.getOperatorCode();
						if(getConditionalOperatos().contains(operatorCode)){
							rechargeType.setVisibility(View.VISIBLE);
							isRechargeType = true;
						}
						etOperator.setText(selectedOperator.getOperatorName());
					}
				});

		builder.setNegativeButton(getString(R.string.close), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		UIUtilities.showDialogWithGreenDivider(this, builder);

	}

	/**
	 * The chain proceedForPrepaidRecharge, doPayment, sendOTP means that after a passing balance
	 * check the next step is always the OTP request.
	 */
	private void proceedForPrepaidRecharge() {
		doPayment();
	}

	private void doPayment() {

		sendOTP();

	}

	/**
	 * Writes the history entry before the payment options open, so the entry is there when
	 * onResume rebuilds the list.
	 */
	public void openBookingPaymentOptionActivity(TopUpRequestObject topUpRequestObject) {
		savePrepaidHistory(topUpRequestObject);
		PrepaidRechargePaymentHandler prh = new PrepaidRechargePaymentHandler(this, topUpRequestObject);
		prh.openBookingPaymentOptionActivity();
	}

	protected void savePrepaidHistory(TopUpRequestObject topUpRequestObject) {
		// The operator name comes from selectedOperator, not from the request object, so it must
		// still be set at this point.
		BillPaymentHistoryObject billPaymentHistory = new BillPaymentHistoryObject(getString(R.string.prepaid_mobile),null,selectedOperator.getOperatorName(),topUpRequestObject);
		// The 10 passed here matches the 10-row limit in initializePrepaidMobileHistory.
		PreferenceManagerHelper.putObjetToSet(this, "billpaymentandtopuphistory",billPaymentHistory,10);
	}

	/**
	 * Reads the configured codes of operators that need a recharge type; the caller checks
	 * membership with contains.
	 */
	private List<String> getConditionalOperatos() {
		String[] operators = KeyValueDatabase.getValues(this, GKeyValueDatabase.KEY.OPERATORS_CONDITIONAL);
		return new ArrayList<>(Arrays.asList(operators));
	}

	private List<String> getRechargeType() {
		String[] rechargeTypes = KeyValueDatabase.getValues(this, GKeyValueDatabase.KEY.RECHARGE_TYPE);
		return new ArrayList<>(Arrays.asList(rechargeTypes));
	}

	/**
	 * Options come from the RECHARGE_TYPE config values, and choosing one only sets the text that
	 * checkDetails then reads.
	 */
	private void getRechargeTypeList() {

		final ArrayAdapter arrayAdapter=new ArrayAdapter(this,android.R.layout.select_dialog_item);
		arrayAdapter.addAll(getRechargeType());
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setCustomTitle(UIUtilities.setCustomDialogTitle(this, getString(R.string.recharge_type)));
		builder.setCancelable(true);
		builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						etRechargeType.setText((CharSequence) arrayAdapter.getItem(which));
					}
				});

		builder.setNegativeButton(getString(R.string.close), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		UIUtilities.showDialogWithGreenDivider(this, builder);

	}

	@Override
	public void onBackPressed() {
		// The offer layout works as a page inside this screen: Back closes it and brings back the
		// title and the form before it leaves the activity.
		if (offerLayout.getVisibility() == View.VISIBLE) {
			offerLayout.setVisibility(View.GONE);
			UIUtilities.setActionBarTitle(this, R.string.prepaid_mobile_recharge);
			rechargeLayout.setVisibility(View.VISIBLE);

		} else
			super.onBackPressed();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any other request code is ignored.
		if (requestCode == Constants.RQS_PICK_CONTACT) {
			if (resultCode == Activity.RESULT_OK) {

				// Any failure while reading the contact, such as null data or a missing column,
				// ends in the contact_read message.
				try {
					Uri uri = data.getData();

					Cursor cursor = getContentResolver().query(uri, null, null, null, null);
					cursor.moveToFirst();

					// Contacts without a phone number get the no_number message instead.
					if (cursor.getString(cursor.getColumnIndex("has_phone_number")).equalsIgnoreCase("1")) {
						String number = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
						// Strips separators and symbols, then keeps the last 10 digits. For
						// example, "+91 98765-43210" becomes "919876543210" and then "9876543210".
						number = number.replaceAll("[-+*()#,\\s]", "");
						if (number.length() > 10)
							number = number.substring(number.length() - 10);
						else if (number.length() < 10)
							UIUtilities.showSnackBar(this, getResources().getString(R.string.less_than_10_char));
						// A number shorter than 10 digits is still placed in the field after the
						// warning. Setting the text fires mobileNumberWatcher, so a 10-digit
						// result starts the operator lookup.
						etMobileNumber.setText(number);
					} else {
						UIUtilities.showSnackBar(this, getResources().getString(R.string.no_number));
					}
				} catch (Exception ex) {
					UIUtilities.showSnackBar(this, getResources().getString(R.string.contact_read));
				}
			}
		}
	}

	private TextWatcher mobileNumberWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// The lookup runs on every edit that leaves exactly 10 characters, so deleting and
			// retyping the last digit sends another request.
			if (!StringUtil.isNullOrEmpty(s.toString())) {
				if (s.length() == 10) {
					TopupMobileOperatorCircleRequestObject topupMobileOperatorCircleRequestObject = new TopupMobileOperatorCircleRequestObject();
					topupMobileOperatorCircleRequestObject.setMobileNumber(s.toString());
					new TopupMobileOperatorCircleFetchHandler(PrepaidMobileRechargeActivity.this, topupMobileOperatorCircleRequestObject).execute();
				}
			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	/**
	 * Matches the looked-up operator by exact name against the cached list, and the last match
	 * wins because the loop does not break. With no match, or no list yet, a new empty operator
	 * object is kept, which gets only the provider id. The state is always built fresh from the
	 * circle name and id rather than taken from statesResponseObjectList. The recharge-type rule
	 * is then applied again as in getOperators.
	 */
	public void onGetOperatorAndCircleCompleted(TopupMobileOperatorCircleResponseObject topupMobileOperatorCircleResponseObject) {
		selectedOperator = new TopUpOperatorResponseObject();
		for (int i = 0; operatorResponseObjectList != null && i < operatorResponseObjectList.size(); i++) {
			TopUpOperatorResponseObject operator = operatorResponseObjectList.get(i);
			if (topupMobileOperatorCircleResponseObject.getOperatorName().equals(operator.getOperatorName())) {
				selectedOperator = operator;
			}
		}
		selectedOperator.setApiProviderId(topupMobileOperatorCircleResponseObject.getApiProviderId());
		selectedState =  new TopUpStatesResponseObject();
		selectedState.setStateName(topupMobileOperatorCircleResponseObject.getCircleName());
		selectedState.setStateCode(topupMobileOperatorCircleResponseObject.getCircleId());
		rechargeType.setVisibility(View.GONE);
		isRechargeType = false;
		String operatorCode = selectedOperator.getOperatorCode();
		if(getConditionalOperatos().contains(operatorCode)){
			rechargeType.setVisibility(View.VISIBLE);
			isRechargeType = true;
		}
		setOperatorAndCircle();
	}

	private void setOperatorAndCircle() {
		// Writing both texts meets checkDetails' rule that text and object are both present.
		etState.setText(selectedState.getStateName());
		etOperator.setText(selectedOperator.getOperatorName());
	}

	/**
	 * Opens the wallet add-cash flow when the low-balance alert is confirmed.
	 */
	private DialogInterface.OnClickListener addCashListner = new DialogInterface.OnClickListener(){

		@Override
		public void onClick(DialogInterface dialog, int which) {
			Bundle bundle = new Bundle();
			bundle.putString("type_of_wallet_mode", "add_cash");
			UIUtilities.openItzActivityBasedOnLoginStatus(PrepaidMobileRechargeActivity.this,bundle);
		}
	};

	@Override
	public void updateUi(Object data) {

		// data holds the wallet balance as text. A balance equal to the amount is enough to
		// proceed.
		if (Double.parseDouble(data.toString()) >= Double
				.parseDouble(etAmount.getText().toString().trim())) {
			proceedForPrepaidRecharge();

		} else {
			// The shortfall is computed in float and shown in the alert. For example, a balance of
			// 300 and an amount of 500 give "200.0".
			CommonUtil.balanceAmount = String.valueOf(Float
					.parseFloat(etAmount.getText().toString().trim())
					- Float.parseFloat(data.toString()));
			MasterFragment.alertMessage(PrepaidMobileRechargeActivity.this,
					getString(com.bravano.itzswipe.R.string.alert_error),
					getString(com.bravano.itzswipe.R.string.add_cash_alert),
					getString(com.bravano.itzswipe.R.string.low_balance) + CommonUtil.balanceAmount,
					addCashListner);
		}
	}


	private void refreshBalanceData(){
		// Does nothing without a login; checkDetails has already checked this before the Recharge
		// button calls here. Passing this activity as the contract routes the result to updateUi.
		if(UIUtilities.isEbixUserLoggedIn(this)) {
			ebixCashBalanceData = new RefreshBalanceData(PrepaidMobileRechargeActivity.this,
					PrepaidMobileRechargeActivity.this);
			ebixCashBalanceData.execute(this);
		}
	}

	private void sendOTP() {
		// This dialog stays up until the send callback runs.
		progressBar = ProgressDialog.show(context, "", "Loading...");

		HashMap<String, String> headers = new HashMap<String, String>();
		// OkHttp's Credentials.basic builds the Basic authorization header value from the user
		// name and password.
		String authorization = Credentials.basic("apiuser", "API_PASSWORD");
		headers.put("Authorization", authorization);

		Map<String, String> input = new HashMap<>();
		// Uses the profile number saved in onResume, so the code is sent to the signed-in user.
		input.put("mobile", mobileNumber);
		Log.d("Params", input.toString());

		RetrofitClient.getInstance().getMyApi().sendOtpMobileNew(input, headers).enqueue(new Callback<AdditionalAuthResponse>() {
			@Override
			public void onResponse(Call<AdditionalAuthResponse> call, Response<AdditionalAuthResponse> response) {
				// The OTP dialog opens whenever a response arrives, because the body of the send
				// call is not read here.
				progressBar.dismiss();

				final Dialog dialog = new Dialog(context);
				dialog.setContentView(com.bravano.itzswipe.R.layout.gpr_otp_dialog);
				dialog.setCanceledOnTouchOutside(false);
				dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

				final Button btnOk = (Button) dialog.findViewById(com.bravano.itzswipe.R.id.btnOk);
				final Button btnLater = (Button) dialog.findViewById(com.bravano.itzswipe.R.id.btnLater);

				final EditText edtOTP = (EditText) dialog.findViewById(com.bravano.itzswipe.R.id.edtOtpGpr);
				// Block copy/paste actions on the OTP field
				edtOTP.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

					@Override
					public boolean onCreateActionMode(ActionMode mode, Menu menu) {
						return false;
					}

					@Override
					public void onDestroyActionMode(ActionMode mode) {

					}

					@Override
					public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
						return false;
					}

					@Override
					public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
						return false;
					}
				});

				// Turning off long-click and text selection, together with the empty action-mode
				// callback, keeps any selection menu from appearing.
				edtOTP.setLongClickable(false);
				edtOTP.setTextIsSelectable(false);

				btnOk.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// An empty entry shows a toast and makes no request.
						if (edtOTP.getText().toString().equalsIgnoreCase("")) {
							Toast.makeText(context, "Please enter OTP first", Toast.LENGTH_SHORT).show();
						} else {
							HashMap<String, String> headers = new HashMap<String, String>();
							String authorization = Credentials.basic("apiuser", "API_PASSWORD");
							headers.put("Authorization", authorization);

							Map<String, String> input = new HashMap<>();
							input.put("mobile", mobileNumber);
							input.put("otp", edtOTP.getText().toString());
							input.put("purpose", "");

							RetrofitClient.getInstance().getMyApi().verifyOTP(input, headers).enqueue(new Callback<AdditionalAuthResponse>() {
								@Override
								public void onResponse(Call<AdditionalAuthResponse> call, Response<AdditionalAuthResponse> response) {
									progressBar.dismiss();
									// With no body, the HTTP status message is shown and the
									// dialog stays open.
									if (response.body() == null) {
										Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
										return;
									}
									Log.d("jdoe:", response.body().getStatus_desc());
									// Only status code "S", in any case, counts as verified. The
									// recharge number and amount are read from the form at this
									// point, not from the object checkDetails saved.
									if(response.body().getStatus_code().equalsIgnoreCase("S")){
										BillPaymentAppResponse billPaymentAppResponse = new BillPaymentAppResponse();
										billPaymentAppResponse.setOperatorId(selectedOperator.getOperatorCode());
										billPaymentAppResponse.setOperatorName(selectedOperator.getOperatorName());
										billPaymentAppResponse.setPrepaidRechargeMobile(etMobileNumber.getText().toString());
										billPaymentAppResponse.setAmountToCharge(Double.parseDouble(etAmount.getText().toString().trim()));

										BillerResponse billerResponses= new BillerResponse();
										billerResponses.setAmount(etAmount.getText().toString().trim());
										billPaymentAppResponse.setBillerResponse(billerResponses);
										billPaymentAppResponse.setRechargeType("PRE");
										// Marks the payment type in preferences before the payment
										// handler starts.
										SettingPreferences.setValueInPref(PrepaidMobileRechargeActivity.this,"Payment_type","1");
										new InstantPayHandler(PrepaidMobileRechargeActivity.this, billPaymentAppResponse, EnumFactory.PRODUCT_FLOW.BILL_PAYMENT_ORDER).execute();
										// The dialog closes only on success, so after a rejected
										// code the user can enter another one.
										dialog.dismiss();
									}
									else{
										// Shows the server's description and leaves the dialog
										// open.
										MasterFragment.alertMessage(context, getResources().getString(com.bravano.itzswipe.R.string.alert_error), response.body().getStatus_desc());
									}
								}

								@Override
								public void onFailure(Call<AdditionalAuthResponse> call, Throwable t) {
									progressBar.dismiss();
									Log.d("jdoe:", t.getMessage());
									Toast.makeText(context,t.getMessage(),Toast.LENGTH_SHORT).show();
								}
							});

						}
					}
				});

				btnLater.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Closes the dialog without recharging; pressing Recharge again repeats
						// the balance check and sends a new code.
						dialog.dismiss();
					}
				});

				dialog.show();

			}

			@Override
			public void onFailure(Call<AdditionalAuthResponse> call, Throwable t) {
				progressBar.dismiss();
				Toast.makeText(context,t.getMessage(),Toast.LENGTH_SHORT).show();
			}
		});

	}

	/**
	 * Performs the same verification and the same hand-off to InstantPayHandler as the OK button
	 * in sendOTP, for an OTP passed in as an argument.
	 */
	private void verifyOTP(String OTP) {
		HashMap<String, String> headers = new HashMap<String, String>();
		String authorization = Credentials.basic("apiuser", "API_PASSWORD");
		headers.put("Authorization", authorization);

		Map<String, String> input = new HashMap<>();
		input.put("mobile", mobileNumber);
		input.put("otp", OTP);
		input.put("purpose", "");

		RetrofitClient.getInstance().getMyApi().verifyOTP(input, headers).enqueue(new Callback<AdditionalAuthResponse>() {
			@Override
			public void onResponse(Call<AdditionalAuthResponse> call, Response<AdditionalAuthResponse> response) {
				progressBar.dismiss();
				// Unlike the handler inside sendOTP, this callback reads the body without a null
				// check.
				Log.d("jdoe:", response.body().getStatus_desc());
				if(response.body().getStatus_code().equalsIgnoreCase("S")){
					BillPaymentAppResponse billPaymentAppResponse = new BillPaymentAppResponse();
					billPaymentAppResponse.setOperatorId(selectedOperator.getOperatorCode());
					billPaymentAppResponse.setOperatorName(selectedOperator.getOperatorName());
					billPaymentAppResponse.setPrepaidRechargeMobile(etMobileNumber.getText().toString());
					billPaymentAppResponse.setAmountToCharge(Double.parseDouble(etAmount.getText().toString().trim()));

					BillerResponse billerResponses= new BillerResponse();
					billerResponses.setAmount(etAmount.getText().toString().trim());
					billPaymentAppResponse.setBillerResponse(billerResponses);
					billPaymentAppResponse.setRechargeType("PRE");
					SettingPreferences.setValueInPref(PrepaidMobileRechargeActivity.this,"Payment_type","1");
					new InstantPayHandler(PrepaidMobileRechargeActivity.this, billPaymentAppResponse, EnumFactory.PRODUCT_FLOW.BILL_PAYMENT_ORDER).execute();
				}
				else{
					MasterFragment.alertMessage(context, getResources().getString(com.bravano.itzswipe.R.string.alert_error), response.body().getStatus_desc());
				}
			}

			@Override
			public void onFailure(Call<AdditionalAuthResponse> call, Throwable t) {
				progressBar.dismiss();
				Log.d("jdoe:", t.getMessage());
				Toast.makeText(context,t.getMessage(),Toast.LENGTH_SHORT).show();
			}
		});

	}

	/**
	 * Stores the list only, so a later tap on the state field opens the picker with it.
	 */
	public void onGetStateListCompleted(List<TopUpStatesResponseObject> statesResponseObjectList) {
		this.statesResponseObjectList = statesResponseObjectList;
	}
}
