/*
 * Builds the rows of a booking-option list from ContactUsItem entries: each row shows the item's
 * icon text, name and description, and its name and icon are tinted by matching the name against
 * three fixed payment labels. Each row is inflated once, and a ViewHolder kept in the view's tag
 * lets reused rows skip repeated view lookups.
 */
package app.hotel.activity.hoteldetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.holiday.ContactUsItem;
import app.util.StringUtil;
import app.via.library.R;

import java.util.List;

public class HotelBookOptionAdapter extends ArrayAdapter<ContactUsItem> {
    /**
     * Kept to read the colour resources used for tinting.
     */
    private Context context;

    public HotelBookOptionAdapter(Context context, int resource, List<ContactUsItem> objects) {
        super(context, resource, objects);
        this.context=context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ContactUsItem contactUsItem = getItem(position);
        View view = convertView;
        HotelBookOptionAdapter.ViewHolder viewHolder = null;

        if (view == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.hotel_book_option, null);
            viewHolder = new HotelBookOptionAdapter.ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            // A reused row already carries the ViewHolder stored when it was inflated.
            viewHolder = (HotelBookOptionAdapter.ViewHolder) convertView.getTag();
        }
        // Visibility is set in both branches because rows are reused: a row hidden for an item
        // with no icon must be shown again for an item that has one.
        if (!StringUtil.isNullOrEmpty(contactUsItem.getIcon())) {
            viewHolder.icQueryIcon.setVisibility(View.VISIBLE);
            viewHolder.llIcon.setVisibility(View.VISIBLE);

            viewHolder.icQueryIcon.setText(contactUsItem.getIcon());
        } else {

            viewHolder.llIcon.setVisibility(View.GONE);
            viewHolder.icQueryIcon.setVisibility(View.GONE);
        }

        // Colour the option text and icon by payment option
        switch (contactUsItem.getName()) {
            case "Pay@Hotel":
                viewHolder.tvQuery.setTextColor(context.getResources().getColor(R.color.new_bottle_green));
                viewHolder.icQueryIcon.setTextColor(context.getResources().getColor(R.color.new_bottle_green));
                break;
            case "Pay Now":
                viewHolder.tvQuery.setTextColor(context.getResources().getColor(R.color.pay_now_yellow));
                viewHolder.icQueryIcon.setTextColor(context.getResources().getColor(R.color.pay_now_yellow));
                break;
            case "Pay Later":
                viewHolder.tvQuery.setTextColor(context.getResources().getColor(R.color.new_history_drawer_green));
                viewHolder.icQueryIcon.setTextColor(context.getResources().getColor(R.color.new_history_drawer_green));
                break;

        }


        // Name and description are set on every call, so no text from a reused row remains.
        viewHolder.tvQuery.setText(contactUsItem.getName());
        viewHolder.tvQueryDesc.setText(contactUsItem.getNamedesc());

        return view;
    }

    /**
     * Holds the four child views found once per inflated row.
     */
    public static class ViewHolder {
        TextView icQueryIcon, tvQuery, tvQueryDesc;
        LinearLayout llIcon;

        public ViewHolder(View view) {
            bindViews(view);
        }

        private void bindViews(View view) {
            icQueryIcon = view.findViewById(R.id.icQueryIcon);
            tvQuery = view.findViewById(R.id.tvQuery);
            tvQueryDesc = view.findViewById(R.id.tvQueryDesc);
            llIcon = view.findViewById(R.id.llIcon);
        }
    }
}
