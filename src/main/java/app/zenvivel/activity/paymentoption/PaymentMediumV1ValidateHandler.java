/*
 * Checks with the server that the selected payment sub-medium can cover the remaining amount
 * before payment goes ahead. executeValidateDepositRequest sends a VALIDATE_DATA component
 * request, and onEndParsingResponse handles the reply. A missing reply shows a retry toast, and a
 * FAILURE status shows an alert picked by sub-medium type. Any other status continues to whichever
 * next step the constructor supplied. The sub-medium is read from the activity when the handler is
 * built, not when the request is sent.
 */
package app.zenvivel.activity.paymentoption;

import android.content.DialogInterface;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.GeneralStatusType;
import com.pelvevan.uapi.payment.PaymentComponent;
import com.pelvevan.uapi.payment.PaymentComponentRequest;
import com.pelvevan.uapi.payment.PaymentComponentResponse;
import com.pelvevan.uapi.payment.PaymentComponentType;
import com.pelvevan.uapi.payment.SubMedium;

public class PaymentMediumV1ValidateHandler implements ResponseParserListener<PaymentComponentResponse>
{
    private BookingPaymentOptionActivity activity;
    private CompletePaymentHandler completePaymentHandler;
    private IPaymentHandler handler;
    private double remainingAmount;
    private SubMedium subMedium;

    /**
     * Sets only the IPaymentHandler next step, leaving completePaymentHandler null.
     */
    public PaymentMediumV1ValidateHandler(BookingPaymentOptionActivity bookingPaymentOptionActivity, IPaymentHandler iPaymentHandler, double remainingAmount) {
        this.activity = bookingPaymentOptionActivity;
        this.handler = iPaymentHandler;
        this.remainingAmount = remainingAmount;
        this.subMedium = bookingPaymentOptionActivity.getPaymentSubMedium();
    }

    /**
     * Sets only the CompletePaymentHandler next step, leaving handler null.
     */
    public PaymentMediumV1ValidateHandler(BookingPaymentOptionActivity bookingPaymentOptionActivity, CompletePaymentHandler completePaymentHandler, double remainingAmount) {
        this.activity = bookingPaymentOptionActivity;
        this.completePaymentHandler = completePaymentHandler;
        this.remainingAmount = remainingAmount;
        this.subMedium = bookingPaymentOptionActivity.getPaymentSubMedium();
    }

    /**
     * Uses the regular fee link with a VALIDATE_DATA component. subMedium must be non-null here,
     * since its type and id are read directly.
     */
    public void executeValidateDepositRequest() {
        new ViaOkHttpClient<>(this.activity, HttpLinks.LINK.PAYMENT_FEE_V2, null, this, "", Util.getJSON(new PaymentComponentRequest(PaymentComponentType.VALIDATE_DATA, this.subMedium.getType(), null, "" + this.subMedium.getId(), this.activity.productType, PreferenceManagerHelper.getString(this.activity, PreferenceKey.ITIN_KEY, ""), this.remainingAmount)), "").execute();
    }

    @Override
	public void onEndParsingResponse(PaymentComponentResponse paymentComponentResponse) {
        int errorDetail;
        if (paymentComponentResponse == null || paymentComponentResponse.getComponentMap() == null) {
            UIUtilities.showToast(this.activity.getApplicationContext(), this.activity.getString(R.string.please_try_again));
        } else if (((PaymentComponent) paymentComponentResponse.getDepositComponent().get(0)).getStatusCode().equals(GeneralStatusType.FAILURE)) {
            // The server's error detail is kept as the message only for types other than the three
            // deposit or credit kinds, which use fixed texts.
            String errorDetail2 = paymentComponentResponse.getErrorDetail();
            // Type matching ignores case, so "deposit" and "DEPOSIT" both select the deposit
            // texts.
            if ("DEPOSIT".equalsIgnoreCase(this.subMedium.getType())) {
                errorDetail = R.string.deposit_validation_failed;
                errorDetail2 = this.activity.getString(R.string.Insufficient_deposit_balance);
            } else if (this.subMedium.getType().equalsIgnoreCase("DistCredit")) {
                errorDetail = R.string.dist_validation_failed;
                errorDetail2 = this.activity.getString(R.string.Insufficient_dist_balance);
            } else if (this.subMedium.getType().equalsIgnoreCase("DepositandDistCredit")) {
                errorDetail = R.string.deposit_dist_validation_failed;
                errorDetail2 = this.activity.getString(R.string.Insufficient_deposit_dist_balance);
            } else {
                errorDetail = R.string.invalid;
            }
            // Ok only dismisses the alert, so after a failure neither next step runs.
            UIUtilities.showConfirmationAlert(this.activity, errorDetail, errorDetail2, R.string.dialog_button_Ok, new DialogInterface.OnClickListener() {

                @Override
				public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else if (this.handler != null) {
            this.handler.executePayment();
        } else if (this.completePaymentHandler != null) {
            this.completePaymentHandler.execute();
        }
    }
}
