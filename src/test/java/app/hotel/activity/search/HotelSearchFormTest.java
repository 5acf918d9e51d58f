/*
 * Robolectric tests of the home screen's hotel search form. openHotelPage starts the home activity
 * on its hotel page, and pickDates answers the calendar the form opens as the picker would. The
 * first test reads back the search request that the form hands to the results screen. The second
 * checks that a check-in in the past leaves the earlier stay in place. HotelSearchResultTest
 * reuses openHotelPage to reach the form, so that method must keep opening the hotel page on its
 * own.
 */
package app.hotel.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.PreferenceKey;
import app.hotel.activity.search.result.HotelSearchResultActivity;
import app.util.Constants;
import app.util.DateUtil;
import app.util.Util;
import app.hotel.HotelProcessState;
import app.via.library.R;
import app.zenvivel.calendar.CalendarPickerActivity;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.util.PreferenceManagerHelper;

import backend.BackendRule;

import com.pelvevan.uapi.v3.hotels.search.request.HotelSearchRequest;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;

import start.Screen;

/** The hotel search form of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HotelSearchFormTest {

    /**
     * A class rule, so a single BackendRule wraps the whole class instead of being built again for
     * each test.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * Runs after every test, so what HotelProcessState.clear resets never carries over from one
     * test into the next, whatever order the tests run in.
     */
    @After
    public void clearProcessState() {
        HotelProcessState.clear();
    }

    /**
     * Public and static so the results tests can open the same page. It returns only after
     * Screen.settle, once the form has been laid out.
     */
    public static CategoryActivity openHotelPage() {
        // a phone in India, as the app's country follows the mobile network's
        Screen.device(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setNetworkCountryIso("in");
        // The DRAWER_ACTION extra "HOTEL" is what makes the home activity open on its hotel page
        // rather than its default one.
        Intent home = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)
                .putExtra(Constants.DRAWER_ACTION, "HOTEL");
        // setup() takes the activity through its create, start and resume steps, so its views
        // exist before any click.
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, home).setup().get();
        Screen.settle();
        return activity;
    }

    /**
     * Offsets today at the current clock time in the default time zone. Calendar rolls over month
     * ends, and a negative count goes into the past: -2 gives two days before now.
     */
    private static long daysFromNow(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return calendar.getTimeInMillis();
    }

    /** Picks the stay in the calendar the form opens, as the calendar hands it back. */
    public static void pickDates(CategoryActivity activity, long checkIn, long checkOut) {
        // Tapping the date row is expected to start the calendar for a result. If nothing was
        // started, the next line returns null and the test fails there.
        activity.findViewById(R.id.llCheckInCheckOutDate).performClick();
        ShadowActivity.IntentForResult calendar = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CalendarPickerActivity.class.getName(), calendar.intent.getComponent().getClassName());
        // receiveResult matches the request intent to its request code and delivers the reply to
        // the activity's onActivityResult. The checkin_date and checkout_date extras carry the
        // given epoch milliseconds unchanged.
        shadowOf(activity).receiveResult(calendar.intent, 424,
                new Intent().putExtra("checkin_date", checkIn).putExtra("checkout_date", checkOut));
        Screen.settle();
    }

    @Test
    public void searchOpensResultsForTheCityDatesAndRooms() {
        CategoryActivity activity = openHotelPage();
        // Goa is the form's city before the user picks anything, and the results tests rely on it.
        assertEquals("Goa", ((TextView) activity.findViewById(R.id.tvHotelCity)).getText().toString());

        // Three and five days out make a two-night stay that starts in the future.
        long checkIn = daysFromNow(3), checkOut = daysFromNow(5);
        pickDates(activity, checkIn, checkOut);

        // a second room with one child
        activity.findViewById(R.id.tvAddRoom).performClick();
        LinearLayout rooms = activity.findViewById(R.id.llHotelRooms);
        // The form starts with one room, so a single tap on tvAddRoom leaves two room rows.
        assertEquals(2, rooms.getChildCount());
        // Index 1 is the newly added second room, so the child goes there and the first room keeps
        // none.
        rooms.getChildAt(1).findViewById(R.id.tvAddChild).performClick();

        activity.findViewById(R.id.bSearch).performClick();
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(HotelSearchResultActivity.class.getName(), results.getComponent().getClassName());
        // The request travels as JSON in the hotel_request_v3 extra and is parsed back with
        // Util.parseGson into the same type.
        HotelSearchRequest request = Util.parseGson(results.getStringExtra("hotel_request_v3"), HotelSearchRequest.class);
        assertEquals("R101", request.getRegionIds().get(0));
        // Both dates are compared through DateUtil.getDateForApi, so the test holds whatever text
        // format the API uses.
        assertEquals(DateUtil.getDateForApi(checkIn), request.getCheckInDate());
        assertEquals(DateUtil.getDateForApi(checkOut), request.getCheckOutDate());
        assertEquals(2, request.getRooms().size());
        assertEquals(1, request.getRooms().get(1).getChildren().intValue());
        // One child gives one age entry, which shows that ages are kept per child.
        assertEquals(1, request.getRooms().get(1).getChildrenAges().size());
        assertEquals("Goa", results.getStringExtra("source_city"));
        // The default here is true, so a missing is_near_by extra fails the check instead of
        // passing it.
        assertEquals(false, results.getBooleanExtra("is_near_by", true));
    }

    @Test
    public void aPastCheckInIsRejectedAndTheStayKept() {
        CategoryActivity activity = openHotelPage();
        // A valid stay is stored first, so there is something for the rejected pick to leave in
        // place.
        long checkIn = daysFromNow(4), checkOut = daysFromNow(6);
        pickDates(activity, checkIn, checkOut);

        // A check-in two days ago with a check-out tomorrow must be refused.
        pickDates(activity, daysFromNow(-2), daysFromNow(1));
        assertTrue(Screen.visibleTexts(activity).contains(activity.getString(R.string.invalidDate)));
        // The form keeps its request in preferences under HOTEL_FRAGMENT. Reading it back shows
        // the rejected dates were never saved.
        HotelSearchRequest saved = PreferenceManagerHelper.getObject(activity, PreferenceKey.HOTEL_FRAGMENT, HotelSearchRequest.class);
        assertEquals(DateUtil.getDateForApi(checkIn), saved.getCheckInDate());
    }
}
