/*
 * Robolectric tests search flights through FlightSteps against the shared test backend and check
 * the results screen. They cover the order and count of onward and return rows, sorting, the
 * filter drawer, the round-trip price, the fare-alert dialog, and the intent that opens the
 * review. Rows are read back from the list adapters as SearchResultJourneyDetail items. Two
 * helpers turn those items into carrier-and-number labels or TOTAL fare amounts. Clicks are
 * followed by Screen.settle so answers land before the asserts. The review receives the chosen
 * journey and the reprice request as JSON extras, which are parsed back with Util.parseGson.
 */
package app.flight.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import app.flight.FlightSteps;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.bookingConfirmation.BookingConfirmationActivity;
import app.zenvivel.activity.flightsearchresult.FlightSearchResultActivity;
import backend.BackendRule;

import com.pelvevan.uapi.flight.common.FareType;
import com.pelvevan.uapi.flight.review.FlightReviewRequest;
import com.pelvevan.uapi.flight.search.SearchResultJourneyDetail;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import start.Screen;

/** The results of a flight search, their sort and filter, and the way on to the review. */
@RunWith(RobolectricTestRunner.class)
public class FlightSearchResultTest {

    /**
     * A class rule, so one backend serves every test here and anything it stores carries over from
     * test to test.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * Runs after every test so the next one starts from FlightSteps' reset.
     */
    @After
    public void reset() {
        FlightSteps.reset();
    }

