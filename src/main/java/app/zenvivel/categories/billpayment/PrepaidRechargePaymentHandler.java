/*
 * Drives a prepaid top-up payment from the payment options screen and also opens that screen. A
 * tap runs the activity's guards, sets or clears the coupon identifier, then hands control to
 * PaymentFeeHandler. executeAfterPaymentFee, the IFMNHandler callback, then sends the top-up
 * request, and its response supplies the booking reference that starts the payment. Each
 * constructor fills only one activity field, so the payment path needs the
 * BookingPaymentOptionActivity constructor. openBookingPaymentOptionActivity needs the
 * BaseDefaultActivity constructor.
 */
package app.zenvivel.categories.billpayment;

import android.content.Intent;
import android.view.View;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.renvirix.TopUpRequestObject;
import app.renvirix.TopUpResponseObject;
import app.user.renviRix.request.RenviRixNetworkRequestObject;
import app.util.EnumFactory;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.activity.paymentoption.IFMNHandler;
import app.zenvivel.activity.paymentoption.PaymentFeeHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

public class PrepaidRechargePaymentHandler implements ResponseParserListener<TopUpResponseObject>, View.OnClickListener, IFMNHandler {

    /**
     * Set only by the payment-screen constructor; onClick, executeDoTopUp and onEndParsingResponse
     * all read it.
     */
    private BookingPaymentOptionActivity activity;
    private TopUpRequestObject topUpRequestObject;
    /**
     * Set only by the BaseDefaultActivity constructor and read only by
     * openBookingPaymentOptionActivity.
     */
    private BaseDefaultActivity m_Activity;

    public PrepaidRechargePaymentHandler(BookingPaymentOptionActivity activity, TopUpRequestObject topUpRequestObject) {
        this.activity = activity;
        this.topUpRequestObject = topUpRequestObject;
    }
    public PrepaidRechargePaymentHandler(BaseDefaultActivity activity, TopUpRequestObject topUpRequestObject) {
        this.m_Activity = activity;
        this.topUpRequestObject = topUpRequestObject;
    }
    private void executeDoTopUp() {
        HttpRequestTask<TopUpResponseObject> lTask = new HttpRequestTask<>(HttpLinks.LINK.TOP_UP_ACTION, activity, this, "");
        lTask.setNameValuePairListFromNetworkRequestObject(new RenviRixNetworkRequestObject(topUpRequestObject.getJSON()));
        lTask.startMyTask();
    }

    @Override
    public void onClick(View view) {
        // Each guard ends the tap early when the activity reports the payment cannot proceed.
        if (activity.disablePaySecurelyForDepositOrDistributor()) return;
        if (activity.checkAmexWithNonINRPayment()) return;

        // A null payment handler means no payment option has been picked yet.
        if (activity.mPaymentHandler == null) {
            UIUtilities.showErrorWithOkButton(view.getContext(), activity.getString(R.string.choose_payment_option));
        } else {
            if (!activity.mPaymentHandler.checkPaymentDetail()) return;
            // The identifier carries the applied coupon code, or is cleared so an earlier coupon
            // is not sent with this top-up.
            if (activity.isCouponApplied()) {
                topUpRequestObject.setIdentifier(activity.appliedCouponCode);
            } else {
                topUpRequestObject.setIdentifier(null);
            }
            PaymentFeeHandler paymentFeeHandler = new PaymentFeeHandler(activity);
            // Passes itself as the callback target, so the fee check can continue into
            // executeAfterPaymentFee.
            paymentFeeHandler.checkExtraPaymentFee(activity.totalAmount, activity.getproductFlow(), true, activity.getPaymentSubMedium(), this);
        }
    }
    @Override
    public void onEndParsingResponse(TopUpResponseObject item) {
        // A null response is ignored without any message.
        if (item != null) {
            // Only a positive code counts as success; zero or negative shows the server's message.
            if (item.getCode() > 0) {
                activity.bookingRequestId = item.getReferenceId();
                UIUtilities.setActionBarTitle(activity, activity.bookingRequestId);
                // Payment starts only when a non-empty reference id came back and became the
                // booking request id.
                if (!StringUtil.isNullOrEmpty(activity.bookingRequestId)) {
                    activity.executePayment();
                }
            } else {
                UIUtilities.showConfirmationAlert(activity, R.string.somrthing_went_wrong_bill, item.getMessage(), R.string.dialog_button_Ok, null);
            }
        }
    }

    public void openBookingPaymentOptionActivity(){
        // Without the top-up payment configuration an alert is shown and no screen is opened.
        if (null == KeyValueDatabase.getPaymentConfigurationResponse(m_Activity, GKeyValueDatabase.KEY.PAYMENT_TOPUP_ATTR)) {
            UIUtilities.showConfirmationAlert(m_Activity, R.string.alert,R.string.something_went_wrong_try_again, R.string.dialog_button_Ok, null);
        } else {
            // Resets the stored payment fee to "0" before a new payment screen starts.
            PreferenceManagerHelper.putString(m_Activity, PreferenceKey.PAYMENT_FEE,"0");
            Intent lIntent = new Intent(m_Activity, BookingPaymentOptionActivity.class);
            // Reuses an existing payment screen and clears any activities above it instead of
            // stacking a new copy.
            lIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            lIntent.putExtra("product_flow", EnumFactory.PRODUCT_FLOW.TOPUP_FLOW.toString());
            lIntent.putExtra("paymentFlow", Util.getJSON(KeyValueDatabase.getPaymentConfigurationResponse(m_Activity, GKeyValueDatabase.KEY.PAYMENT_TOPUP_ATTR)));
            lIntent.putExtra("top_up_object", Util.getJSON(topUpRequestObject));
            lIntent.putExtra("email_id", "");
            lIntent.putExtra("mobile_number", "");
            // The recharge amount is passed as a string built by concatenation.
            lIntent.putExtra("amountToCharge", "" + topUpRequestObject.getAmountToRecharge());
            lIntent.putExtra("remainingTimerValue", (long) 1000);
            lIntent.putExtra("IS_INTERNATIONAL", false);
            lIntent.putExtra("IS_INSURANCE", false);
            lIntent.putExtra("INSURANCE_AMOUNT", "");
            m_Activity.startActivity(lIntent);
        }

    }
    @Override
    public void executeAfterPaymentFee() {
        executeDoTopUp();
    }
}
