/*
 * Supplies rows for a hotel location autocomplete list, each showing a suggestion name and an icon
 * chosen from the result's category name. Rows are reused through a ViewHolder stored as the
 * view's tag.
 */
package app.hotel.activity.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.via.library.R;
import app.zenvivel.views.IconTextView;

import com.pelvevan.uapi.v3.hotels.autofill.response.DisplayTypeResponse;

public class HotelAutoCompleteAdapter extends ArrayAdapter<DisplayTypeResponse> {

    public HotelAutoCompleteAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        DisplayTypeResponse displayType = getItem(position);
        ViewHolder viewHolder;

        // A row is inflated only when no recycled view is passed in. The holder is kept as the
        // tag, so later calls skip the findViewById lookups.
        if (convertView == null) {
            final LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.hotel_city_autocomplete_item, null);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Visibility is reset on every call, because a recycled row may have had its icon hidden
        // for an unknown category.
        viewHolder.categoryImage.setVisibility(View.VISIBLE);
        int str = R.string.icon_cities;

        // Category names are matched exactly and case-sensitively, and getName must not be null.
        // Any other name hides the icon, but the cities icon text is still set on it.
        if (displayType.getName().equals("Areas")) {
            str = R.string.icon_location;
        } else if (displayType.getName().equals("Hotels")) {
            str = R.string.icon_hotel;
        } else if(displayType.getName().equals("Suburbs")) {
            str = R.string.icon_suburbs;
        } else if(displayType.getName().equals("Cities")) {
            str= R.string.icon_cities;
        } else {
            viewHolder.categoryImage.setVisibility(View.GONE);
        }
        viewHolder.categoryImage.setIconText(str);

        viewHolder.cityName.setVisibility(View.VISIBLE);
        // The text shown is the suggestion's own name, not the category name used for the icon.
        viewHolder.cityName.setText(displayType.getSuggestion().getName());
        return convertView;
    }

    static class ViewHolder {

        TextView cityName;
        IconTextView categoryImage;

        public ViewHolder(View convertView) {
            bindViews(convertView);
        }

        private void bindViews(View convertView) {
            cityName = convertView.findViewById(R.id.tvHotelCityName);
            categoryImage = convertView.findViewById(R.id.ivHotelCategoryImage);
        }



    }

}
