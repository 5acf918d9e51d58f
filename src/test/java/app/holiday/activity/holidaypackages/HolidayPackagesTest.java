/*
 * Drives the city package list through Robolectric against a fake backend. Each test reaches the
 * list either from a tile of the home's holiday page or from a holiday deep link carrying only a
 * city, then reads the shown package ids through the shown helper. It checks what the sort, the
 * source-city spinner and the without-flight filter leave in the list. The backend rule is
 * class-wide and so serves all four tests, while HolidayFlow resets process state after each one.
 */
package app.holiday.activity.holidaypackages;

import static app.holiday.HolidayFlow.follow;
import static app.holiday.HolidayFlow.started;
import static app.holiday.HolidayFlow.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import app.holiday.HolidayCity;
import app.holiday.HolidayFlow;
import app.holiday.activity.holidaypackageDatials.HolidaysPackageDetailActivity;
import app.holiday.activity.holidaysearch.HolidaySearchHandler;
import app.holiday.holidaypackagedetail.response.PackageData;
import app.util.Constants;
import app.via.library.R;
import app.zenvivel.categories.CategoryActivity;

import backend.BackendRule;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import start.Screen;

/** The packages of a city, their sort, source-city choice and filter drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class HolidayPackagesTest {

    /**
     * A class rule wraps the whole class run, so one fake backend instance answers every test
     * here.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * Runs after each test, passed or failed, so the next test does not start from screens or
     * state that an earlier flow left behind.
     */
    @After
    public void clearProcessState() {
        HolidayFlow.clearProcessState();
    }

    /**
     * Reads ids in adapter order, not from the drawn rows, so rows scrolled off screen still count
     * and the order checks the sort. Every item is cast to PackageData, and a list with no rows
     * gives an empty id list.
     */
    private static List<String> shown(HolidayPackagesActivity activity) {
        ListView list = activity.findViewById(R.id.lvHolidaySearchResults);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ids.add(((PackageData) list.getItemAtPosition(i)).getPackageId());
        }
        return ids;
    }

    // From a tile: only the packages of the tile's tag; a row opens its detail page.
    @Test
    public void tileOpensTheCitysPackagesOfItsTag() {
        CategoryActivity home = HolidayFlow.openHolidayPage();
        // Row 0, tile 0 is the first tile of the first tag row; its tag is what limits the list to
        // the single package P101.
        tile(home, 0, 0).performClick();
        HolidayPackagesActivity packages = follow(home, HolidayPackagesActivity.class);
        // Comparing against a one-element list checks both that P101 is shown and that no other
        // package is.
        assertEquals(java.util.Collections.singletonList("P101"), shown(packages));

        HolidayFlow.clickRow(packages.findViewById(R.id.lvHolidaySearchResults), 0);
        // The row click is checked through the intent it started, not a built screen: the package
        // id and a web address that names the same package.
        Intent detail = started(packages, HolidaysPackageDetailActivity.class.getName());
        assertEquals("P101", detail.getStringExtra(Constants.PACKAGE_ID));
        assertTrue(detail.getStringExtra("web_url").contains("P101"));
    }

    // Without a tag (a holiday link): every package, cheapest first; the source city keeps
    // the packages leaving from it, each once; the filter keeps those without flights.
    @Test
    public void sourceCityAndFilterNarrowTheList() {
        CategoryActivity home = HolidayFlow.startHome();
        HolidaySearchHandler.startHolidayPackageDetailFromDeeplink(home, new HolidayCity("Goa", "12", "city", true));
        HolidayPackagesActivity packages = follow(home, HolidayPackagesActivity.class);
        // With no tag nothing is narrowed by tag, so both Goa packages come back, and asserting
        // P101 before P103 makes this also a check of the sort order.
        assertEquals(java.util.Arrays.asList("P101", "P103"), shown(packages));

        Spinner source = packages.findViewById(R.id.sourceCitySpinner);
        // Three spinner entries with Mumbai at index 1; choosing it leaves only P101, so P103 is
        // not among the packages leaving from Mumbai.
        assertEquals(3, source.getAdapter().getCount());
        assertEquals("Mumbai", source.getAdapter().getItem(1));
        source.setSelection(1);
        // Settling lets the spinner's selection callback and the list refresh run before the ids
        // are read.
        Screen.settle();
        assertEquals(java.util.Collections.singletonList("P101"), shown(packages));

        // The box is ticked and then applied, and the list is read only after the apply and a
        // settle.
        packages.findViewById(R.id.cbWithoutFlight).performClick();
        packages.findViewById(R.id.btApply).performClick();
        Screen.settle();
        assertEquals(java.util.Collections.singletonList("P103"), shown(packages));
        assertEquals(View.GONE, packages.findViewById(R.id.tvHolidaySearchFilterMessage).getVisibility());
    }

    // A filter ticked and applied narrows the list; unticked and applied, every package is back.
    @Test
    public void untickedFilterShowsEveryPackageAgain() {
        CategoryActivity home = HolidayFlow.startHome();
        HolidaySearchHandler.startHolidayPackageDetailFromDeeplink(home, new HolidayCity("Goa", "12", "city", true));
        HolidayPackagesActivity packages = follow(home, HolidayPackagesActivity.class);
        // The same box is clicked on both passes: the first pass ticks it and must leave only
        // P103, the second unticks it and must bring back P101 and P103 in their sorted order.
        for (boolean ticked : new boolean[]{true, false}) {
            packages.findViewById(R.id.cbWithoutFlight).performClick();
            packages.findViewById(R.id.btApply).performClick();
            Screen.settle();
            assertEquals(ticked ? java.util.Collections.singletonList("P103") : java.util.Arrays.asList("P101", "P103"), shown(packages));
        }
        assertEquals(View.GONE, packages.findViewById(R.id.tvHolidaySearchFilterMessage).getVisibility());
    }

    // Opened without a city, the screen closes instead of crashing.
    @Test
    public void withoutACityTheScreenCloses() {
        // Only create() runs, with no CITY_RESULT extra, so the activity must already be finishing
        // when onCreate returns.
        HolidayPackagesActivity packages = Robolectric.buildActivity(HolidayPackagesActivity.class,
                new Intent(HolidayFlow.app(), HolidayPackagesActivity.class)).create().get();
        assertTrue(packages.isFinishing());
    }
}
