/*
 * Supplies the rows of the city suggestion list, one row per BusSourceDestinationObject item,
 * showing its city name beside a fixed cities icon. getView inflates a row only when no recycled
 * view is passed in. It keeps that row's looked-up child views in a ViewHolder stored as the
 * view's tag, so reused rows skip the lookups.
 */
package app.bus.activity.citiessearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.bus.searchbox.BusSourceDestinationObject;
import app.via.library.R;
import app.zenvivel.views.IconTextView;

/**
 * Custom adapter for showing search results as typed on Bus Search Screen
 *
 */
public class BusAutoCompleteAdapter extends ArrayAdapter<BusSourceDestinationObject> {

    private Context context;

    public BusAutoCompleteAdapter(final Context context, int resource) {
        super(context, resource);
        this.context = context;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        BusSourceDestinationObject busCityObject = getItem(position);
        ViewHolder viewHolder;

        // A null view means there is no row to reuse; otherwise the tag set below when that row
        // was first built holds its ViewHolder.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.bus_autocomplete_item, null);
            viewHolder = new ViewHolder(v);
            v.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) v.getTag();

        viewHolder.cityName.setText(busCityObject.getCityName());
        // Every row gets the same icon; only the name depends on the item.
        viewHolder.cityImage.setIconText(R.string.icon_cities);
        return v;
    }

    static class ViewHolder {
        TextView cityName;
        IconTextView cityImage;

        public ViewHolder(View view) {
            bindViews(view);
        }

        private void bindViews(View view) {
            cityName = (TextView) view.findViewById(R.id.tvBusCityName);
            cityImage = (IconTextView) view.findViewById(R.id.cityImage);
        }
    }
}
