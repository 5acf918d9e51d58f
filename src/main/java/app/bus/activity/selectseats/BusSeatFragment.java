/*
 * A base fragment for one seat-map page: it inflates the seat-map layout, then, once the host
 * activity exists, copies references to the host's handler and seat map into public fields. The
 * fields stay null until onActivityCreated runs, so code reading them must run after that
 * callback.
 */
package app.bus.activity.selectseats;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.bus.seatmap.BusSeatMapData;
import app.via.library.R;

public class BusSeatFragment extends Fragment {
    public View mView;
    public BusSeatMapData busSeatMap;
    public BusSeatsMapHandler busSeatsMapHandler;
    public BusSeatsMapActivity activity;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates through the activity's inflater service instead of the supplied one, with no
        // parent, so the layout root gets no parent layout params at inflation.
        LayoutInflater inflator = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mView = inflator.inflate(R.layout.bus_seat_map_fragment, null);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host must be a BusSeatsMapActivity or this cast throws, and its handler must already
        // be set, which the activity does in onCreate before attaching the pager.
        activity = (BusSeatsMapActivity) getActivity();
        busSeatsMapHandler = activity.busSeatsMapHandler;
        busSeatMap = busSeatsMapHandler.busSeatMap;

    }

}
