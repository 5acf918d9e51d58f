package app.hotel.activity.hotelfinalbooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.HttpLinks;
import app.hotel.activity.guestdetail.GuestDetailActivity;
import app.hotel.activity.guestdetail.GuestDetailTest;
import app.hotel.HotelProcessState;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;

import backend.Backend;
import backend.BackendRule;
import backend.HotelEndpoints;

import com.pelvevan.uapi.v3.hotels.book.HotelBookingResponse;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Screen;

/** H7: the status of the booked stay, as the payment hands it on. */
@RunWith(RobolectricTestRunner.class)
public class HotelFinalBookingTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clearProcessState() {
        HotelProcessState.clear();
    }

    /** Books the stay of the guest screen the way the payment screen does (HOTEL_BOOK) and returns its reference. */
    private static String book(GuestDetailActivity guests, String bookingRequest) {
        final String[] reference = new String[1];
        new ViaOkHttpClient<HotelBookingResponse>(guests, HttpLinks.LINK.HOTEL_BOOK, null,
                response -> reference[0] = response.getReference(), "", bookingRequest, "")
                .execute(true, HttpLinks.HOTEL_SERVER_IP);
        assertTrue(Screen.settleUntil(() -> reference[0] != null));
        return reference[0];
    }

    @Test
    public void theBookedStayIsPolledUntilConfirmedAndShowsItsGuests() {
        GuestDetailActivity guests = GuestDetailTest.openGuests(1, "Deluxe Room [ Room Only ]", null);
        GuestDetailTest.fill(guests, "Asha", "Rao", "asha@mail.test");
        guests.findViewById(R.id.bBookHotel).performClick();
        Screen.settle();
        Intent payment = shadowOf(guests).getNextStartedActivity();
        String reference = book(guests, payment.getStringExtra("hotel_booking_request"));

        Intent status = new Intent(RuntimeEnvironment.getApplication(), HotelFinalBookingActivity.class)
                .putExtra("bookingRequestId", reference);
        final HotelFinalBookingActivity activity = Robolectric.buildActivity(HotelFinalBookingActivity.class, status).setup().get();
        final TextView ticketStatus = activity.findViewById(R.id.tvHotelTicketStatus);
        assertTrue(Screen.settleUntil(() -> activity.getString(R.string.ticket_confirmed).equals(ticketStatus.getText().toString())));
        // asked once (payment in progress), then again by the status timer
        assertTrue(Backend.part(HotelEndpoints.class).orders.get(reference).retrieved >= 2);

        assertEquals("Sea Breeze Resort", ((TextView) activity.findViewById(R.id.tvHotelName)).getText().toString());
        assertEquals(reference, ((TextView) activity.findViewById(R.id.tvHotelFMNNumber)).getText().toString());
        assertEquals("2D / 1N", ((TextView) activity.findViewById(R.id.tvStayDuration)).getText().toString());
        LinearLayout rooms = activity.findViewById(R.id.hotelPassengersLayout);
        assertEquals(1, rooms.getChildCount());
        assertTrue(Screen.visibleTexts(activity).contains("Mr Asha Rao"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvHotelETicket).getVisibility());
    }
}
