/*
 * Adapts the list of EMI banks for the bank spinner, showing each bank's code next to a bank icon.
 * The closed spinner and its drop-down rows are built the same way. Recycled rows keep a
 * ViewHolder in their tag, so they reuse their looked-up views instead of searching again.
 */
package app.zenvivel.activity.paymentoption;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.via.library.R;

import com.pelvevan.uapi.payment.SubMedium;

import java.util.List;

public class EmiBankSpinnerAdapter extends ArrayAdapter<SubMedium> {

    private Context context;

    public EmiBankSpinnerAdapter(Context context, int resource, List<SubMedium> emiArray) {
        super(context, resource, emiArray);
        this.context = context;
    }

    /**
     * Always inflates bank_spinner_item, whatever resource id was passed to the constructor.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SubMedium subMedium = getItem(position);
        ViewHolder viewHolder;
        // A recycled row always carries the ViewHolder tag set below, because every row is created
        // in this branch.
        if (convertView == null) {
            convertView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bank_spinner_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        viewHolder.tvEmiText.setText(subMedium.getCode());
        viewHolder.bankIcon.setText(R.string.icon_bank);


        return convertView;
    }

    /**
     * Builds drop-down rows exactly as getView builds the closed view.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        SubMedium subMedium = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bank_spinner_item, null);
            viewHolder = new ViewHolder(convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


            viewHolder.tvEmiText.setText(subMedium.getCode());
            viewHolder.bankIcon.setText(R.string.icon_bank);


        return convertView;
    }


    /**
     * Caches both text views so findViewById runs only once per inflated row. The icon is a string
     * resource set as text.
     */
    public static class ViewHolder {
        TextView tvEmiText;
        TextView bankIcon;

        public ViewHolder(View view) {
            bindViews(view);
        }

        private void bindViews(View view) {
            tvEmiText = view.findViewById(R.id.tvEmiText);
            bankIcon = view.findViewById(R.id.bankIcon);
        }
    }
}
