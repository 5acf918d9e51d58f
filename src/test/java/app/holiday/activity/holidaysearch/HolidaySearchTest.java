/*
 * Exercises the home screen's holiday page and the city search it opens, with Robolectric against
 * a fake backend. Tests start the home through HolidayFlow, then click tiles found by row and
 * column, type into the search box or run a drawer action. They check the intents these start by
 * their extras, parsing cities back from their JSON. One test chooses a currency in the drawer
 * before opening the page and checks prices on the banner and on every card of the first row.
 */
package app.holiday.activity.holidaysearch;

import static app.holiday.HolidayFlow.follow;
import static app.holiday.HolidayFlow.started;
import static app.holiday.HolidayFlow.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.holiday.HolidayCity;
import app.holiday.HolidayFlow;
import app.holiday.activity.holidaypackageDatials.HolidaysPackageDetailActivity;
import app.holiday.activity.holidaypackages.HolidayPackagesActivity;
import app.common.CurrencyObject;
import app.util.Constants;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.categories.NavDrawerItem;

import backend.BackendRule;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import start.Screen;

/** The holiday page of the home and its tiles; the city search of its search box. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class HolidaySearchTest {

    /**
     * One fake backend instance, held as a class rule, answers every test of the class.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * Runs after each test so the next one starts without a page, currency or flow state left over
     * from it.
     */
    @After
    public void clearProcessState() {
        HolidayFlow.clearProcessState();
    }

    // The page shows a row of tiles per tag; a city tile opens the city's packages under
    // its tag, a package tile opens that package (not the city's first one).
    @Test
    public void holidayPageTilesOpenTheCityOrTheirPackage() {
        CategoryActivity home = HolidayFlow.openHolidayPage();
        LinearLayout rows = home.findViewById(R.id.main_layout);
        // Two tag rows come back; the first is "Beach holidays" with three tiles, which the tile
        // coordinates below rely on.
        assertEquals(2, rows.getChildCount());
        assertEquals("Beach holidays", ((TextView) rows.getChildAt(0).findViewById(R.id.mainTagTitle)).getText().toString());
        assertEquals(3, ((LinearLayout) rows.getChildAt(0).findViewById(R.id.llHorizontalView)).getChildCount());

        tile(home, 0, 0).performClick();
        Intent packages = started(home, HolidayPackagesActivity.class.getName());
        // CITY_RESULT is the city as JSON; Goa with id "12" goes with the tile's tag "beach".
        HolidayCity goa = Util.parseGson(packages.getStringExtra("CITY_RESULT"), HolidayCity.class);
        assertEquals("12", goa.getCityIds());
        assertEquals("Goa", goa.getCityName());
        assertEquals("beach", packages.getStringExtra("holiday_tag"));

        // Tile (0, 2) is a package tile: it opens detail page P103 directly, where the city tile's
        // list would start with P101.
        tile(home, 0, 2).performClick();
        Screen.settle();
        Intent detail = started(home, HolidaysPackageDetailActivity.class.getName());
        assertEquals("P103", detail.getStringExtra(Constants.PACKAGE_ID));
        assertEquals("Goa Heritage Trail", detail.getStringExtra(Constants.PACKAGE_NAME));
        assertTrue(detail.getStringExtra("web_url").contains("P103"));
    }

    // The search box opens the city search: popular cities first, suggestions from the
    // third letter on; a city opens its packages, a package its detail page.
    @Test
    public void citySearchSuggestsCitiesAndPackages() {
        CategoryActivity home = HolidayFlow.openHolidayPage();
        home.findViewById(R.id.journeyType).performClick();
        HolidaySourceDestinationActivity search = follow(home, HolidaySourceDestinationActivity.class);
        assertTrue(HolidayFlow.texts(search.findViewById(R.id.popularSearchesLlayout)).containsAll(
                java.util.Arrays.asList("Goa", "Kerala", "Dubai")));

        // Two letters are not enough: the popular cities stay visible.
        search.autoCompleteTextView.setText("go");
        Screen.settle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.popularSearchesLlayout).getVisibility());

        search.autoCompleteTextView.setText("goa");
        ListView suggestions = search.findViewById(R.id.lvListView);
        // Suggestions are waited for until the adapter holds four rows, where a single settle
        // might read the list before they arrive.
        assertTrue(Screen.settleUntil(() -> suggestions.getAdapter().getCount() == 4));
        assertEquals(View.GONE, search.findViewById(R.id.popularSearchesLlayout).getVisibility());

        // Row 0 is the city Goa and opens its package list; the search screen stays up, so its
        // list can be clicked again.
        HolidayFlow.clickRow(suggestions, 0);
        Intent packages = started(search, HolidayPackagesActivity.class.getName());
        assertEquals("12", Util.parseGson(packages.getStringExtra("CITY_RESULT"), HolidayCity.class).getCityIds());

        // Row 2 is a package, P102, and opens its detail page directly.
        HolidayFlow.clickRow(suggestions, 2);
        Intent detail = started(search, HolidaysPackageDetailActivity.class.getName());
        assertEquals("P102", detail.getStringExtra(Constants.PACKAGE_ID));
    }

    // A currency picked in the drawer prices the holiday page's cards as it prices the banner.
    @Test
    public void cardsShowTheChosenCurrency() {
        CategoryActivity home = HolidayFlow.startHome();
        // The drawer action is set on the field and then run directly, with no drawer open.
        home.currentDrawerAction = NavDrawerItem.DRAWER_ACTON.CURRENCY;
        home.takeDrawerAction();
        // Waits until the currency dialog is up with its list, and fails if it never appears.
        assertTrue(Screen.settleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null));
        ListView currencies = ShadowAlertDialog.getLatestAlertDialog().getListView();
        for (int i = 0; i < currencies.getAdapter().getCount(); i++) {
            // Picks the row whose code is EUR; if no such row exists nothing is picked and the
            // next check fails.
            if ("EUR".equals(((CurrencyObject) currencies.getAdapter().getItem(i)).getCurrency())) HolidayFlow.pickInDialog(i);
        }
        assertEquals("EUR", home.getCurrencyObject().getCurrency());

        HolidayFlow.openHolidayPage(home);
        // Prices must begin with the chosen currency's symbol followed by one space.
        String euro = home.getCurrencyObject().getCurrencySymbol() + " ";
        assertTrue(((TextView) home.findViewById(R.id.mainPackagePrice)).getText().toString().startsWith(euro));
        // Only the cards of the first tag row are checked.
        LinearLayout cards = ((LinearLayout) home.findViewById(R.id.main_layout)).getChildAt(0).findViewById(R.id.llHorizontalView);
        for (int i = 0; i < cards.getChildCount(); i++) {
            assertTrue(((TextView) cards.getChildAt(i).findViewById(R.id.packagePrice)).getText().toString().startsWith(euro));
        }
    }
}
