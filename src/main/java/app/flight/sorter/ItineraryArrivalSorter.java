/*
 * Orders search results by the arrival time of one chosen flight in each journey's flight list.
 * That flight is normally the last one in the list. When isIntlReturn is set, it is the flight
 * just before the index that FlightSearchResultUtil.getReturnFlightIndex returns.
 */
package app.flight.sorter;

import app.flight.util.FlightSearchResultUtil;

import com.pelvevan.uapi.flight.search.SearchResultJourneyDetail;

import java.util.Calendar;
import java.util.Comparator;

public class ItineraryArrivalSorter implements Comparator<SearchResultJourneyDetail> {

    public boolean isIncresing;
    public boolean isIntlReturn;

    public ItineraryArrivalSorter(boolean isIncresing, boolean isIntlReturn) {
        this.isIncresing = isIncresing;
        this.isIntlReturn = isIntlReturn;
    }

    @Override
    public int compare(SearchResultJourneyDetail lhSearchResultJourneyDetail,
            SearchResultJourneyDetail rhSearchResultJourneyDetail) {

        int lhsLastFlightIndex = lhSearchResultJourneyDetail.getFlightDataList().size();
        int rhsLastFlightIndex = rhSearchResultJourneyDetail.getFlightDataList().size();

        if (isIntlReturn) {
            lhsLastFlightIndex = FlightSearchResultUtil.getReturnFlightIndex(lhSearchResultJourneyDetail);
            rhsLastFlightIndex = FlightSearchResultUtil.getReturnFlightIndex(rhSearchResultJourneyDetail);
        }

        // Although named as departure times, both variables hold arrival times. Subtracting 1
        // requires the chosen index to be at least 1, so each result needs at least one flight
        // before it.
        Calendar lhDepartureTime = lhSearchResultJourneyDetail.getFlightDataList().get(lhsLastFlightIndex - 1)
                .getArrivalDetail().getTime();
        Calendar rhDepartureTime = rhSearchResultJourneyDetail.getFlightDataList().get(rhsLastFlightIndex - 1)
                .getArrivalDetail().getTime();
        // If lhs arrives at 10:00 and rhs at 12:00, the difference is -7,200,000 ms. With
        // isIncresing false, lhs sorts first; with isIncresing true the sign flips and later
        // arrivals come first.
        int result = (int) (lhDepartureTime.getTimeInMillis() - rhDepartureTime.getTimeInMillis());
        return isIncresing ? -result : result;
    }
}
