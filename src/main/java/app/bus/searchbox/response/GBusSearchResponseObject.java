/*
 * Holds a bus search reply: the request id, the list of GSearchResult entries, a gateway city list
 * and a search date. Helper methods walk every result and its GBusStops list to collect distinct
 * pick-up points, drop-off points and operator names, counting how often each stop name appears.
 * The result list is shared by all three, so replacing it through setSearchResults changes what
 * they return.
 */
package app.bus.searchbox.response;

import app.bus.booking.BusPickUpDropPoint;
import app.bus.sorter.BusDepartureSorter;
import app.bus.sorter.BusDurationSorter;
import app.bus.sorter.BusPriceSorter;
import app.common.response.ApiBaseResponseObject;
import app.util.EnumFactory;
import app.util.StringUtil;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GBusSearchResponseObject extends ApiBaseResponseObject {

    @SerializedName("A")
    private String requestId;

    @SerializedName("B")
    private ArrayList<GSearchResult> searchResults;

    @SerializedName("C")
    private GGetwayCitiesResponseObject getwayCitiesResponseObject;

    @SerializedName("D")
    private String searchdate;

    public GBusSearchResponseObject() {
        super();
        searchResults = new ArrayList<>();
    }

    public GBusSearchResponseObject(String requestId, ArrayList<GSearchResult> searchResults) {
        super();
        // Keeps the caller's list itself. A null list makes the three collecting methods throw
        // NullPointerException.
        this.requestId = requestId;
        this.searchResults = searchResults;
    }

    // Creates the sorter for the given type; the list itself is left unsorted.
    public void sortItinerary(ArrayList<GSearchResult> searchResults, boolean isAscending,
                              EnumFactory.ITINERARY_SORTER itineraryType) {

        switch (itineraryType) {

            case DURATION_SORTER:
                new BusDurationSorter(isAscending);
                break;
            case DEPARTURE_SORTER:
                new BusDepartureSorter(isAscending);
                break;
            case PRICE_SORTER:
                new BusPriceSorter(isAscending);
                break;
            default:
                break;
        }
    }

    public ArrayList<BusPickUpDropPoint> getBusPickUpPoints() {

        // Points are matched through BusPickUpDropPoint equality, so contains and indexOf decide
        // which entries merge. Each new point starts with a count of 1.
        ArrayList<BusPickUpDropPoint> pickUpPoint = new ArrayList<>();
        BusPickUpDropPoint point;
        for (GSearchResult searchResult : getSearchResults()) {

            GBusStops busStops = searchResult.getBusStops();
            // Each result must have a non-null GBusStops with a non-null list, or the loop throws
            // NullPointerException.
            ArrayList<GBusStop> busStopArray = busStops.getBusStopList();

            for (GBusStop busStop : busStopArray) {
                point = new BusPickUpDropPoint(busStop.getBusstopname(), 1);

                // Stops without a type count as pick-up points
                if(!(StringUtil.isNullOrEmpty(busStop.getBusstoptype())) && !(busStop.getBusstoptype().equalsIgnoreCase("P"))){
                    continue ;
                }

                // For example, a stop X of type "P", a stop X with no type and a stop Y of type
                // "D" give one point X with count 2 and no Y.
                if (!pickUpPoint.contains(point)) {
                    pickUpPoint.add(point);
                } else {
                    // indexOf finds the first equal entry, and its count is raised by one in
                    // place.
                    pickUpPoint.get(pickUpPoint.indexOf(point)).setCount(
                            pickUpPoint.get(pickUpPoint.indexOf(point)).getCount() + 1);
                }
            }
        }
        return pickUpPoint;
    }

    public ArrayList<BusPickUpDropPoint> getBusDropOffPoints() {

        ArrayList<BusPickUpDropPoint> dropOffPoints = new ArrayList<>();
        BusPickUpDropPoint point;
        for (GSearchResult searchResult : getSearchResults()) {

            GBusStops busStops = searchResult.getBusStops();
            ArrayList<GBusStop> busStopArray = busStops.getBusStopList();

            for (GBusStop busStop : busStopArray) {
                point = new BusPickUpDropPoint(busStop.getBusstopname(), 1);
                // Only type "D", in any case, qualifies; unlike the pick-up rule, a null or empty
                // type is not a drop-off.
                if ("D".equalsIgnoreCase(busStop.getBusstoptype())) {
                    // Repeats merge the same way as for pick-ups, so two "D" stops named Z across
                    // results give one Z with count 2.
                    if (!dropOffPoints.contains(point)) {
                        dropOffPoints.add(point);
                    } else {
                        dropOffPoints.get(dropOffPoints.indexOf(point)).setCount(
                                dropOffPoints.get(dropOffPoints.indexOf(point)).getCount() + 1);
                    }
                }
            }
        }
        return dropOffPoints;
    }

    public ArrayList<String> getBusOperators() {
        ArrayList<String> operators = new ArrayList<>();
        // Collects distinct supplier names in first-seen order. The list compares with equals, so
        // names that differ only in case stay separate.
        for (GSearchResult searchResult : getSearchResults()) {

            if (!operators.contains(searchResult.getSupplierName())) {
                operators.add(searchResult.getSupplierName());
            }
        }
        return operators;
    }

    public GGetwayCitiesResponseObject getGetwayCitiesResponseObject() {
        return getwayCitiesResponseObject;
    }

    public String getRequestId() {
        return requestId;
    }

    public ArrayList<GSearchResult> getSearchResults() {
        return searchResults;
    }

    public String getSearchdate() {
        return searchdate;
    }

    public void setGetwayCitiesResponseObject(GGetwayCitiesResponseObject getwayCitiesResponseObject) {
        this.getwayCitiesResponseObject = getwayCitiesResponseObject;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSearchResults(ArrayList<GSearchResult> searchResults) {
        this.searchResults = searchResults;
    }

    public void setSearchdate(String searchdate) {
        this.searchdate = searchdate;
    }

}
