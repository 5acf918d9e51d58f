/*
 * Robolectric tests of the hotel results screen, reached by running a real Goa search from the
 * home form. searchGoa clicks search, builds the results activity from the intent the form
 * started, and waits until all three hotels carry a price and those prices stop changing. The
 * tests then read the list adapter, the handler's currentResultList and the started intents to
 * check the cheapest prices, opening the detail screen, sorting by price, the star filter and the
 * map card.
 */
package app.hotel.activity.search.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.hotel.activity.hoteldetail.HotelDetailActivity;
import app.hotel.HotelProcessState;
import app.via.library.R;
import app.zenvivel.categories.CategoryActivity;

import backend.BackendRule;

import com.pelvevan.uapi.v3.hotels.search.response.HotelInfo;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

import app.hotel.activity.search.HotelSearchFormTest;
import start.Screen;

/** The hotel results of a city search, their sort, filter and map view. */
@RunWith(RobolectricTestRunner.class)
public class HotelSearchResultTest {

    /**
     * A class rule: one BackendRule serves every test in the class.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * Resets HotelProcessState after each test, so one search's state does not leak into the next.
     */
    @After
    public void clearProcessState() {
        HotelProcessState.clear();
    }

    /** Searches Goa from the search form and opens the results it asks for. */
    static HotelSearchResultActivity searchGoa() {
        // One room, which is the form's default.
        return searchGoa(1);
    }

    /** The same search for the given number of rooms of two adults. */
    static HotelSearchResultActivity searchGoa(int rooms) {
        CategoryActivity home = HotelSearchFormTest.openHotelPage();
        // The loop starts at 1 because the form already has one room. rooms = 3 means two taps,
        // and rooms of 1 or less means none.
        for (int room = 1; room < rooms; room++) {
            home.findViewById(R.id.tvAddRoom).performClick();
        }
        home.findViewById(R.id.bSearch).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The results activity is built straight from the intent the form started, so its extras
        // are exactly what the search sent.
        final HotelSearchResultActivity activity = Robolectric.buildActivity(HotelSearchResultActivity.class, intent).setup().get();
        // Waits until the adapter exists and exactly three hotels carry a lowest price. Any other
        // count keeps the wait going, and settleUntil's result is asserted true.
        assertTrue(Screen.settleUntil(() -> activity.mHandler.hotelAdapter != null && pricedHotels(activity) == 3));
        // every supplier's answer merged: the lowest prices stop changing
        Screen.settleUntilSteady(() -> {
            int prices = 0;
            for (HotelInfo hotel : activity.mHandler.currentResultList) {
                // Builds an order-sensitive fingerprint of all lowest prices, with unpriced hotels
                // counting 0. For example, hashes h1 and h2 give 31*h1 + h2. int overflow only
                // wraps, which is fine for telling one state from the next.
                prices = 31 * prices + (hotel.getLowestPriceData() == null ? 0
                        : Double.hashCode(hotel.getLowestPriceData().getPricing().getRoomNightSellPrice()));
            }
            return prices;
        });
        return activity;
    }

    /**
     * Counts the hotels whose lowest price has arrived, for the wait in searchGoa.
     */
    private static int pricedHotels(HotelSearchResultActivity activity) {
        int priced = 0;
        for (HotelInfo hotel : activity.mHandler.currentResultList) {
            if (hotel.getLowestPriceData() != null) priced++;
        }
        return priced;
    }

    /**
     * Reads the list adapter instead of currentResultList, so the names come out in the order
     * shown after any sort or filter.
     */
    static List<String> names(HotelSearchResultActivity activity) {
        ListView list = activity.findViewById(R.id.lvHotelSearchResults);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((HotelInfo) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    @Test
    public void theCityHotelsShowWithTheirCheapestPricesAndOpenTheDetail() {
        HotelSearchResultActivity activity = searchGoa();
        ListView list = activity.findViewById(R.id.lvHotelSearchResults);
        assertEquals(3, list.getAdapter().getCount());
        // A null convertView makes the adapter inflate a new row, which can then be read and
        // clicked.
        View row = list.getAdapter().getView(0, null, list);
        HotelInfo first = (HotelInfo) list.getAdapter().getItem(0);
        assertEquals(first.getName(), ((TextView) row.findViewById(R.id.tvHotelName)).getText().toString());
        // the cheaper of the two suppliers, per room night: Sea Breeze 4000 x 0.95
        for (HotelInfo hotel : activity.mHandler.currentResultList) {
            // Only hotel 1001 is checked here; the other hotels' prices are left alone.
            if (hotel.getHotelId() == 1001) {
                assertEquals(3800.0, hotel.getLowestPriceData().getPricing().getRoomNightSellPrice(), 0.01);
                assertEquals(2, hotel.getLowestPriceData().getSearcherId().intValue());
            }
        }

        // Simulates a tap on the first row at position 0 with id 0.
        list.performItemClick(row, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(HotelDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.getHotelId().intValue(), detail.getIntExtra("hotel_id", 0));
        // The detail screen gets the same search id as the results, so it can refer back to this
        // search.
        assertEquals(activity.searchId, detail.getStringExtra("hotel_search_id"));
    }

    @Test
    public void sortByPriceAndFilterByStars() {
        HotelSearchResultActivity activity = searchGoa();
        // The first tap sorts by price and the second reverses it. The check below compares the
        // two orders end to end instead of fixed names.
        activity.findViewById(R.id.rbPriceSorting).performClick();
        List<String> byPrice = names(activity);
        activity.findViewById(R.id.rbPriceSorting).performClick();
        List<String> byPriceAgain = names(activity);
        assertEquals(3, byPrice.size());
        assertEquals(byPrice.get(0), byPriceAgain.get(2));
        assertEquals(byPrice.get(2), byPriceAgain.get(0));

        ((CheckBox) activity.findViewById(R.id.cbFiveStar)).setChecked(true);
        DrawerLayout drawer = activity.drawerLayout;
        activity.applyFilter();
        // Only Fort View Hotel passes a five-star filter among the three Goa hotels.
        assertEquals("[Fort View Hotel]", names(activity).toString());
        assertNotNull(drawer);
    }

    @Test
    public void theMapShowsTheHotelsAndATappedOneOpensItsCard() {
        HotelSearchResultActivity activity = searchGoa();
        // A RoboMenuItem with the mapView id stands in for tapping the toolbar's map item.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.mapView));
        Screen.settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mapHotelView).getVisibility());
        // With no location entered, the map's location line shows the enter_location hint text.
        assertEquals(activity.getString(R.string.enter_location),
                ((TextView) activity.findViewById(R.id.locationText)).getText().toString());

        HotelInfo hotel = activity.mHandler.currentResultList.get(0);
        // Taps the first listed hotel on the map through the map handler, using a cluster item
        // built from that hotel's own coordinates.
        activity.mMapHandler.onClusterItemClick(new MapViewHotelInfo(hotel.getLatitude(), hotel.getLongitude(), hotel));
        Screen.settle();
        View card = activity.findViewById(R.id.hotelMapViewDialogLayout);
        assertTrue(Screen.visibleTexts(activity).contains(hotel.getName()));
        assertNotNull(card);
    }
}
