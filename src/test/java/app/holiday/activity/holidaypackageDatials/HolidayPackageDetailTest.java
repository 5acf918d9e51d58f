package app.holiday.activity.holidaypackageDatials;

import static app.holiday.HolidayFlow.follow;
import static app.holiday.HolidayFlow.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.holiday.HolidayFlow;
import app.hotel.activity.hoteldetail.PhotoViewActivity;
import app.holiday.activity.holidaypassengerdetails.HolidayRoomDetailActivity;
import app.holiday.activity.holidaysendenquery.HolidaySendEnqueryActivity;
import app.util.Constants;
import app.via.library.R;

import backend.BackendRule;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.Screen;

/** A package's detail page (web page), its other hotel options, enquiry or booking; the
 *  detail screen drawn from the package data and its itinerary. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class HolidayPackageDetailTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clearProcessState() {
        HolidayFlow.clearProcessState();
    }

    // The page of the package; "more options" swaps in the deluxe hotels; an enquiry is
    // about the option shown, with its price; "book now" goes on to rooms and date.
    @Test
    public void otherOptionIsEnquiredOrBookedWithItsOwnPrice() {
        HolidaysPackageDetailActivity detail = HolidayFlow.openBeachPackage();
        WebView page = detail.findViewById(R.id.wvHolidaysDetail);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("P101"));
        assertEquals(3, ((LinearLayout) detail.findViewById(R.id.llHolidaysImages)).getChildCount());

        detail.findViewById(R.id.tvHolidayMoreOption).performClick();
        Screen.settle();
        HolidayFlow.pickInDialog(1);
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("P102"));

        detail.findViewById(R.id.tvChatIcon).performClick();
        Screen.settle();
        HolidayFlow.pickInDialog(0);
        Intent enquiry = started(detail, HolidaySendEnqueryActivity.class.getName());
        assertEquals("P102", enquiry.getStringExtra(Constants.PACKAGE_ID));
        assertEquals("Goa Beach Escape Deluxe", enquiry.getStringExtra(Constants.PACKAGE_NAME));
        // twin sharing 26000 less 10%, for two
        assertEquals(46800.0, enquiry.getDoubleExtra("package_price", 0), 0.001);

        detail.findViewById(R.id.tvChatIcon).performClick();
        Screen.settle();
        HolidayFlow.pickInDialog(1);
        Intent rooms = started(detail, HolidayRoomDetailActivity.class.getName());
        assertEquals("P102", rooms.getStringExtra(Constants.PACKAGE_ID));
    }

    // The package data screen: the package's facts, its hotel options and the day-wise
    // itinerary, one day opened on its own screen.
    @Test
    public void packageDataScreenShowsOptionsAndItinerary() {
        HolidayPackageDetailActivity detail = packageDataScreen();
        assertEquals("Goa Beach Escape", ((TextView) detail.findViewById(R.id.packageName)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.firstInclusion).getVisibility());
        LinearLayout options = detail.findViewById(R.id.llHotelOptions);
        assertEquals(2, options.getChildCount());

        options.getChildAt(1).findViewById(R.id.rbChangeHotel).performClick();
        assertEquals("Goa Beach Escape Deluxe", ((TextView) detail.findViewById(R.id.packageName)).getText().toString());

        LinearLayout days = detail.findViewById(R.id.llHorizontalView);
        assertEquals(4, days.getChildCount());
        days.getChildAt(1).findViewById(R.id.rlItineraryLayout).performClick();
        HolidayItineraryActivity itinerary = follow(detail, HolidayItineraryActivity.class);
        assertEquals(4, ((LinearLayout) itinerary.findViewById(R.id.llItineraryDetails)).getChildCount());
        assertTrue(HolidayFlow.texts(itinerary.findViewById(R.id.llItineraryDetails)).contains("Day in Goa"));
    }

    // The header image opens the gallery with the package's images as plain addresses, which
    // the gallery cannot read as photos: it closes instead of taking the app down.
    @Test
    public void packageImageTapDoesNotCrashTheGallery() {
        HolidayPackageDetailActivity detail = packageDataScreen();
        detail.findViewById(R.id.ivHolidayDetailImage).performClick();
        Intent gallery = started(detail, PhotoViewActivity.class.getName());
        assertTrue(Robolectric.buildActivity(PhotoViewActivity.class, gallery).setup().get().isFinishing());
    }

    /** The beach package's data screen, opened with the package and its city as the package page opens it. */
    private static HolidayPackageDetailActivity packageDataScreen() {
        HolidaysPackageDetailActivity web = HolidayFlow.openBeachPackage();
        Intent intent = new Intent(web, HolidayPackageDetailActivity.class)
                .putExtra("holiday_package_object", web.packageData.getJSON())
                .putExtra("CITY_RESULT", web.cityJson);
        HolidayPackageDetailActivity detail = Robolectric.buildActivity(HolidayPackageDetailActivity.class, intent).setup().get();
        Screen.settle();
        return detail;
    }
}
