/*
 * Orders HotelInfo entries by their location's distance from the city centre, with the flag given
 * to the constructor fixing the direction.
 */
package app.hotel.sorter;

import com.pelvevan.uapi.v3.hotels.search.response.HotelInfo;

import java.util.Comparator;

public class HotelDistanceSorter implements Comparator<HotelInfo> {

    private boolean isIncreasing;

    public HotelDistanceSorter(boolean isIncreasing) {
        this.isIncreasing = isIncreasing;
    }

    @Override
    public int compare(HotelInfo hotelInfo1, HotelInfo hotelInfo2) {

        double d1 = hotelInfo1.getLocation().getDistanceFromCityCentre();
        double d2 = hotelInfo2.getLocation().getDistanceFromCityCentre();

        // With isIncreasing true, a hotel 5.2 away returns -1 against one 1.0 away, so farther
        // hotels sort first; with false the nearer one comes first.
        if (d1 > d2) {
            return isIncreasing ? -1 : 1;
        } else if (hotelInfo1.getLocation().getDistanceFromCityCentre() < hotelInfo2 .getLocation().getDistanceFromCityCentre()) {
            return isIncreasing ? 1 : -1;
        } else {
            return 0;
        }
    }
}
