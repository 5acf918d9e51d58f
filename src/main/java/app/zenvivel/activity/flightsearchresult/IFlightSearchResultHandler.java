/*
 * Contract between the flight results activity and a handler that lists, sorts, filters, shares
 * and selects priced itineraries. Several methods take a JOURNEY_TYPE so an implementation can
 * keep onward and return lists apart; the international handler above serves one list and uses
 * that same list for every value.
 */
package app.zenvivel.activity.flightsearchresult;

import android.view.View;
import android.widget.ArrayAdapter;

import app.util.EnumFactory.JOURNEY_TYPE;

import com.pelvevan.uapi.flight.search.SearchResultJourneyDetail;

import java.util.Comparator;
import java.util.List;

public interface IFlightSearchResultHandler {


    void initializeListViews();

    void filterItineraryAccordingToStops(int nonStop);

    void setFlightTagLayout();


    void showTagOrders(Object sortOrder);


    /**
     * Implementations refill the given adapter from the list, keeping only items that pass the
     * active filters.
     */
    void notifySortDataChange(ArrayAdapter<SearchResultJourneyDetail> adapter, List<? extends SearchResultJourneyDetail> pricedItineraryList, JOURNEY_TYPE arg);

    void notifySortDataChange(JOURNEY_TYPE arg);

    void notifySortDataChange();

    void populateFlightsData();

    boolean toggleFlightsTab(int position);


    void resetFilter();

    void smoothScrollToPosition(JOURNEY_TYPE arg);

    void initRTWidget();


    /**
     * Declared with a raw List, so implementations may return a narrower element type.
     */
    List getPricedItinerary(JOURNEY_TYPE arg);

    /**
     * Returns the text block for one itinerary, as used when sharing.
     */
    String getSingleItineraryString(SearchResultJourneyDetail pricedItineraryList);

    String populateShareData();

    /**
     * Formats the given itineraries and starts sharing them instead of returning the text.
     */
    void populateShareData(List<SearchResultJourneyDetail> pricedItineraryList);

    ArrayAdapter<SearchResultJourneyDetail> getAdapter(JOURNEY_TYPE arg);

    void sortFlights(View view);


    Comparator<SearchResultJourneyDetail> getComparator(View view);

    boolean alreadyFiltered(int resId);

    void showAllResultIfNoDirectFlight();

}
