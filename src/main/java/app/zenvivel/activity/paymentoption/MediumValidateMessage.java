/*
 * Shows a single-button alert explaining why a chosen payment medium failed validation. Both
 * showMessage overloads map the same three balance-based modes to a dedicated title and text. They
 * differ only in whether the mode comes from a PaymentRequest's paymentMode or from a
 * PaymentSubType's type. Any other mode falls back to a generic invalid title with the component's
 * own message.
 */
package app.zenvivel.activity.paymentoption;

import android.content.DialogInterface;

import app.common.payment.PaymentSubType;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.payment.PaymentComponent;
import com.pelvevan.uapi.payment.PaymentRequest;

/**
 * Used to show the validation failure dialog for the selected payment medium.
 */

public class MediumValidateMessage {

    /**
     * Supplies the fallback message text for modes outside the three balance checks.
     */
    private PaymentComponent paymentComponent;
    private BaseDefaultActivity activity;

    public MediumValidateMessage(PaymentComponent paymentComponent,BaseDefaultActivity activity) {
        this.paymentComponent = paymentComponent;
        this.activity = activity;
    }

    public void showMessage(PaymentRequest paymentRequest) {
        int title = R.string.invalid;
        String msg = paymentComponent.getMessage();

        // Matching ignores case, so "distcredit" selects the distributor-credit title and the
        // insufficient distributor balance message. paymentMode is dereferenced directly in the
        // later tests, so it must be set.
        if ("DEPOSIT".equalsIgnoreCase(paymentRequest.paymentMode)) {
            title = R.string.deposit_validation_failed;
            msg = activity.getString(R.string.Insufficient_deposit_balance);
        } else if (paymentRequest.paymentMode.equalsIgnoreCase("DistCredit")) {
            title = R.string.dist_validation_failed;
            msg = activity.getString(R.string.Insufficient_dist_balance);
        } else if (paymentRequest.paymentMode.equalsIgnoreCase("DepositandDistCredit")) {
            title = R.string.deposit_dist_validation_failed;
            msg = activity.getString(R.string.Insufficient_deposit_dist_balance);
        }

        // The OK button only closes the dialog; nothing else follows the failure.
        UIUtilities.showConfirmationAlert(activity, title, msg, R.string.dialog_button_Ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }


    public void showMessage(PaymentSubType paymentSubType) {
        int title = R.string.invalid;
        String msg = paymentComponent.getMessage();

        // Same mapping as the request overload, keyed on the sub-type's type string, which must be
        // non-null.
        if ("DEPOSIT".equalsIgnoreCase(paymentSubType.getType())) {
            title = R.string.deposit_validation_failed;
            msg = activity.getString(R.string.Insufficient_deposit_balance);
        } else if (paymentSubType.getType().equalsIgnoreCase("DistCredit")) {
            title = R.string.dist_validation_failed;
            msg = activity.getString(R.string.Insufficient_dist_balance);
        } else if (paymentSubType.getType().equalsIgnoreCase("DepositandDistCredit")) {
            title = R.string.deposit_dist_validation_failed;
            msg = activity.getString(R.string.Insufficient_deposit_dist_balance);
        }

        UIUtilities.showConfirmationAlert(activity, title, msg, R.string.dialog_button_Ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }
}
