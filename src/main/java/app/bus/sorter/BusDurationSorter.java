/*
 * Orders bus search results by travel time, taking arrival minus departure of each journey's first
 * bus entry in milliseconds. getDuration returns the signed difference of the two durations, and
 * compare flips its sign when the constructor flag is true.
 */
package app.bus.sorter;

import app.util.DateUtil;

import com.pelvevan.uapi.v2.bus.common.BusUIData;
import com.pelvevan.uapi.v2.bus.search.SearchResultJourneyDetail;

import java.util.Comparator;

public class BusDurationSorter implements Comparator<SearchResultJourneyDetail> {
    private boolean isIncreasing = true;

    public BusDurationSorter(boolean isIncreasing) {
        this.isIncreasing = isIncreasing;
    }

    @Override
    public int compare(SearchResultJourneyDetail searchResultJourneyDetail,
                       SearchResultJourneyDetail searchResultJourneyDetail2) {
        // A positive value means the first journey takes longer than the second.
        int i = getDuration(searchResultJourneyDetail, searchResultJourneyDetail2);
        // Negating puts longer journeys first. Example: 3 h against 2 h gives 3600000, which
        // becomes -3600000, so the 3 h journey comes first.
        if (this.isIncreasing) {
            i = -i;
        }
        return i;
    }

    /**
     * Each duration is parsed in its own try block, so a failure on one journey leaves only that
     * journey at the fallback value.
     */
    private int getDuration(SearchResultJourneyDetail searchresultjourney, SearchResultJourneyDetail ssearchresultjourneySRJ2) {
        BusUIData uidata1 = searchresultjourney.getBusDataList().get(0);
        BusUIData uidata2 = ssearchresultjourneySRJ2.getBusDataList().get(0);
        // A journey whose times cannot be parsed keeps this large fallback duration
        int iArrDate=1000000000;
        // iDnrDate ends up holding the first journey's duration and iArrDate the second's.
        int iDnrDate=1000000000;


        try {
            iDnrDate= (int) (DateUtil.extractTimeFromTimeStamp(uidata1.getArrivalDetail().getTime(), "yyyy-MM-dd HH:mm:ss.SSS").getTime() - DateUtil.extractTimeFromTimeStamp(uidata1.getDepartureDetail().getTime(), "yyyy-MM-dd HH:mm:ss.SSS").getTime());
        }catch (Exception e)
        {
        }

        try {
            iArrDate = (int) (DateUtil.extractTimeFromTimeStamp(uidata2.getArrivalDetail().getTime(), "yyyy-MM-dd HH:mm:ss.SSS").getTime() - DateUtil.extractTimeFromTimeStamp(uidata2.getDepartureDetail().getTime(), "yyyy-MM-dd HH:mm:ss.SSS").getTime());
        }catch (Exception e)
        {
        }

        // First duration minus second. Example: 2 h (7200000) minus 3 h (10800000) gives -3600000.
        return iDnrDate - iArrDate;

    }
}
