/*
 * Robolectric tests open the city picker from the flight home screen's FROM and TO fields, using
 * the shared test backend, and check what the picker lists and hands back. Each test opens the
 * home through FlightSteps and takes the intent the click started from the activity shadow. It
 * then builds the picker from that same intent, so the picker sees the extras the app gave it.
 * Screen.settle runs after each input so the backend's answers arrive before the asserts.
 */
package app.flight.citypicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.flight.FlightSteps;
import app.via.library.R;
import app.zenvivel.activity.base.BaseApp;
import app.zenvivel.activity.citiessearchbox.FlightSourceDestinationSearchBoxActivity;
import app.zenvivel.categories.CategoryActivity;
import backend.BackendRule;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;

import start.Screen;

/** The city picker the search box opens for its FROM and TO fields. */
@RunWith(RobolectricTestRunner.class)
public class FlightCityPickerTest {

    /**
     * As a class rule, the backend is set up once before the first test and shared by all tests in
     * the class.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * Runs after every test, passing or failing, so the next test starts from FlightSteps' reset.
     */
    @After
    public void reset() {
        FlightSteps.reset();
    }

    /** Typing part of a city lists the matching airports; the one picked becomes the FROM city. */
    @Test
    public void typedCityIsPickedAsTheSource() {
        CategoryActivity home = FlightSteps.openFlightPage();
        home.findViewById(R.id.etSource).performClick();
        // getNextStartedActivityForResult hands out each started intent once, so it is kept here
        // for the picker and for delivering the result later.
        ShadowActivity.IntentForResult opened = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(FlightSourceDestinationSearchBoxActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The picker is opened with CITY_RESULT set to 100. The default of 0 would mean the extra
        // was absent.
        assertEquals(100, opened.intent.getIntExtra("CITY_RESULT", 0));

        FlightSourceDestinationSearchBoxActivity picker =
                Robolectric.buildActivity(FlightSourceDestinationSearchBoxActivity.class, opened.intent).setup().get();
        ((EditText) picker.findViewById(R.id.etAutoCompleteSource)).setText("ben");
        // Lets the lookup for the typed text answer and fill the list before its rows are counted.
        Screen.settle();
        ListView list = picker.findViewById(R.id.lvListView);
        assertEquals(1, list.getAdapter().getCount());
        // Clicking row 0 should make the picker set its result and finish.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(picker.isFinishing());

        // Hands the picker's result code and intent back to the home, as the system would after
        // finish. Robolectric needs this call to pass the result on.
        shadowOf(home).receiveResult(opened.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screen.settle();
        assertEquals("Bengaluru, BLR", ((TextView) home.findViewById(R.id.etSource)).getText().toString());
        // The search request built from the home carries the picked city's code as the first
        // sector's source.
        Intent results = FlightSteps.search(home);
        assertEquals("BLR", FlightSteps.request(results).getSectorInfoList().get(0).getSource().getCode());
    }

    /**
     * Typed quickly ("ch", then "chi" for a city not served): the slower answer to "ch" (Chennai)
     * comes after the answer to "chi" and does not take its place; the box's query is answered.
     */
    @Test
    public void aLateAnswerToTheShorterQueryDoesNotReplaceTheTypedOne() {
        CategoryActivity home = FlightSteps.openFlightPage();
        home.findViewById(R.id.etSource).performClick();
        FlightSourceDestinationSearchBoxActivity picker = Robolectric.buildActivity(FlightSourceDestinationSearchBoxActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        // Lets the picker's start-up work finish on the normal client, so only the typed queries
        // go through the slow one.
        Screen.settle();
        // a slow network for "ch": its answer leaves once "chi" was asked and answered (or after 5 s)
        OkHttpClient network = BaseApp.okHttpClient;
        AtomicBoolean chiAsked = new AtomicBoolean();
        // newBuilder shares the original client's dispatcher, so network.dispatcher() also counts
        // calls made through the new client.
        BaseApp.okHttpClient = network.newBuilder().addNetworkInterceptor(chain -> {
            String path = chain.request().url().encodedPath();
            // Records that the longer query was sent; the "ch" request waits on this flag.
            if (path.endsWith("/airports-auto/chi")) {
                chiAsked.set(true);
            }
            long end = System.currentTimeMillis() + 5000;
            // The "ch" request is held until "chi" has been asked and it is the only running call
            // (so "chi" is done), or until 5000 ms pass. If "chi" is never sent, "ch" still goes
            // out after 5 s.
            while (path.endsWith("/airports-auto/ch") && !(chiAsked.get() && network.dispatcher().runningCallsCount() == 1)
                    && System.currentTimeMillis() < end) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // An interrupt becomes an InterruptedIOException because an interceptor may
                    // only throw IOException.
                    throw new java.io.InterruptedIOException();
                }
            }
            // Both requests then go out unchanged; only their timing differs.
            return chain.proceed(chain.request());
        }).build();
        try {
            EditText box = picker.findViewById(R.id.etAutoCompleteSource);
            // Two edits with no settle between them, so both lookups are in flight together.
            box.setText("ch");
            box.setText("chi");
            Screen.settle();
        } finally {
            BaseApp.okHttpClient = network;
        }

        // No rows: the empty answer to "chi" stands, and Chennai from the late "ch" answer is not
        // shown.
        assertEquals(0, ((ListView) picker.findViewById(R.id.lvListView)).getAdapter().getCount());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.tvSearchResultStatus).getVisibility());
    }

    /** The TO side lists the cheapest destinations from the chosen source, lowest fare first. */
    @Test
    public void destinationSideListsLowFaresFromTheSource() {
        CategoryActivity home = FlightSteps.openFlightPage();
        // The TO field opens the same picker, whose low-fare list fills without any typing.
        home.findViewById(R.id.etDestination).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(home).getNextStartedActivityForResult();
        FlightSourceDestinationSearchBoxActivity picker =
                Robolectric.buildActivity(FlightSourceDestinationSearchBoxActivity.class, opened.intent).setup().get();
        Screen.settle();
        ListView lowFares = picker.findViewById(R.id.lvLowFareDestination);
        // Rows are read as the string forms of their items, which begin with the city name and
        // code.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < lowFares.getAdapter().getCount(); i++) {
            rows.add(String.valueOf(lowFares.getAdapter().getItem(i)));
        }
        // Exactly three rows, lowest fare first: Mumbai, then Goa, then Dubai.
        assertEquals(3, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("Mumbai (BOM)"));
        assertTrue(rows.get(1), rows.get(1).startsWith("Goa (GOI)"));
        assertTrue(rows.get(2), rows.get(2).startsWith("Dubai (DXB)"));
    }
}
