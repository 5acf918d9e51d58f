/*
 * Lists payment sub-mediums as rows showing each item's code as the name and a logo loaded by
 * Glide from a URL built from its id. The credit/debit card drawable is passed to Glide as the
 * fallback image.
 */
package app.zenvivel.activity.paymentoption;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import app.common.HttpLinks;
import app.via.library.R;
import app.via.library.databinding.PaymentListBinding;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.payment.SubMedium;

import java.util.List;

public class PaymentListAdapter extends ArrayAdapter<SubMedium> {

    private LayoutInflater inflater;

    public PaymentListAdapter(Context context, int textViewResourceId, List<SubMedium> objects) {
        super(context, textViewResourceId, objects);
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PaymentListBinding binding;
        SubMedium item = getItem(position);
        // A recycled row keeps its data binding, so only new rows are inflated; both kinds are
        // refilled below.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.payment_list, null, false);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }
        binding.tvPaymentName.setText(item.getCode());
        UIUtilities.setImageUsingGlide(HttpLinks.getPaymentModeLogo(item.getId()), binding.imPaymentLogo, R.drawable.credit_debit_card_light);
        return binding.getRoot();
    }

}
