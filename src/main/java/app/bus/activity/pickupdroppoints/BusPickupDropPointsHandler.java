/*
 * Drives the stop-selection step of a bus booking on top of the seat-map activity. In selection
 * mode, execute shows the pickup/drop tab pager at once. In view-details mode it first loads the
 * cancellation policy, and the pager appears when that response arrives. The pickup and drop
 * fragments report taps back here, and the chosen stops are held in fields. Once the needed stops
 * are known, the handler either returns them to the calling activity or stores them in preferences
 * and opens the passenger detail screen.
 */
package app.bus.activity.pickupdroppoints;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import app.bus.activity.bussearchresult.SelectedBuses;
import app.bus.activity.passengerdetail.BusPassengerDetailActivity;
import app.bus.activity.selectseats.BusSeatsMapActivity;
import app.bus.activity.selectseats.BusSeatsMapHandler;
import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.util.ListUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.CustomViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelvevan.uapi.v2.bus.cancellation.BusCancellationPolicyRequest;
import com.pelvevan.uapi.v2.bus.cancellation.BusCancellationPolicyResponse;
import com.pelvevan.uapi.v2.bus.common.BusJourneyType;
import com.pelvevan.uapi.v2.bus.common.BusStop;
import com.pelvevan.uapi.v2.bus.common.BusStopType;
import com.pelvevan.uapi.v2.bus.common.BusUIData;
import com.pelvevan.uapi.v2.bus.search.SearchResultJourneyDetail;

import java.util.Collection;

public class BusPickupDropPointsHandler implements ResponseParserListener<BusCancellationPolicyResponse> {

    public BusSeatsMapActivity activity;
    public CustomViewPager viewPager;
    public BusSeatsMapHandler busSeatsMapHandler;
    /**
     * These hold the selection for the current leg. dropPoint stays null when no drop stop is
     * needed or chosen. Both survive tab switches because every fragment calls this same handler.
     */
    private BusStop boardingPoint, dropPoint;
    /**
     * This dialog is shown only while the cancellation policy loads, and onEndParsingResponse
     * dismisses it.
     */
    ProgressDialog pDialog;

    public BusPickupDropPointsHandler(BusSeatsMapActivity activity, BusSeatsMapHandler busSeatsMapHandler) {
        this.activity = activity;
        viewPager = (CustomViewPager) activity.busStopsrl.findViewById(R.id.viewPager);
        this.busSeatsMapHandler = busSeatsMapHandler;
    }

    public void execute() {
        activity.showDetails.setVisible(false);
        if (activity.viewBusDetails) {
            SelectedBuses selectedBus = PreferenceManagerHelper.getObject(activity, PreferenceKey.SELECTED_BUSES, SelectedBuses.class);
            SearchResultJourneyDetail selectedJourneyDetail = null;
            // A round trip on the return leg shows the return bus. Every other case, a single trip
            // or the onward leg, shows the onward bus.
            if (activity.isRoundTrip && activity.busJourneyType.equals(BusJourneyType.RETURN.name()))
                selectedJourneyDetail = selectedBus.getReturnBus();
            else
                selectedJourneyDetail = selectedBus.getOnwardBus();
            // The title uses the operator name from the first entry of the bus data list, so that
            // list must not be empty.
            UIUtilities.setActionBarTitle(activity, ((BusUIData) selectedJourneyDetail.getBusDataList().get(0)).getOperatorName());
            // The pager is not built here. onEndParsingResponse calls displayViewPager after
            // storing the policy response on the activity.
            getCancelltionMessage(selectedJourneyDetail);

        } else {
            UIUtilities.setActionBarTitle(activity, activity.getString(R.string.select_bus_pickupdroppoint));
            displayViewPager();
        }
    }

