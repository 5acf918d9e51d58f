/*
 * Draws logo previews for the bank-counter payment option into the bank transfer images row of
 * BookingPaymentOptionActivity. The constructor takes the BANK_COUNTER sub-mediums from the
 * payment configuration, and addBankLogo renders them. Row visibility and click handling are not
 * set here.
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

public class BankCounterLogohandler {

    private BookingPaymentOptionActivity activity;

    public List<SubMedium> paymentSubMediumList;

    public BankCounterLogohandler(BookingPaymentOptionActivity bookingPaymentOptionActivity, PaymentConfigurationResponse paymentResponse) {
        this.activity = bookingPaymentOptionActivity;
        paymentSubMediumList = new ArrayList<>();
        // Sub-mediums are looked up by the medium's serialized name, not its enum constant name.
        paymentSubMediumList = paymentResponse.getPaymentSubMediumList(PaymentMediumType.BANK_COUNTER.getSerializedName());
    }

    public void addBankLogo() {

        // Removing existing children means repeated calls replace the previews instead of adding
        // to them.
        activity.binding.llBankTransferImages.removeAllViews();
        LayoutInflater mInflater = LayoutInflater.from(activity.getBaseContext());

        int limit = paymentSubMediumList.size();

        // Past three banks, only the first three logos are shown, followed by "+N": four banks
        // give three logos and "+1".
        if (limit > 3) {
            limit = limit - 3;
            for (int i = 0; i < 3; i++) {
                View mView = mInflater.inflate(R.layout.iv_bank_logo, null, false);
                ImageView mImageView = (ImageView) mView.findViewById(R.id.iv);
                UIUtilities.setImageUsingGlide(HttpLinks.getPaymentModeLogo(paymentSubMediumList.get(i).getId()), mImageView, R.drawable.credit_debit_card_light);
                activity.binding.llBankTransferImages.addView(mView);
            }
            View mView = mInflater.inflate(R.layout.tv_bank_count, null, false);
            TextView mTextView = (TextView) mView.findViewById(R.id.tv);
            mTextView.setText("+" + limit);
            activity.binding.llBankTransferImages.addView(mView);

        } else {
            for (SubMedium subMedium : paymentSubMediumList) {
                View mView = mInflater.inflate(R.layout.iv_bank_logo, null, false);
                ImageView mImageView = (ImageView) mView.findViewById(R.id.iv);
                UIUtilities.setImageUsingGlide(HttpLinks.getPaymentModeLogo(subMedium.getId()), mImageView, R.drawable.credit_debit_card_light);
                activity.binding.llBankTransferImages.addView(mView);
            }
        }

    }

}
