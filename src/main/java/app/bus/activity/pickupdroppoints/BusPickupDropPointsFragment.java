/*
 * Base class for one tab of bus stops. It inflates the list layout, binds the list and the
 * empty-message view, and looks up the host seat-map activity and its pickup/drop handler in
 * onActivityCreated. Subclasses set busStops after calling super.onActivityCreated and then call
 * populateFragment. That method either attaches a PickupDropPointsAdapter to the list or hides the
 * list and shows the empty message.
 */
package app.bus.activity.pickupdroppoints;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.bus.activity.selectseats.BusSeatsMapActivity;
import app.util.ListUtil;
import app.via.library.R;

import com.pelvevan.uapi.v2.bus.common.BusStop;

import java.util.ArrayList;

public class BusPickupDropPointsFragment extends Fragment {

    protected View mView;
    protected BusSeatsMapActivity activity;
    protected ListView busStopsll;
    protected PickupDropPointsAdapter adapter;
    protected ArrayList<BusStop> busStops;
    protected BusPickupDropPointsHandler busPickupDropPointsHandler;
    protected TextView tvNoBusStops;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater activityInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, so the container's layout parameters are not
        // applied to the root view.
        mView = activityInflater.inflate(R.layout.fragment_bus_pickupdroppoints, null);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // bindViews reads mView, which onCreateView sets before onActivityCreated runs. The
        // handler lookup needs the host to be a BusSeatsMapActivity, or the cast fails.
        bindViews();
        activity = (BusSeatsMapActivity) getActivity();
        busPickupDropPointsHandler = activity.busSeatsMapHandler.busPickupDropPointsHandler;
    }

    public void bindViews() {
        busStopsll = (ListView) mView.findViewById(R.id.busstops);
        tvNoBusStops = (TextView) mView.findViewById(R.id.tvNoBusStops);
    }

    public void populateFragment() {
        // A new adapter is built on each call. Subclasses must set busStops first, because the
        // adapter wraps that list directly.
        if (!ListUtil.isEmpty(busStops)) {
            adapter = new PickupDropPointsAdapter(activity, R.layout.bus_pickupdroppoint_cell, busStops);
            busStopsll.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            // The empty branch only swaps visibility; each subclass sets the message text after
            // calling super.
            busStopsll.setVisibility(View.GONE);
            tvNoBusStops.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
