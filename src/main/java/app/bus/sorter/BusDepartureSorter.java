/*
 * Orders bus search results by the departure time of each journey's first bus entry. Both times
 * are parsed through DateUtil with the same timestamp pattern and compared by their millisecond
 * values, and the constructor flag sets the direction.
 */
package app.bus.sorter;

import app.util.DateUtil;

import com.pelvevan.uapi.v2.bus.common.BusUIData;
import com.pelvevan.uapi.v2.bus.search.SearchResultJourneyDetail;

import java.util.Comparator;
import java.util.Date;

public class BusDepartureSorter implements Comparator<SearchResultJourneyDetail> {
    /**
     * When true, compare negates the difference, which puts later departures ahead of earlier
     * ones.
     */
    private boolean isIncreasing = true;

    public BusDepartureSorter(boolean isIncreasing) {
        this.isIncreasing = isIncreasing;
    }

    @Override
    public int compare(SearchResultJourneyDetail searchResultJourneyDetail,
                       SearchResultJourneyDetail searchResultJourneyDetail2) {
        // Only the first bus entry of each journey is read, so each journey needs at least one.
        BusUIData businuidata = searchResultJourneyDetail.getBusDataList().get(0);
        BusUIData eventuidata = searchResultJourneyDetail2.getBusDataList().get(0);
        Date businuidate = DateUtil.extractTimeFromTimeStamp(businuidata.getDepartureDetail().getTime(), "yyyy-MM-dd HH:mm:ss.SSS");
        Date eventuidate = DateUtil.extractTimeFromTimeStamp(eventuidata.getDepartureDetail().getTime(), "yyyy-MM-dd HH:mm:ss.SSS");
        // Example: the first journey departs at 10:00 and the second at 09:00, a difference of
        // 3600000 ms. With isIncreasing true this becomes -3600000, so the 10:00 journey sorts
        // first.
        int i = (int) (businuidate.getTime() - eventuidate.getTime());
        if (this.isIncreasing) {
            i = -i;
        }
        return i;
    }
}
