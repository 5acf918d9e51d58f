/*
 * Fetches the payment (convenience) fee for the current itinerary from the server and applies it
 * to the activity. Each request is built by the three-argument executePaymentFee and sent through
 * ViaOkHttpClient with this handler as the listener, so the result comes back in
 * onEndParsingResponse. In the plain path, the fee is set on the activity and its INR form is
 * stored under the PAYMENT_FEE preference. After checkExtraPaymentFee sets isExtraPaymentFee,
 * every later response on this instance takes the extra path instead. That path compares the new
 * fee with the stored one and may show a repricing dialog before the IFMN handler continues.
 */
package app.zenvivel.activity.paymentoption;

import android.content.DialogInterface;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.util.CommonUtil;
import app.util.ListUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.GeneralStatusType;
import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.payment.CardType;
import com.pelvevan.uapi.payment.PaymentComponent;
import com.pelvevan.uapi.payment.PaymentComponentRequest;
import com.pelvevan.uapi.payment.PaymentComponentResponse;
import com.pelvevan.uapi.payment.PaymentComponentType;
import com.pelvevan.uapi.payment.PaymentConfigurationResponse;
import com.pelvevan.uapi.payment.SubMedium;

import java.util.ArrayList;

public class PaymentFeeV2Handler implements ResponseParserListener<PaymentComponentResponse>
{

    private final BaseDefaultActivity activity;
    /**
     * Amount sent as the charge in every fee request; it is fixed for the life of the handler.
     */
    private final double amountToCharge;
    /**
     * Chooses the response path in onEndParsingResponse. It is set by checkExtraPaymentFee and is
     * not cleared here.
     */
    private boolean isExtraPaymentFee;
    /**
     * Sent as depositAmount only when it is above zero.
     */
    private double partialDeposit;
    private final ProductType productType;

    public PaymentFeeV2Handler(BaseDefaultActivity activity, double amountToCharge, ProductType productType)
    {
        this.isExtraPaymentFee = false;
        this.partialDeposit = 0;
        this.activity = activity;
        this.amountToCharge = amountToCharge;
        this.productType = productType;
    }

    /**
     * With a partial deposit, the charge becomes the activity's totalAmount, parsed with the given
     * amount as the fallback, and the deposit is kept for the request. The early return is needed
     * because the final amountToCharge must be assigned exactly once on each path.
     */
    public PaymentFeeV2Handler(BookingPaymentOptionActivity activity, double amountToCharge, ProductType productType)
    {
        this.isExtraPaymentFee = false;
        this.partialDeposit = 0;
        this.activity = activity;
        this.productType = productType;
        if (activity.partialDepositAmount > 0) {
            double parseDouble = UIUtilities.parseDouble(activity.totalAmount, amountToCharge);
            this.partialDeposit = activity.partialDepositAmount;
            this.amountToCharge = parseDouble;
            return;
        }
        this.amountToCharge = amountToCharge;
    }

    /**
     * Requests the fee for mode "CC" using the VISA sub-type id from the stored payment
     * configuration. The configuration is the hotel one for HOTEL and the flight one for any other
     * product.
     */
    public void executePaymentFee() {
        PaymentConfigurationResponse flightPaymentConfigurationResponse = KeyValueDatabase.getFlightPaymentConfigurationResponse(this.activity);
        switch (this.productType) {
            case HOTEL:
                flightPaymentConfigurationResponse = KeyValueDatabase.getHotelPaymentConfigurationResponse(this.activity, GKeyValueDatabase.KEY.PAYMENT_HOTEL_ATTR);
                break;
        }
        // Falls back to sub-type "1" when no configuration is stored or the VISA lookup throws.
        String string = "1";
        if (flightPaymentConfigurationResponse != null) {
            try {
                string = "" + flightPaymentConfigurationResponse.getPaymentSubTypeId(CardType.VISA).getId();
            } catch (Exception e) {

            }
        }
        // Passes false for showProgress.
        executePaymentFee("CC", string, false);
    }

