/*
 * Orders search results by the departure time of the first flight in each result's flight list.
 */
package app.flight.sorter;

import com.pelvevan.uapi.flight.search.SearchResultJourneyDetail;

import java.util.Calendar;
import java.util.Comparator;

public class ItineraryTimeSorter implements Comparator<SearchResultJourneyDetail> {

    public boolean isIncresing;

    public ItineraryTimeSorter(boolean isIncresing) {
        this.isIncresing = isIncresing;
    }

    @Override
    public int compare(SearchResultJourneyDetail lhSearchResultJourneyDetail,
            SearchResultJourneyDetail rhSearchResultJourneyDetail) {

        Calendar lhDepartureTime = lhSearchResultJourneyDetail.getFlightDataList().get(0).getDepartureDetail().getTime();
        Calendar rhDepartureTime = rhSearchResultJourneyDetail.getFlightDataList().get(0).getDepartureDetail().getTime();
        // With lhs leaving at 08:00 and rhs at 09:00, the difference is -3,600,000 ms. isIncresing
        // false puts lhs first; isIncresing true flips the sign so later departures lead.
        int result = (int) (lhDepartureTime.getTimeInMillis() - rhDepartureTime.getTimeInMillis());
        return isIncresing ? -result : result;
    }
}
