/*
 * Carries one filtered view of a search to the screen: the visible journeys, the same journeys
 * grouped by operator name and by departure-time label, and whether any filter produced them.
 * Every field starts out empty or false, so a search with no journeys still yields a usable
 * object.
 */
package app.bus.activity.bussearchresult;

import com.pelvevan.uapi.v2.bus.search.SearchResultJourneyDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class VisibleResultsAndTagMaps {

    private boolean filterApplied = false;
    private List<SearchResultJourneyDetail> searchResultsList = new ArrayList<>();
    private TreeMap<String, List<SearchResultJourneyDetail>> busOperatorTagMap = new TreeMap<>();
    private TreeMap<String, List<SearchResultJourneyDetail>> departureTimeTagMap = new TreeMap<>();

    /**
     * The getters return the held collections themselves, not copies, which is how setTagMaps
     * fills them in place.
     */
    public TreeMap<String, List<SearchResultJourneyDetail>> getBusOperatorTagMap() {
        return busOperatorTagMap;
    }

    public TreeMap<String, List<SearchResultJourneyDetail>> getDepartureTimeTagMap() {
        return departureTimeTagMap;
    }

    public List<SearchResultJourneyDetail> getSearchResultsList() {
        return searchResultsList;
    }

    public boolean isFilterApplied() {
        return filterApplied;
    }

    public void setFilterApplied(boolean filterApplied) {
        this.filterApplied = filterApplied;
    }
}
