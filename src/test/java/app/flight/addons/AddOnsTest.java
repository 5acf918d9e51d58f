/*
 * Tests the traveller form's add-ons screen, which has three pages: meal, baggage and seat. Each
 * test reaches the form through FlightSteps and catches the add-ons and seat map intents the
 * screens start. It builds those screens by hand and hands their results back with receiveResult,
 * because Robolectric records started activities without running them. The helpers find views by
 * walking the window tree. A seat cell is matched by its tag, and the flight's tile by its label.
 * After each test FlightSteps.reset clears preferences, the wallet sign-in and request throttling.
 */
package app.flight.addons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.common.response.GKeyValueDatabase;
import app.flight.FlightSteps;
import app.util.EnumFactory;
import app.via.library.R;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.flightsearchresult.FlightSearchResultActivity;
import app.zenvivel.activity.passengerdetails.PassengerDetailsActivity;
import app.zenvivel.activity.travelerinformation.SeatMapActivity;
import app.zenvivel.activity.travelerinformation.SsrSelectionActivity;
import app.zenvivel.activity.travelerinformation.TravelerInformationActivity;
import app.zenvivel.categories.CategoryActivity;
import backend.BackendRule;

import com.pelvevan.uapi.flight.book.FlightBookingRequest;
import com.pelvevan.uapi.flight.book.FlightTravellersData;
import com.pelvevan.uapi.flight.ssr.v2.AppSSRTypeData;
import com.pelvevan.uapi.flight.ssr.v2.SeatInformation;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import start.Screen;

/** Add-ons of the traveller form: meals and baggage a passenger, seats on the seat map. */
@RunWith(RobolectricTestRunner.class)
public class AddOnsTest {

    /**
     * Serves every request the flight screens make in all three tests.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void reset() {
        FlightSteps.reset();
    }

    /**
     * Walks the tree depth-first, root before its children, so the list follows the screen's
     * drawing order and includes the root itself when it matches.
     */
    private static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** The cell of a free seat (tagged "false-id-number-code-fare-"). */
    private static View seat(Activity seatMap, String number) {
        // Searches the whole window, so the seat grid's container needs no id.
        for (TextView cell : all(seatMap.getWindow().getDecorView(), TextView.class)) {
            Object tag = cell.getTag();
            // The hyphens on both sides keep "4A" from matching a tag holding "14A", whose text
            // contains "4A-" but not "-4A-".
            if (tag != null && tag.toString().contains("-" + number + "-")) return cell;
        }
        // Names the seat number that no cell's tag carried.
        throw new AssertionError("no seat " + number);
    }

