/*
 * Fetches the payment fee through the form-style v1 fee link, either as a plain lookup or as a
 * check that may ask the user to accept a changed fee. fetchPaymentfee requests the fee for type
 * "CC", sub-type "2" and stores the result. checkExtraPaymentFee sets isExtraPaymentFee and
 * requests the fee for the chosen sub-medium, or calls the IFMN handler's executeAfterPaymentFee
 * directly when there is no sub-medium. Replies reach onEndParsingResponse, which reads the fee
 * from a pipe-separated string and then either stores it or runs the confirmation dialog. One of
 * the two entry methods must set productFlow before executePaymentFee runs, because the switch
 * reads it. Nothing resets isExtraPaymentFee once it is set.
 */
package app.zenvivel.activity.paymentoption;

import android.content.DialogInterface;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.payment.request.HotelPaymentFeeNetworkRequestObject;
import app.common.payment.request.PaymentFeeNetworkRequestObject;
import app.common.response.GenericResponseObject;
import app.holiday.holidayfmn.request.HolidayPaymentFeeNetworkRequestObject;
import app.util.CommonUtil;
import app.util.EnumFactory;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.payment.SubMedium;

public class PaymentFeeHandler implements ResponseParserListener<GenericResponseObject> {

    /**
     * The flow chooses which request object is built, and it decides whether a zero fee is
     * tracked.
     */
    private EnumFactory.PRODUCT_FLOW productFlow;
    private BaseDefaultActivity activity;
    /**
     * When true, a fetched fee goes through the confirmation dialog instead of being stored
     * directly.
     */
    private boolean isExtraPaymentFee = false;

