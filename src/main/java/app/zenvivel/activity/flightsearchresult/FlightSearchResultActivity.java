package app.zenvivel.activity.flightsearchresult;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.common.PreferenceKey;
import app.util.EnumFactory;
import app.util.Util;
import app.via.library.R;
import app.via.library.databinding.ActivityFlightSearchResultBinding;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.categories.flight.FlightSearchHandler;
import app.zenvivel.categories.flight.FlightSearchUtil;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.ShareListner;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.flight.common.SectorInfo;
import com.pelvevan.uapi.flight.search.FlightSearchRequest;
import com.pelvevan.uapi.flight.search.FlightSearchResponse;
import com.pelvevan.uapi.flight.search.SearchResultJourneyDetail;

/**
 * Flight search results. The search request comes as JSON in "flight_serch_request"; "stopsFilter"
 * asks for non-stop flights first. FlightSearchHandler fetches the airline list and the fares per
 * carrier group into afro; each answer reaches initializeResponseData, which hands it to the result
 * handlers (lists, sort, filter drawer). Continue goes to the review screen through
 * ContinueBookingButtonOnClickListener.
 */
public class FlightSearchResultActivity extends BaseDefaultActivity {

    public ActivityFlightSearchResultBinding binding;

    /** The merged answers of the running search (written by FlightSearchHandler). */
    public FlightSearchResponse afro;
    /** The answers the result handlers show (a copy of afro's reference). */
    public FlightSearchResponse fsrResponse;

    public FlightSearchRequest flightSearchRequest;
    public SectorInfo onwardSectorInfo;
    public SectorInfo returnSectorInfo;
    public boolean isReturn;
    public boolean isInternational;
    public boolean isDomesticRoundTrip;

    /** A discounted round-trip fare (one key for both legs) is chosen. */
    public boolean isRT;
    public String cfareBasis;
    public String ofareBasis;
    public String rfareBasis;

    public SearchResultJourneyDetail selectedOnwardPricedItinerary;
    public SearchResultJourneyDetail selectedReturnPricedItinerary;
    public String totalItineraryPrice;

    public boolean showAdultFare;
    public boolean isNtaFareVisible;
    public boolean isShowIncentiveEnabled;

    /** Non-stop flights asked for from the search box. */
    public boolean filter;
    public String filterBy = "Airlines";

    public FlightSearchResultHandler flightSearchResultHandler;
    public ContinueBookingButtonOnClickListener bookingButtonHandler;

