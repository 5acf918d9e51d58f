/*
 * Tests choosing a room, its reprice and the choice of how to pay, and provides openRooms and
 * book, which the guest tests reuse. openRooms goes through HotelDetailTest to the detail, taps
 * Book and builds RoomSelectActivity from the intent that started. roomNames reads the names of
 * the RoomResult items in the list adapter. book finds the row by name, clicks its Book button and
 * settles so that the reprice answers. Depending on the hotel and room, the tests then expect a
 * pay-option dialog, a direct start of the guest screen, a price-change confirmation, or the room
 * being taken off the list.
 */
package app.hotel.activity.hoteldetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.hotel.activity.guestdetail.GuestDetailActivity;
import app.hotel.HotelProcessState;
import app.via.library.R;

import backend.BackendRule;

import com.pelvevan.uapi.v3.hotels.search.response.RoomResult;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import start.Screen;

/** Choosing the room, its reprice and the pay option. */
@RunWith(RobolectricTestRunner.class)
public class RoomSelectTest {

    /**
     * One backend shared by every test in the class.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clearProcessState() {
        HotelProcessState.clear();
    }

    /** The rooms of the named Goa hotel, as its detail's "Select Rooms" opens them. */
    public static RoomSelectActivity openRooms(String hotelName) {
        return openRooms(hotelName, 1);
    }

    public static RoomSelectActivity openRooms(String hotelName, int roomCount) {
        HotelDetailActivity detail = HotelDetailTest.openDetail(hotelName, roomCount);
        detail.binding.bBookHotel.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        RoomSelectActivity rooms = Robolectric.buildActivity(RoomSelectActivity.class, intent).setup().get();
        Screen.settle();
        return rooms;
    }

    /**
     * Only RoomResult items are counted, so adapter items of other types, such as the see-more
     * footer, are left out; each rate plan row gives one name, such as "Sea View Suite [ With
     * Breakfast ]".
     */
    static List<String> roomNames(RoomSelectActivity rooms) {
        ListView list = rooms.findViewById(R.id.lvRoomTypes);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof RoomResult) names.add(((RoomResult) item).getRoomName());
        }
        return names;
    }

    /** Taps "Book" on the row of that room and lets the reprice answer. */
    public static void book(RoomSelectActivity rooms, String roomName) {
        ListView list = rooms.findViewById(R.id.lvRoomTypes);
        int position = roomNames(rooms).indexOf(roomName);
        // Fails with the list of known names when the room is not offered.
        assertTrue(roomName + " in " + roomNames(rooms), position >= 0);
        // A fresh row is built from the adapter and its Book button clicked, so the row does not
        // need to be on screen.
        View row = list.getAdapter().getView(position, null, list);
        row.findViewById(R.id.btBookButton).performClick();
        Screen.settle();
    }

    @Test
    public void aRoomWithSeveralPayOptionsAsksHowToPayAndGoesToTheGuests() {
        RoomSelectActivity rooms = openRooms("Sea Breeze Resort");
        // two rate plans a room: one row each
        assertEquals(4, roomNames(rooms).size());
        assertTrue(roomNames(rooms).contains("Sea View Suite [ With Breakfast ]"));

        book(rooms, "Sea View Suite [ With Breakfast ]");
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = options.getListView();
        // This room offers three ways to pay, each row labelled in tvQuery.
        assertEquals(3, list.getAdapter().getCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tvQuery)).getText().toString());
        }
        int payAtHotel = names.indexOf("Pay@Hotel");
        assertTrue(names.toString(), payAtHotel >= 0);
        // Picking Pay@Hotel starts the guest screen with that option and with the reprice
        // response, whose bookingKey begins with BK.
        list.performItemClick(null, payAtHotel, 0);

        Intent guests = shadowOf(rooms).getNextStartedActivity();
        assertEquals(GuestDetailActivity.class.getName(), guests.getComponent().getClassName());
        assertEquals("Pay@Hotel", guests.getStringExtra("Hotel_book_option"));
        assertTrue(guests.getStringExtra("hotel_reprice_response_v3").contains("\"bookingKey\":\"BK"));
    }

    @Test
    public void aPayNowOnlyRoomGoesStraightToTheGuests() {
        RoomSelectActivity rooms = openRooms("Sea Breeze Resort");
        // This room has only Pay Now, so no dialog opens and the guest screen starts straight
        // away.
        book(rooms, "Deluxe Room [ Room Only ]");
        Intent guests = shadowOf(rooms).getNextStartedActivity();
        assertEquals(GuestDetailActivity.class.getName(), guests.getComponent().getClassName());
        assertEquals("Pay Now", guests.getStringExtra("Hotel_book_option"));
    }

    @Test
    public void aChangedPriceIsConfirmedFirst() {
        RoomSelectActivity rooms = openRooms("Fort View Hotel");
        book(rooms, "Heritage Room [ Room Only ]");
        // A changed price holds back the guest screen until it is confirmed.
        assertNull(shadowOf(rooms).getNextStartedActivity());
        AlertDialog confirmation = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(confirmation).getMessage().toString().contains(rooms.getString(R.string.the_room_price_changed_from)));
        // Confirming with the positive button lets the guest screen start.
        confirmation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
        assertEquals(GuestDetailActivity.class.getName(), shadowOf(rooms).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSoldOutRoomIsTakenOffTheList() {
        RoomSelectActivity rooms = openRooms("Palm Grove Inn");
        assertTrue(roomNames(rooms).contains("Family Room [ Room Only ]"));
        // A sold-out room shows the no-longer-available message, leaves the list and starts
        // nothing.
        book(rooms, "Family Room [ Room Only ]");
        assertTrue(Screen.visibleTexts(rooms).contains(rooms.getString(R.string.selected_room_is_no_longer_available)));
        assertFalse(roomNames(rooms).contains("Family Room [ Room Only ]"));
        assertNull(shadowOf(rooms).getNextStartedActivity());
    }

    @Test
    public void aSoldOutRoomStaysOffTheListAfterSeeMoreAndSeeLess() {
        RoomSelectActivity rooms = openRooms("Palm Grove Inn");
        book(rooms, "Family Room [ Room Only ]");
        assertFalse(roomNames(rooms).contains("Family Room [ Room Only ]"));

        ListView list = rooms.findViewById(R.id.lvRoomTypes);
        // The footer is the last adapter item; the same view is clicked twice, toggling to one row
        // a room and back.
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        footer.performClick(); // see more: one row a room
        Screen.settle();
        footer.performClick(); // see less: one row a rate plan again
        Screen.settle();
        // Standard Room is listed again after the toggle, but Family Room stays off it.
        assertTrue(roomNames(rooms).contains("Standard Room [ Room Only ]"));
        assertFalse(roomNames(rooms).contains("Family Room [ Room Only ]"));
    }
}