    public PaymentFeeHandler(BaseDefaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEndParsingResponse(GenericResponseObject responseObject) {
        // A null reply or an empty response string is ignored entirely.
        if (responseObject != null && !StringUtil.isNullOrEmpty(responseObject.getResponseString())) {
            String paymentFee = "";
            try {
                // The fee is the second pipe-separated field; for example, "a|45.5" gives "45.5".
                // With fewer than two fields the exception is caught, and paymentFee stays "" and
                // is still used below.
                paymentFee = responseObject.getResponseString().split("\\|")[1];
                // A zero or unparsable fee is tracked only for the air and hotel order flows.
                if (StringUtil.parseDouble(paymentFee, 0) == 0 && (productFlow == EnumFactory.PRODUCT_FLOW.AIRORDER || productFlow == EnumFactory.PRODUCT_FLOW.VIAHOTELORDER)) {
                    TrackingEventHandler.trackWithLogEntriesOnly(activity, "Zero payment fee " + productFlow.name());
                    activity.addToUITracker("0 pf");
                }
            } catch (Exception e) {

            }
            if (isExtraPaymentFee) {
                showPriceChangedDialog(paymentFee);
            } else {
                // On the plain path, the fee is set on the activity and its INR value is stored,
                // so later checks compare against it.
                activity.setPaymentFee(paymentFee);
                PreferenceManagerHelper.putString(activity, PreferenceKey.PAYMENT_FEE, Util.getAmountInINR(paymentFee, activity.getCurrencyObject()));
            }
        }
    }

    private void showPriceChangedDialog(final String fee) {
        // Both values are in INR, and each falls back to 0 if it cannot be parsed.
        final Double existingPaymentFee = CommonUtil.parseDouble(PreferenceManagerHelper.getString(activity, PreferenceKey.PAYMENT_FEE, "0"), 0d);
        final Double paymentFee = CommonUtil.parseDouble(Util.getAmountInINR(fee, activity.getCurrencyObject()), 0d);
        // Only the integer parts are compared, and the user is prompted only when they differ by
        // more than 1. For example, 100.9 against 102.2 gives 100 and 102, a difference of 2, so
        // the prompt appears; 100.9 against 101.2 gives a difference of 1, so the flow continues
        // silently.
        if (Math.abs(paymentFee.intValue()-existingPaymentFee.intValue())>1) {
            UIUtilities.vibrate(activity);
            UIUtilities.showConfirmationAlert(activity, activity.getString(R.string.itinerary_repriced), activity.getString(R.string.convenience_charge_changed,
                            Util.formatPrice("" + existingPaymentFee, activity.getCurrencyObject(),
                                    PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)),
                            Util.formatPrice("" + paymentFee, activity.getCurrencyObject(),
                                    PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0))),
                    activity.getString(R.string.dialog_button_Yes),
                    activity.getString(R.string.dialog_button_No),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Yes takes effect only on the booking payment screen. There it sets
                            // the fee, refreshes the amounts, stores the INR fee, and then
                            // continues with the IFMN handler. No has no listener, so nothing
                            // continues.
                            if (activity instanceof BookingPaymentOptionActivity) {
                                activity.setPaymentFee(fee);
                                ((BookingPaymentOptionActivity) activity).updateAmounts();
                                PreferenceManagerHelper.putString(activity, PreferenceKey.PAYMENT_FEE, Util.getAmountInINR(fee, activity.getCurrencyObject()));

                                ((BookingPaymentOptionActivity) activity).getIfmnHandler().executeAfterPaymentFee();
                            }
                        }
                    }, null, false);
        } else {
            ((BookingPaymentOptionActivity) activity).getIfmnHandler().executeAfterPaymentFee();
        }
    }

    public void checkExtraPaymentFee(final String itineraryKey, final EnumFactory.PRODUCT_FLOW productFlow, final boolean showProgress, SubMedium subMedium, IFMNHandler ifmnHandler) {
        // Without a sub-medium no request is sent, and the IFMN flow continues at once.
        if (subMedium != null) {
            this.productFlow = productFlow;
            isExtraPaymentFee = true;
            // The region is always "domestic" on this path.
            executePaymentFee(subMedium.getType(), "" + subMedium.getId(), "domestic", showProgress, itineraryKey);
        } else {
            ifmnHandler.executeAfterPaymentFee();
        }
    }

    public void fetchPaymentfee(String itineraryKey, EnumFactory.PRODUCT_FLOW productFlow, boolean showProgress) {
        this.productFlow = productFlow;
        // A plain lookup always uses type "CC" with sub-type "2".
        executePaymentFee("CC", "2", "domestic", showProgress, itineraryKey);
    }

    public void executePaymentFee(String type, String pSubType, String paymentRegion, final boolean showProgress, String key) {
        activity.setProgressDialogMsgId(R.string.loading_wait);
        // The task receives the inverse of showProgress, and this handler is the listener for the
        // GenericResponseObject reply.
        HttpRequestTask<GenericResponseObject> httpRequestTask = new HttpRequestTask<>(HttpLinks.LINK.PAYMENT_FEE_V1, activity, PaymentFeeHandler.this, !showProgress, "");
        // Each supported flow builds its own form object. Holidays send a null region and the
        // fixed flow "FPP_FLOW"; the other flows send productFlow.flow in upper case. Any other
        // flow, such as AIRORDER, returns before sending, so no reply arrives and
        // onEndParsingResponse never runs.
        switch (productFlow) {
            case BUSORDER:
                httpRequestTask.setNameValuePairListFromNetworkRequestObject(new PaymentFeeNetworkRequestObject(EnumFactory.PRODUCT_FLOW.BUSORDER, "PAYMENTFEE_AJAX_ACTION", type, pSubType, key, paymentRegion, activity.getCurrencyObject().getCurrency(), "0", productFlow.flow.toUpperCase()));
                break;
            case VIAHOTELORDER:
                httpRequestTask.setNameValuePairListFromNetworkRequestObject(new HotelPaymentFeeNetworkRequestObject("PAYMENTFEE_AJAX_ACTION", type, pSubType, key, paymentRegion, activity.getCurrencyObject().getCurrency(), "0", productFlow.flow.toUpperCase()));
                break;
            case HOLIDAYS_FLOW:
                httpRequestTask.setNameValuePairListFromNetworkRequestObject(new HolidayPaymentFeeNetworkRequestObject("PAYMENTFEE_AJAX_ACTION", type, pSubType, key, null, activity.getCurrencyObject().getCurrency(), "0", "FPP_FLOW"));
                break;
            case TOPUP_FLOW:
                httpRequestTask.setNameValuePairListFromNetworkRequestObject(new PaymentFeeNetworkRequestObject(EnumFactory.PRODUCT_FLOW.TOPUP_FLOW, "PAYMENTFEE_AJAX_ACTION", type, pSubType, key, paymentRegion, activity.getCurrencyObject().getCurrency(), "0", productFlow.flow.toUpperCase()));
                break;
            case DTH_FLOW:
                httpRequestTask.setNameValuePairListFromNetworkRequestObject(new PaymentFeeNetworkRequestObject(EnumFactory.PRODUCT_FLOW.DTH_FLOW, "PAYMENTFEE_AJAX_ACTION", type, pSubType, key, paymentRegion, activity.getCurrencyObject().getCurrency(), "0", productFlow.flow.toUpperCase()));
                break;
            default:
                return;
        }
        httpRequestTask.startMyTask();
    }
}
