package app.zenvivel.categories.billpayment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.common.PreferenceKey;
import app.elvitia.ElviTiaObject;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.util.PreferenceManagerHelper;

import java.util.List;

/**
 * ArrayAdapter that shows top-up offers, with one row each for details, validity and a formatted
 * amount. A row is inflated only when no recycled view is given. The row's ViewHolder is kept in
 * its tag, so later binds skip the view lookups.
 */
public class OffersAdapter extends ArrayAdapter<ElviTiaObject> {

    public OffersAdapter(Context context, int resource, List<ElviTiaObject> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.topup_offer_cell, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The tag holds the holder that was set when this row was inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        ElviTiaObject offer = getItem(position);
        holder.detail.setText(offer.getDetails());
        holder.validity.setText(offer.getValidity());
        // The amount is formatted with the stored country-code setting, which falls back to 0 when
        // none has been saved.
        holder.amount.setText(Util.formatPrice(offer.getAmount(), PreferenceManagerHelper.getInt(convertView.getContext(), PreferenceKey.COUNTRY_CODE_BIT, 0)));
        return convertView;
    }

    /**
     * Caches the three text views of a row so that getView looks them up only once per inflated
     * view.
     */
    static class ViewHolder {

        TextView detail;
        TextView validity;
        TextView amount;

        public ViewHolder(View v) {
            bindViews(v);
        }

        private void bindViews(View v) {
            detail = (TextView) v.findViewById(R.id.detail);
            validity = (TextView) v.findViewById(R.id.validity);
            amount = (TextView) v.findViewById(R.id.amount);
        }
    }
}
