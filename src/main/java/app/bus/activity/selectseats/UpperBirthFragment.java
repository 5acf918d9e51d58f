/*
 * Builds the upper-deck page of the bus seat map in the same way as the lower deck, with an upper
 * front part and the upper seat list. Its grid size comes from the second deck entry. When no
 * upper seats exist it hides the map and shows a no-seats message.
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

public class UpperBirthFragment extends BusSeatFragment {
	LinearLayout upperBirth;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// attachToRoot is false; the deck frame is attached by hand through deckContainer.
		View busBirth = inflater.inflate(R.layout.bus_birth, container,false);
		View busFrontPart = inflater.inflate(R.layout.bus_upper_front_part,null);
		ViewGroup frontPart = (ViewGroup) busBirth.findViewById(R.id.frontPart);
		frontPart.addView(busFrontPart);
		
		ViewGroup deckContainer = (ViewGroup) mView.findViewById(R.id.BusUpperBirth);
		deckContainer.addView(busBirth);
		// Looking this up after the frame is added to deckContainer is harmless, since the search
		// runs inside busBirth itself.
		upperBirth = (LinearLayout) busBirth.findViewById(R.id.llBusSeats);
		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceBundle)
	{
		super.onActivityCreated(savedInstanceBundle);
		// A null or empty upper list leads to the no-seats message.
		if (busSeatMap.upperBirthSeatMap != null && busSeatMap.upperBirthSeatMap.size() != 0) 
		{
			// Index 1 of the deck data is read here, so the seat map must hold at least two deck
			// entries whenever upper seats exist. A yPosition of 3 passes 2.
			busSeatsMapHandler.renderSeatsMapUI(upperBirth, busSeatMap.upperBirthSeatMap, ((DeckData) busSeatMap.seatsMap.getDeckData().get(1)).getGridConfiguration().getyPosition()-1);
			// The count is turned into a string by concatenation with "".
			upperBirth.setContentDescription(busSeatMap.getUpperBirthAvailableSeats()+"");
		} else 
		{
			mView.findViewById(R.id.busSeatMapScroll).setVisibility(View.GONE);
			TextView txtNoSeats = (TextView) mView.findViewById(R.id.noaddon);
			txtNoSeats.setText(R.string.no_seats);
			txtNoSeats.setVisibility(View.VISIBLE);
		}
	}
}
