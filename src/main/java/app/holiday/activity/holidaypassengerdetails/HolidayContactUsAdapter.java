/*
 * Binds each ContactUsItem in the list to a holiday_contact_detail_item row, showing its icon
 * glyph, name and description. Rows are recycled: a ViewHolder is built once per inflated view and
 * kept in its tag. The row whose name matches the book_now string, ignoring case, is drawn with a
 * larger icon, bold font and darker colour, and every other row uses the regular style.
 */
package app.holiday.activity.holidaypassengerdetails;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.holiday.ContactUsItem;
import app.via.library.R;

import java.util.List;

public class HolidayContactUsAdapter extends ArrayAdapter<ContactUsItem> {

    public HolidayContactUsAdapter(Context context, int resource, List<ContactUsItem> str) {
        super(context, resource, str);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ContactUsItem queryItem = getItem(position);
        ViewHolder viewHolder;

        // Inflation and the findViewById lookups happen only for new rows. Recycled rows reuse the
        // holder stored in the tag.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.holiday_contact_detail_item, null);

            viewHolder = new ViewHolder(convertView);

            convertView
                    .setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the same three attributes because a recycled view keeps its last
        // styling. A bold "book now" row reused for another item would otherwise stay bold with a
        // 35 icon.
        if (getContext().getString(R.string.book_now).equalsIgnoreCase(queryItem.getName())) {
            // The icon is text in a TextView, so setTextSize (in sp) scales the glyph itself.
            viewHolder.icQueryIcon.setTextSize(35f);
            viewHolder.tvQuery.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf"));
            viewHolder.tvQuery.setTextColor(getContext().getResources().getColor(R.color.new_black));
        } else {
            viewHolder.icQueryIcon.setTextSize(20f);
            viewHolder.tvQuery.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Regular.ttf"));
            viewHolder.tvQuery.setTextColor(getContext().getResources().getColor(R.color.black_light));
        }

        viewHolder.icQueryIcon.setText(queryItem.getIcon());
        viewHolder.tvQuery.setText(queryItem.getName());
        viewHolder.tvQueryDesc.setText(queryItem.getNamedesc());


        return convertView;
    }

    public static class ViewHolder {
        TextView tvQuery, icQueryIcon, tvQueryDesc;

        public ViewHolder(View view) {
            bindViews(view);
        }

        private void bindViews(View view) {
            icQueryIcon = view.findViewById(R.id.icQueryIcon);
            tvQuery = view.findViewById(R.id.tvQuery);
            tvQueryDesc = view.findViewById(R.id.tvQueryDesc);
        }
    }

}
