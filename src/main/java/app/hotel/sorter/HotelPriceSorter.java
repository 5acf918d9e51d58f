/*
 * Orders HotelInfo entries by the display price of their lowest price data. Null hotels sort ahead
 * of non-null ones, and any exception while reading prices makes the pair compare as equal.
 */
package app.hotel.sorter;

import com.pelvevan.uapi.v3.hotels.search.response.HotelInfo;

import java.util.Comparator;

public class HotelPriceSorter implements Comparator<HotelInfo> {
    private boolean isIncreasing;
    public HotelPriceSorter(boolean isIncreasing) {
        this.isIncreasing = isIncreasing;
    }

    public int compare(HotelInfo hotelInfo1, HotelInfo hotelInfo2) {
        boolean flag1 = hotelInfo1 == null;
        boolean flag2 = hotelInfo2 == null;
        if (flag1 && flag2) {
			return 0;
		}

		if (flag1) {
			return -1;
		}

		if (flag2) {
			return 1;
		}

		try {

			// Equal prices, as judged by Double.compare, end here, so the >= test below only sees
			// prices that differ.
			if (Double.compare(hotelInfo1.getLowestPriceData().getDisplayPrice(),
                    hotelInfo2.getLowestPriceData().getDisplayPrice()) == 0) {
				return 0;
			}

			flag2 = hotelInfo1.getLowestPriceData().getDisplayPrice() >=
                    hotelInfo2.getLowestPriceData().getDisplayPrice() ? true : false;

            // With isIncreasing true the cheaper hotel comes first: 900 against 1200 gives -1, and
            // 1200 against 900 gives 1.
            if (isIncreasing) {
                return flag2 ? 1 : -1;
            }
            else {
                return flag2 ? -1 : 1;
            }
        }
        catch (Exception exception) {
            return 0;
        }
    }
}