    /** The add-ons screen the form's add-ons row opens (seat maps on, as the server's settings keep them). */
    private static ShadowActivity.IntentForResult addOns(TravelerInformationActivity form) {
        form.binding.ssr.performClick();
        Screen.settle();
        // The form starts the add-ons for a result; that request intent is what receiveResult
        // later answers.
        ShadowActivity.IntentForResult opened = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(SsrSelectionActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(786, opened.requestCode);
        return opened;
    }

    /** The seat tab's tile of Air India 865: the seat map it opens. */
    private static ShadowActivity.IntentForResult seatMap(SsrSelectionActivity addOns, ViewPager pager) {
        // The third page, index 2, holds the seat tiles.
        pager.setCurrentItem(2);
        Screen.settle();
        View tile = null;
        // The label's parent is only where the climb starts; if several views read AI-865, the
        // last one found wins.
        for (TextView t : all(pager, TextView.class)) if ("AI-865".equals(t.getText().toString())) tile = (View) t.getParent();
        while (!(tile.getTag() instanceof Integer)) tile = (View) tile.getParent();
        tile.performClick();
        ShadowActivity.IntentForResult seatIntent = shadowOf(addOns).getNextStartedActivityForResult();
        assertEquals(SeatMapActivity.class.getName(), seatIntent.intent.getComponent().getClassName());
        return seatIntent;
    }

    /**
     * Two adults on Air India 865: a meal for the first adult and two seats (a booked seat and a
     * third seat refused) come back to the form, whose booking carries their price to payment.
     */
    @Test
    public void mealAndSeatsAreAddedToTheBooking() {
        // Twenty days ahead, two adults, results row 2; the seat map's two-seat limit follows from
        // the two adults.
        TravelerInformationActivity form = FlightSteps.travellerForm(20, 2, 2);
        ShadowActivity.IntentForResult opened = addOns(form);
        SsrSelectionActivity addOns = Robolectric.buildActivity(SsrSelectionActivity.class, opened.intent).setup().get();
        Screen.settle();
        ViewPager pager = addOns.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());

        // meal tab: one spinner a passenger for the one leg; the first adult takes the vegetarian meal
        pager.setCurrentItem(1);
        Screen.settle();
        List<Spinner> meals = all(pager, Spinner.class);
        Spinner firstAdult = null;
        // Tags are traveller, leg and type; "A 1-0-MEAL" is the first adult's meal on leg 0.
        for (Spinner s : meals) if ("A 1-0-MEAL".equals(s.getTag())) firstAdult = s;
        assertNotNull(firstAdult);
        // Index 1 is the first meal after the spinner's first entry; it costs 250, which ssrPrice
        // shows at once.
        firstAdult.setSelection(1);
        Screen.settle();
        assertEquals(250.0, addOns.ssrPrice, 0.01);

        // seat tab: the leg's tile opens its seat map
        ShadowActivity.IntentForResult seatIntent = seatMap(addOns, pager);
        SeatMapActivity seatMap = Robolectric.buildActivity(SeatMapActivity.class, seatIntent.intent).setup().get();
        Screen.settle();
        // A sold seat is refused with a toast and not added, so the limit of two is still free for
        // 4A and 4B.
        seatMap.findViewById(1).performClick();             // 1A, the first cell of the grid: sold
        assertEquals(seatMap.getString(R.string.invalid_seat), ShadowToast.getTextOfLatestToast());
        seat(seatMap, "4A").performClick();                 // window, 350
        seat(seatMap, "4B").performClick();                 // 200
        seat(seatMap, "4C").performClick();                 // a third seat for two travellers
        // 4C would be a third seat for two travellers, so it is refused too and the total stays
        // 350 + 200.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(seatMap.getString(R.string.maximum_seat)));
        seatMap.findViewById(R.id.btFlightBookSeats).performClick();
        // Answers the add-ons with the seat map's own result code and data, as the system would on
        // finish.
        shadowOf(addOns).receiveResult(seatIntent.intent, shadowOf(seatMap).getResultCode(), shadowOf(seatMap).getResultIntent());
        Screen.settle();
        // Seats are added to the meal already picked: 250 + 350 + 200 = 800.
        assertEquals(250.0 + 350.0 + 200.0, addOns.ssrPrice, 0.01);

        addOns.doneButton.performClick();
        shadowOf(form).receiveResult(opened.intent, shadowOf(addOns).getResultCode(), shadowOf(addOns).getResultIntent());
        Screen.settle();
        assertTrue(form.ssrSelected);
        // The form takes over the add-ons' total, which the payment intent must carry below.
        assertEquals(800.0, form.selectedSSRPrice, 0.01);

        FlightSteps.fillTravellers(form);
        FlightSteps.signIn();
        // Booking needs a signed-in user and filled travellers, so both steps come first.
        Intent payment = FlightSteps.book(form);
        assertEquals(800.0, payment.getDoubleExtra("total_price_ssr", 0), 0.01);
        assertTrue(payment.getBooleanExtra("isSSRSelected", false));
    }

    /**
     * A free seat the seat map gives without an amount (5B here) is picked, unpicked and picked
     * again next to 4A (350); the two seats go back to the add-ons at 350 in all.
     */
    @Test
    public void aSeatWithoutAnAmountIsBookedAtNoCharge() {
        TravelerInformationActivity form = FlightSteps.travellerForm(20, 2, 2);
        ShadowActivity.IntentForResult opened = addOns(form);
        SsrSelectionActivity addOns = Robolectric.buildActivity(SsrSelectionActivity.class, opened.intent).setup().get();
        Screen.settle();
        ShadowActivity.IntentForResult seatIntent = seatMap(addOns, (ViewPager) addOns.findViewById(R.id.viewpager));
        // The seat map reads its seats from this extra, so editing it before the activity is built
        // changes what the map shows.
        AppSSRTypeData map = (AppSSRTypeData) seatIntent.intent.getSerializableExtra("flight_seat_map_object");
        // Only the first deck is edited; 5B sits there in this flight's map.
        for (SeatInformation s : map.getDeckData().get(0).getSeats()) if ("5B".equals(s.getSeatNumber())) s.setAmount(null);
        seatIntent.intent.putExtra("flight_seat_map_object", map);
        SeatMapActivity seatMap = Robolectric.buildActivity(SeatMapActivity.class, seatIntent.intent).setup().get();
        Screen.settle();
        // 5B is picked, unpicked and picked again, then 4A: two seats at the end, so the third tap
        // must not count twice.
        for (String number : new String[]{"5B", "5B", "5B", "4A"}) seat(seatMap, number).performClick();
        seatMap.findViewById(R.id.btFlightBookSeats).performClick();
        // Book is accepted with two seats, one of them without an amount.
        assertEquals(Activity.RESULT_OK, shadowOf(seatMap).getResultCode());
        shadowOf(addOns).receiveResult(seatIntent.intent, shadowOf(seatMap).getResultCode(), shadowOf(seatMap).getResultIntent());
        Screen.settle();
        assertEquals(2, ((java.util.Map<?, ?>) shadowOf(seatMap).getResultIntent().getSerializableExtra("selected_seats")).size());
        // 350 for 4A plus nothing for 5B.
        assertEquals(350.0, addOns.ssrPrice, 0.01);
    }

