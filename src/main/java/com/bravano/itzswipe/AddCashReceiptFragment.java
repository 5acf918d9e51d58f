/*
 * Displays the receipt for an add-cash transaction that is handed in through the constructor. It
 * also logs that transaction to the event tracker and refreshes the stored wallet list in the
 * background. onActivityCreated sets the order: take the activity context, bind and fill the views
 * in initView (which also logs the event), apply fonts, tint the status bar, then start
 * refreshBalanceData. The refresh task fetches and parses the wallet list and saves it under
 * "walletList" only when it is non-empty. exitActions sends the user to the navigation root.
 */
package com.bravano.itzswipe;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import app.common.eventtracker.TrackEbixUserAction;
import app.util.ExceptionUtils;
import app.util.NavigationUtil;
import app.zenvivel.tracker.TrackingEventHandler;

import com.bravano.itzswipe.Api.APIParser;
import com.bravano.itzswipe.Api.APIRequests;
import com.bravano.itzswipe.Utils.Constants;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.Utils.SimpleAsyncReplacement;
import com.bravano.itzswipe.Utils.UtilLogs;
import com.bravano.itzswipe.base.MasterFragment;
import com.bravano.itzswipe.object.ObjAddCashTansactionData;
import com.bravano.itzswipe.object.ObjWallet;

import java.util.ArrayList;

import org.json.JSONObject;

public class AddCashReceiptFragment extends MasterFragment{
	Context myContext;
	/**
	 * Must be supplied through the one-argument constructor before onActivityCreated, because
	 * initView reads its fields directly.
	 */
	ObjAddCashTansactionData addCashTansactionData;
	View rootView;
	/**
	 * Hold the Roboto regular, light and bold faces loaded in initAndSetFont. Only the light face
	 * is applied to the views.
	 */
	Typeface OpenSans, OpenSansLight,OpenSansBold;
	APIRequests apiRequests;

	public TextView txttransactionid, txtBankRefNO, txtAmount, txttransactionid_label,
			txtBankRefNO_label,txtDescription,txtstatus_receipt,txtTrasnsactionDate;

	/**
	 * The framework needs a no-argument constructor to recreate the fragment. This constructor
	 * leaves the transaction data unset.
	 */
	public AddCashReceiptFragment() {

	}

	public AddCashReceiptFragment(ObjAddCashTansactionData addCashData) {
		addCashTansactionData = addCashData;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// Inflated without a parent, so the layout's root params are not resolved against the
		// container.
		rootView = inflater.inflate(R.layout.add_money_receipt, null);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		myContext = getActivity();
		// initView runs before initAndSetFont because the font step sets typefaces on the views
		// that initView binds.
		initView();
		initAndSetFont();
		setStatusBarColor(R.color.ebix_orange);

		new refreshBalanceData().execute(this);

	}

	void initView() {
		setToolBarTitle(getResources().getString(R.string.add_money_title), false);
		// The shared flag is set as soon as the receipt is built, before the transaction is
		// logged.
		Constants.isFromReceipt = true;
		logTransaction();
		txttransactionid = (TextView) rootView
				.findViewById(R.id.txttransactionid_receipt);
		txtBankRefNO = (TextView) rootView
				.findViewById(R.id.txtBank_reference_no_receipt);
		txtAmount = (TextView) rootView.findViewById(R.id.txtAmount_receipt);

		txttransactionid_label = (TextView) rootView
				.findViewById(R.id.txttransactionId_lable);
		txtBankRefNO_label = (TextView) rootView
				.findViewById(R.id.txtBankRefNo_lable);
		txtstatus_receipt = (TextView) rootView.findViewById(R.id.txtstatus_receipt);
		txtDescription = (TextView) rootView.findViewById(R.id.Description_receipt);
		txtTrasnsactionDate = (TextView) rootView.findViewById(R.id.txtTransdate_receipt);


		txtstatus_receipt.setText(addCashTansactionData.status);
		// The description is shown only when errordesc is not the text "null" in any case.
		// Otherwise the view keeps its layout default.
		if (!addCashTansactionData.errordesc.equalsIgnoreCase("null")){
			txtDescription.setText(addCashTansactionData.errordesc);
		}
		txttransactionid.setText(addCashTansactionData.transactionid);
		txtBankRefNO.setText(addCashTansactionData.bankreferenceno);
		// Prefixes the Indian rupee sign, so an amount of "500" shows as "₹ 500".
		txtAmount.setText("\u20B9 " + addCashTansactionData.amount);
		txtTrasnsactionDate.setText(addCashTansactionData.transactiondate);

		// Making the root focusable in touch mode and giving it focus lets it receive key events
		// while the receipt is shown.
		rootView.setFocusableInTouchMode(true);
		rootView.requestFocus();
	}

