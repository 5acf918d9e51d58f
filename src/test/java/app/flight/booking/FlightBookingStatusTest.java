package app.flight.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.flight.FlightSteps;
import app.via.library.R;
import app.zenvivel.activity.finalbooking.FinalBookingStatusActivity;
import app.zenvivel.activity.finalpayment.WebViewPaymentActivity;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.activity.paymentoption.HolidayPaymentSteps;
import app.zenvivel.activity.paymentoption.HotelPayNowTest;
import app.zenvivel.activity.travelerinformation.TravelerInformationActivity;
import backend.Backend;
import backend.BackendRule;
import backend.PaymentEndpoints;
import backend.WalletAccountEndpoints;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import start.Screen;

/** The booking handed to the payment screen, paid at the bank, and its final status. */
@RunWith(RobolectricTestRunner.class)
public class FlightBookingStatusTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void reset() {
        FlightSteps.reset();
    }

    /**
     * Two adults on Air India 865 paid by card: the flight order is held for the fare, the bank's
     * page takes the payment, and the status screen shows the ticket confirmed with the flight
     * and the travellers.
     */
    @Test
    public void paidBookingEndsConfirmed() throws Exception {
        TravelerInformationActivity form = FlightSteps.travellerForm(20, 2, 2);
        double fare = form.apResponse.getTotalFare();
        FlightSteps.fillTravellers(form);
        FlightSteps.signIn();
        BookingPaymentOptionActivity options = Robolectric.buildActivity(BookingPaymentOptionActivity.class, FlightSteps.book(form)).setup().get();
        Screen.settle();

        HolidayPaymentSteps.enterCard(options, "4111111111111111");
        Intent bankPage = HolidayPaymentSteps.pay(options);
        assertNotNull(bankPage);
        assertEquals(WebViewPaymentActivity.class.getName(), bankPage.getComponent().getClassName());
        String reference = bankPage.getStringExtra("bookingRequestId");
        PaymentEndpoints.Booking order = Backend.part(PaymentEndpoints.class).booking(reference);
        assertEquals("FLIGHT", order.product);
        assertEquals("HELD", order.status);
        // the fare with the card's fee, as the payment screen showed it to pay
        assertTrue(order.amount.compareTo(BigDecimal.valueOf(fare)) > 0);
        assertEquals(options.binding.tvBalanceAmount.getText().toString(), app.util.Util.formatPrice(order.amount.doubleValue(), options.getCurrencyObject(), 0));

        // the bank's page: paid, and back to the app's server, which the web view follows
        while (shadowOf(options).getNextStartedActivity() != null) {
            // the screens opened before this one are done with
        }
        WebViewPaymentActivity bank = Robolectric.buildActivity(WebViewPaymentActivity.class, bankPage).setup().get();
        app.zenvivel.activity.paymentoption.HolidayPaymentSteps.onTheBankPage(bank, "pay");
        Screen.settle();
        assertEquals("CONFIRMED", order.status);

        Intent statusIntent = shadowOf(bank).getNextStartedActivity();
        assertEquals(FinalBookingStatusActivity.class.getName(), statusIntent.getComponent().getClassName());
        assertEquals(reference, statusIntent.getStringExtra("bookingRequestId"));
        FinalBookingStatusActivity status = Robolectric.buildActivity(FinalBookingStatusActivity.class, statusIntent).setup().get();
        Screen.settle();
        assertEquals(status.getString(R.string.ticket_confirmed),
                ((TextView) status.findViewById(R.id.tvTicketStatusMessage)).getText().toString());
        java.util.List<String> shown = Screen.visibleTexts(status);
        assertTrue(shown.toString(), shown.contains("865") && shown.contains("Mr Ravi Rao") && shown.contains("Ms Asha Rao"));
    }

    /**
     * Signed in to the EbixCash wallet (the home's wallet entry), the flight's payment screen
     * offers the wallet; paying with it debits the wallet by the amount charged, with no bank
     * page, and the status screen shows the ticket confirmed.
     */
    @Test
    public void bookingPaidFromTheEbixCashWalletDebitsTheWallet() {
        WalletAccountEndpoints.Wallet wallet = HotelPayNowTest.signedInWalletHolding("50000.00"); // enough for the fare
        TravelerInformationActivity form = FlightSteps.travellerForm(20, 2, 2);
        FlightSteps.fillTravellers(form);
        BookingPaymentOptionActivity options = Robolectric.buildActivity(BookingPaymentOptionActivity.class, FlightSteps.book(form)).setup().get();
        assertTrue(Screen.settleUntil(() -> options.binding.llItzOptionTitle.getVisibility() == View.VISIBLE));

        options.binding.llItzOptionTitle.performClick();
        Intent statusIntent = HolidayPaymentSteps.pay(options);
        assertEquals(FinalBookingStatusActivity.class.getName(), statusIntent.getComponent().getClassName());
        PaymentEndpoints.Booking order = Backend.part(PaymentEndpoints.class).booking(statusIntent.getStringExtra("bookingRequestId"));
        assertEquals(0, new BigDecimal("50000.00").subtract(order.amount).compareTo(wallet.balance));
        FinalBookingStatusActivity status = Robolectric.buildActivity(FinalBookingStatusActivity.class, statusIntent).setup().get();
        TextView ticket = status.findViewById(R.id.tvTicketStatusMessage);
        assertTrue(Screen.settleUntil(() -> status.getString(R.string.ticket_confirmed).contentEquals(ticket.getText())));
    }
}
