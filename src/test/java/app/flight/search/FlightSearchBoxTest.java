/*
 * Drives the home screen's flight search box under Robolectric through the FlightSteps helpers,
 * against a backend that BackendRule sets up once for the class. Each test opens the flight page,
 * then sets dates, cities and traveller counts. It then either reads the request carried by the
 * intent that FlightSteps.search returns, or checks that search returns null and that an error
 * text is visible. FlightSteps.reset runs after every test so that nothing one test sets carries
 * into the next.
 */
package app.flight.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.flight.FlightSteps;
import app.via.library.R;
import app.zenvivel.activity.flightsearchresult.FlightSearchResultActivity;
import app.zenvivel.categories.CategoryActivity;
import backend.BackendRule;

import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.flight.search.FlightSearchRequest;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import start.Screen;

/** The flight search box of the home screen's flight tile. */
@RunWith(RobolectricTestRunner.class)
public class FlightSearchBoxTest {

    /**
     * As a class rule the backend is set up once for all three tests, not once per test.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void reset() {
        FlightSteps.reset();
    }

    /** A round trip for two adults and an infant opens the results with that request. */
    @Test
    public void roundTripSearchOpensTheResults() {
        CategoryActivity home = FlightSteps.openFlightPage();
        // The default cities are checked before anything changes; the sector checks below rely on
        // DEL being the first source and BOM the second.
        assertEquals("New Delhi, DEL", ((TextView) home.findViewById(R.id.etSource)).getText().toString());
        assertEquals("Mumbai, BOM", ((TextView) home.findViewById(R.id.etDestination)).getText().toString());

        // The picked values are kept so that the request's dates can be compared with them, both
        // sides passed through FlightSteps.day.
        long departure = FlightSteps.daysFromNow(5), back = FlightSteps.daysFromNow(8);
        FlightSteps.pickDate(home, R.id.etDepartureDate, 445, departure);
        // Picking a return date through the add-return view makes the trip a round trip, so the
        // request below has two sectors.
        FlightSteps.pickDate(home, R.id.llAddReturn, 440, back);
        // The counts are adults, children and infants, matching the asserted 2 adults and 1
        // infant.
        FlightSteps.travellers(home, 2, 0, 1);

        Intent results = FlightSteps.search(home);
        assertEquals(FlightSearchResultActivity.class.getName(), results.getComponent().getClassName());
        FlightSearchRequest request = FlightSteps.request(results);
        // One sector each way: DEL to BOM, then BOM back.
        assertEquals(2, request.getSectorInfoList().size());
        assertEquals("DEL", request.getSectorInfoList().get(0).getSource().getCode());
        assertEquals("BOM", request.getSectorInfoList().get(1).getSource().getCode());
        assertEquals(FlightSteps.day(departure), FlightSteps.day(request.getSectorInfoList().get(0).getDate().getTime()));
        assertEquals(FlightSteps.day(back), FlightSteps.day(request.getSectorInfoList().get(1).getDate().getTime()));
        assertEquals(2, request.getPaxCount(PaxType.ADULT));
        assertEquals(1, request.getPaxCount(PaxType.INFANT));
    }

    /**
     * The traveller counts: the picker starts adults at one; more than nine adults and children, or
     * more infants than adults, stop the search with the count message.
     */
    @Test
    public void travellerCountsAreChecked() {
        CategoryActivity home = FlightSteps.openFlightPage();
        home.findViewById(R.id.llPassengerCount).performClick();
        assertEquals(1, ((NumberPicker) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.npAdult)).getMinValue());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        FlightSteps.travellers(home, 6, 4, 0);
        // A refused search starts nothing, so search returns null instead of an intent.
        assertNull(FlightSteps.search(home));
        assertTrue(Screen.visibleTexts(home).contains(home.getString(R.string.error_passengers_count)));
        // The dialog is dismissed so that the next check reads a fresh latest dialog.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // 3 infants for 2 adults breaks the rule that infants may not outnumber adults.
        FlightSteps.travellers(home, 2, 0, 3);
        assertNull(FlightSteps.search(home));
        assertTrue(Screen.visibleTexts(home).contains(home.getString(R.string.error_passengers_count)));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // 5 + 4 = 9 adults and children and 5 infants for 5 adults sit exactly on both limits, and
        // the search goes through.
        FlightSteps.travellers(home, 5, 4, 5);
        assertEquals(FlightSearchResultActivity.class.getName(), FlightSteps.search(home).getComponent().getClassName());
    }

    /** The same city at both ends stops the search; a past date is refused and the date kept. */
    @Test
    public void sameCitiesAndPastDatesAreRefused() {
        CategoryActivity home = FlightSteps.openFlightPage();
        long departure = FlightSteps.daysFromNow(4);
        FlightSteps.pickDate(home, R.id.etDepartureDate, 445, departure);
        // A past date after a valid one; the sector date checked below proves the earlier day-4
        // date was kept.
        FlightSteps.pickDate(home, R.id.etDepartureDate, 445, FlightSteps.daysFromNow(-3));
        assertTrue(Screen.visibleTexts(home).contains(home.getString(R.string.invalidDate)));

        home.findViewById(R.id.imgDirectionIcon).performClick(); // swaps to BOM - DEL
        String fromMumbai = ((TextView) home.findViewById(R.id.etSource)).getText().toString();
        assertEquals("Mumbai, BOM", fromMumbai);
        // The search runs after the swap, and its first sector still carries the day-4 departure.
        Intent results = FlightSteps.search(home);
        assertEquals(FlightSteps.day(departure),
                FlightSteps.day(FlightSteps.request(results).getSectorInfoList().get(0).getDate().getTime()));

        // the picker hands back the source as the destination
        home.flightFragment.flightSearchHandler.setDestinationString(
                FlightSteps.request(results).getSectorInfoList().get(0).getSource());
        // The destination is now the same city as the source, so the search is refused and returns
        // null.
        assertNull(FlightSteps.search(home));
        // The latest alert dialog is expected to be still showing and to carry the same-city
        // message.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertTrue(Screen.visibleTexts(home).contains(home.getString(R.string.error_same_source_destination)));
    }
}