    /**
     * Labels each row by its first segment's carrier code and flight number; for example, carrier
     * 6E with number 5321 gives 6E5321. A connecting journey is labelled by its first flight only.
     * Labels follow the adapter's order, so they reflect the current sort and filter.
     */
    private static List<String> flights(ListView list) {
        List<String> flights = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            SearchResultJourneyDetail journey = (SearchResultJourneyDetail) list.getAdapter().getItem(i);
            flights.add(journey.getFlightDataList().get(0).getCarrier().getCode() + journey.getFlightDataList().get(0).getFlightNumber());
        }
        return flights;
    }

    /**
     * Returns the amount stored under the TOTAL fare type's name in the row's total fare detail.
     */
    private static double total(ListView list, int row) {
        return ((SearchResultJourneyDetail) list.getAdapter().getItem(row)).getFares().getTotalFareDetail()
                .get(FareType.TOTAL.name()).getAmount();
    }

    /**
     * A one-way search for two adults lists every carrier's flights cheapest first; sorting by
     * time and the non-stop filter reorder and narrow them; a tap goes on to the review.
     */
    @Test
    public void oneWayResultsSortFilterAndGoToReview() {
        FlightSearchResultActivity results = FlightSteps.searchFlights(20, 0, 2);
        ListView onward = results.findViewById(R.id.lvFlightSearchResultOnward);
        // Fare order: 6E5321 is cheapest. By the taxes noted below, 12% of 3800 is 456, so each
        // adult pays 4706 and two pay 9412.
        assertEquals(java.util.Arrays.asList("6E5321", "6E201", "AI865", "UK955"), flights(onward));
        // two adults at the base fare plus 12% and 450 of taxes each
        assertEquals(2 * (3800 + 456 + 450), total(onward, 0), 0.01);

        // The time sort moves 6E5321 from first to third. The fare and time orders differ, so the
        // test can tell them apart.
        results.findViewById(R.id.rbOnwardTimeSorting).performClick();
        Screen.settle();
        assertEquals(java.util.Arrays.asList("6E201", "AI865", "6E5321", "UK955"), flights(onward));

        // The filter menu item opens the side drawer rather than a new screen.
        shadowOf(results).clickMenuItem(R.id.filter);
        Screen.settle();
        assertTrue(results.binding.drawerLayout.isDrawerOpen(results.binding.llSlidermenu));
        // Non-stop is chosen and applied. 6E5321 drops out, leaving three of the four flights.
        results.findViewById(R.id.rbNonStop).performClick();
        results.findViewById(R.id.btApply).performClick();
        Screen.settle();
        assertFalse(flights(onward).contains("6E5321"));
        assertEquals(3, flights(onward).size());

        // In the filtered, time-sorted list (6E201, AI865, UK955), row 1 is AI865.
        FlightSteps.pick(onward, 1);
        Intent review = shadowOf(results).getNextStartedActivity();
        assertEquals(BookingConfirmationActivity.class.getName(), review.getComponent().getClassName());
        // The review receives the picked journey as JSON under flight_onword_detail.
        SearchResultJourneyDetail picked = Util.parseGson(SearchResultJourneyDetail.class, review.getStringExtra("flight_onword_detail"));
        assertEquals("865", picked.getFlightDataList().get(0).getFlightNumber());
        FlightReviewRequest request = Util.parseGson(FlightReviewRequest.class, review.getStringExtra("flightRepricingRequest"));
        // One way means exactly one flight key, the key of the picked journey.
        assertEquals(1, request.getFlightKeys().size());
        assertEquals(picked.getKey(), request.getFlightKeys().get(0));
    }

    /** The search's deadline passes after a one-way search has answered: its flights stay listed. */
    @Test
    public void oneWayResultsStayAfterTheSearchDeadline() {
        FlightSearchResultActivity results = FlightSteps.searchFlights(20, 0, 1);
        // the search ends 40 seconds after it starts (60 for country bit 8)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        // Idling 61 seconds passes either deadline in the comment above. Settling then runs
        // whatever the deadline queued.
        Screen.settle();
        assertEquals(android.view.View.VISIBLE, results.findViewById(R.id.rlFlightOnward).getVisibility());
        assertEquals(android.view.View.GONE, results.findViewById(R.id.tvNoResult).getVisibility());
        // All four onward flights are still listed.
        assertEquals(4, ((ListView) results.findViewById(R.id.lvFlightSearchResultOnward)).getAdapter().getCount());
    }

    /**
     * A domestic round trip lists both legs; both must be chosen, and one carrier both ways is
     * booked at its round-trip fare.
     */
    @Test
    public void roundTripNeedsBothLegsAndGetsTheRoundTripFare() {
        FlightSearchResultActivity results = FlightSteps.searchFlights(20, 23, 1);
        ListView onward = results.findViewById(R.id.lvFlightSearchResultOnward);
        ListView back = results.findViewById(R.id.lvFlightSearchResultReturn);
        assertEquals(4, onward.getAdapter().getCount());
        // The return list holds three flights in its first order.
        assertEquals(java.util.Arrays.asList("6E202", "AI866", "UK956"), flights(back));

        // The booking handler is called with nothing picked. It should show the message that the
        // onward flight is missing and start nothing.
        results.bookingButtonHandler.loadTravelInformationActivity();
        assertTrue(Screen.visibleTexts(results).contains(results.getString(R.string.onward_flight_not_selected_message)));
        // The dialog is closed with its positive button; afterwards no activity may have been
        // started.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertNull(shadowOf(results).getNextStartedActivity());

        FlightSteps.pick(onward, 1); // 6E 201
        FlightSteps.pick(back, 0);        // 6E 202
        Screen.settle();
        // With one carrier both ways, the screen marks a round trip and sets the onward fare
        // basis.
        assertTrue(results.isRT);
        assertNotNull(results.ofareBasis);
        // The round-trip price, held as a string, must be below the sum of the two rows' TOTAL
        // fares.
        double separate = total(onward, 1) + total(back, 0);
        assertTrue(Double.parseDouble(results.totalItineraryPrice) < separate);

        results.findViewById(R.id.bFlightBookingFSR).performClick();
        Intent review = shadowOf(results).getNextStartedActivity();
        FlightReviewRequest request = Util.parseGson(FlightReviewRequest.class, review.getStringExtra("flightRepricingRequest"));
        // The reprice request carries the onward and return fare bases, in that order, as its
        // flight keys.
        assertEquals(java.util.Arrays.asList(results.ofareBasis, results.rfareBasis), request.getFlightKeys());
    }

    /** A fare alert asks a target price of at least 100 and is kept for the route and date. */
    @Test
    public void fareAlertIsSavedForTheRoute() {
        FlightSearchResultActivity results = FlightSteps.searchFlights(20, 0, 1);
        // The fare-alert menu item shows a dialog; its price box is found by walking the dialog's
        // views.
        shadowOf(results).clickMenuItem(R.id.fareAlert);
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        android.widget.EditText price = editText(dialog.getWindow().getDecorView());
        backend.FlightEndpoints stand = backend.Backend.part(backend.FlightEndpoints.class);
        // The count is taken first, so the new alert is found at this index even with alerts left
        // by earlier tests on the shared backend.
        int alerts = stand.fareAlerts.size();

        // 50 is below the minimum of 100, so a toast appears and the dialog stays open.
        price.setText("50");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(results.getString(R.string.max_price_shoud_more), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // 9000 passes, and an alert for DEL to BOM is stored with the typed fare.
        price.setText("9000");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
        assertEquals(alerts + 1, stand.fareAlerts.size());
        java.util.Map<String, String> alert = stand.fareAlerts.get(alerts);
        assertEquals("DEL", alert.get("source"));
        assertEquals("BOM", alert.get("destination"));
        assertEquals(9000, Double.parseDouble(alert.get("fare")), 0.01);
    }

    /**
     * Depth-first search in child order that returns the first EditText, or null if the tree holds
     * none.
     */
    private static android.widget.EditText editText(android.view.View view) {
        if (view instanceof android.widget.EditText) return (android.widget.EditText) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
