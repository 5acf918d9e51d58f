/*
 * Shows the seat map for one flight segment chosen in SeatMapFragment and hands its intent extras
 * to a SeatMapHandler. The extras carry the segment's seat data, its index and the shared
 * selection and price maps, under the same keys SeatMapFragment sends.
 */
package app.zenvivel.activity.travelerinformation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.flight.ssr.v2.AppSSRTypeData;
import com.pelvevan.uapi.flight.ssr.v2.SelectedSSRTypeData;

import java.util.HashMap;

public class SeatMapActivity extends BaseDefaultActivity {
	private SeatMapHandler seatMapHandler;
	private AppSSRTypeData seatMap;
	public String flightKey;
	private HashMap<String, Object> ssrPriceMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seat_map_layout);
		seatMapHandler = new SeatMapHandler(this);
		seatMap = (AppSSRTypeData) getIntent().getSerializableExtra("flight_seat_map_object");
		// A missing flight_seat_map_object extra makes this line throw NullPointerException.
		flightKey = seatMap.getKey();
		UIUtilities.setToolBar(this);
		seatMapHandler.selectedMap = (HashMap<String, Object>) getIntent().getSerializableExtra("passengerSsrMap");
		ssrPriceMap = (HashMap<String, Object>) getIntent().getSerializableExtra("ssr_price_map");
		seatMapHandler.selectedSSRTypeMap = (HashMap<String, SelectedSSRTypeData>) getIntent().getSerializableExtra("seleceted_ssr");
		// Unboxing throws if the index_no extra is absent.
		seatMapHandler.flightIndex = (Integer) getIntent().getSerializableExtra("index_no");
		HashMap<String, String> seat = (HashMap<String, String>) getIntent().getSerializableExtra("selected_seats");
		// Without a selected_seats extra the handler keeps its own selectedSeatsNumber.
		if (seat != null)
			seatMapHandler.selectedSeatsNumber = seat;
		// Only the first deck is checked. An empty deck list shows the no-seat message.
		if (seatMap.getDeckData() != null && !seatMap.getDeckData().isEmpty() && seatMap.getDeckData().get(0) != null)
			seatMapHandler.init(seatMap,ssrPriceMap);
		else {
			displayNoSeatMap();
		}
	}

	/**
	 * Hides the seat scroll view and shows the no-seat message in its place.
	 */
	public void displayNoSeatMap() {
		findViewById(R.id.seatScrollView).setVisibility(View.GONE);
		TextView tv = (TextView) findViewById(R.id.noAddOn);
		tv.setVisibility(View.VISIBLE);
		tv.setText(R.string.no_seat_selection);

	}
}
