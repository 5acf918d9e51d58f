/*
 * Builds the lower-deck page of the bus seat map by inflating a deck frame, placing a lower front
 * part at its head and adding it to the parent's view. It fills the seat grid only after the
 * activity exists, using the lower-deck seat list and the first deck entry's grid row count. When
 * no lower seats exist it hides the map and shows a no-seats text.
 */
package app.bus.activity.selectseats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.via.library.R;

import com.pelvevan.uapi.v2.bus.seatmap.DeckData;

public class LowerBirthFragment extends BusSeatFragment {
	
	LinearLayout lowerBirth;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// Inflated with attachToRoot false so the deck is added once, by hand, into the container
		// below.
		View busBirth = inflater.inflate(R.layout.bus_birth, container, false);
		View busFrontPart = inflater.inflate(R.layout.bus_lower_front_part, null);
		ViewGroup frontPart = (ViewGroup) busBirth
				.findViewById(R.id.frontPart);
		frontPart.addView(busFrontPart);
		lowerBirth = (LinearLayout) busBirth.findViewById(R.id.llBusSeats);
		
		// mView is a field this class never assigns, so it comes from the parent's onCreateView,
		// which is why that call runs first.
		ViewGroup deckContainer = (ViewGroup) mView
				.findViewById(R.id.BusLowerBirth);
		deckContainer.addView(busBirth);
		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceBundle)
	{
		super.onActivityCreated(savedInstanceBundle);
		// A null or empty lower list falls to the no-seats branch rather than drawing an empty
		// grid.
		if (busSeatMap.lowerBirthSeatMap != null && busSeatMap.lowerBirthSeatMap.size() != 0) 
		{
			
			// Deck entry 0 supplies the lower grid's yPosition, passed minus one; a yPosition of 5
			// hands 4 to the renderer.
			busSeatsMapHandler.renderSeatsMapUI(lowerBirth, busSeatMap.lowerBirthSeatMap, ((DeckData) busSeatMap.seatsMap.getDeckData().get(0)).getGridConfiguration().getyPosition()-1);
			// The available-seat count is stored as text, so 12 free seats becomes "12".
			lowerBirth.setContentDescription(busSeatMap.getLowerBirthAvailableSeats()+"");
		} else 
		{
			mView.findViewById(R.id.busSeatMapScroll).setVisibility(View.GONE);
			TextView txtNoSeats = (TextView) mView.findViewById(R.id.noaddon);
			txtNoSeats.setText(R.string.no_seats);
			txtNoSeats.setVisibility(View.VISIBLE);
		}
	}
}
