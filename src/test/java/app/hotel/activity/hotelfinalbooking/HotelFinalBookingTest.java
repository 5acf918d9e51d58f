/*
 * Follows a Pay@Hotel stay from the guest form through payment to its status screen. It reuses
 * GuestDetailTest.openGuests and fill, sends the form, builds the payment screen from the intent
 * it started and presses pay. It then builds HotelFinalBookingActivity from the next started
 * intent and checks that the backend holds an order under the booking reference it carries. Last,
 * it waits for the confirmed status and checks the hotel, reference, stay length and guests that
 * the screen shows.
 */
package app.hotel.activity.hotelfinalbooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.hotel.activity.guestdetail.GuestDetailActivity;
import app.hotel.activity.guestdetail.GuestDetailTest;
import app.hotel.HotelProcessState;
import app.via.library.R;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;

import backend.Backend;
import backend.BackendRule;
import backend.HotelEndpoints;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.Screen;

/** The status of the booked stay, as the payment hands it on. */
@RunWith(RobolectricTestRunner.class)
public class HotelFinalBookingTest {

    /**
     * One backend shared by every test in the class.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clearProcessState() {
        HotelProcessState.clear();
    }

    // From the payment screen: a stay paid at the hotel is booked there (HOTEL_BOOK) and
    // its status screen opens for the reference; the status is asked again until confirmed.
    @Test
    public void theBookedStayIsPolledUntilConfirmedAndShowsItsGuests() {
        GuestDetailActivity guests = GuestDetailTest.openGuests(1, "Sea View Suite [ With Breakfast ]", "Pay@Hotel");
        GuestDetailTest.fill(guests, "Asha", "Rao", "asha@mail.test");
        guests.findViewById(R.id.bBookHotel).performClick();
        Screen.settle();
        Intent payment = shadowOf(guests).getNextStartedActivity();
        BookingPaymentOptionActivity pay = Robolectric.buildActivity(BookingPaymentOptionActivity.class, payment).setup().get();
        Screen.settle();
        pay.binding.bPaySecurely.performClick();
        // Payment answers asynchronously; peekNextStartedActivity does not take the intent, so the
        // getNextStartedActivity that follows still returns it.
        assertTrue(Screen.settleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null));
        Intent status = shadowOf(pay).getNextStartedActivity();
        assertEquals(HotelFinalBookingActivity.class.getName(), status.getComponent().getClassName());
        String reference = status.getStringExtra("bookingRequestId");
        // The reference handed to the status screen is the key of the booked order in the backend.
        assertTrue(Backend.part(HotelEndpoints.class).orders.containsKey(reference));

        final HotelFinalBookingActivity activity = Robolectric.buildActivity(HotelFinalBookingActivity.class, status).setup().get();
        final TextView ticketStatus = activity.findViewById(R.id.tvHotelTicketStatus);
        // Keeps running queued work, including the status timer, until the status reads confirmed.
        assertTrue(Screen.settleUntil(() -> activity.getString(R.string.ticket_confirmed).equals(ticketStatus.getText().toString())));
        // asked once (payment in progress), then again by the status timer
        assertTrue(Backend.part(HotelEndpoints.class).orders.get(reference).retrieved >= 2);

        assertEquals("Sea Breeze Resort", ((TextView) activity.findViewById(R.id.tvHotelName)).getText().toString());
        assertEquals(reference, ((TextView) activity.findViewById(R.id.tvHotelFMNNumber)).getText().toString());
        // The default one-night stay shows as two days and one night.
        assertEquals("2D / 1N", ((TextView) activity.findViewById(R.id.tvStayDuration)).getText().toString());
        LinearLayout rooms = activity.findViewById(R.id.hotelPassengersLayout);
        assertEquals(1, rooms.getChildCount());
        // The guest shows with the title that fill picks from the spinner, followed by the first
        // and last names.
        assertTrue(Screen.visibleTexts(activity).contains("Mr Asha Rao"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvHotelETicket).getVisibility());
    }
}
