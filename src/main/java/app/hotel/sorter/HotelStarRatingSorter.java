/*
 * Orders HotelInfo entries by star rating, with the constructor flag choosing the direction: true
 * puts higher ratings first and false puts lower ratings first.
 */
package app.hotel.sorter;

import com.pelvevan.uapi.v3.hotels.search.response.HotelInfo;

import java.util.Comparator;

public class HotelStarRatingSorter implements Comparator<HotelInfo> {

	private boolean isIncreasing;
	public HotelStarRatingSorter(boolean isIncreasing) {
		this.isIncreasing = isIncreasing;
	}

	// unrated hotels are placed after the rated ones
	public int compare(HotelInfo hotelInfo1, HotelInfo hotelInfo2) {
		int starRating1 = hotelInfo1.getStarRating();
		int starRating2 = hotelInfo2.getStarRating();

		// For the lower-first order, a rating below 1 is raised by 6, so an unrated 0 becomes 6
		// and sorts after a 5-star hotel.
		if (!isIncreasing) {
			if (starRating1 < 1) {
				starRating1 += 6;
			}

			if (starRating2 < 1) {
				starRating2 += 6;
			}
		}

		if (starRating1 > starRating2) {
			return isIncreasing ? -1 : 1;
		}

		else if (starRating1 < starRating2) {
			return isIncreasing ? 1 : -1;
		}
		else {
			return 0;
		}
	}
}
