/*
 * Seat tab of the SSR pager: shows one tile per entry under the SEAT type, and tapping a tile
 * opens SeatMapActivity for that entry with the shared selection maps. Each tile's Integer tag is
 * its index in the SEAT list. The click listener uses that index to pick the entry and its saved
 * seats, and it returns as index_no so onActivityResult can store the returned seats and update
 * that tile's tick. Any failure while building shows the no-seat message.
 */
package app.zenvivel.activity.travelerinformation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.via.library.R;
import app.zenvivel.views.IconTextView;

import com.pelvevan.uapi.flight.ssr.v2.AppSSRTypeData;
import com.pelvevan.uapi.flight.ssr.v2.SSRTypeV2;
import com.pelvevan.uapi.flight.ssr.v2.SelectedSSRTypeData;

import java.util.HashMap;
import java.util.List;

public class SeatMapFragment extends SSRFragment {

	View.OnClickListener flightSelectListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The tag is the tile's index in the SEAT list, set in populateFlightTiles.
			int id = (Integer) v.getTag();
			List<AppSSRTypeData> ssrTypeDataList = ssro.getSsrHeap().get(SSRTypeV2.SEAT.name());
			Intent intent = new Intent(activity, SeatMapActivity.class);
			intent.putExtra("flight_seat_map_object", ssrTypeDataList.get(id));
			intent.putExtra("seleceted_ssr", activity.selectedSSRTypeMap);
			intent.putExtra("index_no", id);
			intent.putExtra("passengerSsrMap", activity.selectedMap);
			intent.putExtra("ssr_price_map", activity.priceMap);
			intent.putExtra("selected_seats", activity.selectedSeats.get(id));
			// Started from the fragment, so the result comes to this fragment's onActivityResult
			// under request code 501.
			startActivityForResult(intent, 501);
		}
	};


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.category_ff_fragment, container, false);
		// Fills the inherited inflater and context fields that populateFlightTiles and the helpers
		// rely on.
		this.inflater = inflater;
		context = getActivity().getApplicationContext();
		LinearLayout ll = (LinearLayout) mView.findViewById(R.id.ff);
		List<AppSSRTypeData> ssrTypeDataList = null;
		try {
			ssrTypeDataList = ssro.getSsrHeap().get(SSRTypeV2.SEAT.name());
			// A missing SEAT entry, or any exception such as a null ssrHeap, shows the no-seat
			// message instead of tiles.
			if (ssrTypeDataList == null) {
				displayNoSeatMap();
			} else {
				populateFlightTiles(ssrTypeDataList, ll);
			}
		} catch (Exception e) {
			displayNoSeatMap();
		}
		return mView;
	}

	private void populateFlightTiles(List<AppSSRTypeData> ssrTypeDataList, LinearLayout ll) {
		try {
			View view1 = inflater.inflate(R.layout.flight_tiles, null);
			ll.addView(view1);
			LinearLayout linearLayoutLeft = view1.findViewById(R.id.leftFlightdetail);
			LinearLayout linearLayoutRight = view1.findViewById(R.id.rightFlightdetail);
			int tag = 0;

			// tiles alternate between the left and right columns
			boolean isLeft = true;
			for (AppSSRTypeData ssrTypeData : ssrTypeDataList) {
				View view2 = inflater.inflate(R.layout.seat_map_flight_detail, null);
				TextView tvSrc = view2.findViewById(R.id.tvSrc);
				TextView tvDest = view2.findViewById(R.id.tvDest);
				TextView tvflight_no = (TextView) view2.findViewById(R.id.tvflight_no);
				toggleSelectedFlight(activity.selectedSeats, tag);
				String[] keys = ssrTypeData.getKey().split("_");
				tvSrc.setText(getSourceFlight(ssrTypeData.getApplicableFlightKeys()));
				tvDest.setText(getDestinationFlight(ssrTypeData.getApplicableFlightKeys()));
				// The label joins the third and fourth "_"-separated parts of the key, so a key
				// "p_q_r_s" shows "r-s". A key with fewer than four parts throws, and the catch
				// shows the no-seat message while earlier tiles stay.
				tvflight_no.setText(keys[2] + "-" + keys[3]);
				view2.setOnClickListener(flightSelectListner);
				// Post-increment tags the tiles 0, 1, 2 and onward, matching list indexes.
				view2.setTag(tag++);
				if (isLeft) {
					linearLayoutLeft.addView(view2);
				} else {
					linearLayoutRight.addView(view2);
				}
				isLeft = !isLeft;
			}
		} catch (Exception e) {
			displayNoSeatMap();
		}
	}

	/**
	 * Shows the tick on the view tagged i only when selectedSeats has an entry for that index. If
	 * no view carries that tag, nothing changes.
	 */
	private void toggleSelectedFlight(HashMap<Integer, HashMap<String, String>> selectedSeats, int i) {
		View view = mView.findViewWithTag(i);
		if (view != null) {
			IconTextView selectedFlightIcon = (IconTextView) view.findViewById(R.id.selectedFlight);
			if (selectedSeats.isEmpty() || selectedSeats.get(i) == null)
				selectedFlightIcon.setVisibility(View.GONE);
			else
				selectedFlightIcon.setVisibility(View.VISIBLE);
		}
	}

	public void displayNoSeatMap() {

		TextView tv = (TextView) mView.findViewById(R.id.noaddon);
		tv.setVisibility(View.VISIBLE);
		tv.setText(R.string.no_seat_selection);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only seat map results with OK and extras are used, so a cancelled seat map leaves the
		// shared maps unchanged.
		if (requestCode == 501) {
			if (data != null && (resultCode == Activity.RESULT_OK) && data.getExtras() != null) {
				Intent intent = data;
				// The returned maps replace the activity's maps outright; they are not merged.
				activity.selectedMap = (HashMap<String, Object>) intent.getSerializableExtra("passengerSsrMap");
				activity.selectedSSRTypeMap = (HashMap<String, SelectedSSRTypeData>) intent.getSerializableExtra("seleceted_ssr");
				activity.priceMap = (HashMap<String, Double>) intent.getSerializableExtra("ssr_price_map");
				int id = (Integer) intent.getSerializableExtra("index_no");
				// Seats are stored per segment index, so each tile keeps its own seats.
				activity.selectedSeats.put(id, (HashMap<String, String>) intent.getSerializableExtra("selected_seats"));
				activity.showSSRPrice();
				toggleSelectedFlight(activity.selectedSeats, id);
			}
		}

	}
}
