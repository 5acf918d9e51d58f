/*
 * An ArrayAdapter of HolidayCity items that inflates the layout id given to its constructor for
 * each new row, caches the row's city TextView in a ViewHolder stored as the view's tag, and
 * writes the city name at that position on every call, so recycled rows skip the view lookup.
 */
package app.zenvivel.categories.holidays;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.holiday.HolidayCity;
import app.via.library.R;

import java.util.List;

/**
 * One row per past holiday search (a destination city) in the recent-search drawer. Built like the
 * bus and hotel history adapters; the row layout is the one passed in.
 */
public class HolidaysHistoryAdapter extends ArrayAdapter<HolidayCity> {

    /**
     * Kept so that getView can inflate the same layout the superclass was given.
     */
    private final int resource;

    public HolidaysHistoryAdapter(Context context, int resource, List<HolidayCity> cities) {
        super(context, resource, cities);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(resource, null);
            viewHolder = new ViewHolder(convertView);
            // Only this adapter tags its rows, so the cast on recycled views below always finds a
            // ViewHolder.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HolidayCity city = getItem(position);
        viewHolder.cityName.setText(city.getCityName());
        return convertView;
    }

    static class ViewHolder {
        TextView cityName;

        ViewHolder(View view) {
            cityName = (TextView) view.findViewById(R.id.tvHolidayCity);
        }
    }
}
