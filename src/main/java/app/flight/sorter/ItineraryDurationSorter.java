/*
 * Orders search results by total journey time, found by summing getJourneyTime over every
 * JourneyInfo in each result's journey list.
 */
package app.flight.sorter;

import com.pelvevan.uapi.flight.common.JourneyInfo;
import com.pelvevan.uapi.flight.search.SearchResultJourneyDetail;

import java.util.ArrayList;
import java.util.Comparator;

public class ItineraryDurationSorter implements Comparator<SearchResultJourneyDetail> {

    public boolean isIncresing;
    public boolean isIntlRoundTrip;

    public ItineraryDurationSorter(boolean isIncresing, boolean isIntlRoundTrip) {
        this.isIncresing = isIncresing;
        this.isIntlRoundTrip = isIntlRoundTrip;
    }

    @Override
    public int compare(SearchResultJourneyDetail lhSearchResultJourneyDetail,
            SearchResultJourneyDetail rhSearchResultJourneyDetail) {
        long lhDuration = getCompleteJourneyDuration(lhSearchResultJourneyDetail.getJourneyInfoList());
        long rhDuration = getCompleteJourneyDuration(rhSearchResultJourneyDetail.getJourneyInfoList());
        // With sums of 210 and 180, the difference is 30. isIncresing false keeps 30 and puts the
        // shorter rhs first; isIncresing true returns -30 and puts the longer lhs first.
        return isIncresing ? (int) -(lhDuration - rhDuration) : (int) (lhDuration - rhDuration);
    }

    /**
     * An empty journey list sums to 0, so such a result ranks as the shortest.
     */
    private long getCompleteJourneyDuration(ArrayList<JourneyInfo> journeyInfoList) {
        long journeyTime = 0;
        for (int index = 0; index < journeyInfoList.size(); index++) {
            journeyTime = journeyTime + journeyInfoList.get(index).getJourneyTime();
        }
        return journeyTime;
    }
}
