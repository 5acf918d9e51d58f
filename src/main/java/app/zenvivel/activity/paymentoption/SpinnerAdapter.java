/*
 * Renders payment-option items in a spinner through data binding, using the same
 * payment_spinner_item layout for the closed spinner and for its drop-down rows. Each view shows
 * only the item's payment option text. A recycled view's existing binding is reused instead of
 * inflating again.
 */
package app.zenvivel.activity.paymentoption;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import app.common.payment.PaymentSpinnerItem;
import app.via.library.R;
import app.via.library.databinding.PaymentSpinnerItemBinding;

public class SpinnerAdapter extends ArrayAdapter<PaymentSpinnerItem> {
    private LayoutInflater inflater;

    public SpinnerAdapter(Context context, int resource) {

        // No item list is passed, so the adapter starts empty until items are added.
        super(context, resource);
        // Fetched once and reused by both view methods.
        inflater = (LayoutInflater) this.getContext().getSystemService(this.getContext().LAYOUT_INFLATER_SERVICE);
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PaymentSpinnerItem choice = getItem(position);

        PaymentSpinnerItemBinding binding;
        if (convertView == null) {
            // Inflated with a null parent and not attached, so ArrayAdapter's resource argument is
            // not used for these views.
            binding = DataBindingUtil.inflate(inflater, R.layout.payment_spinner_item, null, false);
        } else {
            // getBinding returns the binding attached when this adapter inflated the recycled view
            // earlier.
            binding = DataBindingUtil.getBinding(convertView);
        }

        binding.tvPaymentSpinner.setText(choice.getPaymentOptions());
        return binding.getRoot();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Mirrors getView, so the drop-down row looks the same as the selected item.
        PaymentSpinnerItem choice = getItem(position);

        PaymentSpinnerItemBinding binding;

        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.payment_spinner_item, null, false);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }

        binding.tvPaymentSpinner.setText(choice.getPaymentOptions());
        return binding.getRoot();
    }
}
