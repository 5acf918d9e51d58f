/*
 * Supports a wallet payment option in two modes, chosen by which constructor runs. The booking
 * constructor binds the option's views and fills the inherited activity, sub-medium text view and
 * sub-medium list. It then preselects the first sub-medium. The top-up constructor only stores
 * what a later instant payment needs, and executePayment tells the two modes apart by whether the
 * inherited activity is set.
 */
package app.zenvivel.activity.paymentoption;

import android.util.TypedValue;

import app.common.response.GKeyValueDatabase;
import app.util.EnumFactory;
import app.via.library.databinding.NetbankingOptionBinding;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;

import com.bravano.itzswipe.R;
import com.pelvevan.uapi.payment.PaymentRequest;
import com.pelvevan.uapi.payment.SubMedium;

public class ItzPaymentHandler<T> extends CommonWalletPaymentOptionHandler {

    /**
     * Filled only by the top-up constructor; null on the booking path.
     */
    private BaseDefaultActivity mActivity;
    private T topUpRequestObject;
    private EnumFactory.PRODUCT_FLOW productFlow;
    private String referenceNumber, amountToCharge;
    private NetbankingOptionBinding binding;

    public ItzPaymentHandler(final BookingPaymentOptionActivity activity) {
        this.activity = activity;
        this.binding = activity.binding.layoutItzOption;
        this.subMediumText = binding.tvSelectBank;
        this.otherSubmedium = activity.paymentConfigurationResponse.getItzList();
        // Both steps read the otherSubmedium list assigned just above, so they must run after it.
        initializeUIElement();
        setDefaultItem();
    }

    /**
     * Constructor to handle Itz top up from the Top-Up Activity
     */
    public ItzPaymentHandler(final BaseDefaultActivity mActivity, final T topUpRequestObject, final String referenceNumber, final String amountToCharge) {
        this.mActivity = mActivity;
        this.topUpRequestObject = topUpRequestObject;
        this.productFlow = EnumFactory.PRODUCT_FLOW.TOPUP_FLOW;
        this.referenceNumber = referenceNumber;
        this.amountToCharge = amountToCharge;
    }

    @Override
    public void showInitialUI() {
        //No Implementation Required
    }

    @Override
    public void executeRequest() {
        //No Implementation Required
    }

    @Override
    public void executePayment() {
        // A null activity means the top-up constructor ran, so the payment goes to
        // ItzInstantPaymentHandler with TOPUP_FLOW and the stored reference number and amount.
        if (this.activity != null) {
            executeRequest();
        } else {
            new ItzInstantPaymentHandler(this.mActivity, this.topUpRequestObject, this.productFlow)
                    .executeInstantPayment(this.referenceNumber, this.amountToCharge);
        }
    }

    private void initializeUIElement() {
        String paymentDescription = KeyValueDatabase.getValueFor(activity,
                GKeyValueDatabase.KEY.ITZ_DESCRIPTION);

        binding.commonPaymentMessage.setText(paymentDescription);

        // With zero or several sub-mediums, the inherited chooser is wired to the text and its
        // row. With exactly one, no chooser is wired and a tick icon at 18sp marks it as already
        // chosen.
        if (otherSubmedium.size() != 1) {
            subMediumText.setOnClickListener(otherSubMediumList);
            binding.llSelectBank.setOnClickListener(otherSubMediumList);
        } else {
            binding.tvAmenetiesFilterIcon.setIconText(R.string.icon_round_tick); // Bypass selection dialog
            binding.tvAmenetiesFilterIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }

    private void setDefaultItem() {
        // Relies on the list holding at least one entry; the first entry becomes both the
        // activity's payment sub-type and the inherited subMedium.
        SubMedium defaultSubMedium = otherSubmedium.get(0);
        activity.setPaymentSubType(defaultSubMedium, defaultSubMedium.getType());
        subMediumText.setText("Ebix Cash");
        subMedium = defaultSubMedium;
    }

    @Override
    public PaymentRequest getPaymentRequest() {
        PaymentRequest paymentRequest = super.getPaymentRequest();
        // Adds the activity's payment detail to the request built by the parent class.
        paymentRequest.setPaymentDetail(activity.getEbixPaymentDetails());
        return paymentRequest;
    }
}
