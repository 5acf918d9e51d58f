/*
 * Spinner adapter for source city names. The closed spinner shows the name placed into the
 * starting_source_city string and rendered as HTML, while each drop-down row shows the bare name.
 * Both views inflate the same item layout, cache a ViewHolder in the view tag for reuse and set
 * the location icon text.
 */
package app.holiday.activity.holidaypackages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.via.library.R;
import app.zenvivel.util.UIUtilities;

import java.util.List;

public class HolidaySourceCitySpinnerAdepter extends ArrayAdapter<String> {

    /**
     * Used for the string lookup in getView, while getContext() serves inflation.
     */
    private Context context;



    public HolidaySourceCitySpinnerAdepter(Context context, int resource, List<String> list) {
        super(context, resource, list);

        this.context = context;
    }

    /**
     * A recycled view reuses the holder from its tag, so only new views pay for inflation and
     * findViewById.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final String item = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.holiday_spinner_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.spinnerText.setText(UIUtilities.fromHtml(context.getString(R.string.starting_source_city, item)));

        holder.locationIcon.setText(R.string.icon_location);
        return convertView;
    }

    /**
     * Same layout as getView, but the row text is the bare city name with no surrounding string or
     * HTML.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        final String item = getItem(position);

        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.holiday_spinner_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.spinnerText.setText(item);
        holder.locationIcon.setText(R.string.icon_location);
        return convertView;
    }

    /**
     * Holds the text and icon views of one item layout, found once for each inflated view.
     */
    public static class ViewHolder {

        TextView spinnerText;
        TextView locationIcon;

        public ViewHolder(View view) {
            this.bindViews(view);
        }

        private void bindViews(View view) {

            spinnerText = (TextView) view.findViewById(R.id.tvPaymentSpinner);
            locationIcon = (TextView) view.findViewById(R.id.locationIcon);
        }
    }
}
