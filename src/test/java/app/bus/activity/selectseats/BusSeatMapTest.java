/*
 * Drives the bus booking through the BusFlow helpers: a search opens the results, a bus picked
 * there gives the seat map's intent, tapped seats set the fare, and Book swaps the seat map for
 * the boarding and drop tabs. The class-wide backend rule answers the screens' requests, and
 * clearing BusFlow's process state after each test keeps one test's selection out of the next.
 * clickStop finds the fragment of the wanted tab among the activity's fragments and taps its stop
 * by name. The traveller screen is read from the intents the seat map started, not opened.
 */
package app.bus.activity.selectseats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.bus.BusFlow;
import app.bus.activity.bussearchresult.BusSearchResultActivity;
import app.bus.activity.bussearchresult.SelectedBuses;
import app.bus.activity.passengerdetail.BusPassengerDetailActivity;
import app.bus.activity.pickupdroppoints.BusDropPointsFragment;
import app.bus.activity.pickupdroppoints.BusPickupPointsFragment;
import app.common.PreferenceKey;
import app.via.library.R;
import app.zenvivel.util.PreferenceManagerHelper;

import backend.BackendRule;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import start.Screen;

/**
 * B4 seat map and B5 pickup/drop points: a bus picked in the results opens its seat map; seats are
 * tapped, Book shows the boarding and drop points, and the two picks open the traveller screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusSeatMapTest {

    /**
     * One backend for the whole class, up before the first test and shared by both.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clear() {
        // Without this the selected bus and seats kept in process state would carry into the next
        // test.
        BusFlow.clearProcessState();
    }

    @Test
    public void seatsTappedOnTheMapAreSummedAndBookShowsThePoints() {
        BusSearchResultActivity results = BusFlow.results(BusFlow.search("Mumbai", "1", "Pune", "2", 2, false));
        Intent seatMapIntent = BusFlow.pickBus(results, "Purple Bus");
        // Picking a bus stores it under SELECTED_BUSES, so reading that preference back shows the
        // pick took before the seat map opens.
        assertEquals("Purple Bus", PreferenceManagerHelper.getObject(results, PreferenceKey.SELECTED_BUSES, SelectedBuses.class)
                .getOnwardBus().getBusDataList().get(0).getOperatorName());

        BusSeatsMapActivity seatMap = BusFlow.seatMap(seatMapIntent);
        // The seat map for this bus offers exactly ten free cells, found by their "available" tag.
        assertEquals(10, BusFlow.seats(seatMap, "available").size());
        TextView seat = (TextView) BusFlow.seats(seatMap, "available").get(0);
        // A non-zero measured size shows the cell was laid out, not just inflated.
        assertTrue(seat.getText().length() > 0 && seat.getMeasuredWidth() > 0 && seat.getMeasuredHeight() > 0);
        // hasGlyph fails if the paint's typeface lacks the seat character, as when the icon font
        // did not load.
        assertTrue("the icon font draws the seat", seat.getPaint().hasGlyph(seat.getText().toString()));
        BusFlow.tapFreeSeats(seatMap, 2);
        // Two taps give the first two free seats, listed in tap order and joined with a comma and
        // space.
        assertEquals("L1, L2", ((TextView) seatMap.findViewById(R.id.tvBusSelectedSeats)).getText().toString());
        // The handler's running total over the two tapped seats.
        assertEquals(1300.0, seatMap.busSeatsMapHandler.totalFare, 0.001);

        seatMap.findViewById(R.id.btBusBookSeats).performClick();
        // Lets the click's posted work run before the visibility checks.
        Screen.settle();
        assertEquals(View.VISIBLE, seatMap.busStopsrl.getVisibility());
        assertEquals(View.GONE, seatMap.seatsMaprl.getVisibility());
    }

    @Test
    public void boardingThenDropPointOpenTheTravellerScreen() {
        BusSearchResultActivity results = BusFlow.results(BusFlow.search("Mumbai", "1", "Pune", "2", 1, false));
        BusSeatsMapActivity seatMap = BusFlow.seatMap(BusFlow.pickBus(results, "MSRTC Shivneri"));
        BusFlow.tapFreeSeats(seatMap, 1);
        seatMap.findViewById(R.id.btBusBookSeats).performClick();
        Screen.settle();

        clickStop(seatMap, BusPickupPointsFragment.class, "Sion Circle");
        // Choosing a boarding point moves the pager on to page 1, the drop tab, so the drop list
        // can be tapped next.
        assertEquals(1, seatMap.busSeatsMapHandler.busPickupDropPointsHandler.viewPager.getCurrentItem());
        clickStop(seatMap, BusDropPointsFragment.class, "Swargate");

        // Only the drop pick starts the traveller screen, so it is the next started intent.
        Intent traveller = shadowOf(seatMap).getNextStartedActivity();
        assertEquals(BusPassengerDetailActivity.class.getName(), traveller.getComponent().getClassName());
        assertEquals(1, traveller.getIntExtra("bus_no_of_seats", 0));
        // contains, because the extra holds more than the stop's name.
        assertTrue(traveller.getStringExtra("bus_boarding_point").contains("Sion Circle"));
        assertTrue(traveller.getStringExtra("bus_drop_point").contains("Swargate"));
    }

    static void clickStop(BusSeatsMapActivity seatMap, Class<?> tab, String stop) {
        ListView stops = null;
        for (androidx.fragment.app.Fragment page : seatMap.getSupportFragmentManager().getFragments()) {
            // A matching page that appears later replaces an earlier one.
            if (tab.isInstance(page)) stops = page.getView().findViewById(R.id.busstops);
        }
        for (int i = 0; i < stops.getAdapter().getCount(); i++) {
            if (((com.pelvevan.uapi.v2.bus.common.BusStop) stops.getAdapter().getItem(i)).getName().equals(stop)) {
                // Hands the list a fresh row view with position and id both i, so the list's item
                // listener runs as a tap would, whether or not the row is laid out.
                stops.performItemClick(stops.getAdapter().getView(i, null, stops), i, i);
                Screen.settle();
                return;
            }
        }
        // Carries the stop name so a missing stop is named in the failure.
        throw new AssertionError(stop);
    }
}
