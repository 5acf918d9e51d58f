/*
 * Turns a bus search response into the data the results screen needs, for the journey list stored
 * under a given key. Every public method first asks currentJourneyBusesAvailable and falls back to
 * a default when the response, its journey map or that key's list is missing or empty.
 * getBusStops, getMinMaxPrice and getOperators swallow their own exceptions and return what they
 * have so far. getSearchResultList runs the journeys through BusFilterProcessor and then groups
 * the survivors into operator and departure-time tag maps. Each method reads only the first bus
 * data entry of each journey.
 */
package app.bus.activity.bussearchresult.dataLayer;

import app.bus.activity.bussearchresult.AppliedFilters;
import app.bus.activity.bussearchresult.VisibleResultsAndTagMaps;
import app.util.DateUtil;
import app.util.ListUtil;

import com.pelvevan.uapi.v2.bus.common.BusStopType;
import com.pelvevan.uapi.v2.bus.common.BusUIData;
import com.pelvevan.uapi.v2.bus.search.BusPickUpDropPoint;
import com.pelvevan.uapi.v2.bus.search.BusSearchResponse;
import com.pelvevan.uapi.v2.bus.search.SearchResultJourneyDetail;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

public class BusDataProcessor {
    /**
     * Builds a TreeSet of the key's pickup or drop points, which removes duplicates and sorts them
     * by the points' own ordering. Any other stop type counts as drop. If the response has no
     * journeys for the key, or a call throws, the result is an empty list.
     */
    public static List<BusPickUpDropPoint> getBusStops(BusSearchResponse busSearchResponse, String key, BusStopType stopsType) {
        TreeSet<BusPickUpDropPoint> pickUpDropPoints = new TreeSet<>();

        try {
            if (currentJourneyBusesAvailable(busSearchResponse, key)) {
                if (BusStopType.PICKUP == stopsType) {
                    pickUpDropPoints = new TreeSet<>(busSearchResponse.getBusPickUpPoints(key));
                } else {
                    pickUpDropPoints = new TreeSet<>(busSearchResponse.getBusDropOffPoints(key));
                }
            }
        } catch (Exception e) {

        }

        return new ArrayList<>(pickUpDropPoints);
    }

    public static List<Double> getMinMaxPrice(BusSearchResponse busSearchResponse, String key) {

        // Defaults of 0 and 1000 are returned unchanged when no journeys exist for the key.
        double min = 0.0, max = 1000;

        try {
            if (currentJourneyBusesAvailable(busSearchResponse, key)) {
                // Both bounds start at the first journey's price, then the loop widens them.
                // Prices "450", "300", "700" give min 300 and max 700. If a price fails to parse,
                // the bounds keep the values reached before it.
                min = Double.parseDouble(busSearchResponse.getJourneys().get(key).get(0).getMinPriceWithoutFormatting());
                max = min;
                for (SearchResultJourneyDetail current : busSearchResponse.getJourneys().get(key)) {
                    if (Double.parseDouble(current.getMinPriceWithoutFormatting()) > max) {
                        max = Double.parseDouble(current.getMinPriceWithoutFormatting());
                    }
                    if (Double.parseDouble(current.getMinPriceWithoutFormatting()) < min) {
                        min = Double.parseDouble(current.getMinPriceWithoutFormatting());
                    }
                }
            }
        } catch (Exception e) {

        }

        List<Double> minMaxPrice = new ArrayList<>();

        minMaxPrice.add(min);
        minMaxPrice.add(max);

        return minMaxPrice;
    }

    /**
     * Gathers the distinct operator names from each journey's first bus entry and returns them in
     * natural String order, which is case-sensitive. A null name makes TreeSet.add throw, and the
     * catch then returns only the names collected before it.
     */
    public static List<String> getOperators(BusSearchResponse busSearchResponse, String key) {
        TreeSet<String> operatorsSet = new TreeSet<>();

        try {
            if (currentJourneyBusesAvailable(busSearchResponse, key)) {
                for (SearchResultJourneyDetail current : busSearchResponse.getJourneys().get(key)) {
                    if (!operatorsSet.contains(current.getBusDataList().get(0).getOperatorName())) {
                        operatorsSet.add(current.getBusDataList().get(0).getOperatorName());
                    }
                }
            }
        } catch (Exception e) {

        }

        return new ArrayList<>(operatorsSet);
    }

    /**
     * The journeys pass through the applied filters, the survivors are grouped into tag maps, and
     * the result is flagged with whether a filter is on. If the key has no journeys, the result
     * stays empty and the flag stays false whatever the filters say. This method has no catch, so
     * exceptions raised by the filter step reach the caller.
     */
    public static VisibleResultsAndTagMaps getSearchResultList(BusSearchResponse busSearchResponse, String key, AppliedFilters appliedFilters) {
        VisibleResultsAndTagMaps visibleResultsAndTagMaps = new VisibleResultsAndTagMaps();

        if (currentJourneyBusesAvailable(busSearchResponse, key)) {
            visibleResultsAndTagMaps.getSearchResultsList().addAll(BusFilterProcessor.getFilteredResults(busSearchResponse.getJourneys().get(key), appliedFilters));
            setTagMaps(visibleResultsAndTagMaps);
            visibleResultsAndTagMaps.setFilterApplied(appliedFilters.isFilterApplied());
        }

        return visibleResultsAndTagMaps;
    }