    @Override
	public void onEndParsingResponse(PaymentComponentResponse paymentComponentResponse)
    {
        // A null response or component map changes nothing. In the extra path, this also means
        // neither the dialog nor executeAfterPaymentFee runs.
        if (paymentComponentResponse == null || paymentComponentResponse.getComponentMap() == null) {
            return;
        }
        // Only the first fee component is read; a list without one means no fee.
        ArrayList<PaymentComponent> paymentFeeComponent = paymentComponentResponse.getPaymentFeeComponent();
        final double amount = ListUtil.isEmpty(paymentFeeComponent) ? 0 : paymentFeeComponent.get(0).getAmount();
        if (this.isExtraPaymentFee) {
            ArrayList<PaymentComponent> validateDataComponent = paymentComponentResponse.getValidateDataComponent();
            if (!ListUtil.isEmpty(validateDataComponent)) {
                // A FAILURE validation shows the server message. Yes goes on to the price
                // comparison, while No has no listener, so the flow stops there.
                if (validateDataComponent.get(0).getStatusCode() == GeneralStatusType.FAILURE) {
                    UIUtilities.showConfirmationAlert(this.activity, this.activity.getResources().getString(R.string.alert), validateDataComponent.get(0).getMessage(), this.activity.getResources().getString(R.string.dialog_button_Yes), this.activity.getResources().getString(R.string.dialog_button_No), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int n) {
                            PaymentFeeV2Handler.this.showPriceChangedDialog(amount);
                        }
                    }, null, true);
                    return;
                }
            }
            this.showPriceChangedDialog(amount);
            return;
        }
        // The activity gets the fee in its own currency, while the preference gets the INR form
        // that showPriceChangedDialog later reads back.
        this.activity.setPaymentFee("" + amount);
        PreferenceManagerHelper.putString(this.activity, PreferenceKey.PAYMENT_FEE, Util.getAmountInINR(amount, this.activity.getCurrencyObject()));
    }

    /**
     * Compares the stored INR fee with the new fee converted to INR and, when they match, goes
     * straight to executeAfterPaymentFee. oldPaymentFee turns the stored INR value back into the
     * display currency by the new fee's ratio. For example, a new fee of 2 that is 160 INR, with
     * 120 stored, gives 120 * 2 / 160 = 1.5. When the new INR value is 0, the stored value is
     * shown unconverted.
     */
    private void showPriceChangedDialog(final double newPaymentFee) {
        double parseDouble = CommonUtil.parseDouble(PreferenceManagerHelper.getString(this.activity, PreferenceKey.PAYMENT_FEE, "0"), 0.0);
        double newFeeInINR = CommonUtil.parseDouble(Util.getAmountInINR(newPaymentFee, this.activity.getCurrencyObject()), 0.0);
        double oldPaymentFee = newFeeInINR != 0.0 ? parseDouble * newPaymentFee / newFeeInINR : parseDouble;
        // Exact double comparison in INR: a stored 50.0 against a new 50.0 skips the dialog.
        if (newFeeInINR - parseDouble != 0.0) {
            UIUtilities.vibrate(this.activity);
            // Only Yes acts, and only for a BookingPaymentOptionActivity: it stores the new fee in
            // both places, then continues the IFMN flow. No leaves the old fee and does not
            // continue.
            UIUtilities.showConfirmationAlert(this.activity, this.activity.getString(R.string.itinerary_repriced), this.activity.getString(R.string.convenience_charge_changed, Util.formatPrice("" + oldPaymentFee, this.activity.getCurrencyObject(), PreferenceManagerHelper.getInt(this.activity, PreferenceKey.COUNTRY_CODE_BIT, 0)), Util.formatPrice("" + newPaymentFee, this.activity.getCurrencyObject(), PreferenceManagerHelper.getInt(this.activity, PreferenceKey.COUNTRY_CODE_BIT, 0))), this.activity.getString(R.string.dialog_button_Yes), this.activity.getString(R.string.dialog_button_No), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int n) {
                    if (PaymentFeeV2Handler.this.activity instanceof BookingPaymentOptionActivity) {
                        PaymentFeeV2Handler.this.activity.setPaymentFee("" + newPaymentFee);
                        PreferenceManagerHelper.putString(PaymentFeeV2Handler.this.activity, PreferenceKey.PAYMENT_FEE, Util.getAmountInINR("" + newPaymentFee, PaymentFeeV2Handler.this.activity.getCurrencyObject()));
                        ((BookingPaymentOptionActivity) PaymentFeeV2Handler.this.activity).getIfmnHandler().executeAfterPaymentFee();
                    }
                }
            }, null, false);
            return;
        }
        ((BookingPaymentOptionActivity)this.activity).getIfmnHandler().executeAfterPaymentFee();
    }

    /**
     * With a sub-medium, this marks the handler for the extra path and requests that sub-medium's
     * fee, forwarding b as showProgress. Without one, it continues the flow at once with no
     * request.
     */
    public void checkExtraPaymentFee(boolean b, SubMedium subMedium, IFMNHandler ifmnHandler) {
        if (subMedium != null) {
            this.isExtraPaymentFee = true;
            this.executePaymentFee(subMedium.getType(), "" + subMedium.getId(), b);
            return;
        }
        ifmnHandler.executeAfterPaymentFee();
    }

    /**
     * paymentMode is the payment mode type and paymentSubType the sub-type id. showProgress is
     * passed negated as the client's hideProgress flag.
     */
    public void executePaymentFee(String paymentMode, String paymentSubType, boolean showProgress) {
        // Stays empty for non-hotel products.
        String serverIp = "";
        // The itinerary key comes from preferences and is "" when none is stored.
        final PaymentComponentRequest paymentComponentRequest = new PaymentComponentRequest(PaymentComponentType.PAYMENT_FEE, paymentMode, null, paymentSubType, this.productType, PreferenceManagerHelper.getString(this.activity, PreferenceKey.ITIN_KEY, ""), this.amountToCharge);
        if (this.partialDeposit > 0.0) {
            paymentComponentRequest.depositAmount = this.partialDeposit;
        }
        // Card detail and voucher are attached only from a BookingPaymentOptionActivity and only
        // when present.
        if (this.activity instanceof BookingPaymentOptionActivity) {
            if (((BookingPaymentOptionActivity) this.activity).getCardDetail() != null) {
                paymentComponentRequest.setPaymentDetail(((BookingPaymentOptionActivity) this.activity).getCardDetail());
            }
            if (((BookingPaymentOptionActivity)this.activity).getVoucher() != null) {
                paymentComponentRequest.setVoucher(((BookingPaymentOptionActivity) this.activity).getVoucher());
            }
        }
        // Hotel requests use their own link and the hotel server IP. All other products use
        // PAYMENT_FEE_V2.
        HttpLinks.LINK paymentFeeV2Hotel = HttpLinks.LINK.PAYMENT_FEE_V2;
        if (this.productType == ProductType.HOTEL) {
            paymentFeeV2Hotel = HttpLinks.LINK.PAYMENT_FEE_V2_HOTEL;
            serverIp = HttpLinks.HOTEL_SERVER_IP;
        }
        new ViaOkHttpClient<>(this.activity, paymentFeeV2Hotel, null, this, "", Util.getJSON(paymentComponentRequest), "").execute(!showProgress, serverIp);
    }
}
