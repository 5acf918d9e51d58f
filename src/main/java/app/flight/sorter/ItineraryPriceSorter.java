/*
 * Orders search results by total fare and breaks ties on equal fares by the departure time of the
 * first flight. The total fare is read from each result's fare-detail map under the TOTAL fare
 * type's name.
 */
package app.flight.sorter;

import com.pelvevan.uapi.flight.common.FareType;
import com.pelvevan.uapi.flight.search.SearchResultJourneyDetail;

import java.util.Calendar;
import java.util.Comparator;

public class ItineraryPriceSorter implements Comparator<SearchResultJourneyDetail> {

    public boolean isIncresing;

    public ItineraryPriceSorter(boolean isIncresing) {
        this.isIncresing = isIncresing;
    }

    @Override
    public int compare(SearchResultJourneyDetail lhSearchResultJourneyDetail,
            SearchResultJourneyDetail rhSearchResultJourneyDetail) {

        // Each result's fare-detail map needs an entry keyed by FareType.TOTAL.name() for the
        // amount to be read.
        double lhPrice = lhSearchResultJourneyDetail.getFares().getTotalFareDetail()
                .get(FareType.TOTAL.name()).getAmount();
        double rhPrice = rhSearchResultJourneyDetail.getFares().getTotalFareDetail()
                .get(FareType.TOTAL.name()).getAmount();
        // Fares are compared exactly, so only equal fares go to the departure tie-break.
        int result = Double.compare(rhPrice, lhPrice);
        if (result == 0) {
            // Equal prices fall back to the earlier departure
            result = compareDeparturTime(lhSearchResultJourneyDetail, rhSearchResultJourneyDetail);
        } else {
            // Only when isIncresing is false is the comparison redone as lhs against rhs, which
            // puts the cheapest first. Otherwise the rhs-first result stands: lhs 100 against rhs
            // 200 gives 1, so the dearer fare leads.
            if (!isIncresing) {
                result = Double.compare(lhPrice, rhPrice);
            }
        }
        return result;
    }

    /**
     * The tie-break ignores isIncresing, so the earlier first-flight departure always sorts first;
     * each result needs at least one flight.
     */
    private int compareDeparturTime(SearchResultJourneyDetail lhSearchResultJourneyDetail,
            SearchResultJourneyDetail rhSearchResultJourneyDetail) {
        Calendar lhDepartureTime = lhSearchResultJourneyDetail.getFlightDataList().get(0).getDepartureDetail().getTime();
        Calendar rhDepartureTime = rhSearchResultJourneyDetail.getFlightDataList().get(0).getDepartureDetail().getTime();
        return (int) (lhDepartureTime.getTimeInMillis() - rhDepartureTime.getTimeInMillis());
    }

}
