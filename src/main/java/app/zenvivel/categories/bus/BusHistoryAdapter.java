/*
 * Shows past bus searches as list rows in the history drawer layout. Each row gives the source and
 * destination, an arrow for the trip type, the departure date, a return date for round trips only,
 * and the seat text. Views are recycled through a ViewHolder kept in each row's tag.
 */
package app.zenvivel.categories.bus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.bus.searchbox.SaveBusFragment;
import app.util.DateUtil;
import app.via.library.R;

import java.util.Calendar;
import java.util.List;

public class BusHistoryAdapter extends ArrayAdapter<SaveBusFragment> {

    public BusHistoryAdapter(Context context, int resource,
                              List<SaveBusFragment> fragmentList) {
        super(context, resource, fragmentList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when the list has none to recycle. A recycled row's holder
        // comes back from its tag instead of searching the view tree again.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.history_drawer_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SaveBusFragment fragment = getItem(position);
        viewHolder.source.setText(fragment.getSource().getCityName());
        // A round trip gets the two-way harpoon arrow and a one-way search the plain right arrow.
        String direction = fragment.isRoundTrip() ? "\u21CC" : "\u2192";
        viewHolder.sourceDestination.setText(direction);
        // The return date view must be hidden on one-way rows, because a recycled row may still
        // show the return date of an earlier round trip.
        if(fragment.isRoundTrip()){
            Calendar calendarFromString = DateUtil.getCalendarFromString(fragment.getDateOfReturn());
            viewHolder.returnDate.setVisibility(View.VISIBLE);
            // Shown as " / 14 month" right after the departure date. Calendar.MONTH is 0-based,
            // which matches DateUtil.month's index.
            viewHolder.returnDate.setText(" / " + calendarFromString.get(Calendar.DAY_OF_MONTH) + " " + DateUtil.month[calendarFromString.get(Calendar.MONTH)]);
        }else{
            viewHolder.returnDate.setVisibility(View.GONE);
        }
        Calendar calendarFromString = DateUtil.getCalendarFromString(fragment.getDateOfdeparture());
        viewHolder.destination.setText(fragment.getDestination().getCityName());
        viewHolder.departureDate.setText(calendarFromString.get(Calendar.DAY_OF_MONTH) + " " + DateUtil.month[calendarFromString.get(Calendar.MONTH)]);
        viewHolder.passengerDetails.setText(fragment.getNoOfSeats());
        return convertView;
    }


    /**
     * Holds each row's child views after one lookup, so scrolling reuses them without calling
     * findViewById again.
     */
    static class ViewHolder {
        TextView source;
        TextView destination;
        TextView sourceDestination;
        TextView departureDate;
        TextView returnDate;
        TextView passengerDetails;

        public ViewHolder(View view) {
            bindViews(view);
        }

        private void bindViews(View view) {

            source = (TextView) view.findViewById(R.id.tvSource);
            destination = (TextView) view.findViewById(R.id.tvDestination);
            sourceDestination = (TextView) view.findViewById(R.id.tvSourceDestination);
            departureDate = (TextView) view.findViewById(R.id.tvDepartureDate);
            returnDate = (TextView) view.findViewById(R.id.tvReturnDateMonth);
            passengerDetails = (TextView) view.findViewById(R.id.tvPassengerDetail);
        }
    }
}
