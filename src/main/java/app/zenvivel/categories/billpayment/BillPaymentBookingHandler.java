/*
 * Fetches a bill for the biller request and decides what to show: an error alert, a no-bill-due
 * alert, or ShowBillActivity with the fetched bill. executeBookingRequest builds the fetch link
 * and sends it. onEndParsingResponse stores the response in item, which the later steps read. The
 * bookingcontinueOnClick listener either pays at once from the wallet balance through
 * InstantPayHandler or opens BookingPaymentOptionActivity, and the choice is logged through
 * trackPayment.
 */
package app.zenvivel.categories.billpayment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.billpayment.BillPaymentAppRequest;
import app.billpayment.BillPaymentAppResponse;
import app.billpayment.BillerResponseKeyValueData;
import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackEbixUserAction;
import app.common.response.GKeyValueDatabase;
import app.user.additional.UserInformation;
import app.util.EnumFactory;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.activity.paymentoption.InstantPayHandler;
import app.zenvivel.activity.paymentoption.ShowBillActivity;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.SettingPreferences;

import java.util.HashMap;

import org.json.JSONObject;

public class BillPaymentBookingHandler implements ResponseParserListener<BillPaymentAppResponse>
{
	private BaseDefaultActivity mActivity;
	private BillPaymentAppRequest requestObject;
	private String headerTitle;
	private JSONObject trackData;
	
	private BillPaymentAppResponse item;
	/**
	 * Parameter map attached to each fetched response before it is stored or passed on.
	 */
	private HashMap<String, String> map;
	
	public BillPaymentBookingHandler(BaseDefaultActivity mActivity, BillPaymentAppRequest requestObject, String headerTitle, HashMap<String, String> map)
	{
		this.mActivity = mActivity;
		this.requestObject = requestObject;
		this.headerTitle = headerTitle;
		this.map = map;
	}
	
	public void executeBookingRequest()
	{
		UIUtilities.showProgressDialog(mActivity, true);
		// The bill-fetch request string is URL-encoded and placed in the FETCHREQUEST query
		// parameter.
		String finalLink = "https://myaccount.payments.example/easypp/servlet/BbpouApi" + "?requestType=FETCHBILL&" + "FETCHREQUEST=" + Uri.encode(requestObject.getBillFetchRequest());
		
		// The URL is written onto the shared link constant, so the client created next, and any
		// later user of that link, reads this fetch URL.
		HttpLinks.LINK.EBIXCASH_BILL_FETCH.url = finalLink;
		
		new ViaOkHttpClient<BillPaymentAppResponse>(
				mActivity,
				HttpLinks.LINK.EBIXCASH_BILL_FETCH,
				null, this, "", "", "").execute();

	}

	@Override
	public void onEndParsingResponse(BillPaymentAppResponse response)
	{
		UIUtilities.showProgressDialog(mActivity, false);
		if(response != null)
		{
			response.setParamMap(map);
			item = response;
			// Order matters: a server error detail takes precedence over the zero-amount check,
			// and only a response that passes both checks opens the bill screen.
			if(response.getErrorMessages() != null && response.getErrorMessages().getErrorDtl() != null)
				UIUtilities.showConfirmationAlert(mActivity, R.string.alert, response.getErrorMessages().getErrorDtl(),
						R.string.dialog_button_Ok, null);
			else if(isDueAmount())
				UIUtilities.showConfirmationAlert(mActivity, R.string.alert,
						"Payment received for the billing period - no bill due", R.string.dialog_button_Ok, null);

			else
				openShowBillActivity();
		}
		else
		{
			UIUtilities.showConfirmationAlert(mActivity, R.string.somrthing_went_wrong_bill,
					"", R.string.dialog_button_Ok, null);
		}
		
	}

	private void openShowBillActivity()
	{
		Intent in = new Intent(mActivity, ShowBillActivity.class);
		in.putExtra("bp_detail_object", Util.getJSON(item));
		in.putExtra("HEADER_TITLE", headerTitle);
		mActivity.startActivity(in);
	}
	
