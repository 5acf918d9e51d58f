/*
 * Array adapter that shows city-name strings, one per row, for the search box activity. getView
 * inflates layout_list_view_item when no row is recycled and attaches a ViewHolder as the row's
 * tag. On reuse it reads the holder back from that tag, so each row looks up its TextView only
 * once.
 */
package app.zenvivel.activity.citiessearchbox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.via.library.R;

/**
 * List adapter showing city names for this activity.
 */
public class FlightSourceDestinationSearchBoxAdapter extends ArrayAdapter<String>
{
    public LayoutInflater mInflater;
    FlightSourceDestinationSearchBoxActivity activity;

    public FlightSourceDestinationSearchBoxAdapter(FlightSourceDestinationSearchBoxActivity activity, int resource) {
        super(activity, resource);
        this.activity=activity;
        mInflater = LayoutInflater.from(activity);
    }

    /**
     * ----------------------------------------------------------------------------------------------------------
     * Binds the city name to the list item view
     * ----------------------------------------------------------------------------------------------------------
     */
    @Override
    public View getView(int pos, View view, ViewGroup viewgroup) {
        ViewHolder holder = null;

        // A null view means there is no recycled row to reuse. Inflating with a null parent does
        // not apply layout params from the list to the row root.
        if (view == null) {
            view = mInflater.inflate(R.layout.layout_list_view_item, null);
            holder = new ViewHolder(view, activity);

        } else {
            // Recycled rows carry a ViewHolder tag, since the constructor sets one on every row it
            // binds.
            holder = (ViewHolder) view.getTag();
        }

        String cityNameValue = this.getItem(pos);
        holder.cityName.setText(cityNameValue);


        return view;
    }

    /**
     * ----------------------------------------------------------------------------------------------------------
     * Static Class to get ViewHolder for each list item
     * ----------------------------------------------------------------------------------------------------------
     */
    static class ViewHolder {
        TextView cityName;

        /**
         * Setting itself as the view's tag is what lets getView recover this holder when the row
         * is recycled.
         */
        public ViewHolder(View view,FlightSourceDestinationSearchBoxActivity activity) {
            bindViews(view);
            view.setTag(this);
        }

        private void bindViews(View view) {

            cityName = (TextView) view.findViewById(R.id.tvPrice);


        }
    }


}
