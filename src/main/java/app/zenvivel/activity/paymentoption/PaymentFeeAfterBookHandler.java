/*
 * Fetches the payment fee for the chosen sub-medium after booking, asks the user to accept it when
 * it differs from the stored fee, and then lets the activity complete the payment.
 * checkExtraPaymentFee or executePaymentFee posts a JSON PaymentComponentRequest to the v2 fee
 * link with this handler as listener. onEndParsingResponse takes the first fee component and
 * passes it to showPriceChangedDialog, which compares its INR value with the INR fee saved in
 * preferences. On a match, or after the user taps Yes, executeCompletePaymentHandler runs for the
 * product type; No has no listener, so the flow does not continue from here. The charge amount and
 * the partial deposit are fixed at construction.
 */
package app.zenvivel.activity.paymentoption;

import android.content.DialogInterface;

import java.util.List;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.util.CommonUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.payment.PaymentComponent;
import com.pelvevan.uapi.payment.PaymentComponentRequest;
import com.pelvevan.uapi.payment.PaymentComponentResponse;
import com.pelvevan.uapi.payment.PaymentComponentType;
import com.pelvevan.uapi.payment.SubMedium;

public class PaymentFeeAfterBookHandler implements ResponseParserListener<PaymentComponentResponse> {
    private final BookingPaymentOptionActivity activity;
    /**
     * This amount is sent as the charge basis with every fee request this instance makes.
     */
    private final double amountToCharge;
    private final ProductType productType;
    private boolean isExtraPaymentFee = false;
    /**
     * A positive value is sent as the request's depositAmount; zero means no deposit is sent.
     */
    private double partialDeposit = 0;

    public PaymentFeeAfterBookHandler(BookingPaymentOptionActivity activity, double amountToCharge, ProductType productType) {
        this.activity = activity;
        this.productType = productType;
        // With a partial deposit, the basis becomes the activity's total amount, falling back to
        // the passed amount if it cannot be parsed, and the deposit is sent separately. For
        // example, a total of "5000" with a deposit of 1000 gives a basis of 5000 and a
        // depositAmount of 1000.
        if (activity.partialDepositAmount > 0) {
            this.amountToCharge = UIUtilities.parseDouble(activity.totalAmount, amountToCharge);
            this.partialDeposit = activity.partialDepositAmount;
        } else {
            this.amountToCharge = amountToCharge;
        }
    }

    @Override
    public void onEndParsingResponse(PaymentComponentResponse responseObject) {
        // If the reply or its component map is null, nothing happens, and the completion step is
        // not reached either.
        if (responseObject != null && responseObject.getComponentMap() != null) {
            List p = responseObject.getPaymentFeeComponent();
            // Only the first fee component is used; a list without one means no fee.
            double paymentFee = (p == null || p.isEmpty()) ? 0 : ((PaymentComponent) p.get(0)).getAmount();
            showPriceChangedDialog(paymentFee);
        }
    }

    private void showPriceChangedDialog(final double fee) {
        // The stored fee is kept in INR and read back as 0 when missing or unparsable.
        final double existingPaymentFee = CommonUtil.parseDouble(PreferenceManagerHelper.getString(activity, PreferenceKey.PAYMENT_FEE, "0"), 0d);
        // The fetched fee is in the display currency and is converted to INR for the comparison.
        double feeInINR = CommonUtil.parseDouble(Util.getAmountInINR(fee, activity.getCurrencyObject()), 0d);
        // The stored INR fee is rescaled into the display currency by the ratio fee/feeInINR for
        // the dialog text. For example, a fee of 2 equal to 150 INR with 120 INR stored gives
        // 120*2/150 = 1.6. A zero INR value skips the division and shows the stored value
        // unchanged.
        double oldPaymentFee = feeInINR != 0 ? existingPaymentFee * fee / feeInINR : existingPaymentFee;
        // Any difference in INR, even a fraction, triggers the confirmation.
        if (feeInINR - existingPaymentFee != 0) {
            UIUtilities.vibrate(activity);
            UIUtilities.showConfirmationAlert(activity, activity.getString(R.string.itinerary_repriced), activity.getString(R.string.convenience_charge_changed,
                    Util.formatPrice("" + oldPaymentFee, activity.getCurrencyObject(),
                            ((B2CIndiaApp) activity.getApplicationContext()).countryBit),
                    Util.formatPrice("" + fee, activity.getCurrencyObject(), ((B2CIndiaApp) activity.getApplicationContext()).countryBit)),
                    activity.getString(R.string.dialog_button_Yes),
                    activity.getString(R.string.dialog_button_No),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The accepted fee is set on the activity in the display currency and
                            // saved in INR, so the next comparison starts from it.
                            activity.setPaymentFee("" + fee);
                            PreferenceManagerHelper.putString(activity, PreferenceKey.PAYMENT_FEE, Util.getAmountInINR("" + fee, activity.getCurrencyObject()));
                            activity.executeCompletePaymentHandler(productType);
                        }
                    }, null, false);
        } else {
            activity.executeCompletePaymentHandler(productType);
        }
    }

    public void checkExtraPaymentFee(final boolean showProgress, final SubMedium medium) {
        try {
            // Any exception while reading the medium or starting the request shows the
            // select-another-card error. This includes a null medium, which fails on getType.
            executePaymentFee(medium.getType(), "" + medium.getId(), showProgress);
        } catch (Exception e) {
            UIUtilities.showErrorWithOkButton(activity, R.string.select_another_saved_card);
        }

    }

    public void executePaymentFee(String type, String pSubType, final boolean showProgress) {
        PaymentComponentRequest paymentComponentRequest = new PaymentComponentRequest(PaymentComponentType.PAYMENT_FEE, type, null, pSubType, productType, PreferenceManagerHelper.getString(activity, PreferenceKey.ITIN_KEY, ""), amountToCharge);
        // The deposit is attached only when a partial deposit was set at construction.
        if (partialDeposit > 0) {
            paymentComponentRequest.depositAmount = partialDeposit;
        }
        // Card details and the voucher are added only when the activity currently has them.
        if (activity.getCardDetail() != null) {
            paymentComponentRequest.setPaymentDetail(activity.getCardDetail());
        }
        if (activity.getVoucher() != null) {
            paymentComponentRequest.setVoucher(activity.getVoucher());
        }
        String jsonRequest = Util.getJSON(paymentComponentRequest);
        ViaOkHttpClient<PaymentComponentResponse> viaOkHttpClient = new ViaOkHttpClient<>(activity, HttpLinks.LINK.PAYMENT_FEE_V2, null, this, "", jsonRequest, "");
        // The client's flag is the inverse of showProgress.
        viaOkHttpClient.execute(!showProgress);
    }
}
