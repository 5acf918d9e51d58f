/*
 * Renders the rows of the holiday city autocomplete list, showing each item's city name. Items
 * whose id is "-1" get a darker background and, when they have an image path, a city image. Rows
 * are recycled through a ViewHolder kept in the view's tag, so every call resets the background
 * and the image before applying the item.
 */
package app.holiday.activity.holidaysearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.holiday.HolidayCitySourceResponseObject;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.util.UIUtilities;

public class HolidayAutoCompleteAdapter extends ArrayAdapter<HolidayCitySourceResponseObject> {
    /**
     * Prefix joined as-is to each item's image path to form the address Glide loads.
     */
    private final String cityBaseUrl = "https://images.travel-portal.example";
    public HolidayAutoCompleteAdapter(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolidayCitySourceResponseObject obj = getItem(position);
        ViewHolder viewHolder;

        // Inflate only when no recycled row is offered; a recycled row already carries its holder
        // in its tag.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.holiday_autocomplete_item,
                    null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Reset to white with the image hidden on every call, because a recycled row may still
        // show the look of a "-1" item it displayed before.
        convertView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        viewHolder.cityImage.setVisibility(View.GONE);

        // Only "-1" items get the darker background, and of those only the ones with a non-empty
        // image path also show the image.
        if(!StringUtil.isNullOrEmpty(obj.getImage()) && obj.getId().equals("-1")){
            viewHolder.cityImage.setVisibility(View.VISIBLE);
            convertView.setBackgroundColor(getContext().getResources().getColor(R.color.new_darker_white));
            UIUtilities.setImageUsingGlide((cityBaseUrl + obj.getImage()), viewHolder.cityImage);
        }
        else if(obj.getId().equals("-1")){
            convertView.setBackgroundColor(getContext().getResources().getColor(R.color.new_darker_white));
        }

        viewHolder.cityName.setText(obj.getValue());
        return convertView;
    }

    /** The ViewHolder class. Use it to cache views. */
    static class ViewHolder {
        /** The city name. */
        TextView cityName;

        /**
         * Visible only for "-1" items that have an image.
         */
        ImageView cityImage;

        /**
         * Instantiates a new view holder.
         *
         * @param contentView the content view
         */
        public ViewHolder(View contentView) {
            bindViews(contentView);
        }

        /** Bind views. */
        private void bindViews(View contentView) {
            // Looked up once per inflated row, so getView does not repeat findViewById on recycled
            // rows.
            cityName = (TextView) contentView.findViewById(R.id.tvCityName);
            cityImage = (ImageView) contentView.findViewById(R.id.cityImage);
        }
    }
}