    public void displayViewPager() {
        activity.busStopsrl.setVisibility(View.VISIBLE);
        activity.seatsMaprl.setVisibility(View.GONE);
        // In selection mode the bottom bar is hidden. In view-details mode its select-seats button
        // just goes back to the seat map through onBackPressed.
        if (!activity.viewBusDetails)
            activity.busStopsrl.findViewById(R.id.llBottom).setVisibility(View.GONE);
        else
            activity.busStopsrl.findViewById(R.id.btSelectSeats).setOnClickListener(selectSeats);
        BusPickupDropPointsPagerAdapter sectionsPagerAdapter = new BusPickupDropPointsPagerAdapter(activity.getSupportFragmentManager(), activity, this);
        viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabLayout = (TabLayout) activity.findViewById(R.id.slidingTabs);
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager creates the tabs from the adapter, so the custom headers must be set
        // after it. Index i here matches the adapter's title list.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(sectionsPagerAdapter.getTabView(i));
        }
    }

    View.OnClickListener selectSeats = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            activity.onBackPressed();
        }
    };

    /**
     * Records the boarding stop. If the response requires a drop point and has at least one, the
     * pager moves to the drop tab (index 1). Otherwise the selection finishes at once with
     * dropPoint left null. For example, if a drop point is required but the drop list is empty,
     * onBusStopsSelected runs straight away.
     */
    public void busPickupPointClicked(BusStop boardingPoint) {
        this.boardingPoint = boardingPoint;
        if (activity.busSeatsMapResponse.getDropPointRequired() && !ListUtil.isEmpty((Collection) activity.busSeatsMapResponse.getBusStops().get(BusStopType.DROP)))
            viewPager.setCurrentItem(1);
        else
            onBusStopsSelected();
    }

    public void busDropPointClicked(BusStop dropPoint) {
        // A drop stop cannot be taken before a boarding stop, so the user is sent back to the
        // pickup tab (index 0).
        if (boardingPoint == null) {
            UIUtilities.showSnackBar(activity, R.string.select_boarding_point_first);
            viewPager.setCurrentItem(0);
            return;
        }
        this.dropPoint = dropPoint;
        onBusStopsSelected();
    }

    private void onBusStopsSelected() {
        if (activity.isRoundTrip && activity.busJourneyType.equals(BusJourneyType.ONEWAY.name())) {
            // Onward leg of a round trip: hand the selection back to the caller
            Intent resultIntent = activity.getIntent();
            // Stops and seat numbers travel as JSON strings. The drop extra is left out when no
            // drop point was chosen.
            resultIntent.putExtra("bus_boarding_point", Util.getJSON(boardingPoint));
            if (dropPoint != null)
                resultIntent.putExtra("bus_drop_point", Util.getJSON(dropPoint));
            resultIntent.putExtra("bus_selected_seat_list", Util.getJSON(busSeatsMapHandler.selectedSeatsNumber));
            // The launching intent is reused as the result, with the fixed code 460, and the
            // activity then closes.
            activity.setResult(460, resultIntent);
            activity.finish();
        } else
            openBusPassengerDetailActivity();
    }

    /**
     * For a round trip, the onward stops and seats are read from the activity fields and the
     * current selection fills the return-leg extras. For a single trip, the current selection
     * fills the onward extras. In both cases the seat count comes from the current seat list.
     */
    private void openBusPassengerDetailActivity() {
        Intent openBusDetailActivity = new Intent(activity, BusPassengerDetailActivity.class);
        openBusDetailActivity.putExtra("bus_no_of_seats", busSeatsMapHandler.selectedSeatsNumber.size());
        SelectedBusStops selectedBusStops;
        if (activity.isRoundTrip) {
            selectedBusStops = new SelectedBusStops(activity.onwardBoardingPoint, activity.onwardDropPoint, boardingPoint, dropPoint);
            openBusDetailActivity.putExtra("onward_bus_selected_seats", Util.getJSON(activity.onwardSelectedSeats));
            openBusDetailActivity.putExtra("return_bus_selected_sets", Util.getJSON(busSeatsMapHandler.selectedSeatsNumber));
            openBusDetailActivity.putExtra("bus_boarding_point", Util.getJSON(activity.onwardBoardingPoint));
            if (activity.onwardDropPoint != null)
                openBusDetailActivity.putExtra("bus_drop_point", Util.getJSON(activity.onwardDropPoint));
            openBusDetailActivity.putExtra("return_bus_boarding_point", Util.getJSON(boardingPoint));
            if (dropPoint != null)
                openBusDetailActivity.putExtra("return_bus_drop_point", Util.getJSON(dropPoint));
        } else {
            selectedBusStops = new SelectedBusStops(boardingPoint, dropPoint);
            openBusDetailActivity.putExtra("onward_bus_selected_seats", Util.getJSON(busSeatsMapHandler.selectedSeatsNumber));
            openBusDetailActivity.putExtra("bus_boarding_point", Util.getJSON(boardingPoint));
            if (dropPoint != null)
                openBusDetailActivity.putExtra("bus_drop_point", Util.getJSON(dropPoint));
        }
        // The stops are written to preferences before the next activity starts.
        storeBusStopsData(selectedBusStops);
        activity.startActivity(openBusDetailActivity);
    }

    /**
     * Saves the whole selection as one object, plus the pickup times as separate strings. The
     * onward pickup must not be null. The return time is written only when a return pickup exists,
     * which is the round-trip case.
     */
    private void storeBusStopsData(SelectedBusStops selectedBusStops) {
        PreferenceManagerHelper.putObject(activity, PreferenceKey.SELECTED_BUS_STOPS, selectedBusStops);
        PreferenceManagerHelper.putString(activity, PreferenceKey.ONWARD_BUS_PICKUP_TIME, selectedBusStops.getOnwardPickUp().getTime());
        if (selectedBusStops.getReturnPickup() != null)
            PreferenceManagerHelper.putString(activity, PreferenceKey.RETURN_BUS_PICKUP_TIME, selectedBusStops.getReturnPickup().getTime());
    }

    /**
     * Shows a progress dialog and posts a cancellation-policy request keyed by the journey's key.
     * This handler is passed as the listener, so onEndParsingResponse receives the parsed
     * response.
     */
    public void getCancelltionMessage(SearchResultJourneyDetail journeyDetail) {
        BusCancellationPolicyRequest request = new BusCancellationPolicyRequest(journeyDetail.getKey());
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage(activity.getString(R.string.loading_cancellation_policy));
        pDialog.show();
        new ViaOkHttpClient<BusCancellationPolicyResponse>(activity, HttpLinks.LINK.BUS_CANCELLATION_POLICY, null, this, "", Util.getJSON(request), "").execute();
    }

    @Override
    public void onEndParsingResponse(BusCancellationPolicyResponse response) {
        if (pDialog != null)
            pDialog.dismiss();
        activity.busCancellationPolicyResponse = response;
        displayViewPager();
    }
}
