package app.holiday.activity.holidayfinalbooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import app.holiday.HolidayFlow;
import app.holiday.activity.holidaypassengerdetails.HolidayPassengerDetailActivity;
import app.via.library.R;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.activity.paymentoption.HolidayPaymentSteps;

import backend.Backend;
import backend.BackendRule;
import backend.HolidayEndpoints;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;



import start.Screen;

/** The holiday ticket of a booking, as the payment hands it on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class HolidayFinalBookingTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clearProcessState() {
        HolidayFlow.clearProcessState();
    }

    // The guest screen hands the booking to the payment screen (with the payment options the
    // app fetched at its start), which books it under a reference and opens the bank's page; paid
    // there, the bank returns to the app's server and the ticket screen of the reference shows
    // the confirmed package and its guest.
    @Test
    public void paidBookingShowsItsConfirmedTicket() throws Exception {
        HolidayPassengerDetailActivity guests = HolidayFlow.bookForOne();
        Intent payment = HolidayFlow.payForOne(guests);
        BookingPaymentOptionActivity options = Robolectric.buildActivity(BookingPaymentOptionActivity.class, payment).setup().get();
        Screen.settle();
        HolidayPaymentSteps.enterCard(options, "4111111111111111");
        Intent bankPageIntent = HolidayPaymentSteps.pay(options);
        String reference = bankPageIntent.getStringExtra("bookingRequestId");
        assertEquals("NEW", Backend.part(HolidayEndpoints.class).bookings.get(reference).get("status").getAsString());

        // the bank's page, in place of the web view (which loads nothing here)
        Intent ticketIntent = HolidayPaymentSteps.payOnBankPage(bankPageIntent);
        assertEquals(HolidayFinalBookingActivity.class.getName(), ticketIntent.getComponent().getClassName());
        HolidayFinalBookingActivity ticket = Robolectric.buildActivity(HolidayFinalBookingActivity.class, ticketIntent).setup().get();
        TextView status = ticket.findViewById(R.id.tvHolidayTicketStatus);
        assertTrue(Screen.settleUntil(() -> ticket.getString(R.string.ticket_confirmed).contentEquals(status.getText())));
        assertEquals(reference, ((TextView) ticket.findViewById(R.id.tvHolidayFMNNumber)).getText().toString());
        assertEquals("Goa Beach Escape", ((TextView) ticket.findViewById(R.id.tvPackageName)).getText().toString());
        assertTrue(((TextView) ticket.findViewById(R.id.tvGuestNames)).getText().toString().contains("Mr Sam Kumar"));
        assertEquals("Goa:   Sea Breeze Resort", ((TextView) ticket.findViewById(R.id.tvHotelCity)).getText().toString());
    }
}
