/*
 * Handles a submitted DTH recharge form and sends the user to payment. executeTask saves the form
 * values, then either starts login or starts a wallet balance fetch with this handler as the
 * callback. updateUi, the only caller of startPaymentActivity, resumes with the saved values.
 * startPaymentActivity turns them into a TopUpRequestObject, checks the amount, fills in the
 * operator and contact details, then pays from the wallet or opens the payment options screen.
 * setObjectValue must have supplied the operator before that point, because its code and name are
 * read there.
 */
package app.zenvivel.categories.billpayment.dth;

import android.content.Intent;

import app.common.PreferenceKey;
import app.common.eventtracker.TrackEbixUserAction;
import app.common.eventtracker.TrackProductFlow;
import app.common.response.GKeyValueDatabase;
import app.dynamicform.DynamicForm;
import app.renvirix.TopUpOperatorResponseObject;
import app.renvirix.TopUpRequestObject;
import app.user.additional.UserInformation;
import app.util.EnumFactory;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.activity.paymentoption.InstantPayHandler;
import app.zenvivel.categories.controlpanel.AbstractBaseHandler;
import app.zenvivel.categories.controlpanel.ControlPanelPushPullActivity;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Api.RefreshBalanceData;
import com.bravano.itzswipe.Api.RequestBalanceContract;
import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.object.ObjProfileDetails;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DthRechargeHandler extends AbstractBaseHandler implements RequestBalanceContract {

    /**
     * Set only by setObjectValue; startPaymentActivity and isInstantPayment read its operator code
     * and name without a null check.
     */
    private TopUpOperatorResponseObject operatorResponse;
    private DynamicForm form;
    /**
     * Kept from executeTask so that updateUi can resume the flow after the balance fetch, which
     * receives no form arguments.
     */
    private HashMap<String, Object> formData;
    /**
     * The instance created in executeTask; isInstantPayment later reads its wallet balance, so it
     * must exist before updateUi runs.
     */
    public RefreshBalanceData ebixCashBalanceData;
    private org.json.JSONObject trackData;


    public DthRechargeHandler(ControlPanelPushPullActivity activity) {
        super(activity);
    }

    @Override
    public void executeTask(HashMap<String, Object> formData, DynamicForm form) {

        this.formData = formData;
        this.form = form;
        boolean isLoggedInERS = UIUtilities.isEbixUserLoggedIn(activity);
        // A user who is not logged in only gets the login screen here, so no balance fetch starts
        // and updateUi is not reached from this call.
        if (!isLoggedInERS) {
            /*ERS Login*/
            UIUtilities.startLoginActivityBeforePayment(activity);
        } else {
            /*Show payment options for ERS*/
            ebixCashBalanceData = new RefreshBalanceData(activity, this);
            // Passing this as the contract lets the fetch report back to this handler, where
            // updateUi continues to payment.
            ebixCashBalanceData.execute(activity);
        }
    }

    @Override
    public void setObjectValue(Object object) {
        // Converts whatever object is passed to JSON, then parses that JSON into the operator
        // type.
        operatorResponse = Util.parseGson(TopUpOperatorResponseObject.class, Util.getJSON(object));
    }

    private void startPaymentActivity(HashMap<String, Object> formData, DynamicForm form) {

        /*Tracker*/
        TrackProductFlow trackProductFlow = new TrackProductFlow("DTH");
        TrackingEventHandler.trackEvent(activity, trackProductFlow.getEvent_primary_tracker(), trackProductFlow.getEventMap());
        // Replaces each non-null value with its string form, for example Integer 250 becomes
        // "250". Putting to an existing key only changes the value, so the loop goes on; null
        // values stay as they are.
        for (Map.Entry<String, Object> entry : formData.entrySet()) {
            if (entry.getValue() != null) {
                formData.put(entry.getKey(), entry.getValue().toString());
            }
        }
        // Stops with an alert before any request is built if no DTH payment configuration is
        // stored.
        if (KeyValueDatabase.getPaymentConfigurationResponse(activity, GKeyValueDatabase.KEY.PAYMENT_DTH_ATTR) == null) {
            /*Payment configuration missing*/
            UIUtilities.showConfirmationAlert(activity, R.string.alert, R.string.something_went_wrong_try_again, R.string.dialog_button_Ok, null);
            return;
        }
        PreferenceManagerHelper.putString(activity, PreferenceKey.PAYMENT_FEE, "0");
        Intent intent = new Intent(activity, BookingPaymentOptionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("product_flow", EnumFactory.PRODUCT_FLOW.TOPUP_FLOW.toString());
        intent.putExtra("paymentFlow", Util.getJSON(KeyValueDatabase.getPaymentConfigurationResponse(activity, GKeyValueDatabase.KEY.PAYMENT_DTH_ATTR)));

        // Round-trips the string map through JSON so that its keys fill the request fields; a null
        // result ends the flow with no message.
        TopUpRequestObject requestObject = Util.parseGson(TopUpRequestObject.class, Util.getJSON(formData));

        if (requestObject == null)
            return;

        // Lowest accepted amount is 10: an amount of 9 shows the snackbar and stops, while 10 goes
        // on.
        if (requestObject.getAmountToRecharge() < 10) {

            UIUtilities.showSnackBar(activity, activity.getString(R.string.please_enter_valid) + " Payment Amount");
            return;
        }

        requestObject.setProduct_flow("DTH_FLOW");

        requestObject.setMobileOperator(operatorResponse.getOperatorCode());
        requestObject.setMobileOperatorName(operatorResponse.getOperatorName());

        /*Populate email and mobile number*/
        ObjProfileDetails objProfileDetails = SettingPreferences.getProfileLoginValueFromPref(activity.getApplicationContext(), "profile", null);
        String customerMobile = "9000000000";
        if (objProfileDetails != null) {

            requestObject.setContactEmail(StringUtil.isNullOrEmpty(objProfileDetails.getEmailId()) ? "android@example.com" : objProfileDetails.getEmailId());
            requestObject.setContactPhone(StringUtil.isNullOrEmpty(objProfileDetails.getMobileNo()) ? customerMobile : objProfileDetails.getMobileNo());
        } else {

            UserInformation userInformation = UIUtilities.getUserInformationByLoginStatus(activity);
            if (userInformation != null) {
                requestObject.setContactEmail(userInformation.getEmailId());

                if (!StringUtil.isNullOrEmpty(userInformation.getMobile_number()))
                    requestObject.setContactPhone(userInformation.getMobile_number());
                else {

                    requestObject.setContactPhone("9000000000");
                }
            }
        }

        intent.putExtra("top_up_object", Util.getJSON(requestObject));
        // These extras are empty; the contact details travel inside top_up_object.
        intent.putExtra("email_id", "");
        intent.putExtra("mobile_number", "");

        // Read from the map rather than the request; if the key is absent, string concatenation
        // yields "null".
        intent.putExtra("amountToCharge", "" + formData.get("amountToCharge"));
        intent.putExtra("remainingTimerValue", 1000l);
        intent.putExtra("IS_INTERNATIONAL", false);
        intent.putExtra("IS_INSURANCE", false);
        intent.putExtra("INSURANCE_AMOUNT", "");

        // A balance that covers the amount pays at once through InstantPayHandler and skips the
        // payment options screen.
        if (isInstantPayment(requestObject)) {
            SettingPreferences.setValueInPref(activity, "Payment_type", "0");
            new InstantPayHandler(activity, requestObject, EnumFactory.PRODUCT_FLOW.TOPUP_FLOW).execute();
        } else {
            activity.startActivity(intent);
        }
    }

    private boolean isInstantPayment(TopUpRequestObject requestObject) {
        String walletBalance = ebixCashBalanceData.getWalletBalance();
        // Equal values count as instant: a balance of "500.00" covers 500, while 499.99 does not.
        boolean isInstantPayment = Double.parseDouble(walletBalance) >= requestObject.getAmountToRecharge();
        // Event tracking is kept in a try block, so a failure there does not change the returned
        // decision.
        try {
            trackData = new org.json.JSONObject();
            trackData.put("flow", "dth");
            trackData.put("operator", operatorResponse.getOperatorCode() + " " + operatorResponse.getOperatorName());
            trackData.put("is_instant_payment", isInstantPayment);
            trackData.put("balance", walletBalance);
            trackData.put("transaction_amount", requestObject.getAmountToRecharge());
            trackData.put("response", Util.getJSON(requestObject));
            TrackEbixUserAction refreshBalance = new TrackEbixUserAction(activity.getResources().getString(com.bravano.itzswipe.R.string.bill_utilities), "", trackData);
            TrackingEventHandler.trackEventMapObjectWithLimit(activity, refreshBalance.getEvent_primary_tracker(), refreshBalance.getEventMapString());
        } catch (Exception e) {}
        return isInstantPayment;
    }

    @Override
    public void updateUi(Object object) {

        startPaymentActivity(formData, form);
    }
}