	private void openBookingPaymentOptionActivity()
	{

		// When the wallet balance covers the amount, payment runs at once and the options screen
		// is skipped.
		if(isInstantPayment())
		{
			SettingPreferences.setValueInPref(mActivity, "Payment_type", "0");
			InstantPayHandler handler = new InstantPayHandler(
					mActivity, item, EnumFactory.PRODUCT_FLOW.BILL_PAYMENT_ORDER);
			handler.execute();
			return;
		}
		// The stored payment fee is reset to 0 before the options screen opens.
		PreferenceManagerHelper.putString(mActivity,
				PreferenceKey.PAYMENT_FEE, 0 + "");
		Intent in = new Intent(mActivity, BookingPaymentOptionActivity.class);
		in.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		in.putExtra("product_flow", item.getPaymentFlow());
		in.putExtra("paymentFlow",
				Util.getJSON(KeyValueDatabase.getPaymentConfigurationResponse(
						mActivity, GKeyValueDatabase.KEY.PAYMENT_TOPUP_ATTR)));
		in.putExtra("bp_detail_object", Util.getJSON(item));
		UserInformation ui = UIUtilities
				.getUserInformationByLoginStatus(mActivity);
		String email = "";
		String mobile = "";
		if (ui != null)
		{
			email = ui.getEmailId();
			mobile = ui.getMobile_number();
		}

		in.putExtra("email_id", email);
		in.putExtra("mobile_number", mobile);
		in.putExtra("amountToCharge", item.getAmountToCharge() + "");
		in.putExtra("service_charge", item.getServiceCharge() + "");
		in.putExtra("remainingTimerValue", (long) 1000);
		in.putExtra("IS_INTERNATIONAL", false);
		in.putExtra("IS_INSURANCE", false);
		in.putExtra("INSURANCE_AMOUNT", "");
		mActivity.startActivity(in);
	}

	private boolean isInstantPayment()
	{
		boolean isInstantAvailable = false;
		// Requires mActivity to be a BillPaymentInputDetailActivity and the balance to be numeric
		// text; otherwise the cast or the parse throws. A balance of 250.00 against a charge of
		// 200 gives true, and equal values also give true.
		String ebixCashBalance = ((BillPaymentInputDetailActivity) mActivity).ebixCashBalanceData
				.getWalletBalance();
		if (Double.parseDouble(ebixCashBalance) >= item.getAmountToCharge())
		{
			isInstantAvailable = true;
		}
		trackPayment(ebixCashBalance, isInstantAvailable);
		return isInstantAvailable;
	}

	private void trackPayment(String ebixCashBalance,
			boolean isInstantPymentAvaialble)
	{
		try
		{
			// Any exception while building or sending the event is swallowed, so tracking cannot
			// interrupt the payment path.
			trackData = new JSONObject();
			trackData.put("flow", "bill_payment");
			trackData.put("operator", requestObject.getBillerId());
			trackData.put("reference_id",item.getReferenceId());
			trackData.put("is_instant_payment", isInstantPymentAvaialble);
			trackData.put("balance", ebixCashBalance);
			trackData.put("transaction_amount", item.getAmountToCharge());
			trackData.put("response", Util.getJSON(item));

			TrackEbixUserAction bpAction = new TrackEbixUserAction(mActivity.getResources().getString(com.bravano.itzswipe.R.string.bill_utilities),
			        "", trackData);
			TrackingEventHandler.trackEventMapObjectWithLimit(mActivity, bpAction.getEvent_primary_tracker(),
			        bpAction.getEventMapString());

		}
		catch (Exception e)
		{

		}

	}
	/**
	 * Runs the payment step on any button press of the dialog, because the which argument is
	 * ignored.
	 */
	DialogInterface.OnClickListener bookingcontinueOnClick = new DialogInterface.OnClickListener()
	{
		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			openBookingPaymentOptionActivity();
		}
	};
	
	private boolean isDueAmount()
	{
		boolean isDueAmount = false;
		// Scans every biller response entry without stopping early and returns true if any entry
		// named amount (in any case) has the value "0". It expects item to carry a biller response
		// list.
		for(int i = 0 ;i <  item.getBillerResponse().getBillerResponseList().size() ; i ++)
		{
			if(((BillerResponseKeyValueData) item.getBillerResponse().getBillerResponseList().get(i)).getParamName().equalsIgnoreCase("amount"))
			{
				if(((BillerResponseKeyValueData) item.getBillerResponse().getBillerResponseList().get(i)).getParamValue().equalsIgnoreCase("0"))
				{
					isDueAmount = true;
				}
			}
		}
		
		return isDueAmount;
	}
}