    private FlightSearchHandler flightSearchHandler;
    private FlightSearchFilterMenu flightSearchFilterMenu;
    private MenuItem filterMenuItem;
    private boolean filterActive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_flight_search_result);
        UIUtilities.setToolBar(this);
        initializeDataFromIntent();
        UIUtilities.setActionBarTitle(this, onwardSectorInfo.getSource().getCode() + " - "
                + onwardSectorInfo.getDestination().getCode());

        flightSearchResultHandler = new FlightSearchResultHandler(this);
        bookingButtonHandler = new ContinueBookingButtonOnClickListener(this);
        binding.iSearchResult.bFlightBookingFSR.setOnClickListener(bookingButtonHandler);
        bindSortButtons();

        flightSearchHandler = new FlightSearchHandler(this);
        flightSearchHandler.executeAirlinesSearchList(flightSearchRequest, isReturn);
    }

    @Override
    public void initializeDataFromIntent() {
        flightSearchRequest = Util.parseGson(FlightSearchRequest.class,
                getIntent().getStringExtra("flight_serch_request"));
        filter = getIntent().getBooleanExtra("stopsFilter", false);
        isReturn = FlightSearchUtil.isRoundTrip(flightSearchRequest);
        onwardSectorInfo = flightSearchRequest.getSectorInfoList().get(0);
        returnSectorInfo = isReturn ? flightSearchRequest.getSectorInfoList().get(1) : null;
        isInternational = !PreferenceManagerHelper.getString(this, PreferenceKey.SOURCE_COUNTRY_CODE, "")
                .equalsIgnoreCase(PreferenceManagerHelper.getString(this, PreferenceKey.DESTINATION_COUNTRY_CODE, ""));
        isDomesticRoundTrip = isReturn && !isInternational;
    }

    /**
     * The sort buttons of each list carry their leg (SortCriteria with the flag set: a first tap
     * on time or duration lists the earliest or shortest first, one on price, the list's order
     * already, turns it round) and sort through the result handler.
     */
    private void bindSortButtons() {
        int[] onward = {R.id.rbOnwardTimeSorting, R.id.rbOnwardDurationSorting, R.id.rbOnwardPriceSorting};
        int[] back = {R.id.rbReturnTimeSorting, R.id.rbReturnDurationSorting, R.id.rbReturnPriceSorting};
        for (int id : onward) {
            findViewById(id).setTag(new SortCriteria(EnumFactory.JOURNEY_TYPE.ONWARD_FLIGHT, true));
            findViewById(id).setOnClickListener(flightSearchResultHandler);
        }
        for (int id : back) {
            findViewById(id).setTag(new SortCriteria(EnumFactory.JOURNEY_TYPE.RETURN_FLIGHT, true));
            findViewById(id).setOnClickListener(flightSearchResultHandler);
        }
    }

    /**
     * Every fare answer comes here once merged: the handlers are built on the first one (they pick
     * the domestic or international lists from isInternational) and refilled on the later ones.
     */
    public void initializeResponseData(FlightSearchResponse response, boolean isInternational) {
        fsrResponse = response;
        this.isInternational = isInternational;
        isDomesticRoundTrip = isReturn && !isInternational;
        flightSearchResultHandler.init();
        flightSearchResultHandler.populateRequest();
        if (flightSearchFilterMenu == null) {
            flightSearchFilterMenu = new FlightSearchFilterMenu(this);
        } else {
            flightSearchResultHandler.populateFilterMenu();
        }
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.flight_search_result_menu, menu);
        filterMenuItem = menu.findItem(R.id.filter);
        boolean hasResult = fsrResponse != null;
        filterMenuItem.setVisible(hasResult);
        menu.findItem(R.id.tagFilter).setVisible(hasResult);
        menu.findItem(R.id.action_share).setVisible(hasResult);
        menu.findItem(R.id.showNta).setVisible(hasResult && UIUtilities.isNtaVisible(this));
        toggleFilterIcon(filterActive);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.filter) {
            if (flightSearchFilterMenu != null) {
                flightSearchFilterMenu.toggleFilter();
            }
            return true;
        } else if (id == R.id.tagFilter) {
            new FlightFilterDialogHandler(this).showFlightFilterDialog();
            return true;
        } else if (id == R.id.fareAlert) {
            new FareAlertRequestHandler(this, flightSearchRequest).showFareAlertDialog();
            return true;
        } else if (id == R.id.action_share) {
            new ShareListner(this, flightSearchResultHandler.mHandler.populateShareData(), getShareHeader()).share();
            return true;
        } else if (id == R.id.showNta) {
            flightSearchResultHandler.toggleNtaOption(item);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The filter item reads "Filter *" while any filter narrows the lists.
     */
    public void toggleFilterIcon(boolean status) {
        filterActive = status;
        if (filterMenuItem != null) {
            filterMenuItem.setTitle(getString(status ? R.string.filter_applied : R.string.filter));
        }
    }

    public void showFilterMessage() {
        binding.iSearchResult.tvNoFlteredFlight.setVisibility(View.VISIBLE);
    }

    public void hideFilterMessage() {
        binding.iSearchResult.tvNoFlteredFlight.setVisibility(View.GONE);
    }

    /**
     * First line of a shared itinerary, e.g. "Flights New Delhi to Mumbai".
     */
    public String getShareHeader() {
        return getString(R.string.share_flight_header, onwardSectorInfo.getSource().getName(),
                onwardSectorInfo.getDestination().getName());
    }

    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(binding.llSlidermenu)) {
            binding.drawerLayout.closeDrawers();
            return;
        }
        super.onBackPressed();
    }
}
