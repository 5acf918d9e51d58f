/*
 * Asks the server for the payment fee of the chosen payment method once a hotel booking exists,
 * and confirms any change with the user before payment completes. checkExtraPaymentFee turns the
 * sub-medium into a fee request through executePaymentFee, and the reply lands in
 * onEndParsingResponse. showPriceChangedDialog then compares the new fee with the one stored in
 * preferences. An unchanged fee, or the user's Yes, leads to the activity's complete-payment step
 * for hotels.
 */
package app.zenvivel.activity.paymentoption.hotel;

import android.content.DialogInterface;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.util.CommonUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.payment.PaymentComponent;
import com.pelvevan.uapi.payment.PaymentComponentRequest;
import com.pelvevan.uapi.payment.PaymentComponentResponse;
import com.pelvevan.uapi.payment.PaymentComponentType;
import com.pelvevan.uapi.payment.SubMedium;

import java.util.List;

public class HotelPaymentFeeAfterBookHandler implements ResponseParserListener<PaymentComponentResponse> {
    private final BookingPaymentOptionActivity activity;
    private final ProductType productType;
    private final double amountToCharge;
    private boolean isExtraPaymentFee = false;
    private double partialDeposit = 0.0;

    public HotelPaymentFeeAfterBookHandler(BookingPaymentOptionActivity activity, double totalAmount, ProductType hotel) {
        this.activity = activity;
        this.productType = hotel;
        // With a partial deposit, the amount is re-read from the activity's total, falling back to
        // the passed total when that won't parse, and the deposit is kept to send with the
        // request.
        if (activity.partialDepositAmount > 0) {
            this.amountToCharge = UIUtilities.parseDouble(activity.totalAmount, totalAmount);
            this.partialDeposit = activity.partialDepositAmount;
        } else {
            amountToCharge = totalAmount;
        }
    }

    @Override
    public void onEndParsingResponse(PaymentComponentResponse response) {
        if (response == null || response.getComponentMap() == null)
            return;

        List<PaymentComponent> list = response.getPaymentFeeComponent();
        // Only the first fee component counts; no components means a fee of 0.
        double result = (list == null || list.isEmpty()) ? 0 : list.get(0).getAmount();
        showPriceChangedDialog(result);
    }

    private void showPriceChangedDialog(final double changedPaymentFee) {
        String feeStoredPref = PreferenceManagerHelper.getString(activity, PreferenceKey.PAYMENT_FEE, "0");
        double storedPriceRawD = CommonUtil.parseDouble(feeStoredPref, 0);
        double changedFeeInINR = CommonUtil.parseDouble(Util.getAmountInINR(String.valueOf(changedPaymentFee), activity.getCurrencyObject()), 0);
        // The stored fee is in INR, so it is scaled back into the display currency by the new
        // fee's rate: with a new fee of 2, worth 160 in INR, and 150 stored, the old fee shown is
        // 150 × 2 / 160 = 1.875. A zero INR value leaves the stored figure unscaled.
        double oldPaymentFee = changedFeeInINR != 0 ? storedPriceRawD * changedPaymentFee / changedFeeInINR : storedPriceRawD;
        // Both sides of the difference are INR amounts, and any non-zero difference, however
        // small, raises the dialog, whose No button is given no listener.
        double diff = changedFeeInINR - storedPriceRawD;
        if (diff != 0) {
            UIUtilities.vibrate(activity);
            UIUtilities.showConfirmationAlert(activity, activity.getString(R.string.itinerary_repriced),
                    activity.getString(R.string.convenience_charge_changed, Util.formatPrice(String.valueOf(oldPaymentFee), activity.getCurrencyObject(),((B2CIndiaApp)activity.getApplicationContext()).countryBit),Util.formatPrice(String.valueOf(changedPaymentFee), activity.getCurrencyObject(),((B2CIndiaApp)activity.getApplicationContext()).countryBit)),
                    activity.getString(R.string.dialog_button_Yes), activity.getString(R.string.dialog_button_No),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.setPaymentFee(String.valueOf(changedPaymentFee));
                            // The fee is saved in INR so the next comparison works in the same
                            // currency as the one above.
                            PreferenceManagerHelper.putString(activity, PreferenceKey.PAYMENT_FEE, Util.getAmountInINR(String.valueOf(changedPaymentFee),activity.getCurrencyObject()));
                            activity.executeCompletePaymentHandler(ProductType.HOTEL);
                        }
                    },
                    null, false);

        } else {
            activity.executeCompletePaymentHandler(ProductType.HOTEL);
        }
    }
    public void checkExtraPaymentFee(boolean executeForAllPaymentType, SubMedium subMedium) {
        try {
            // Any exception, including one from a null sub-medium, shows the
            // select-another-saved-card error instead of requesting the fee.
            executePaymentFee(subMedium.getType(),subMedium.getId() + "",executeForAllPaymentType);
        } catch (Exception e) {
            UIUtilities.showErrorWithOkButton(activity, R.string.select_another_saved_card);
        }
    }

    public void executePaymentFee(String paymentMode, String paymentId, boolean isShowProgressDialog) {
        PaymentComponentRequest request = new PaymentComponentRequest(
                PaymentComponentType.PAYMENT_FEE, paymentMode,
                null, paymentId, productType,
                PreferenceManagerHelper.getString(activity, PreferenceKey.ITIN_KEY, ""), amountToCharge);


        // Deposit, card details and voucher are attached only when present; the itinerary key
        // comes from the preference written when the booking reference arrived.
        if (partialDeposit > 0) {
            request.depositAmount = partialDeposit;
        }
        if (activity.getCardDetail() != null) {
            request.setPaymentDetail(activity.getCardDetail());
        }
        if (activity.getVoucher() != null) {
            request.setVoucher(activity.getVoucher());
        }
        String req = Util.getJSON(request);
        new ViaOkHttpClient<>(activity, HttpLinks.LINK.PAYMENT_FEE_V2_HOTEL,
                null, this, "", req, "").execute(!isShowProgressDialog);
    }
}
