/*
 * Drives a bus booking end to end through BusFlow and HolidayPaymentSteps: search, results, seat
 * map, travellers, payment options, the bank's web page, then the status screen. Each screen is
 * built by Robolectric from the intent the previous one started. Both tests run against one
 * BackendRule for the class, and after each test the process state is emptied so the next starts
 * from scratch. The assertions read only texts and view visibility on the status screen.
 */
package app.bus.activity.busfinalbooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.bus.BusFlow;
import app.bus.activity.passengerdetail.BusPassengerDetailActivity;
import app.via.library.R;

import backend.BackendRule;

import app.zenvivel.activity.finalpayment.WebViewPaymentActivity;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.activity.paymentoption.HolidayPaymentSteps;



import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;



import start.Screen;

/**
 * B8: paid on the payment screen and the bank's page, the status screen shows the itinerary the
 * app kept and polls the booking; an order still being issued is shown as such until "check
 * status" finds it confirmed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class BusFinalBookingTest {

    /**
     * Applied once around the whole class, so both tests talk to the same backend.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clear() {
        // Preferences, including the stored search, and link throttling times stay in the process;
        // without this a later test could inherit them.
        BusFlow.clearProcessState();
    }

    /**
     * Meera Iyer books a seat on the Goa - Mumbai Neeta bus, pays by card on the payment screen and
     * pays or cancels on the bank's page; the web view hands on to the status screen.
     */
    private static BusFinalBookingActivity bookAndLeaveTheBankPage(String decision) throws Exception {
        // Goa (3) to Mumbai (1), one seat, one way: the first Neeta Travels bus, one free seat,
        // and the first boarding and drop points.
        BusPassengerDetailActivity travellers = BusFlow.travellers(BusFlow.seatMap(BusFlow.pickBus(
                BusFlow.results(BusFlow.search("Goa", "3", "Mumbai", "1", 1, false)), "Neeta Travels")), 1);
        ((Spinner) travellers.findViewById(R.id.spBusPassengerTitle)).setSelection(4);
        ((EditText) travellers.findViewById(R.id.etBusPassengerName)).setText("Meera");
        ((EditText) travellers.findViewById(R.id.etBusPassengerLastName)).setText("Iyer");
        ((EditText) travellers.findViewById(R.id.etBusPassengerAge)).setText("29");
        ((EditText) travellers.findViewById(R.id.etBusPassengerEmail)).setText("meera@mail.in");
        ((EditText) travellers.findViewById(R.id.etBusPassengerMobile)).setText("9811122233");
        ((CheckBox) travellers.findViewById(R.id.cbTermsCond)).setChecked(true);
        ((CheckBox) travellers.findViewById(R.id.cbFarePolicy)).setChecked(true);
        // Robolectric only records started activities, so each next screen is built from the
        // intent taken from the shadow.
        travellers.findViewById(R.id.btBusBook).performClick();
        Screen.settle();
        BookingPaymentOptionActivity options = Robolectric.buildActivity(BookingPaymentOptionActivity.class,
                shadowOf(travellers).getNextStartedActivity()).setup().get();
        Screen.settle();
        HolidayPaymentSteps.enterCard(options, "4111111111111111");
        Intent bankPageIntent = HolidayPaymentSteps.pay(options);
        assertEquals(WebViewPaymentActivity.class.getName(), bankPageIntent.getComponent().getClassName());
        // Kept to check that the same reference reaches the status screen.
        String reference = bankPageIntent.getStringExtra("bookingRequestId");

        WebViewPaymentActivity bankPage = Robolectric.buildActivity(WebViewPaymentActivity.class, bankPageIntent).setup().get();
        HolidayPaymentSteps.onTheBankPage(bankPage, decision);
        Screen.settle();
        // Leaving the bank page, whether paid or cancelled, must start the status screen with that
        // reference.
        Intent paid = shadowOf(bankPage).getNextStartedActivity();
        assertEquals(BusFinalBookingActivity.class.getName(), paid.getComponent().getClassName());
        assertEquals(reference, paid.getStringExtra("bookingRequestId"));

        BusFinalBookingActivity status = Robolectric.buildActivity(BusFinalBookingActivity.class, paid).setup().get();
        Screen.settle();
        return status;
    }

    @Test
    public void anOrderBeingIssuedShowsAsSuchThenConfirmedWithItsTicket() throws Exception {
        // After "pay", the backend first reports the order as still being issued.
        BusFinalBookingActivity status = bookAndLeaveTheBankPage("pay");
        String reference = status.getIntent().getStringExtra("bookingRequestId");
        TextView statusText = status.findViewById(R.id.tvStatus);
        assertEquals(status.getString(R.string.bus_ticket_under_process), statusText.getText().toString());
        assertEquals(View.VISIBLE, status.findViewById(R.id.btBusCheckStatus).getVisibility());
        // The traveller's name comes from the kept itinerary and shows before any confirmation.
        assertTrue(Screen.visibleTexts(status).contains("Meera Iyer"));

        // One press polls the booking once more, and this time it is confirmed.
        status.findViewById(R.id.btBusCheckStatus).performClick();
        Screen.settle();
        assertEquals(status.getString(R.string.ticket_confirmed), statusText.getText().toString());
        assertEquals(View.VISIBLE, status.findViewById(R.id.llBusETicket).getVisibility());
        assertEquals(reference, ((TextView) status.findViewById(R.id.tvBookingId)).getText().toString());
        // Only the start is compared, so any text after 350 in the price is not checked.
        assertTrue(((TextView) status.findViewById(R.id.tvBusTotalPrice)).getText().toString().startsWith("350"));
    }

    /** A payment cancelled on the bank's page: the order is not confirmed, no ticket shows. */
    @Test
    public void aPaymentCancelledAtTheBankLeavesTheTicketNotConfirmed() throws Exception {
        BusFinalBookingActivity status = bookAndLeaveTheBankPage("cancel");
        assertEquals(status.getString(R.string.ticket_not_confirmed), ((TextView) status.findViewById(R.id.tvStatus)).getText().toString());
        // GONE, not merely invisible: the e-ticket section takes no space.
        assertEquals(View.GONE, status.findViewById(R.id.llBusETicket).getVisibility());
    }
}
