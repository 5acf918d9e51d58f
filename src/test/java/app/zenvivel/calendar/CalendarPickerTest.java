/*
 * Opens CalendarPickerActivity with the extras each search box sends. Each test checks the prices
 * on day cells, the result code and extras set on a pick, or the days the picker refuses. Dates
 * come from inDays, relative to today, so weekday-dependent prices are worked out on each run. The
 * cell helper finds a day in the picker's month views by its yyyy-MM-dd tag, and price reads that
 * cell's price text. The picker's choices are kept in preferences, which clearProcessState wipes
 * after each test.
 */
package app.zenvivel.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.common.PreferenceKey;
import app.via.library.R;
import app.zenvivel.login.Account;
import app.zenvivel.util.PreferenceManagerHelper;

import backend.BackendRule;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import start.Screen;

/**
 * Picking a travel date on the calendar with the route's lowest fares, as the search boxes
 * start it (flight: FlightSearchBoxHandler, hotel: HotelFragmentHandler).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class CalendarPickerTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clearProcessState() {
        Account.clearProcessState();
    }

    /**
     * Today's date and time shifted by the given days. Calendar.add rolls over months and years,
     * so 30 days from the 20th lands in the next month.
     */
    private static Calendar inDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c;
    }

    /**
     * yyyy-MM-dd is used both to find a day's cell by its tag and to compare picked dates without
     * their time of day.
     */
    private static String key(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static CalendarPickerActivity open(Intent intent) {
        Screen.device(Account.app());
        // Built through setup and settled, so fares requested on start have a chance to arrive.
        CalendarPickerActivity picker = Robolectric.buildActivity(CalendarPickerActivity.class, intent).setup().get();
        Screen.settle();
        return picker;
    }

    private static Intent flight(String type, Calendar last) {
        Intent intent = new Intent(Account.app(), CalendarPickerActivity.class);
        intent.putExtra("sourceCity", "DEL");
        intent.putExtra("destinationCity", "BOM");
        intent.putExtra("TravelTypeDate", type);
        // The last travel date is sent as epoch milliseconds.
        intent.putExtra("lastTravelDate", last.getTimeInMillis());
        return intent;
    }

    /** The day's cell among the months the picker shows. */
    private static View cell(CalendarPickerActivity picker, Calendar day) {
        ListView months = picker.findViewById(R.id.calendar_view);
        // Each month view is built fresh from the adapter, with no recycled view, and searched for
        // the day's tag. The first month holding the day wins; a day in no shown month fails the
        // test.
        for (int m = 0; m < months.getAdapter().getCount(); m++) {
            View month = months.getAdapter().getView(m, null, months);
            View cell = find(month, key(day));
            if (cell != null) return cell;
        }
        throw new AssertionError("no cell for " + key(day));
    }

    private static View find(View view, String tag) {
        // Depth-first search: the view itself first, then each child in order.
        if (tag.equals(view.getTag())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), tag);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String price(CalendarPickerActivity picker, Calendar day) {
        TextView price = cell(picker, day).findViewById(com.squareup.timessquare.R.id.calendar_cell_price);
        // Empty until the day's fare arrives, which is why callers wait on it.
        return price.getText().toString();
    }

    @Test
    public void aFlightDepartureDayIsPickedFromTheFareCalendar() {
        CalendarPickerActivity picker = open(flight("FLIGHT_DEPARTURE_DATE", inDays(10)));
        Calendar day = inDays(30);
        assertTrue(Screen.settleUntil(() -> !price(picker, day).isEmpty()));
        // Friday and Sunday fares are expected 10% higher: 4200 × 1.1 = 4620.
        int weekend = day.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY || day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 1 : 0;
        assertEquals(weekend == 1 ? "4620" : "4200", price(picker, day));

        cell(picker, day).performClick();
        // A pick finishes the picker at once with result code 445.
        assertTrue(picker.isFinishing());
        assertEquals(445, shadowOf(picker).getResultCode());
        long picked = shadowOf(picker).getResultIntent().getLongExtra("calendarDate", 0);
        assertEquals(key(day), new SimpleDateFormat("yyyy-MM-dd").format(picked));
        // The picked millis are also stored under FLIGHT_DEPART_DATE.
        assertEquals(picked, (long) PreferenceManagerHelper.getLong(picker, PreferenceKey.FLIGHT_DEPART_DATE, 0L));
    }

    @Test
    public void anEarlierTimeOfDayAsksForItsFaresAndIsKeptForTheRoute() {
        CalendarPickerActivity picker = open(flight("FLIGHT_DEPARTURE_DATE", inDays(10)));
        Calendar day = inDays(40);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.llTimeOfDay).getVisibility());
        Screen.settleUntil(() -> !price(picker, day).isEmpty());
        // The all-day fare, kept to compare with the fare after the time of day changes.
        int allDay = Integer.parseInt(price(picker, day));

        picker.findViewById(R.id.rbBeforeTen).performClick();
        // Choosing before ten asks for new fares; the test waits until the price text changes.
        assertTrue(Screen.settleUntil(() -> !price(picker, day).equals(String.valueOf(allDay))));
        // Expects about 8% more, within 1: an all-day fare of 4200 gives round(4536.0) = 4536.
        assertEquals(Math.round(allDay * 1.08), Integer.parseInt(price(picker, day)), 1);

        CalendarPickerActivity again = open(flight("FLIGHT_DEPARTURE_DATE", inDays(10)));
        // A second picker for the same route starts with timeOfDay 2, the value the first one
        // kept.
        assertEquals(2, again.timeOfDay);
    }

    @Test
    public void aReturnBeforeTheDepartureIsNotTaken() {
        Calendar departure = inDays(40);
        // The departure is set to the 15th of the month 40 days out, so the 5th and the 19th of
        // that month fall before and after it.
        departure.set(Calendar.DAY_OF_MONTH, 15);
        // The departure is read from the preference as well as passed as lastTravelDate.
        PreferenceManagerHelper.putLong(Account.app(), PreferenceKey.FLIGHT_DEPART_DATE, departure.getTimeInMillis());
        CalendarPickerActivity picker = open(flight("FLIGHT_RETURN_DATE", departure));
        Calendar before = (Calendar) departure.clone();
        before.set(Calendar.DAY_OF_MONTH, 5);
        cell(picker, before).performClick();
        // A day before the departure leaves the picker open.
        assertFalse(picker.isFinishing());

        Calendar after = (Calendar) departure.clone();
        after.add(Calendar.DAY_OF_MONTH, 4);
        cell(picker, after).performClick();
        // A day four days after the departure is taken, with result code 440.
        assertEquals(440, shadowOf(picker).getResultCode());
    }

    @Test
    public void aHotelStayIsPickedAsARange() {
        Intent intent = new Intent(Account.app(), CalendarPickerActivity.class);
        intent.putExtra("TravelTypeDate", "HOTEL_CHECK_IN_DATE");
        intent.putExtra("checkin_date", inDays(5).getTimeInMillis());
        // Check-in 5 days out and checkout 6 days out: 1 night.
        intent.putExtra("checkout_date", inDays(6).getTimeInMillis());
        CalendarPickerActivity picker = open(intent);
        assertEquals("1 " + picker.getString(R.string.nights), ((TextView) picker.findViewById(R.id.tvNoNights)).getText().toString());

        // The first tap sets check-in and the second sets checkout: 11 − 8 = 3 nights.
        cell(picker, inDays(8)).performClick();
        cell(picker, inDays(11)).performClick();
        assertEquals("3 " + picker.getString(R.string.nights), ((TextView) picker.findViewById(R.id.tvNoNights)).getText().toString());
        picker.findViewById(R.id.btnDone).performClick();

        assertEquals(424, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // Compared by key, since the stored millis carry a time of day.
        assertEquals(key(inDays(8)), key(at(result.getLongExtra("checkin_date", 0))));
        assertEquals(key(inDays(11)), key(at(result.getLongExtra("checkout_date", 0))));
    }

    // the bus search box's departure picker: the route's lowest bus fare per day
    @Test
    public void aBusDepartureDayIsPickedFromTheBusFares() {
        Intent intent = new Intent(Account.app(), CalendarPickerActivity.class);
        intent.putExtra("sourceCity", "Bangalore");
        intent.putExtra("destinationCity", "Chennai");
        intent.putExtra("TravelTypeDate", "BUS_DEPARTURE_DATE");
        intent.putExtra("lastTravelDate", inDays(3).getTimeInMillis());
        CalendarPickerActivity picker = open(intent);
        Calendar day = inDays(30);
        assertTrue(Screen.settleUntil(() -> !price(picker, day).isEmpty()));
        // The bus fare is also 10% higher on Friday and Sunday: 650 × 1.1 = 715.
        boolean weekend = day.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY || day.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
        assertEquals(weekend ? "715" : "650", price(picker, day));

        cell(picker, day).performClick();
        // A bus pick finishes with result code 450.
        assertEquals(450, shadowOf(picker).getResultCode());
        assertEquals(key(day), key(at(shadowOf(picker).getResultIntent().getLongExtra("calendarDate", 0))));
    }

    // the holiday package's departure picker: only the package's departure days are taken
    @Test
    public void aHolidayDepartureIsOneOfThePackagesPricedDays() {
        Intent intent = new Intent(Account.app(), CalendarPickerActivity.class);
        intent.putExtra("TravelTypeDate", "HOLIDAY_DEPARTURE_DATE");
        intent.putExtra("package_id", "P101");
        CalendarPickerActivity picker = open(intent);
        // Day 17 is priced for the package; day 18 is not one of its departure days.
        Calendar departure = inDays(17);
        assertTrue(Screen.settleUntil(() -> !price(picker, departure).isEmpty()));

        Calendar other = inDays(18);
        cell(picker, other).performClick();
        Screen.settle();
        assertFalse(picker.isFinishing());
        // The refusal message is formatted with the refused day's yyyy-MM-dd key.
        assertEquals(picker.getString(R.string.package_is_not_available, key(other)), Account.message(picker));

        cell(picker, departure).performClick();
        // A priced day finishes with result code 830 and holiday_package_valid set.
        assertEquals(830, shadowOf(picker).getResultCode());
        assertTrue(shadowOf(picker).getResultIntent().getBooleanExtra("holiday_package_valid", false));
    }

    private static Calendar at(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    // The tier of a day's fare: with the high mark 900 and the medium mark 500, a fare of 400 is
    // low and one of 700 medium.
    @Test
    public void aFareBelowTheMediumMarkIsLowAndOneBetweenTheMarksMedium() {
        assertEquals(com.pelvevan.uapi.common.FareCalendarPriceType.LOW,
                com.pelvevan.uapi.common.FareCalendarPriceType.getFareCalendarPriceType(900, 500, 400));
        assertEquals(com.pelvevan.uapi.common.FareCalendarPriceType.MEDIUM,
                com.pelvevan.uapi.common.FareCalendarPriceType.getFareCalendarPriceType(900, 500, 700));
    }
}
