package app.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.bus.activity.bussearchresult.BusSearchResultActivity;
import app.bus.activity.selectseats.BusSeatsMapActivity;
import app.bus.searchbox.BusCityCode;
import app.bus.searchbox.BusSourceDestinationObject;
import app.bus.searchbox.SaveBusFragment;
import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.util.DateUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.util.PreferenceManagerHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import start.Screen;

/**
 * Steps of the bus flow as a user takes them, shared by the job tests: a search as the form stores
 * and sends it, a bus picked in the results, seats tapped on the map. No logic of the app's own.
 */
public final class BusFlow {

    private BusFlow() {
    }

    /** The search form's state for a one-way trip tomorrow (or a round trip coming back a day later). */
    public static SaveBusFragment search(String from, String fromId, String to, String toId, int seats, boolean roundTrip) {
        long tomorrow = System.currentTimeMillis() + 24L * 3600 * 1000;
        SaveBusFragment search = roundTrip
                ? new SaveBusFragment(city(from, fromId), city(to, toId), DateUtil.formatDate(tomorrow), seats, DateUtil.formatDate(tomorrow + 24L * 3600 * 1000))
                : new SaveBusFragment(city(from, fromId), city(to, toId), DateUtil.formatDate(tomorrow), seats);
        // the form stores the search before it starts the results screen
        PreferenceManagerHelper.putObject(RuntimeEnvironment.getApplication(), PreferenceKey.BUS_FRAGMENT_PAGE, search);
        return search;
    }

    static BusSourceDestinationObject city(String name, String id) {
        return new BusSourceDestinationObject(name, new BusCityCode(id));
    }

    /** The results screen as the form starts it, once every supplier has answered. */
    public static BusSearchResultActivity results(SaveBusFragment search) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusSearchResultActivity.class)
                .putExtra("bus_save_fragment", Util.getJSON(search));
        final BusSearchResultActivity activity = Robolectric.buildActivity(BusSearchResultActivity.class, intent).setup().get();
        settleResults(activity);
        return activity;
    }

    /**
     * Every supplier answered and the answers merged (off the main thread) into the list: the list
     * stays the same over a few rounds.
     */
    public static void settleResults(final BusSearchResultActivity activity) {
        Screen.settleUntil(() -> activity.busSearchHandler.suppliersCount == 0);
        int same = 0;
        int last = -1;
        while (same < 3) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            Screen.settle();
            int now = activity.bsr == null || activity.bsr.getJourneys() == null ? -1 : activity.bsr.getJourneys().toString().length() + activity.mHandler.searchResultsList.size();
            same = now == last ? same + 1 : 0;
            last = now;
        }
    }

    /** Taps the row of the first bus of this operator and returns the seat-map intent it starts. */
    public static Intent pickBus(BusSearchResultActivity results, String operator) {
        ListView list = results.binding.lvBusSearchResult;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            com.pelvevan.uapi.v2.bus.search.SearchResultJourneyDetail journey =
                    (com.pelvevan.uapi.v2.bus.search.SearchResultJourneyDetail) list.getAdapter().getItem(i);
            if (journey.getBusDataList().get(0).getOperatorName().equals(operator)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                Screen.settle();
                Intent next = shadowOf(results).getNextStartedActivity();
                assertNotNull("no seat map for " + operator, next);
                return next;
            }
        }
        throw new AssertionError(operator + " is not in the list");
    }

    public static BusSeatsMapActivity seatMap(Intent intent) {
        BusSeatsMapActivity activity = Robolectric.buildActivity(BusSeatsMapActivity.class, intent).setup().get();
        Screen.settle();
        return activity;
    }

    /** The seat views of the map (every deck), free ones first in map order. */
    public static List<View> seats(Activity activity, String state) {
        List<View> seats = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), state, seats);
        return seats;
    }

    private static void collect(View view, String state, List<View> out) {
        if (view.getId() == R.id.ivSeat && view.getVisibility() == View.VISIBLE && state.contentEquals(view.getContentDescription())) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), state, out);
            }
        }
    }

    /** Taps the first free seats, one by one. */
    public static void tapFreeSeats(BusSeatsMapActivity activity, int count) {
        for (int i = 0; i < count; i++) {
            seats(activity, "available").get(0).performClick();
        }
        assertEquals(count, activity.busSeatsMapHandler.selectedSeatsNumber.size());
    }

    /**
     * Seats tapped, Book, then the first boarding and drop point: the traveller screen as the seat
     * map starts it, once the review has answered.
     */
    public static app.bus.activity.passengerdetail.BusPassengerDetailActivity travellers(BusSeatsMapActivity seatMap, int seats) {
        tapFreeSeats(seatMap, seats);
        seatMap.findViewById(R.id.btBusBookSeats).performClick();
        Screen.settle();
        seatMap.busSeatsMapHandler.busPickupDropPointsHandler.busPickupPointClicked(seatMap.busSeatsMapResponse.getBusStops()
                .get(com.pelvevan.uapi.v2.bus.common.BusStopType.PICKUP).get(0));
        seatMap.busSeatsMapHandler.busPickupDropPointsHandler.busDropPointClicked(seatMap.busSeatsMapResponse.getBusStops()
                .get(com.pelvevan.uapi.v2.bus.common.BusStopType.DROP).get(0));
        Intent intent = shadowOf(seatMap).getNextStartedActivity();
        app.bus.activity.passengerdetail.BusPassengerDetailActivity activity =
                Robolectric.buildActivity(app.bus.activity.passengerdetail.BusPassengerDetailActivity.class, intent).setup().get();
        Screen.settle();
        return activity;
    }

    /** The app keeps preferences and link throttling in the process: each test leaves them empty. */
    public static void clearProcessState() {
        PreferenceManagerHelper.getInt(RuntimeEnvironment.getApplication(), PreferenceKey.COUNTRY_CODE_BIT, 0);
        PreferenceManagerHelper.clearSharedPreferences();
        for (HttpLinks.LINK link : HttpLinks.LINK.values()) {
            link.taskStartTime = 0;
            link.taskSuccessFinishTime = 0;
        }
    }
}
