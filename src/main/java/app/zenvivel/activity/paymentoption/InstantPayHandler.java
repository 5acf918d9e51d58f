/*
 * Starts payment for a product flow, and does nothing for any other flow. In TOPUP_FLOW it tracks
 * an event and posts the top-up request. When the parsed response comes back in
 * onEndParsingResponse, it passes that response's reference and amount to an ItzPaymentHandler. In
 * BILL_PAYMENT_ORDER it builds the ItzPaymentHandler at once from the bill response's reference id
 * and an amount chosen by the Payment_type preference.
 */
package app.zenvivel.activity.paymentoption;

import app.billpayment.BillPaymentAppResponse;
import app.billpayment.BillerResponseKeyValueData;
import app.common.HttpLinks;
import app.common.eventtracker.TrackBillPayment;
import app.common.eventtracker.TrackEbixUserAction;
import app.renvirix.TopUpRequestObject;
import app.renvirix.TopUpResponseObject;
import app.user.renviRix.request.RenviRixNetworkRequestObject;
import app.util.EnumFactory;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.tracker.TrackingEventHandler;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.Utils.SettingPreferences;

public class InstantPayHandler  implements
		ResponseParserListener<TopUpResponseObject>{

	private BaseDefaultActivity activity;
	/**
	 * Holds a TopUpRequestObject in TOPUP_FLOW and a BillPaymentAppResponse in BILL_PAYMENT_ORDER.
	 * The casts below assume this and throw ClassCastException for any other object.
	 */
	private Object billUtilityInfo;
	/**
	 * Public, and replaced on every payment, so it always holds the handler of the most recent
	 * execute call or top-up response.
	 */
	public ItzPaymentHandler mPaymentHandler;
	private EnumFactory.PRODUCT_FLOW productFlow;

	public InstantPayHandler(BaseDefaultActivity activity, Object billUtilityInfo, EnumFactory.PRODUCT_FLOW productFlow)
	{
		this.activity = activity;
		this.billUtilityInfo = billUtilityInfo;
		this.productFlow = productFlow;
	}

	/**
	 * Top-up starts its payment asynchronously through the top-up request. A bill payment starts
	 * it synchronously within this call.
	 */
	public void execute() {
		switch (productFlow) {
			case TOPUP_FLOW:
				trackPayment();
				executeDoTopUp();
				break;
			case BILL_PAYMENT_ORDER:
				String ebixCashPayment = SettingPreferences.getValueFromPref(activity, "Payment_type", null);
				// A missing Payment_type preference reaches equalsIgnoreCase as null and gives
				// false, so the else branch uses getBillerResponse().getAmount().
				if ("2".equalsIgnoreCase(ebixCashPayment)) {
					// the biller reports the amount in paise
					String amountToCharge = "";
					for (int i = 0; i < ((BillPaymentAppResponse) billUtilityInfo).getBillerResponse().getBillerResponseList().size(); i++) {
						if (((BillerResponseKeyValueData) ((BillPaymentAppResponse) billUtilityInfo).getBillerResponse().getBillerResponseList().get(i)).getParamName().equalsIgnoreCase("Amount")) {
							float iAmount = Float.parseFloat(((BillerResponseKeyValueData) ((BillPaymentAppResponse) billUtilityInfo).getBillerResponse().getBillerResponseList().get(i)).getParamValue());
							// Example: an Amount entry of 12550 parses to 12550.0f, and dividing
							// by 100 gives the string "125.5". With no Amount entry the empty
							// string is passed on. A non-numeric value throws
							// NumberFormatException.
							amountToCharge = String.valueOf(iAmount / 100);
							break;
						}
					}
					mPaymentHandler = new ItzPaymentHandler(activity, billUtilityInfo,
							((BillPaymentAppResponse) billUtilityInfo).getRefId(),
							amountToCharge);
					mPaymentHandler.executePayment();
				} else {
					mPaymentHandler = new ItzPaymentHandler(activity, billUtilityInfo,
							((BillPaymentAppResponse) billUtilityInfo).getRefId(),
							String.valueOf(((BillPaymentAppResponse) billUtilityInfo).getBillerResponse().getAmount()));
					mPaymentHandler.executePayment();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Tracks one event whose label joins mobile number, operator, circle and amount with single
	 * spaces.
	 */
	private void trackPayment() {
		// track payment
		TrackBillPayment payment = new TrackBillPayment(((TopUpRequestObject) billUtilityInfo).getMobileNumber() + " "
				+ ((TopUpRequestObject) billUtilityInfo).getMobileOperator() + " "
				+ ((TopUpRequestObject) billUtilityInfo).getOperatorCircle() + " "
				+ ((TopUpRequestObject) billUtilityInfo).getAmountToRecharge());
		TrackingEventHandler.trackEvent(activity, payment.getEvent_primary_tracker(), payment.getEventMap());
	}

	private void executeDoTopUp() {
		// Posts the request's JSON to TOP_UP_ACTION with this handler as listener, so payment
		// starts only once onEndParsingResponse receives the parsed result.
		HttpRequestTask<TopUpResponseObject> doTopUp = new HttpRequestTask<TopUpResponseObject>(
				HttpLinks.LINK.TOP_UP_ACTION, activity,
				InstantPayHandler.this, "");
		doTopUp.setNameValuePairListFromNetworkRequestObject(new RenviRixNetworkRequestObject(
				((TopUpRequestObject) billUtilityInfo).getJSON()));
		doTopUp.startMyTask();
	}

	@Override
	public void onEndParsingResponse(TopUpResponseObject topUpResponseObject) {

		// A null parse result starts no payment and shows nothing from here.
		if (topUpResponseObject != null) {
			mPaymentHandler = new ItzPaymentHandler(activity, billUtilityInfo,
					topUpResponseObject.getReferenceId(),
					topUpResponseObject.getAmount());
			mPaymentHandler.executePayment();
		}
	}

	/**
	 * Builds an error event labelled TOPUP_FLOW, with the localized error title and the given
	 * message, and sends it to the tracker.
	 */
	private void trackPaymentError(String errorMessage) {
		TrackEbixUserAction trackEbixUserAction = new TrackEbixUserAction(
				"TOPUP_FLOW",
				activity.getResources().getString(R.string.error), errorMessage);
		TrackingEventHandler.trackEvent(activity, trackEbixUserAction.getEvent_primary_tracker(), trackEbixUserAction.getEventMap());
	}


}
