/*
 * Shows the drop stops from the seat-map response as the second tab. A tap on a stop goes to the
 * shared handler, which refuses it until a boarding point has been chosen. The class reuses the
 * base fragment's view binding and list filling, then adds its own click listener and empty-list
 * message.
 */
package app.bus.activity.pickupdroppoints;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.via.library.R;

import com.pelvevan.uapi.v2.bus.common.BusStop;
import com.pelvevan.uapi.v2.bus.common.BusStopType;

import java.util.ArrayList;

public class BusDropPointsFragment extends BusPickupDropPointsFragment {

    AdapterView.OnItemClickListener busDropPointClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            adapter.setSelectedIndex(position);
            adapter.notifyDataSetChanged();
            busPickupDropPointsHandler.busDropPointClicked(adapter.getItem(position));
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the response says no drop point is required, busStops is not assigned here, so the
        // list is filled from whatever the field already holds.
        if (activity.busSeatsMapResponse.getDropPointRequired())
            busStops = (ArrayList<BusStop>) activity.busSeatsMapResponse.getBusStops().get(BusStopType.DROP);
        populateFragment();
    }

    @Override
    public void populateFragment() {
        super.populateFragment();
        // In view-details mode the list is read-only, so no click listener is attached.
        if (!activity.viewBusDetails)
            busStopsll.setOnItemClickListener(busDropPointClickListener);
        tvNoBusStops.setText(activity.getString(R.string.no_drop_points));
    }
}