    /**
     * Groups each visible journey twice, by operator name and by departure-time label, in lists
     * that share the same journey objects. Journeys with a null operator or a missing departure
     * time are left out of the map concerned. TreeMap orders the labels by string comparison, so
     * iteration runs "10am-3pm", "3pm-8pm", "After 8pm", "Before 10am".
     */
    private static void setTagMaps(VisibleResultsAndTagMaps visibleResultsAndTagMaps) {
        TreeMap<String, List<SearchResultJourneyDetail>> busOperatorTagMap = visibleResultsAndTagMaps.getBusOperatorTagMap();
        TreeMap<String, List<SearchResultJourneyDetail>> departureTimeTagMap = visibleResultsAndTagMaps.getDepartureTimeTagMap();
        List<SearchResultJourneyDetail> displaySearchResults = visibleResultsAndTagMaps.getSearchResultsList();

        if (displaySearchResults != null) {
            for (SearchResultJourneyDetail currentJourney : displaySearchResults) {
                BusUIData busUIData = currentJourney.getBusDataList().get(0);
                if (busUIData.getOperatorName() != null) {
                    if (busOperatorTagMap.containsKey(busUIData.getOperatorName())) {
                        busOperatorTagMap.get(busUIData.getOperatorName()).add(currentJourney);
                    } else {
                        List<SearchResultJourneyDetail> searchResultList = new ArrayList<>();
                        searchResultList.add(currentJourney);
                        busOperatorTagMap.put(busUIData.getOperatorName(), searchResultList);
                    }
                }
                if (busUIData.getDepartureDetail() != null && busUIData.getDepartureDetail().getTime() != null) {
                    int timeRange = getDepartureTimeRange(DateUtil.extractCalendarFromViaApi(busUIData.getDepartureDetail().getTime(), "yyyy-MM-dd HH:mm:ss.SSS"));
                    // A range of -1 matches no case, so that journey gets no time tag.
                    switch (timeRange) {
                        case 0: {
                            if (departureTimeTagMap.containsKey("Before 10am")) {
                                departureTimeTagMap.get("Before 10am").add(currentJourney);
                            } else {
                                List<SearchResultJourneyDetail> searchResultList = new ArrayList<>();
                                searchResultList.add(currentJourney);
                                departureTimeTagMap.put("Before 10am", searchResultList);
                            }
                            break;
                        }
                        case 1: {
                            if (departureTimeTagMap.containsKey("10am-3pm")) {
                                departureTimeTagMap.get("10am-3pm").add(currentJourney);
                            } else {
                                List<SearchResultJourneyDetail> searchResultList = new ArrayList<>();
                                searchResultList.add(currentJourney);
                                departureTimeTagMap.put("10am-3pm", searchResultList);
                            }
                            break;
                        }
                        case 2: {
                            if (departureTimeTagMap.containsKey("3pm-8pm")) {
                                departureTimeTagMap.get("3pm-8pm").add(currentJourney);
                            } else {
                                List<SearchResultJourneyDetail> searchResultList = new ArrayList<>();
                                searchResultList.add(currentJourney);
                                departureTimeTagMap.put("3pm-8pm", searchResultList);
                            }
                            break;
                        }
                        case 3: {
                            if (departureTimeTagMap.containsKey("After 8pm")) {
                                departureTimeTagMap.get("After 8pm").add(currentJourney);
                            } else {
                                List<SearchResultJourneyDetail> searchResultList = new ArrayList<>();
                                searchResultList.add(currentJourney);
                                departureTimeTagMap.put("After 8pm", searchResultList);
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a departure to bucket 0 to 3 by hour of day. A time exactly on a boundary hour with
     * zero minutes goes to the earlier bucket. For example, 10:00 gives 0, 10:01 gives 1, 15:00
     * gives 1 and 20:00 gives 2. Any time from 20:01 to 23:59 gives 3.
     */
    public static int getDepartureTimeRange(Calendar calendar) {
        int hrs = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        if ((hrs >= 0 && hrs < 10) || (hrs == 10 && min == 0)) {
            return 0;
        }
        if ((hrs >= 10 && hrs < 15) || (hrs == 15 && min == 0)) {
            return 1;
        }
        if ((hrs >= 15 && hrs < 20) || (hrs == 20 && min == 0)) {
            return 2;
        }
        if ((hrs >= 20 && hrs < 24) || (hrs == 24 && min == 0)) {
            return 3;
        }
        return -1;
    }

    /**
     * The checks short-circuit in order, so getJourneys and get(key) are called only on a non-null
     * response and map.
     */
    public static boolean currentJourneyBusesAvailable(BusSearchResponse busSearchResponse, String key) {
        return (busSearchResponse != null)
                && (busSearchResponse.getJourneys() != null)
                && (!ListUtil.isEmpty(busSearchResponse.getJourneys().get(key)));
    }
}
