/*
 * Reuses the history drawer row layout to list past hotel searches. The city fills the source
 * slot, check-in and check-out go in the date slot, and a guest summary goes in the detail slot.
 * Rows are recycled through a ViewHolder stored in the view tag.
 */
package app.zenvivel.categories.bus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.util.DateUtil;
import app.via.library.R;

import com.pelvevan.uapi.v3.hotels.common.RoomConfig;
import com.pelvevan.uapi.v3.hotels.search.request.HotelSearchRequest;

import java.util.List;

public class HotelHistoryAdapter extends ArrayAdapter<HotelSearchRequest> {

    public HotelHistoryAdapter(Context context, int resource,
                               List<HotelSearchRequest> fragmentList) {
        super(context, resource, fragmentList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no recycled view. Otherwise the holder saved in
        // the tag is reused.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.history_drawer_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HotelSearchRequest fragment = getItem(position);
        viewHolder.source.setText(fragment.getCityName());
        // Hotel rows have no return date, so the view is always hidden, including on rows recycled
        // from other lists.
        viewHolder.returnDate.setVisibility(View.GONE);
        String dateRange = DateUtil.getDataLayerDateFormat(fragment.getCheckInDate()) +
                " | " + DateUtil.getDataLayerDateFormat(fragment.getCheckOutDate());
        viewHolder.departureDate.setText(dateRange);
        String rooms = getContext().getString(R.string.rooms);
        // Builds "<rooms><rooms label> , <adults>, <children>". For example, two rooms with 2+1
        // adults and 0+1 children give the room count 2, then the adults plural for 3 and the
        // children plural for 1.
        String roomsCount = fragment.getRooms().size()
                +rooms +" "+ ","+ " " + getAdults(fragment.getRooms()) +", " +getChilds(fragment.getRooms());
        viewHolder.passengerDetails.setText(roomsCount);
        return convertView;
    }

    /**
     * Adds up adults across all rooms. getQuantityString uses the total both to pick the plural
     * form and as the formatted number, so a total of 1 can get the singular wording.
     */
    private String getAdults(List<RoomConfig> roomConfigs) {
        int adultCount = 0;
        for(RoomConfig r: roomConfigs) {
             adultCount += r.getAdults();
        }
        return getContext().getResources().getQuantityString(R.plurals.numberOfAdults, adultCount, adultCount);

    }
    /**
     * Same sum for children. An empty room list gives 0, which still picks the zero or other
     * plural form of numberOfChild.
     */
    private String getChilds(List<RoomConfig> roomConfigs) {
        int childCount = 0;
        for(RoomConfig r: roomConfigs) {
            childCount += r.getChildren();
        }
        return getContext().getResources().getQuantityString(R.plurals.numberOfChild, childCount, childCount);
    }



    /**
     * Same view lookups as the bus holder, except the detail text goes to tvGuestDetail instead of
     * tvPassengerDetail.
     */
    public static class ViewHolder {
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
            passengerDetails = (TextView) view.findViewById(R.id.tvGuestDetail);
        }
    }
}