    /**
     * Two adults and a child from the home's flight page: three seats are picked, and the one past
     * the adults goes with the child in the booking.
     */
    @Test
    public void theChildsSeatReachesTheBooking() {
        CategoryActivity home = FlightSteps.openFlightPage();
        FlightSteps.pickDate(home, R.id.etDepartureDate, 445, FlightSteps.daysFromNow(20));
        // Two adults and one child make three travellers, so three seats fit under the map's
        // limit.
        FlightSteps.travellers(home, 2, 1, 0);
        FlightSearchResultActivity results = FlightSteps.results(FlightSteps.search(home));
        FlightSteps.pick((ListView) results.findViewById(R.id.lvFlightSearchResultOnward), 2);
        TravelerInformationActivity form = FlightSteps.travellerForm(FlightSteps.reviewFrom(results));
        ShadowActivity.IntentForResult opened = addOns(form);
        SsrSelectionActivity addOns = Robolectric.buildActivity(SsrSelectionActivity.class, opened.intent).setup().get();
        Screen.settle();
        ShadowActivity.IntentForResult seatIntent = seatMap(addOns, (ViewPager) addOns.findViewById(R.id.viewpager));
        SeatMapActivity seatMap = Robolectric.buildActivity(SeatMapActivity.class, seatIntent.intent).setup().get();
        Screen.settle();
        // Three seats for three travellers, with no refusal toast this time.
        for (String number : new String[]{"4A", "4B", "4C"}) seat(seatMap, number).performClick();
        seatMap.findViewById(R.id.btFlightBookSeats).performClick();
        shadowOf(addOns).receiveResult(seatIntent.intent, shadowOf(seatMap).getResultCode(), shadowOf(seatMap).getResultIntent());
        Screen.settle();
        addOns.doneButton.performClick();
        shadowOf(form).receiveResult(opened.intent, shadowOf(addOns).getResultCode(), shadowOf(addOns).getResultIntent());
        Screen.settle();

        FlightSteps.fillTravellers(form);
        PassengerDetailsActivity child = FlightSteps.openPassenger(form, form.binding.childrenLinearLayout.getChildAt(0));
        ((EditText) child.findViewById(R.id.etDOB)).setText("2018-04-12");
        child.binding.singlePassengerDetailsLayout.titleFilter.setSelection(1); // the first child's title
        FlightSteps.fillPassenger(child, "Kiran", "Rao");
        FlightSteps.passengerBack(form, child);
        FlightSteps.signIn();
        FlightSteps.book(form);
        // Booking stores its request as JSON under AIR_BOOKING_REQUEST_OBJECT; reading it back
        // shows what the payment was asked to book.
        FlightBookingRequest booking = KeyValueDatabase.getObject(FlightBookingRequest.class, form,
                GKeyValueDatabase.KEY.AIR_BOOKING_REQUEST_OBJECT.name(), EnumFactory.REQUEST_TYPE.JSON);
        assertEquals(3, booking.getFlightTravellersData().size());
        List<String> seats = new ArrayList<>();
        for (FlightTravellersData traveller : booking.getFlightTravellersData()) {
            // The first name labels a failure, so a traveller without exactly one add-on is named.
            assertEquals(traveller.getFirstName(), 1, traveller.getSsr().size());
            // The seat number is the add-on code's part before the first underscore.
            seats.add(traveller.getSsr().get(0).getCode().split("_")[0]);
        }
        // Checks only that all three seats reach the booking, not which traveller holds which
        // seat.
        assertTrue(seats.containsAll(List.of("4A", "4B", "4C")));
    }
}
