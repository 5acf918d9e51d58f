/*
 * Shows or hides the ATM payment row of BookingPaymentOptionActivity according to the ATM
 * sub-mediums in the payment configuration. When that list is non-empty, the row becomes clickable
 * and up to three bank logos are drawn. A click installs a CommonWalletPaymentOptionHandler over
 * those sub-mediums as the activity's payment handler, then asks the activity to act on the
 * clicked view's id.
 */
package app.zenvivel.activity.paymentoption;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.HttpLinks;
import app.via.library.R;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.payment.PaymentConfigurationResponse;
import com.pelvevan.uapi.payment.PaymentMediumType;
import com.pelvevan.uapi.payment.SubMedium;

import java.util.ArrayList;
import java.util.List;

public class BankATMHandler {

    private BookingPaymentOptionActivity activity;

    public List<SubMedium> paymentSubMediumList;

    public BankATMHandler(BookingPaymentOptionActivity bookingPaymentOptionActivity, PaymentConfigurationResponse paymentResponse) {
        this.activity = bookingPaymentOptionActivity;
        paymentSubMediumList = new ArrayList<>();
        // ATM sub-mediums are looked up by the enum constant's name.
        paymentSubMediumList = paymentResponse.getPaymentSubMediumList(PaymentMediumType.ATM.name());
    }

    public void addBankATMPayments() {
        if (paymentSubMediumList.isEmpty()) {
            activity.binding.llATM.setVisibility(View.GONE);
        } else {
            activity.binding.llATM.setVisibility(View.VISIBLE);
            activity.binding.llATM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new handler is built on every click, replacing whatever payment handler
                    // the activity held.
                    activity.mPaymentHandler = new CommonWalletPaymentOptionHandler(activity, null, paymentSubMediumList);
                    activity.takeAction(v.getId());
                }
            });

            addBankLogo();
        }
    }

    private void addBankLogo() {
        LayoutInflater mInflater = LayoutInflater.from(activity);
        // Clearing first lets this run more than once without duplicating logos.
        activity.binding.llATMImages.removeAllViews();

        int limit = paymentSubMediumList.size();
        // More than three banks show the first three logos plus a "+N" count of the rest: seven
        // banks give three logos and "+4". Three or fewer show every logo and no count.
        if (limit > 3) {
            limit = limit - 3;
            for (int i = 0; i < 3; i++) {
                View mView = mInflater.inflate(R.layout.iv_bank_logo, null, false);
                ImageView mImageView = (ImageView) mView.findViewById(R.id.iv);
                UIUtilities.setImageUsingGlide(HttpLinks.getPaymentModeLogo(paymentSubMediumList.get(i).getId()), mImageView, R.drawable.credit_debit_card_light);
                activity.binding.llATMImages.addView(mView);
            }

            View mView = mInflater.inflate(R.layout.tv_bank_count, null, false);
            TextView mTextView = (TextView) mView.findViewById(R.id.tv);
            mTextView.setText("+" + limit);
            activity.binding.llATMImages.addView(mView);

        } else {
            for (SubMedium subMedium : paymentSubMediumList) {
                View mView = mInflater.inflate(R.layout.iv_bank_logo, null, false);
                ImageView mImageView = (ImageView) mView.findViewById(R.id.iv);
                UIUtilities.setImageUsingGlide(HttpLinks.getPaymentModeLogo(subMedium.getId()), mImageView, R.drawable.credit_debit_card_light);
                activity.binding.llATMImages.addView(mView);
            }
        }

    }
}
