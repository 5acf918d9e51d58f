/*
 * Tests the hotel detail screen and provides openDetail, which RoomSelectTest uses to reach the
 * room list. openDetail searches Goa for the given number of rooms, clicks the named hotel's row
 * in the results and builds HotelDetailActivity from the intent that started. It then waits until
 * the Book button is visible before handing back the screen. The tests check the title, the
 * cheapest fare, the rooms summary and the review, the intent that opens the rooms, and the photo
 * gallery opening at the tapped photo.
 */
package app.hotel.activity.hoteldetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.hotel.activity.search.result.HotelSearchResultActivity;
import app.hotel.activity.search.result.HotelSearchResultTestAccess;
import app.hotel.HotelProcessState;
import app.via.library.R;

import backend.BackendRule;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.Screen;

/** The hotel detail with its photos and reviews. */
@RunWith(RobolectricTestRunner.class)
public class HotelDetailTest {

    /**
     * One backend shared by every test in the class.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clearProcessState() {
        HotelProcessState.clear();
    }

    /** Opens the detail of the named Goa hotel from the results, as a tap on its row does. */
    public static HotelDetailActivity openDetail(String hotelName) {
        // One room unless a caller asks for more.
        return openDetail(hotelName, 1);
    }

    public static HotelDetailActivity openDetail(String hotelName, int rooms) {
        HotelSearchResultActivity results = HotelSearchResultTestAccess.searchGoa(rooms);
        ListView list = results.findViewById(R.id.lvHotelSearchResults);
        // The position comes from the hotel names listed in the results, so the name must be among
        // them.
        int position = HotelSearchResultTestAccess.names(results).indexOf(hotelName);
        // The click gets the row view built by the adapter, the same way a tap on the row would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        Intent intent = shadowOf(results).getNextStartedActivity();
        final HotelDetailActivity detail = Robolectric.buildActivity(HotelDetailActivity.class, intent).setup().get();
        // The detail loads asynchronously; settleUntil runs queued work until the Book button
        // shows and returns false if it never does.
        assertTrue(Screen.settleUntil(() -> detail.binding.bBookHotel.getVisibility() == View.VISIBLE));
        return detail;
    }

    @Test
    public void theDetailShowsTheHotelAndItsCheapestStayAndLeadsToTheRooms() {
        HotelDetailActivity detail = openDetail("Sea Breeze Resort");
        // two nights (the form's default stay of one night) for one room: the cheapest plan is
        // the Deluxe Room of supplier 2, 4000 x 0.95 a night
        assertEquals("Sea Breeze Resort", detail.binding.collapsingToolbar.getTitle().toString());
        // The message argument prints the actual fare text if the check fails; contains leaves
        // room for a currency sign and formatting around 3,800.
        assertTrue(detail.binding.tvStartRoomFare.getText().toString(), detail.binding.tvStartRoomFare.getText().toString().contains("3,800"));
        // The default search is one room for two adults.
        assertEquals("1 " + detail.getString(R.string.rooms) + ", 2 Adults", detail.binding.tvHotelNoRooms.getText().toString());
        assertEquals(1, detail.binding.llHotelReview.getChildCount());
        assertEquals("Stay at Sea Breeze Resort",
                ((TextView) detail.binding.llHotelReview.getChildAt(0).findViewById(R.id.tvReviewTitle)).getText().toString());

        detail.binding.bBookHotel.performClick();
        Intent rooms = shadowOf(detail).getNextStartedActivity();
        assertEquals(RoomSelectActivity.class.getName(), rooms.getComponent().getClassName());
        // The rooms screen gets the hotel id, 1001, and the room list as JSON, which names every
        // room, including Sea View Suite.
        assertEquals(1001, rooms.getIntExtra("hotel_id", 0));
        assertTrue(rooms.getStringExtra("room_details_list").contains("Sea View Suite"));
    }

    @Test
    public void thePhotosOpenInTheGalleryAtTheTappedOne() {
        HotelDetailActivity detail = openDetail("Palm Grove Inn");
        // Palm Grove Inn has three photos; tapping the one at index 1 opens the gallery at that
        // photo.
        assertEquals(3, detail.binding.llHotelImages.getChildCount());
        detail.binding.llHotelImages.getChildAt(1).performClick();
        Intent gallery = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), gallery.getComponent().getClassName());
        PhotoViewActivity photos = Robolectric.buildActivity(PhotoViewActivity.class, gallery).setup().get();
        Screen.settle();
        // The gallery counter is one-based, so index 1 of three reads 2 / 3.
        assertEquals("2 / 3", ((TextView) photos.findViewById(R.id.tvGalleryText)).getText().toString());
        assertTrue(Screen.visibleTexts(photos).contains("Palm Grove Inn 2"));
    }
}
