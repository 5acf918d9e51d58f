/*
 * Orders RoomResult entries by display price in ascending order, comparing only the whole-number
 * part, so 99.2 and 99.9 compare as equal.
 */
package app.hotel.sorter;

import com.pelvevan.uapi.v3.hotels.search.response.RoomResult;

import java.util.Comparator;

public class RoomDetailSorter implements Comparator<RoomResult> {

	public int compare(RoomResult r1, RoomResult r2) {
		if (r1.getDisplayPrice().intValue() > r2.getDisplayPrice().intValue())
			return 1;
		else if (r1.getDisplayPrice().intValue() == r2.getDisplayPrice().intValue())
			return 0;
		else
			return -1;
	}
}
