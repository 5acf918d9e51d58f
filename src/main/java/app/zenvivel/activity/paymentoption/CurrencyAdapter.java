/*
 * Supplies spinner rows for a list of currency objects: the closed spinner and each dropdown row
 * inflate, or reuse, a data-bound payment spinner item showing the currency and its symbol in
 * parentheses.
 */
package app.zenvivel.activity.paymentoption;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.common.CurrencyObject;
import app.via.library.R;
import app.via.library.databinding.PaymentSpinnerItemBinding;

import java.util.List;

public class CurrencyAdapter extends ArrayAdapter<CurrencyObject>{

    private LayoutInflater inflater;

    /**
     * The resource id goes only to the superclass; rows below always come from the payment spinner
     * item layout.
     */
    public CurrencyAdapter(Context context, int resource, List<CurrencyObject> objects) {
        super(context, resource, objects);
        // Fetched once and shared by both row methods.
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        CurrencyObject currencyObject = getItem(position);

        PaymentSpinnerItemBinding listViewElement;
        if(convertView==null){
            listViewElement = DataBindingUtil.inflate(inflater, R.layout.payment_spinner_item, null, false);
        }else{
            // A recycled view must carry a binding from an earlier inflate here; getBinding
            // returns null otherwise.
            listViewElement = DataBindingUtil.getBinding(convertView);
        }

        // For currency "USD" with symbol "$" the row reads "USD ( $ )".
        listViewElement.tvPaymentSpinner.setText(currencyObject.getCurrency() + " ( "
                + currencyObject.getCurrencySymbol() + " )");

        return listViewElement.getRoot();
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        CurrencyObject currencyObject = getItem(position);

        PaymentSpinnerItemBinding listViewElement;
        if(convertView==null){
            // Same inflate-or-reuse step as getView, so dropdown rows match the closed view.
            listViewElement = DataBindingUtil.inflate(inflater, R.layout.payment_spinner_item, null, false);
        }else{
            listViewElement = DataBindingUtil.getBinding(convertView);
        }

        listViewElement.tvPaymentSpinner.setText(currencyObject.getCurrency() + " ( "
                + currencyObject.getCurrencySymbol() + " )");

        return listViewElement.getRoot();
    }
}
