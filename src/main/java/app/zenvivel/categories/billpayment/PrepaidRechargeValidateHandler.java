/*
 * Validates a prepaid top-up with the server and then starts an instant payment. executeDoValidate
 * sends the request JSON to the validate endpoint; a non-null response is stored, the top-up is
 * saved to history, "Payment_type" is set to "0", and InstantPayHandler runs for the top-up flow.
 * The tracking helpers and both dialog listeners read the stored response, so they depend on
 * onEndParsingResponse having run first.
 */
package app.zenvivel.categories.billpayment;

import android.content.DialogInterface;

import app.common.HttpLinks;
import app.common.eventtracker.TrackEbixUserAction;
import app.renvirix.TopUpRequestObject;
import app.renvirix.TopUpValidateResponseObject;
import app.user.renviRix.request.RenviRixNetworkRequestObject;
import app.util.EnumFactory;
import app.util.Util;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.paymentoption.InstantPayHandler;
import app.zenvivel.tracker.TrackingEventHandler;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.Utils.SettingPreferences;

import org.json.JSONObject;

public class PrepaidRechargeValidateHandler implements ResponseParserListener<TopUpValidateResponseObject> {

    private PrepaidMobileRechargeActivity activity;
    private TopUpRequestObject topUpRequestObject;
    /**
     * Filled by onEndParsingResponse; isInstantPayment and yesclicklistener read it.
     */
    private TopUpValidateResponseObject responseObject = null;
    /**
     * Shared by both tracking methods and replaced with a fresh object on each call.
     */
    private JSONObject trackData;

    public PrepaidRechargeValidateHandler(PrepaidMobileRechargeActivity activity, TopUpRequestObject topUpRequestObject) {
        this.activity = activity;
        this.topUpRequestObject = topUpRequestObject;
    }

    public void executeDoValidate() {
        RenviRixNetworkRequestObject networkRequestObject = new RenviRixNetworkRequestObject(topUpRequestObject.getJSON());
        ViaOkHttpClient<TopUpValidateResponseObject> topUpValidateHandler = new ViaOkHttpClient<>(activity, HttpLinks.LINK.TOP_UP_VALIDATE_ACTION, networkRequestObject.getRequestMap(), this, "", "", "");
        topUpValidateHandler.execute(false);
    }

    @Override
    public void onEndParsingResponse(TopUpValidateResponseObject item) {
        // A null response does nothing, so no history is saved and no payment starts.
        if (item != null) {
            responseObject = item;
            activity.savePrepaidHistory(topUpRequestObject);
            SettingPreferences.setValueInPref(activity,"Payment_type","0");
            InstantPayHandler lPayHandler = new InstantPayHandler(activity,topUpRequestObject, EnumFactory.PRODUCT_FLOW.TOPUP_FLOW);
            lPayHandler.execute();
        }
    }

    /**
     * Sends an error event for the top-up flow under the bill utilities category; any exception
     * while building or sending it is caught and dropped.
     */
    private void trackTransactionError(String errorDesc) {
        try {
            trackData = new JSONObject();
            trackData.put("flow", "TOPUP_FLOW");
            trackData.put("error_desc", errorDesc);
            TrackEbixUserAction trackEbixErrorAction = new TrackEbixUserAction(activity.getResources().getString(R.string.bill_utilities), activity.getResources().getString(R.string.error), trackData);
            TrackingEventHandler.trackEventMapObjectWithLimit(activity, trackEbixErrorAction.getEvent_primary_tracker(), trackEbixErrorAction.getEventMapString());
        } catch (Exception e) {

        }
    }

    /**
     * Returns true when the wallet balance covers the recharge amount, and logs an initiate event
     * with the balance and response. For example, a balance "150" and an amount of 150 give true,
     * since equality counts.
     */
    private boolean isInstantPayment() {
        boolean isInstantPayment = false;
        String w_walletBalance = activity.ebixCashBalanceData.getWalletBalance();
        // The parse sits outside the try, so a null or non-numeric balance throws to the caller.
        double w_balAmt = Double.parseDouble(w_walletBalance);
        if (w_balAmt >= topUpRequestObject.getAmountToRecharge())
                isInstantPayment = true;

        try {
            trackData = new JSONObject();
            trackData.put("flow", "TOPUP_FLOW");
            String operatorstr;
            operatorstr = topUpRequestObject.getOperatorCircle() + " " + topUpRequestObject.getMobileOperator();
            trackData.put("operator", operatorstr);
            // If no response was stored, this throws inside the try and the event is skipped.
            trackData.put("reference_id", responseObject.getReferenceId());
            trackData.put("is_instant_payment", isInstantPayment);
            trackData.put("balance", w_walletBalance);
            trackData.put("transaction_amount", topUpRequestObject.getAmountToRecharge());
            trackData.put("response", Util.getJSON(responseObject));
            TrackEbixUserAction trackEbixInitiateAction = new TrackEbixUserAction(activity.getResources().getString(R.string.bill_utilities), "", trackData);
            TrackingEventHandler.trackEventMapObjectWithLimit(activity, trackEbixInitiateAction.getEvent_primary_tracker(), trackEbixInitiateAction.getEventMapString());
        } catch (Exception e) {

        }
        return isInstantPayment;
    }

    /**
     * Opens the payment options screen with the top-up request unchanged.
     */
    DialogInterface.OnClickListener okclicklistener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.openBookingPaymentOptionActivity(topUpRequestObject);
        }
    };
    DialogInterface.OnClickListener yesclicklistener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Copies the recharge type returned by validation into the request before opening the
            // payment options screen.
            topUpRequestObject.setRechargeType(responseObject.getRechargeType());
            activity.openBookingPaymentOptionActivity(topUpRequestObject);
        }
    };

}
