/*
 * Shows the internet-banking entry on the payment screen from the configuration's IB sub-medium
 * list. An empty list hides the section. Otherwise a click installs a
 * CommonWalletPaymentOptionHandler with the whole list and calls takeAction, and a logo preview
 * strip is drawn.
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

public class iBankingHandler {
    private BookingPaymentOptionActivity activity;
    public List<SubMedium> paymentSubMediumList;

    public iBankingHandler(BookingPaymentOptionActivity activity, PaymentConfigurationResponse paymentConfigurationResponse) {
        this.activity = activity;
        paymentSubMediumList = new ArrayList<>();
        // The list is looked up by the IB medium type's enum name and replaces the empty
        // placeholder.
        paymentSubMediumList = paymentConfigurationResponse.getPaymentSubMediumList(PaymentMediumType.IB.name());
    }

    public void addiBankingPayments() {
        // An empty list hides the section and returns before any listener or logo is set.
        if(paymentSubMediumList.isEmpty()) {
            activity.binding.lliBanking.setVisibility(View.GONE);
            return;
        } else {
            activity.binding.lliBanking.setVisibility(View.VISIBLE);
        }

        activity.binding.lliBanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No bank is preselected: the handler receives null and the full list, so the user
                // chooses inside it.
                activity.mPaymentHandler = new CommonWalletPaymentOptionHandler(activity, null, paymentSubMediumList);
                activity.takeAction(v.getId());
            }
        });
        addBankLogo();
    }

    /**
     * Clears the strip first, then shows up to three logos, plus a "+n" counter when there are
     * more than three. Example: 4 banks give three logos and "+1".
     */
    private void addBankLogo() {

        activity.binding.lliBankingImages.removeAllViews();

        LayoutInflater wLayoutInflater = LayoutInflater.from(activity.getBaseContext());
        int i = 0;

        int imageCount = paymentSubMediumList.size();
        if (imageCount > 3) {
            imageCount = imageCount - 3;
            for (i = 0; i <= 2; i++) {
                View convertView = wLayoutInflater.inflate(R.layout.iv_bank_logo, null, false);
                ImageView bankLogo = ((ImageView) convertView.findViewById(R.id.iv));
                UIUtilities.setImageUsingGlide(HttpLinks.getPaymentModeLogo(paymentSubMediumList.get(i).getId()), bankLogo, R.drawable.credit_debit_card_light);
                activity.binding.lliBankingImages.addView(convertView);
            }

            View convertView = wLayoutInflater.inflate(R.layout.tv_bank_count, null, false);
            ((TextView) convertView.findViewById(R.id.tv)).setText("+" + imageCount);
            activity.binding.lliBankingImages.addView(convertView);
        } else {
            for (SubMedium subMedium : paymentSubMediumList) {
                View convertView = wLayoutInflater.inflate(R.layout.iv_bank_logo, null, false);
                ImageView bankLogo = ((ImageView) convertView.findViewById(R.id.iv));
                UIUtilities.setImageUsingGlide(HttpLinks.getPaymentModeLogo(subMedium.getId()), bankLogo, R.drawable.credit_debit_card_light);
                activity.binding.lliBankingImages.addView(convertView);
            }
        }
    }
}
