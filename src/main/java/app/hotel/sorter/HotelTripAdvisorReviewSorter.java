/*
 * Orders HotelInfo entries by the rating score in their review data. True puts higher scores first
 * and false puts lower scores first, and hotels with no review data are kept together at one end.
 */
package app.hotel.sorter;

import com.pelvevan.uapi.hotels.common.ReviewData;
import com.pelvevan.uapi.v3.hotels.search.response.HotelInfo;

import java.util.Comparator;

public class HotelTripAdvisorReviewSorter implements Comparator<HotelInfo> {

	private boolean isIncreasing;
	public HotelTripAdvisorReviewSorter(boolean isIncreasing) {
		this.isIncreasing = isIncreasing;
	}

	@Override
	public int compare(HotelInfo hotelInfo1, HotelInfo hotelInfo2) {

		if(hotelInfo1.getReviewData() == null && hotelInfo2.getReviewData() == null)
		{
			return 0;
		}

		// hotels without review data are placed at one end of the list, depending on the order
		ReviewData reviewData2 = hotelInfo2.getReviewData();
		// With isIncreasing true, the hotel that lacks review data sorts after the other one, so
		// these hotels end up last. With false they come first.
		if(reviewData2  == null)
		{
			return isIncreasing ? -1 : 1;
		}
		else if(hotelInfo1.getReviewData()  == null)
		{
			return isIncreasing ? 1 : -1;
		}

		double rating1 =  hotelInfo1.getReviewData().getRatingScore();
		double rating2 =  hotelInfo2.getReviewData().getRatingScore();

		// Two scores that are equal, such as 4.5 and 4.5, return 0 and keep the hotels tied.
		if (rating1 > rating2) {
			return isIncreasing ? -1 : 1;
		}

		else if (rating1 < rating2) {
			return isIncreasing ? 1 : -1;
		}
		else {
			return 0;
		}
	}

}
