/*
 * Adapts a list of packages to dialog rows showing the star category, hotel names and a formatted
 * price, and reuses inflated rows through a holder stored as the row's tag. The activity supplies
 * the currency object and the country-code preference used in price formatting.
 */
package app.holiday.activity.holidaypackageDatials;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.common.PreferenceKey;
import app.holiday.holidaypackagedetail.response.PackageData;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.PreferenceManagerHelper;

import java.util.List;

public class HolidayMoreOptionAdapter extends ArrayAdapter<PackageData> {
    /**
     * Kept for the currency lookup and the preference read. The adapter's own context is the
     * application context.
     */
    BaseDefaultActivity activity;

    public HolidayMoreOptionAdapter(int resource, List<PackageData> objects, BaseDefaultActivity activity) {
        super(activity.getApplicationContext(), resource, objects);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        PackageData item = getItem(position);
        ViewHolder viewHolder;
        // A fresh row is inflated and its holder is stored as the tag. A recycled row returns the
        // stored holder, so findViewById runs only once per inflated row.
        if (v == null) {
            LayoutInflater vi;
            vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.holiday_more_package_option_item, null);
            viewHolder = new ViewHolder(v);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }
        viewHolder.tvUptoStar.setText(item.getStarCategoryName());
        viewHolder.tvHotelNames.setText(item.getHotelNames());
        // The discounted twin-sharing price is turned into a string before formatting. The
        // country-code preference falls back to 0 when it is unset.
        viewHolder.tvPrice.setText(Util.formatPrice("" + item.getPriceDetails().getDiscountedTwinSharingPrice(), activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT,0)));
        return v;

    }


    public static class ViewHolder {

        TextView tvUptoStar;
        TextView tvPrice;
        TextView tvHotelNames;

        public ViewHolder(View view) {
            bindViews(view);
        }

        private void bindViews(View view) {
            tvUptoStar = (TextView) view.findViewById(R.id.tvUptoStar);
            tvPrice = (TextView) view.findViewById(R.id.tvPrice);
            tvHotelNames = (TextView) view.findViewById(R.id.tvHotelNames);
        }
    }



}
