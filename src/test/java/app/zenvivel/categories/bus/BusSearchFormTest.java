/*
 * Drives the bus search form on a Robolectric home screen that talks to the backend rule's server.
 * Each test opens the home with the network country set to India, taps the BUS product tile and
 * takes the home's bus fragment. Picker results are fed straight into the fragment's
 * onActivityResult instead of running the pickers. The outcome is read from the next started
 * activity: its bus_save_fragment extra is parsed back into a SaveBusFragment and its cities,
 * dates and trip type are checked.
 */
package app.zenvivel.categories.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import app.bus.BusFlow;
import app.bus.activity.bussearchresult.BusSearchResultActivity;
import app.bus.activity.citiessearch.BusSourceDestinationSearchActivity;
import app.bus.searchbox.SaveBusFragment;
import app.common.PreferenceKey;
import app.util.DateUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.calendar.CalendarPickerActivity;
import app.zenvivel.categories.BusFragment;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.util.PreferenceManagerHelper;

import backend.BackendRule;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

import start.Screen;

/**
 * B1: the bus tile of the home opens the search form; cities and dates come back from their
 * pickers, swap exchanges the cities, and Search starts the results with the search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class BusSearchFormTest {

    /**
     * A class rule wraps the whole class, so the backend is set up once for all four tests rather
     * than once per test.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * Runs after each test, pass or fail, before the next test opens the form again.
     */
    @After
    public void clear() {
        BusFlow.clearProcessState();
    }

    /**
     * Takes a one-slot array as an out-parameter: the caller gets the home activity in home[0] and
     * the bus fragment as the return value, and needs both to click views and to feed picker
     * results.
     */
    private static BusFragment openBusPage(CategoryActivity[] home) {
        Screen.device(RuntimeEnvironment.getApplication());
        // The country ISO is set to in before the activity is built, so anything the home reads at
        // startup already sees it.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setNetworkCountryIso("in");
        // Starts from the app's own launcher intent, as a tap on the app icon would.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        home[0] = Robolectric.buildActivity(CategoryActivity.class, launcher).setup().get();
        Screen.settle();
        tapBusTile(home[0]);
        // Read only after the tile tap, when the home has its bus fragment field set.
        return home[0].busFragment;
    }

    /**
     * Clicks every laid-out row whose productName reads exactly BUS. Rows not attached to the
     * recycler are not seen, and if none matches nothing is clicked.
     */
    private static void tapBusTile(CategoryActivity home) {
        for (int i = 0; i < home.productsRecyclerView.getChildCount(); i++) {
            TextView name = home.productsRecyclerView.getChildAt(i).findViewById(R.id.productName);
            if ("BUS".equals(name.getText().toString())) home.productsRecyclerView.getChildAt(i).performClick();
        }
        Screen.settle();
    }

    /**
     * Builds a city picker's result: the chosen city as JSON under CITY_RESULT, with value as the
     * city name and data.id as its id.
     */
    private static Intent city(String json) {
        return new Intent().putExtra("CITY_RESULT", json);
    }

    @Test
    public void citiesAndDatePickedThenSwappedStartTheSearch() {
        CategoryActivity[] home = new CategoryActivity[1];
        BusFragment form = openBusPage(home);

        home[0].findViewById(R.id.tvBusSource).performClick();
        // getNextStartedActivity consumes the intent, so later calls see only activities started
        // after this one.
        Intent picker = shadowOf(home[0]).getNextStartedActivity();
        assertEquals(BusSourceDestinationSearchActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(900, picker.getIntExtra("CITY_RESULT", 0));

        // what the city and date pickers hand back
        form.onActivityResult(900, 900, city("{\"value\":\"Goa\",\"data\":{\"id\":\"3\"}}"));
        // Under 900 Goa (id 3) filled the source; 901 fills the destination with Pune (id 2),
        // which the swap check below bears out.
        form.onActivityResult(901, 901, city("{\"value\":\"Pune\",\"data\":{\"id\":\"2\"}}"));
        home[0].findViewById(R.id.etDepartureDate).performClick();
        Intent calendar = shadowOf(home[0]).getNextStartedActivity();
        assertEquals(CalendarPickerActivity.class.getName(), calendar.getComponent().getClassName());
        assertEquals("BUS_DEPARTURE_DATE", calendar.getStringExtra("TravelTypeDate"));
        // Three days ahead of now, so the date passes the form's refusal of past dates.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        // Result code 450 carries the chosen day as epoch milliseconds under calendarDate.
        form.onActivityResult(450, 450, new Intent().putExtra("calendarDate", day.getTimeInMillis()));

        // After the swap the source is Pune and the destination Goa, hence source id 2 and
        // destination Goa in the saved search.
        home[0].findViewById(R.id.tvBusSwapCity).performClick();
        assertEquals("Pune", ((TextView) home[0].findViewById(R.id.tvBusSource)).getText().toString());
        home[0].findViewById(R.id.btBusSearch).performClick();

        Intent results = shadowOf(home[0]).getNextStartedActivity();
        assertEquals(BusSearchResultActivity.class.getName(), results.getComponent().getClassName());
        SaveBusFragment search = Util.parseGson(SaveBusFragment.class, results.getStringExtra("bus_save_fragment"));
        assertEquals("2", search.getSource().getCityCode().getId());
        assertEquals("Goa", search.getDestination().getCityName());
        assertEquals(DateUtil.formatDate(day), search.getDateOfdeparture());
        // The same search is also stored in preferences under BUS_FRAGMENT_PAGE, with the same
        // departure date as the intent's copy.
        assertEquals(search.getDateOfdeparture(), PreferenceManagerHelper.getObject(home[0], PreferenceKey.BUS_FRAGMENT_PAGE,
                SaveBusFragment.class).getDateOfdeparture());
    }

    // a search made from the form is listed in the recent-search drawer and runs again from there
    @Test
    public void aRecentSearchRunsAgainFromTheDrawer() {
        CategoryActivity[] home = new CategoryActivity[1];
        openBusPage(home);
        // Searches with the form's untouched defaults, so the drawer's single entry carries the
        // default destination.
        home[0].findViewById(R.id.btBusSearch).performClick();
        // The results screen is built from the started intent and settled before the form is
        // reopened.
        BusFlow.settleResults(Robolectric.buildActivity(BusSearchResultActivity.class,
                shadowOf(home[0]).getNextStartedActivity()).setup().get());
        // Tapping the tile again brings the bus form back before its recent-searches menu item is
        // used.
        tapBusTile(home[0]);
        home[0].onOptionsItemSelected(home[0].recentSearches);
        Screen.settle();
        android.widget.ListView history = home[0].findViewById(R.id.list_busSliderHistory);
        assertEquals(1, history.getAdapter().getCount());
        // The row view comes from the adapter, since performItemClick needs a view and the list
        // may not have laid out its rows.
        history.performItemClick(history.getAdapter().getView(0, null, history), 0, 0);
        Intent results = shadowOf(home[0]).getNextStartedActivity();
        assertEquals(BusSearchResultActivity.class.getName(), results.getComponent().getClassName());
        SaveBusFragment search = Util.parseGson(SaveBusFragment.class, results.getStringExtra("bus_save_fragment"));
        assertEquals(home[0].getString(R.string.bus_default_destination), search.getDestination().getCityName());
    }

    // add return, then back out of the picker without a date: the form stays one-way, and so does the search
    @Test
    public void backingOutOfTheReturnPickerKeepsTheSearchOneWay() {
        CategoryActivity[] home = new CategoryActivity[1];
        BusFragment form = openBusPage(home);
        home[0].findViewById(R.id.llAddReturn).performClick();
        assertEquals("BUS_RETURN_DATE", shadowOf(home[0]).getNextStartedActivity().getStringExtra("TravelTypeDate"));
        // A cancelled result with a null intent, as when the user backs out; the form must cope
        // with no data.
        form.onActivityResult(465, android.app.Activity.RESULT_CANCELED, null);

        // A destination other than the starting source, so the search is not refused as the same
        // city.
        form.onActivityResult(901, 901, city("{\"value\":\"Pune\",\"data\":{\"id\":\"2\"}}"));
        home[0].findViewById(R.id.btBusSearch).performClick();
        SaveBusFragment search = Util.parseGson(SaveBusFragment.class,
                shadowOf(home[0]).getNextStartedActivity().getStringExtra("bus_save_fragment"));
        assertEquals(false, search.isRoundTrip());
    }

    @Test
    public void aPastDateOrTheSameCityTwiceIsRefused() {
        CategoryActivity[] home = new CategoryActivity[1];
        BusFragment form = openBusPage(home);
        // The date text before the past date is offered, to prove the form leaves it unchanged.
        String shown = ((TextView) home[0].findViewById(R.id.etDepartureDate)).getText().toString();
        // 3L makes the product long: 3 × 24 × 3600 × 1000 = 259,200,000 ms, three days before now.
        form.onActivityResult(450, 450, new Intent().putExtra("calendarDate", System.currentTimeMillis() - 3L * 24 * 3600 * 1000));
        Screen.settle();
        assertEquals(shown, ((TextView) home[0].findViewById(R.id.etDepartureDate)).getText().toString());
        assertTrue(Screen.visibleTexts(home[0]).contains(home[0].getString(R.string.invalidDate)));

        // Mumbai (id 1) as destination matches the form's starting source, as the same-city alert
        // below shows.
        form.onActivityResult(901, 901, city("{\"value\":\"Mumbai\",\"data\":{\"id\":\"1\"}}"));
        home[0].findViewById(R.id.btBusSearch).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home[0].getString(R.string.error_same_source_destination), shadowOf(alert).getMessage().toString());
        // No results screen is started once the alert is shown.
        assertEquals(null, shadowOf(home[0]).getNextStartedActivity());
    }
}
