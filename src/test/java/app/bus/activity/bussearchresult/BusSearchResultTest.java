/*
 * Drives the bus result screen through Robolectric against the backend that BackendRule serves for
 * the whole class. Each test runs a search through BusFlow and then does one of three things:
 * reads the listed journeys from the activity's handler, taps the filter drawer and sort controls,
 * or walks a round trip on into the traveller screen. shown turns the handler's list into
 * "operator price" strings, so a whole order can be checked with one assertEquals. clear calls
 * BusFlow.clearProcessState after each test, so state saved by one booking flow does not reach the
 * next test.
 */
package app.bus.activity.bussearchresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import app.bus.BusFlow;
import app.bus.activity.passengerdetail.BusPassengerDetailActivity;
import app.bus.activity.selectseats.BusSeatsMapActivity;
import app.bus.searchbox.SaveBusFragment;
import app.common.PreferenceKey;
import app.via.library.R;
import app.zenvivel.util.PreferenceManagerHelper;

import backend.BackendRule;

import com.pelvevan.uapi.v2.bus.common.BusJourneyType;
import com.pelvevan.uapi.v2.bus.search.SearchResultJourneyDetail;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import start.Screen;

/**
 * B3: the result screen fetches the suppliers of the route, searches each and lists the buses of
 * the leg, cheapest first; the filter drawer, the sort buttons and a round trip's second leg work
 * on that list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class BusSearchResultTest {

    /**
     * A ClassRule, so one backend serves every test in the class, while clear resets the flow
     * state between tests.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clear() {
        BusFlow.clearProcessState();
    }

    static List<String> shown(BusSearchResultActivity activity) {
        List<String> names = new ArrayList<>();
        // Reads the handler's list rather than the ListView, so the strings follow the order that
        // the filters and sorters left. The operator comes from the first bus data entry of each
        // journey, and getMinPriceWithoutFormatting prints as a double such as 350.0.
        for (SearchResultJourneyDetail journey : activity.mHandler.searchResultsList) {
            names.add(journey.getBusDataList().get(0).getOperatorName() + " " + journey.getMinPriceWithoutFormatting());
        }
        return names;
    }

    @Test
    public void allSuppliersAnswerAndTheBusesShowCheapestFirst() {
        // Mumbai (code 1) to Pune (code 2), one way. The round-trip test passes true as the last
        // argument, and the two-seat test passes 2 where this passes 1.
        BusSearchResultActivity activity = BusFlow.results(BusFlow.search("Mumbai", "1", "Pune", "2", 1, false));

        // Five journeys come back across the suppliers, and the adapter count matches them.
        assertEquals(5, activity.binding.lvBusSearchResult.getAdapter().getCount());
        // Ascending minimum price. One operator appears twice because two of its journeys come
        // back, at 350 and at 900.
        assertEquals("[Neeta Travels 350.0, MSRTC Shivneri 450.0, Purple Bus 650.0, Paulo Travels 700.0, Neeta Travels 900.0]",
                shown(activity).toString());
        // Both the progress bar and the no-result text are hidden once the load has finished with
        // results.
        assertEquals(View.GONE, activity.binding.pbLinearProgressBar.getVisibility());
        assertEquals(View.GONE, activity.binding.tvNoResult.getVisibility());
        assertTrue(Screen.visibleTexts(activity).contains("Purple Bus"));
    }

    @Test
    public void filtersApplyWhenTheDrawerClosesAndSortFlipsOnASecondTap() {
        BusSearchResultActivity activity = BusFlow.results(BusFlow.search("Mumbai", "1", "Pune", "2", 1, false));
        activity.binding.drawerLayout.openDrawer(Gravity.RIGHT);
        Screen.settle();
        // Ticking AC alone and applying leaves the three AC journeys, 450, 650 and 900, still
        // cheapest first.
        activity.filterPopup.cbBusAC.performClick();
        activity.filterPopup.btApply.performClick();
        Screen.settle();
        assertEquals("[MSRTC Shivneri 450.0, Purple Bus 650.0, Neeta Travels 900.0]", shown(activity).toString());

        // Price order is already in use, so tapping it again reverses the list to dearest first:
        // 900, 650, 450.
        activity.binding.rbBusPriceSort.performClick();
        Screen.settle();
        assertEquals("[Neeta Travels 900.0, Purple Bus 650.0, MSRTC Shivneri 450.0]", shown(activity).toString());
        // Departure order puts the same three journeys back as 450, 650, 900.
        activity.binding.rbBusDepartureSort.performClick();
        Screen.settle();
        assertEquals("[MSRTC Shivneri 450.0, Purple Bus 650.0, Neeta Travels 900.0]", shown(activity).toString());

        // resetAllFilter brings all five journeys back.
        activity.mHandler.resetAllFilter();
        Screen.settle();
        assertEquals(5, shown(activity).size());
    }

    // AC and non-AC both ticked: each bus is one or the other, so all of them stay
    @Test
    public void tickingBothACAndNonACKeepsEveryBus() {
        final BusSearchResultActivity activity = BusFlow.results(BusFlow.search("Mumbai", "1", "Pune", "2", 1, false));
        activity.binding.drawerLayout.openDrawer(Gravity.RIGHT);
        Screen.settle();
        activity.filterPopup.cbBusAC.performClick();
        activity.filterPopup.btApply.performClick();
        // Waits until the list has shrunk to the three AC journeys before the drawer is opened
        // again.
        Screen.settleUntil(() -> shown(activity).size() == 3);

        activity.binding.drawerLayout.openDrawer(Gravity.RIGHT);
        Screen.settle();
        // The AC tick is still set when the drawer reopens, so this click adds non-AC to it.
        activity.filterPopup.cbBusNonAC.performClick();
        activity.filterPopup.btApply.performClick();
        Screen.settleUntil(() -> shown(activity).size() == 5);
        // The list returns to the cheapest-first order of the unfiltered search.
        assertEquals("[Neeta Travels 350.0, MSRTC Shivneri 450.0, Purple Bus 650.0, Paulo Travels 700.0, Neeta Travels 900.0]",
                shown(activity).toString());
    }

    @Test
    public void aRouteWithoutBusesShowsTheNoBusText() {
        // Nashik (code 6) to Pune returns no journeys, so the list stays empty and the no-result
        // text shows.
        BusSearchResultActivity activity = BusFlow.results(BusFlow.search("Nashik", "6", "Pune", "2", 1, false));
        assertEquals(View.VISIBLE, activity.binding.tvNoResult.getVisibility());
        assertEquals(0, activity.mHandler.searchResultsList.size());
    }

    // no direct bus, but buses to nearby cities: one of them becomes the destination
    @Test
    public void withoutADirectBusAGatewayCityCanBeChosen() {
        BusSearchResultActivity activity = BusFlow.results(BusFlow.search("Mumbai", "1", "Hyderabad", "5", 1, false));
        // With no direct bus, the screen offers nearby cities in an AlertDialog list, and its
        // entries are read from the dialog's ListView.
        ListView cities = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(2, cities.getAdapter().getCount());
        // getView builds the row at position 1 so that performItemClick has a view to pass.
        // Picking it finishes the screen and stores Goa as the destination of the search form
        // saved under BUS_FRAGMENT_PAGE.
        cities.performItemClick(cities.getAdapter().getView(1, null, cities), 1, 1);
        Screen.settle();
        assertTrue(activity.isFinishing());
        assertEquals("Goa", PreferenceManagerHelper.getObject(activity, PreferenceKey.BUS_FRAGMENT_PAGE, SaveBusFragment.class)
                .getDestination().getCityName());
    }

    // round trip: the onward seats and points come back (result 460) and go with the return bus
    @Test
    public void aRoundTripCarriesTheOnwardPickToTheReturnLeg() {
        // true asks for a round trip, so the result screen starts on the onward leg.
        BusSearchResultActivity results = BusFlow.results(BusFlow.search("Mumbai", "1", "Pune", "2", 1, true));
        BusSeatsMapActivity onward = BusFlow.seatMap(BusFlow.pickBus(results, "Purple Bus"));
        BusFlow.tapFreeSeats(onward, 1);
        onward.findViewById(R.id.btBusBookSeats).performClick();
        Screen.settle();
        // Pickup index 1 and drop index 0 are chosen on the onward seat map. Choosing the drop
        // point ends the seat map with result code 460.
        onward.busSeatsMapHandler.busPickupDropPointsHandler.busPickupPointClicked(onward.busSeatsMapResponse.getBusStops()
                .get(com.pelvevan.uapi.v2.bus.common.BusStopType.PICKUP).get(1));
        onward.busSeatsMapHandler.busPickupDropPointsHandler.busDropPointClicked(onward.busSeatsMapResponse.getBusStops()
                .get(com.pelvevan.uapi.v2.bus.common.BusStopType.DROP).get(0));
        assertTrue(onward.isFinishing());
        assertEquals(460, shadowOf(onward).getResultCode());

        // Robolectric does not deliver activity results by itself, so the onward result intent is
        // handed to the result screen together with the intent it was started with.
        shadowOf(results).receiveResult(shadowOf(results).getNextStartedActivityForResult().intent, 460, shadowOf(onward).getResultIntent());
        BusFlow.settleResults(results);
        // The screen has switched to the return leg and lists its five journeys.
        assertEquals(BusJourneyType.RETURN.name(), results.busJourneyType);
        assertEquals(5, shown(results).size());

        Intent returnSeatMap = BusFlow.pickBus(results, "MSRTC Shivneri");
        // The onward pickup point chosen above is carried in the return seat-map intent as
        // bus_boarding_point.
        assertTrue(returnSeatMap.getStringExtra("bus_boarding_point").contains("Sion Circle"));
        BusPassengerDetailActivity travellers = BusFlow.travellers(BusFlow.seatMap(returnSeatMap), 1);
        assertTrue(travellers.isRoundTrip);
        assertEquals("L1", travellers.onwardBusSelectedSeats.get(0).getSeatNumber());
        // 1100 is the onward 650 plus the return 450, and the onward seat L1 is kept alongside.
        assertEquals(1100.0, travellers.totalFare, 0.001);
    }
}
