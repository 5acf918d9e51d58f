/*
 * Comparator that puts seats available for females ahead of all other seats. Null seats sort
 * before everything else.
 */
package app.bus.activity.passengerdetail;

import app.bus.seatmap.NewSeat;

import com.pelvevan.uapi.v2.bus.seatmap.SeatInformation;

import java.util.Comparator;

/**
 * Orders seats so that seats available for females come first.
 *
 */
public class SeatInformationSorter implements Comparator<SeatInformation> {

	@Override
	public int compare(SeatInformation object1, SeatInformation object2) {
		// Two nulls are equal, and a single null sorts first.
		if (object1 == null && object2 == null) {
			return 0;
		} else if (object1 == null) {
			return -1;
		} else if (object2 == null) {
			return 1;
		} else if(NewSeat.AVAILABLE_SEAT.FEMALE.toString().equals(object1.getAvailableFor())) {
			// Two female seats tie, so a stable sort keeps their order. A female seat placed
			// before a non-female seat returns -1.
			return NewSeat.AVAILABLE_SEAT.FEMALE.toString().equals(object2.getAvailableFor()) ? 0 : -1;
		} else if(NewSeat.AVAILABLE_SEAT.FEMALE.toString().equals(object2.getAvailableFor())) {
			return 1;
		}
		else {
			// Neither seat is female, so they tie.
			return 0;
		}
	}
}
