/*
 * Adapts a list of EMI plans into rows of the emi_list layout, each showing the plan's bank code
 * and its tenure in months. Layouts are inflated through data binding, and a recycled row gives
 * back its existing binding instead of inflating again.
 */
package app.zenvivel.activity.paymentoption;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import app.via.library.R;
import app.via.library.databinding.EmiListBinding;

import com.pelvevan.uapi.payment.EMIData;

import java.util.List;

public class EmiListDialogAdapter extends ArrayAdapter<EMIData> {
    /**
     * This initializer runs after the ArrayAdapter constructor has stored the context, so
     * getContext() is already valid here.
     */
    private LayoutInflater inflater =
            (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    public EmiListDialogAdapter(Context context, int resource, List<EMIData> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMIData emiData = getItem(position);
        EmiListBinding binding;
        if (convertView == null) {
            binding = (EmiListBinding) DataBindingUtil.inflate(inflater, R.layout.emi_list, null, false);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }
        // Each plan must have its sub medium set, as addBankList in EMIPaymentOptionHandler does,
        // or this call fails.
        binding.tvPaymentName.setText(emiData.getSubMedium().getCode());
        binding.tvTermLength.setText(emiData.getTenure() + " Months");

        return binding.getRoot();
    }
}
