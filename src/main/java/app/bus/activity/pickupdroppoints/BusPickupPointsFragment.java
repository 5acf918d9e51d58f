/*
 * Shows the pickup stops from the seat-map response as the first tab. In selection mode a tapped
 * stop is highlighted and passed to the handler, which records it and either moves to the drop tab
 * or completes the selection.
 */
package app.bus.activity.pickupdroppoints;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.via.library.R;

import com.pelvevan.uapi.v2.bus.common.BusStop;
import com.pelvevan.uapi.v2.bus.common.BusStopType;

import java.util.ArrayList;

public class BusPickupPointsFragment extends BusPickupDropPointsFragment {

    AdapterView.OnItemClickListener busPickupPointClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The row is marked as selected and redrawn before the handler is called, since the
            // handler may switch tabs or close the screen.
            adapter.setSelectedIndex(position);
            adapter.notifyDataSetChanged();
            busPickupDropPointsHandler.busPickupPointClicked(adapter.getItem(position));
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Unlike the drop tab, pickup stops load without a required-flag check. The cast expects
        // the map value for PICKUP to be an ArrayList.
        busStops = (ArrayList<BusStop>) activity.busSeatsMapResponse.getBusStops().get(BusStopType.PICKUP);
        populateFragment();
    }

    @Override
    public void populateFragment() {
        super.populateFragment();
        if (!activity.viewBusDetails)
            busStopsll.setOnItemClickListener(busPickupPointClickListener);
        tvNoBusStops.setText(activity.getString(R.string.no_pickup_points));
    }
}