	/**
	 * Sends an "add_cash" event with the transaction status as its action. The inner try means a
	 * failing put still sends the fields added before it.
	 */
	private void logTransaction() {
		try {
			JSONObject recargeData = new JSONObject();
			try {

				recargeData.put("status",addCashTansactionData.status);
				recargeData.put("transaction_id", addCashTansactionData.transactionid);
				recargeData.put("bank_reference_no", addCashTansactionData.bankreferenceno);
				recargeData.put("transaction_date", addCashTansactionData.transactiondate);
				recargeData.put("transaction_amount", addCashTansactionData.amount);
				recargeData.put("balance", addCashTansactionData.balance);

			} catch (Exception e) {
			}
			TrackEbixUserAction trackEbixUserAction = new TrackEbixUserAction("add_cash",addCashTansactionData.status , recargeData);
			TrackingEventHandler.trackEventMapObjectWithLimit(getActivity(), trackEbixUserAction.getEvent_primary_tracker(), trackEbixUserAction.getEventMapString());

		} catch (Exception e) {
			ExceptionUtils.logException(e);
		}
	}

	@Override
	public boolean exitActions() {
		try {
			NavigationUtil.goToRoot(myContext, null);
		} catch (ClassNotFoundException e) {
		}
		return false;
	}


	/**
	 * Runs the wallet refresh off the main thread and stores the result on the main thread once it
	 * finishes.
	 */
	public class refreshBalanceData extends
			SimpleAsyncReplacement<String, String> {
		ArrayList<ObjWallet> arrWalletData;
		String responseString = "";
		String responseCode = "";
		int fragmentCall = 0;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {

			arrWalletData = new ArrayList<ObjWallet>();

			apiRequests = new APIRequests(myContext);

			String resultStr = apiRequests.createRefreshWalletRequest();
			UtilLogs.v("Refresh Wallet Response in DTH" + resultStr);

			// myContext comes from getActivity, so the cast to Activity holds while the fragment
			// is attached.
			arrWalletData = APIParser.parseRefreshWallet(resultStr,
					(Activity) myContext);
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {

				// Only a non-null, non-empty list is saved, so a failed or empty refresh leaves
				// the previously stored wallet list in place.
				if (arrWalletData != null) {
					if (arrWalletData.size() > 0) {
						SettingPreferences.setWalletListInPref(myContext, "walletList", arrWalletData);
					}
				}
			} catch (Exception e) {
				ExceptionUtils.logException(e);
			}
		}

	}
	/**
	 * Loads the three faces from the app's assets and applies the light one to every bound text
	 * view, labels included.
	 */
	private void initAndSetFont() {
		OpenSans = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/Roboto-Regular.ttf");
		OpenSansLight = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/Roboto-Light.ttf");
		OpenSansBold = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/Roboto-Bold.ttf");
		txttransactionid.setTypeface(OpenSansLight);
		txtBankRefNO.setTypeface(OpenSansLight);
		txtAmount.setTypeface(OpenSansLight);
		txttransactionid_label.setTypeface(OpenSansLight);
		txtBankRefNO_label.setTypeface(OpenSansLight);
		txtstatus_receipt.setTypeface(OpenSansLight);
		txtDescription.setTypeface(OpenSansLight);
		txtTrasnsactionDate.setTypeface(OpenSansLight);
	}
}
