/*
 * Spinner adapter for flight sort options that uses one layout for the collapsed view and another
 * for drop-down rows. The row at lastIndex is drawn in green to mark the current choice. Callers
 * move the mark with setLastIndex; it starts at 0, so the first row is highlighted until it is
 * set.
 */
package app.zenvivel.activity.flightsearchresult;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.via.library.R;

import java.util.List;

public class FlightSorterSpinnerAdepter extends ArrayAdapter<String> {

    private int lastIndex;

    public FlightSorterSpinnerAdepter(Context context,
                                      int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String value = getItem(position);
        LayoutInflater inflate = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflate.inflate(R.layout.layout_flight_filter_item, null);
        new ViewHolder(convertView).tvSpinner.setText(value);
        return convertView;

    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        String value = getItem(position);
        LayoutInflater inflate = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflate.inflate(R.layout.layout_cabin_class_spinner_item, null);
        ViewItemHolder holder = new ViewItemHolder(convertView);
        // Only the matching row is recolored. Views are never reused, so every other row keeps the
        // layout's default color.
        if (position == lastIndex)
            holder.tvCabinClass.setTextColor(getContext().getResources().getColor(R.color.new_bottle_green));
        holder.tvCabinClass.setText(value);
        return convertView;

    }

    /**
     * Takes effect the next time drop-down rows are built.
     */
    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }

    public class ViewHolder {
        TextView tvSpinner;

        public ViewHolder(View view) {
            bindViews(view);
        }

        private void bindViews(View view) {
            tvSpinner = (TextView) view.findViewById(R.id.tvSpinner);
        }
    }

    public class ViewItemHolder {
        TextView tvCabinClass;

        public ViewItemHolder(View view) {
            bindViews(view);
        }

        private void bindViews(View view) {
            tvCabinClass = (TextView) view.findViewById(R.id.tvCabinClass);
        }
    }

}
