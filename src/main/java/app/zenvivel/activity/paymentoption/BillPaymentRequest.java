/*
 * Handles the pay button for a bill whose booking reference is already known. A click passes
 * through the activity's validation checks, then asks PaymentFeeHandler to check for an extra fee,
 * passing this object as the IFMNHandler callback. When the fee step calls executeAfterPaymentFee,
 * the reference is adopted as the activity's booking request id and the activity's payment runs.
 */
package app.zenvivel.activity.paymentoption;

import android.view.View;

import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.util.UIUtilities;

public class BillPaymentRequest implements View.OnClickListener, IFMNHandler {

    private BookingPaymentOptionActivity activity;
    private String referenceId;



    public BillPaymentRequest(BookingPaymentOptionActivity activity, String referenceId) {

        this.activity = activity;
        this.referenceId = referenceId;
    }

    @Override
    public void onClick(View v) {

        // Each guard ends the click with no payment, in this order: the deposit/distributor check,
        // the Amex currency check, a missing payment handler, then invalid payment details.
        if (activity.disablePaySecurelyForDepositOrDistributor()) {
            return;
        }

        if (activity.checkAmexWithNonINRPayment()) {
            return;
        }

        if (activity.mPaymentHandler == null) {
            UIUtilities.showErrorWithOkButton(v.getContext(), activity.getString(R.string.choose_payment_option));
            return;
        }

        if(!activity.mPaymentHandler.checkPaymentDetail()){
            return;
        }
        PaymentFeeHandler paymentFeeHandler = new PaymentFeeHandler(activity);
        paymentFeeHandler.checkExtraPaymentFee(activity.totalAmount, activity.getproductFlow(), true, activity.getPaymentSubMedium(), this);
    }

    private void executePaymentRequest() {


        if (StringUtil.isNullOrEmpty(referenceId)) {
            UIUtilities.showSnackBar(activity, activity.getString(R.string.something_went_wrong));
            return;
        }

        // An empty or null reference stops above with a snackbar, so only a non-empty id reaches
        // the activity and the action bar title.
        activity.bookingRequestId = referenceId;

        UIUtilities.setActionBarTitle(activity, activity.bookingRequestId);

        if (!StringUtil.isNullOrEmpty(activity.bookingRequestId))
            activity.executePayment();
    }

    @Override
    public void executeAfterPaymentFee() {
        executePaymentRequest();
    }
}
