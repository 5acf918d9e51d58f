/*
 * Shows international flight search results as one list of whole itineraries: a round trip is a
 * single priced journey whose flight segments carry a return flag, not two separate lists.
 * initializeListViews must run first, because it creates the list view and adapter that
 * populating, clicking, sorting and scrolling all use. Sorting and stop filtering rebuild the
 * adapter through notifySortDataChange, using filter flags held by the shared handler mHandler.
 * Tapping a row records airport names in preferences, marks the chosen journey on the activity and
 * loads the travel information step; share text is built from the same segment fields.
 */
package app.zenvivel.activity.flightsearchresult;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.bus.activity.bussearchresult.ShareMultipleSelectedItemHandler;
import app.common.PreferenceKey;
import app.flight.util.FlightSearchResultUtil;
import app.util.DateUtil;
import app.util.EnumFactory.JOURNEY_TYPE;
import app.util.ListUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.ShareListner;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.flight.common.FareType;
import com.pelvevan.uapi.flight.common.FlightData;
import com.pelvevan.uapi.flight.search.SearchResultJourneyDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves only the onward list: the methods here that take a JOURNEY_TYPE use that one list and
 * adapter whatever value is passed.
 */
public class FlightSearchResultHandlerIntl extends FlightSearchResultHandlerBase
        implements AdapterView.OnItemClickListener {

    /**
     * Bound to the onward list layout in initializeListViews and null until that runs.
     */
    public ListView lvInternationalFlights;

    /**
     * Holds only the itineraries currently shown, so after notifySortDataChange it can be a subset
     * of getOnwardPI().
     */
    public ArrayAdapter<SearchResultJourneyDetail> internationalAdapter;

    public FlightSearchResultHandlerIntl(FlightSearchResultActivity activity, FlightSearchResultHandler mHandler) {
        super(activity, mHandler);
    }

    /**
     * Builds one itinerary block. The first line is the price, taken from the TOTAL fare entry and
     * formatted with the activity currency and the stored country code preference (default 0).
     * Each segment then gets one line with carrier code and flight number, carrier name, departure
     * and arrival as "dd MMM HH:mm", and airport names, and a blank line closes the block.
     */
    private String getIteneraryString(SearchResultJourneyDetail searchResultJourneyDetail) {
        StringBuilder sb = new StringBuilder();
        sb.append(activity.getString(R.string.price) + ":" + Util.formatPrice("" + searchResultJourneyDetail.getFares().getTotalFareDetail().get(FareType.TOTAL.name()).getAmount(), activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)) + "\n");
        for (FlightData flightData : searchResultJourneyDetail.getFlightDataList()) {
            sb.append(flightData.getCarrier().getCode() + " " + flightData.getFlightNumber()).append(" | ");
            sb.append(flightData.getCarrier().getName()).append(" | ");

            sb.append(DateUtil.getDateStringFromTimeStamp(flightData.getDepartureDetail().getTime(), "dd MMM HH:mm")).append(" | ");
            sb.append(DateUtil.getDateStringFromTimeStamp(flightData.getArrivalDetail().getTime(), "dd MMM HH:mm")).append(" | ");
            sb.append(flightData.getDepartureDetail().getName()).append(" - ").append(flightData.getArrivalDetail().getName()).append("\n");
        }
        sb.append("\n");
        return sb.toString();
    }

    @Override
    public String getSingleItineraryString(SearchResultJourneyDetail searchResultJourneyDetail) {
        return getIteneraryString(searchResultJourneyDetail);
    }

    @Override
    public void initRTWidget() {

    }

    /**
     * Builds share text for the onward itineraries that pass the filter checks and returns it
     * without sharing. Times use "HH:mm" only, unlike the single-itinerary format.
     */
    @Override
    public String populateShareData() {
        StringBuilder sb = new StringBuilder();
        sb.append(activity.getString(R.string.flights_action_bar_title) + ": \n\n");
        for (SearchResultJourneyDetail searchResultJourneyDetail : getOnwardPI()) {
            // The carrier check applies while isCarrierFilterChanged() is false, whereas the price
            // and departure checks apply only while their flags are true; notifySortDataChange
            // uses the same pattern.
            if (!mHandler.isCarrierFilterChanged() && !mHandler.filterCarrier(searchResultJourneyDetail)) {
                continue;
            }
            if (mHandler.isPriceFilterChanged() && !mHandler.filterPrice(searchResultJourneyDetail)) {
                continue;
            }
            if (mHandler.isDepartureFilterChanged() && !mHandler.filterDepartureTime(searchResultJourneyDetail)) {
                continue;
            }
            sb.append(activity.getString(R.string.price) + ": ").append(Util.formatPrice("" + searchResultJourneyDetail.getFares().getTotalFareDetail().get(FareType.TOTAL.name()).getAmount(), activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0))).append("\n");
            // For round trips an onward heading comes before the segments, and the return heading
            // is inserted before the first segment flagged as return.
            if (isReturn())
                sb.append(activity.getString(R.string.onward_action_bar_title) + ": \n");
            // Lets the return heading appear once per itinerary even when several segments are
            // return legs; a null return flag is treated as onward.
            Boolean isFlightTitleShow = true;
            for (FlightData flightData : searchResultJourneyDetail.getFlightDataList()) {
                if (flightData.getReturn() != null && flightData.getReturn() && isFlightTitleShow) {
                    sb.append(activity.getString(R.string.retrun_action_bar_title) + ": \n");
                    isFlightTitleShow = false;
                }
                sb.append(flightData.getCarrier().getCode() + " " + flightData.getFlightNumber()).append(" | ");
                sb.append(flightData.getCarrier().getName()).append(" | ");
                sb.append(DateUtil.getDateStringFromTimeStamp(flightData.getDepartureDetail().getTime().getTimeInMillis(), "HH:mm")).append(" | ");
                sb.append(DateUtil.getDateStringFromTimeStamp(flightData.getArrivalDetail().getTime().getTimeInMillis(), "HH:mm")).append(" | ");
                sb.append(flightData.getDepartureDetail().getName()).append(" - ").append(flightData.getArrivalDetail().getName()).append("\n");
            }
            sb.append("\n");
        }

        sb.append("\n");
        return sb.toString();
    }

    @Override
    public void populateShareData(List<SearchResultJourneyDetail> pricedItineraryList) {
        StringBuilder sb = new StringBuilder();
        sb.append(activity.getString(R.string.flights_action_bar_title) + ": \n\n");
        for (SearchResultJourneyDetail searchResultJourneyDetail : pricedItineraryList) {
            sb.append(activity.getString(R.string.price) + ": ").append(Util.formatPrice("" + searchResultJourneyDetail.getFares().getTotalFareDetail().get(FareType.TOTAL.name()).getAmount(), activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0))).append("\n");
            if (isReturn())
                sb.append(activity.getString(R.string.onward_action_bar_title) + ": \n");
            Boolean isFlightTitleShow = true;
            for (FlightData flightData : searchResultJourneyDetail.getFlightDataList()) {
                if (flightData.getReturn() != null && flightData.getReturn() && isFlightTitleShow) {
                    sb.append(activity.getString(R.string.retrun_action_bar_title) + ": \n");
                    isFlightTitleShow = false;
                }
                sb.append(flightData.getCarrier().getCode() + " " + flightData.getFlightNumber()).append(" | ");
                sb.append(flightData.getCarrier().getName()).append(" | ");
                sb.append(DateUtil.getDateStringFromTimeStamp(flightData.getDepartureDetail().getTime().getTimeInMillis(), "HH:mm")).append(" | ");
                sb.append(DateUtil.getDateStringFromTimeStamp(flightData.getArrivalDetail().getTime().getTimeInMillis(), "HH:mm")).append(" | ");
                sb.append(flightData.getDepartureDetail().getName()).append(" - ").append(flightData.getArrivalDetail().getName()).append("\n");
            }
            sb.append("\n");
        }

        sb.append("\n");
        new ShareListner(activity, sb.toString(), activity.getShareHeader()).share();
    }

    @Override
    public void populateFlightsData() {
        internationalAdapter.addAll(getOnwardPI());
        setTagMaps(getOnwardPI(), JOURNEY_TYPE.ONWARD_FLIGHT);
        setFlightTagLayout();
        internationalAdapter.notifyDataSetChanged();
    }

    @Override
    public void initializeListViews() {
        lvInternationalFlights = (ListView) activity.findViewById(R.id.lvFlightSearchResultOnward);
        lvInternationalFlights.setEmptyView(activity.findViewById(R.id.flightSearchResultOnwardEmpty));
        internationalAdapter = new InternationalFlightsAdapter(activity, R.layout.activity_flight_search_result);
        lvInternationalFlights.setAdapter(internationalAdapter);
        lvInternationalFlights.setOnItemClickListener(this);
        lvInternationalFlights.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        lvInternationalFlights.setMultiChoiceModeListener(new ShareMultipleSelectedItemHandler(new ArrayList<>(), internationalAdapter, activity));
        lvInternationalFlights.setContentDescription("" + getOnwardPI().size());
        activity.findViewById(R.id.viewOnwardAndReturnFlights).setVisibility(View.GONE);
    }

    @Override
    public void resetFilter() {
        for (SearchResultJourneyDetail searchResultJourneyDetail : getOnwardPI()) {
            searchResultJourneyDetail.setFilter(true);
        }
    }

    /**
     * Clears the selected flag only on rows now in the adapter; itineraries filtered out keep
     * whatever flag they had.
     */
    private void resetSelectedFlight() {
        for (int i = 0; i < internationalAdapter.getCount(); i++)
            internationalAdapter.getItem(i).setSelected(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        view.setSelected(true);
        // All rows are cleared before the clicked item is stored and flagged, so the clicked item
        // ends up as the selected one.
        resetSelectedFlight();
        activity.selectedOnwardPricedItinerary = internationalAdapter.getItem(position);
        activity.selectedOnwardPricedItinerary.setSelected(true);
        // Requires at least one segment, since get(0) and the index itineraryLength - 1 are used
        // below.
        int itineraryLength = activity.selectedOnwardPricedItinerary.getFlightDataList().size();
        PreferenceManagerHelper.putString(activity, PreferenceKey.ONWARD_SOURCE_AIRPORT_NAME, activity.selectedOnwardPricedItinerary.getFlightDataList().get(0).getDepartureDetail().getName());
        // Airport codes are compared case-insensitively against the searched sector to decide
        // whether the first leg departs from the searched source.
        if (activity.selectedOnwardPricedItinerary.getFlightDataList().get(0).getDepartureDetail().getCode().equalsIgnoreCase(activity.onwardSectorInfo.getSource().getCode())) {
            activity.selectedOnwardPricedItinerary.setSameSource(true);
        } else
            activity.selectedOnwardPricedItinerary.setSameSource(false);
        if (activity.isReturn) {
            // The code treats returnFlightIndex as the first return segment. With segments [A, B,
            // C, D] and index 2, the onward destination comes from B's arrival, the return source
            // from C's departure and the return destination from D's arrival. The index must be at
            // least 1 for returnFlightIndex - 1 to exist.
            int returnFlightIndex = FlightSearchResultUtil.getReturnFlightIndex(activity.selectedOnwardPricedItinerary);
            PreferenceManagerHelper.putString(activity, PreferenceKey.ONWARD_DESTINATION_AIRPORT_NAME, activity.selectedOnwardPricedItinerary.getFlightDataList().get(returnFlightIndex - 1).getArrivalDetail().getName());
            PreferenceManagerHelper.putString(activity, PreferenceKey.RETURN_SOURCE_AIRPORT_NAME, activity.selectedOnwardPricedItinerary.getFlightDataList().get(returnFlightIndex).getDepartureDetail().getName());
            PreferenceManagerHelper.putString(activity, PreferenceKey.RETURN_DESTINATION_AIRPORT_NAME, activity.selectedOnwardPricedItinerary.getFlightDataList().get(itineraryLength - 1).getArrivalDetail().getName());
            if (activity.selectedOnwardPricedItinerary.getFlightDataList().get(returnFlightIndex - 1).getArrivalDetail().getCode().equalsIgnoreCase(activity.onwardSectorInfo.getDestination().getCode())) {
                activity.selectedOnwardPricedItinerary.setSameDest(true);
            } else
                activity.selectedOnwardPricedItinerary.setSameDest(false);
            if (activity.selectedOnwardPricedItinerary.getFlightDataList().get(returnFlightIndex).getDepartureDetail().getCode().equalsIgnoreCase(activity.onwardSectorInfo.getDestination().getCode())) {
                activity.selectedOnwardPricedItinerary.setSameReturnSource(true);
            } else
                activity.selectedOnwardPricedItinerary.setSameReturnSource(false);
            // The return counts as the same destination when the final segment lands at the
            // original search source.
            if (activity.selectedOnwardPricedItinerary.getFlightDataList().get(itineraryLength - 1).getArrivalDetail().getCode().equalsIgnoreCase(activity.onwardSectorInfo.getSource().getCode())) {
                activity.selectedOnwardPricedItinerary.setSameReturnDest(true);
            } else
                activity.selectedOnwardPricedItinerary.setSameReturnDest(false);


        } else {
            // One-way trips take both the destination name and the sameDest check from the last
            // segment.
            PreferenceManagerHelper.putString(activity, PreferenceKey.ONWARD_DESTINATION_AIRPORT_NAME, activity.selectedOnwardPricedItinerary.getFlightDataList().get(itineraryLength - 1).getArrivalDetail().getName());
            if (activity.selectedOnwardPricedItinerary.getFlightDataList().get(itineraryLength - 1).getArrivalDetail().getCode().equalsIgnoreCase(activity.onwardSectorInfo.getDestination().getCode())) {
                activity.selectedOnwardPricedItinerary.setSameDest(true);
            } else
                activity.selectedOnwardPricedItinerary.setSameDest(false);

        }
        // The list is refreshed so row selection shows. The TOTAL amount is then stored as text on
        // the activity and displayed formatted before the booking step starts.
        internationalAdapter.notifyDataSetChanged();
        showSelectedFlightsPrice();
        activity.totalItineraryPrice = "" + activity.selectedOnwardPricedItinerary.getFares().getTotalFareDetail().get(FareType.TOTAL.name()).getAmount();
        UIUtilities.setText(activity, Util.formatPrice(activity.totalItineraryPrice, activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)), R.id.tvItinerayTotalPrice);
        activity.bookingButtonHandler.loadTravelInformationActivity();
    }

    @Override
    public List<? extends SearchResultJourneyDetail> getPricedItinerary(JOURNEY_TYPE arg) {
        return getOnwardPI();
    }

    @Override
    public void notifySortDataChange(ArrayAdapter<SearchResultJourneyDetail> adapter, List<? extends SearchResultJourneyDetail> pricedItinerary, JOURNEY_TYPE arg) {
        if (adapter == null || pricedItinerary == null)
            return;
        List<SearchResultJourneyDetail> list = new ArrayList<SearchResultJourneyDetail>();
        adapter.clear();
        adapter.notifyDataSetChanged();
        smoothScrollToPosition(arg);
        if (pricedItinerary != null) {
            boolean priceChangeFlag = mHandler.isPriceFilterChanged();
            boolean departureChangeFlag = mHandler.isDepartureFilterChanged();
            boolean carrierChangeFlag = mHandler.isCarrierFilterChanged();
            for (SearchResultJourneyDetail searchResultJourneyDetail : pricedItinerary) {
                if (!searchResultJourneyDetail.isFilter())
                    continue;
                if (!carrierChangeFlag && !mHandler.filterCarrier(searchResultJourneyDetail))
                    continue;
                if (priceChangeFlag && !mHandler.filterPrice(searchResultJourneyDetail))
                    continue;
                if (departureChangeFlag && !mHandler.filterDepartureTime(searchResultJourneyDetail))
                    continue;
                list.add(searchResultJourneyDetail);
                adapter.add(searchResultJourneyDetail);
            }

            // An empty result shows the filter message only once the progress bar is gone. The
            // early return leaves the tag maps as they were.
            if ((adapter == null || adapter.isEmpty()) && activity.binding.pbLinearProgressBar.getVisibility() == View.GONE) {
                activity.showFilterMessage();
                return;
            } else
                activity.hideFilterMessage();
            // Tag maps are rebuilt from the filtered list, unlike populateFlightsData, which uses
            // the full list.
            setTagMaps(list, JOURNEY_TYPE.ONWARD_FLIGHT);
            setFlightTagLayout();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void notifySortDataChange() {
        // Always targets the onward list.
        notifySortDataChange(JOURNEY_TYPE.ONWARD_FLIGHT);
    }

    @Override
    public void filterItineraryAccordingToStops(int stops) {
        // Narrows the onward list by stop count, telling the utility whether this is an
        // international round trip, and then redisplays that subset.
        notifySortDataChange(internationalAdapter, FlightSearchResultUtil.getFilteredOnwardItinerary(getOnwardPI(), stops, isInternational() && isReturn()), JOURNEY_TYPE.ONWARD_FLIGHT);
    }

    @Override
    public void smoothScrollToPosition(JOURNEY_TYPE arg) {
        // Always scrolls to the first row, whatever arg is.
        lvInternationalFlights.smoothScrollToPosition(0);
    }

    @Override
    public void showAllResultIfNoDirectFlight() {
        // If filtering left the visible list empty while onward results exist, all filters are
        // reset through the shared handler; nothing happens before the adapter exists.
        if (internationalAdapter != null && internationalAdapter.isEmpty()) {
            if (!ListUtil.isEmpty(getOnwardPI()))
                mHandler.resetAllFilter();
        }
    }

    @Override
    public ArrayAdapter<SearchResultJourneyDetail> getAdapter(JOURNEY_TYPE arg) {
        return internationalAdapter;
    }


}
