/*
 * Each test turns a link into a browsable view intent, lets the package manager pick the activity
 * whose filter takes it, starts that activity with the intent, and then checks what the routing
 * did: the screen it started, that screen's extras or request code, or the search it left in
 * preferences. The started helper reads Robolectric's queue of launched intents. Account.follow
 * takes an opened screen and the class expected and returns a screen of that class. Process state
 * is cleared after every test.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.bus.searchbox.SaveBusFragment;
import app.common.PreferenceKey;
import app.holiday.activity.holidaypackages.HolidayPackagesActivity;
import app.hotel.activity.search.result.HotelSearchResultActivity;
import app.util.Util;
import app.zenvivel.DeepLinkActivity;
import app.zenvivel.activity.bookingConfirmation.BookingConfirmationActivity;
import app.zenvivel.activity.flightsearchresult.FlightSearchResultActivity;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.ComplaintStatusActivity;
import app.zenvivel.login.Account;
import app.zenvivel.util.PreferenceManagerHelper;

import backend.BackendRule;

import com.pelvevan.uapi.flight.search.FlightSearchRequest;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The targets a link reaches beyond the hotel page (StartJobsTest): the site's hotel search
 * through the link registry, and the home's own routing (categories/DeepLinkHandler) of flight
 * searches, product pages with an activity, and a screen named in the link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class DeepLinksTest {

    /**
     * As a class rule it is set up once before the first test of the class and ended after the
     * last, so all the tests here share it.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clearProcessState() {
        // Runs after every test, passing or failing, so what one test left in the process does not
        // reach the next.
        Account.clearProcessState();
    }

    /** Android hands the link to the activity whose filter takes it; that activity starts with it. */
    private static android.app.Activity open(String link) {
        Screen.device(Account.app());
        // The browsable category is what a browser adds to a tapped link, so only activities whose
        // filters declare it can be chosen.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // With no matching filter resolveActivity returns null, and the next line then fails with
        // a NullPointerException rather than a clear assertion.
        ResolveInfo target = Account.app().getPackageManager().resolveActivity(view, 0);
        // Makes the intent explicit, so the activity built below gets the same component and data
        // that Android would deliver.
        view.setClassName(Account.app(), target.activityInfo.name);
        android.app.Activity activity;
        try {
            // asSubclass throws a ClassCastException if the resolved class is not an Activity;
            // setup takes it through create, start and resume with the link intent.
            activity = Robolectric.buildActivity(Class.forName(target.activityInfo.name).asSubclass(android.app.Activity.class), view).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Screen.settle();
        return activity;
    }

    private static Intent started(android.app.Activity from) {
        // Each call takes the next intent off the queue, so a second call on the same screen
        // returns the launch after this one.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError("nothing was started");
        return next;
    }

    private static String inDays(int days, String pattern) {
        // Dates are relative to today so the links stay in the future; Calendar.add rolls the
        // month, so two days from the 30th of a 31-day month is the 1st of the next.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        // Locale.ENGLISH keeps the digits independent of the JVM's default locale.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(c.getTime());
    }

    @Test
    public void aSiteHotelSearchOpensTheHotelResults() {
        // Check-in is 20 days out and check-out 22; the test checks only the region from the third
        // path segment as the regionId extra.
        android.app.Activity router = open("https://in.travel-site.example/hotels/search/R1207/"
                + inDays(20, "yyyy-MM-dd") + "/" + inDays(22, "yyyy-MM-dd") + "/1/2-1-7/");
        assertEquals(DeepLinkActivity.class, router.getClass());
        Intent target = started(router);
        assertEquals(HotelSearchResultActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("R1207", target.getStringExtra("regionId"));
    }

    @Test
    public void aFlightSearchLinkOpensTheFlightResults() {
        // The link gives the date as MM/dd/yyyy, while the check below compares it as yyyy-MM-dd,
        // so a month and day swapped in parsing would fail.
        android.app.Activity home = open("https://in.travel.example/flight/search?returnType=one-way&source=DEL"
                + "&sourceL=New%20Delhi&destination=BOM&destinationL=Mumbai&date=" + inDays(25, "MM/dd/yyyy")
                + "&numAdults=2&numChildren=0&numInfants=0&domesinter=domestic");
        assertEquals(CategoryActivity.class, home.getClass());
        assertEquals(FlightSearchResultActivity.class.getName(), started(home).getComponent().getClassName());

        FlightSearchRequest search = Util.parseGson(FlightSearchRequest.class,
                PreferenceManagerHelper.getString(home, PreferenceKey.RECENTLY_SEARCHED_FLIGHT, ""));
        assertEquals("DEL", search.getSectorInfoList().get(0).getSource().getCode());
        assertEquals("BOM", search.getSectorInfoList().get(0).getDestination().getCode());
        assertEquals(inDays(25, "yyyy-MM-dd"), new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                .format(search.getSectorInfoList().get(0).getDate().getTime()));
        assertTrue(search.isDomestic());
    }

    // a product page of the site with activity=HOTEL / BUS / HOLIDAYS, and one naming a screen
    @Test
    public void aProductPageWithAnActivityOpensItsSearch() {
        CategoryActivity home = (CategoryActivity) Account.follow(open("https://in.travel-site.example/hotels?activity=HOTEL&city=R1207&cityname=Goa"), CategoryActivity.class);
        Intent hotels = started(home);
        assertEquals(HotelSearchResultActivity.class.getName(), hotels.getComponent().getClassName());

        home = Account.follow(open("https://in.travel-site.example/bus?activity=BUS&sourceCity=3&sourceName=bangalore"
                + "&destinationCity=102&destinationName=chennai"), CategoryActivity.class);
        // The bus route stores its page in preferences; the lowercase city names of the link come
        // back capitalised.
        SaveBusFragment bus = PreferenceManagerHelper.getObject(home, PreferenceKey.BUS_FRAGMENT_PAGE, SaveBusFragment.class);
        assertEquals("Bangalore", bus.getSource().getCityName());
        assertEquals("Chennai", bus.getDestination().getCityName());

        home = Account.follow(open("https://in.travel-site.example/holidays?activity=HOLIDAYS&id=12&pType=CITY&sourceName=Goa"), CategoryActivity.class);
        Intent holidays = started(home);
        assertEquals(HolidayPackagesActivity.class.getName(), holidays.getComponent().getClassName());

        // The activity parameter holds a full class name, and code 7 becomes the request code of
        // the result launch checked below.
        home = (CategoryActivity) open("https://in.travel.example/mobileapp?activity=" + ComplaintStatusActivity.class.getName() + "&code=7");
        org.robolectric.shadows.ShadowActivity.IntentForResult screen = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ComplaintStatusActivity.class.getName(), screen.intent.getComponent().getClassName());
        assertEquals(7, screen.requestCode);
    }

    // a link naming the flight review screen carries none of the flight it would reprice
    @Test
    public void aLinkNamingTheFlightReviewGoesBackHome() {
        CategoryActivity home = (CategoryActivity) open("https://in.travel.example/mobileapp?activity="
                + BookingConfirmationActivity.class.getName());
        BookingConfirmationActivity review = Account.follow(home, BookingConfirmationActivity.class);
        // Without the flight it would reprice, the review screen finishes itself and starts the
        // home again.
        assertTrue(review.isFinishing());
        assertEquals(CategoryActivity.class.getName(), started(review).getComponent().getClassName());
    }
}
