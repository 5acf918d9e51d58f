/*
 * Tests paying later for a blocked flight booking from its order details screen. Each test finds
 * the same BLOCKED order in the class-wide backend and opens it signed in. Once the server work
 * settles, Pay now starts BookingPaymentOptionActivity for a result, and the tests read the extras
 * of that intent. When the order carries a new fare, a dialog must be accepted first. The last
 * test builds the payment screen, the bank's page and the status screen in turn, each from the
 * intent the one before it started, and checks that the amount shown stays the same up to the
 * confirmed status.
 */
package app.zenvivel.activity.postbooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.finalbooking.FinalBookingStatusActivity;
import app.zenvivel.activity.finalpayment.WebViewPaymentActivity;
import app.zenvivel.activity.orderdetail.OrderDetailsActivity;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.activity.paymentoption.HolidayPaymentSteps;
import app.zenvivel.login.Account;
import backend.Backend;
import backend.BackendRule;
import backend.OrdersEndpoints;
import backend.PaymentEndpoints;
import start.Screen;

import com.pelvevan.uapi.payment.PaymentConfigurationResponse;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Pay now of a blocked flight from its order details: the fare is checked again, the payment
 * media are fetched and the payment screen opens for the booking's amount as a post-payment.
 * The last test pays the blocked order (so it runs last: by name).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FlightPostBookingTest {

    /**
     * Static, so the backend and its orders live for the whole class. A change one test makes to
     * an order, such as its new fare or its status, is still there for the next test.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clearProcessState() {
        // Resets the app's sign-in and process state after each test, so the next test signs in
        // afresh.
        Account.clearProcessState();
    }

    @Test
    public void payNowOfABlockedFlightOpensThePaymentScreen() {
        OrdersEndpoints.Order order = Backend.part(OrdersEndpoints.class).find(OrdersEndpoints.EMAIL, "FLIGHT", "BLOCKED");
        // Sorted by name, aChangedFare runs before this test and leaves a new fare of 3610 on this
        // same order object. Clearing it lets Pay now go straight to the payment screen.
        order.newFare = null;
        String reference = order.reference;
        OrderDetailsActivity screen = Account.signedInFlightOrder(order.reference);

        TextView payNow = screen.findViewById(R.id.btCheckStatus);
        assertEquals(screen.getString(R.string.pay_now), payNow.getText().toString());
        payNow.performClick();
        // The payment screen starts only after the server calls behind Pay now return, so the
        // looper is settled until a started activity is queued.
        assertTrue(Screen.settleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null));

        // Pay now starts the payment screen for a result, so the intent is read from the
        // for-result queue.
        Intent payment = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(BookingPaymentOptionActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("AIRORDER", payment.getStringExtra("product_flow"));
        assertEquals(reference, payment.getStringExtra("bookingId"));
        // The booking's own amount of 3250, as the text of a double.
        assertEquals("3250.0", payment.getStringExtra("amountToCharge"));
        assertTrue(payment.getBooleanExtra("IS_POST_PAYMENT", false));
        // The payment configuration travels as JSON; parsed back with Gson, it must list four
        // payment media.
        assertEquals(4, Util.parseGson(PaymentConfigurationResponse.class, payment.getStringExtra("paymentFlow")).getMediumList().size());
    }

    @Test
    public void aChangedFareIsShownBeforeThePayment() {
        OrdersEndpoints.Order order = Backend.part(OrdersEndpoints.class).find(OrdersEndpoints.EMAIL, "FLIGHT", "BLOCKED");
        order.newFare = 3610d;
        OrderDetailsActivity screen = Account.signedInFlightOrder(order.reference);

        screen.findViewById(R.id.btCheckStatus).performClick();
        Screen.settle();
        // Keeps the last AlertDialog among all dialogs shown, so dialogs of other kinds shown
        // along the way are passed over.
        android.app.AlertDialog fare = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof android.app.AlertDialog) fare = (android.app.AlertDialog) d;
        }
        String message = Account.message(fare);
        // The fare dialog's text starts with the price-changed string and shows 3610 grouped as
        // 3,610.
        assertTrue(message, message.startsWith(screen.getString(R.string.price_changed)) && message.contains("3,610"));
        // Nothing is started until the dialog is accepted.
        assertTrue(shadowOf(screen).peekNextStartedActivity() == null);

        fare.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screen.settleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent payment = shadowOf(screen).getNextStartedActivity();
        assertEquals(BookingPaymentOptionActivity.class.getName(), payment.getComponent().getClassName());
        // the payment screen charges the accepted new fare, not the booking's old one
        assertEquals("3610.0", payment.getStringExtra("amountToCharge"));
    }

    /**
     * Pay now of the blocked flight as My Trips opens it, paid by card: the bank's page takes the
     * amount the payment screen showed (the card's fee included) and the status shows the order
     * confirmed with its reference and that total.
     */
    @Test
    public void payNowPaysTheBlockedFlightAtTheBank() throws Exception {
        OrdersEndpoints.Order order = Backend.part(OrdersEndpoints.class).find(OrdersEndpoints.EMAIL, "FLIGHT", "BLOCKED");
        // Cleared for the same reason as in the first test, because the changed-fare test ran
        // earlier.
        order.newFare = null;
        OrderDetailsActivity screen = Account.signedInFlightOrder(order.reference);
        screen.findViewById(R.id.btCheckStatus).performClick();
        assertTrue(Screen.settleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null));
        // The payment screen is built from the intent Pay now started and taken through its
        // lifecycle with setup.
        BookingPaymentOptionActivity options = Robolectric.buildActivity(BookingPaymentOptionActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        Screen.settle();

        HolidayPaymentSteps.enterCard(options, "4111111111111111");
        // Pay returns the intent of the bank's page once the card is entered.
        Intent bankPage = HolidayPaymentSteps.pay(options);
        assertEquals(WebViewPaymentActivity.class.getName(), bankPage.getComponent().getClassName());
        String shown = options.binding.tvBalanceAmount.getText().toString();
        PaymentEndpoints.Booking booking = Backend.part(PaymentEndpoints.class).booking(order.reference);
        // The balance shown must equal the backend booking's amount, formatted in the screen's
        // currency with no decimals.
        assertEquals(Util.formatPrice(booking.amount.doubleValue(), options.getCurrencyObject(), 0), shown);
        // The booked amount is higher than the 3250 the first test's intent carried.
        assertTrue(booking.amount.doubleValue() > 3250);

        WebViewPaymentActivity bank = Robolectric.buildActivity(WebViewPaymentActivity.class, bankPage).setup().get();
        // Acts on the bank's page with its pay action; after settling, the backend booking reads
        // CONFIRMED.
        HolidayPaymentSteps.onTheBankPage(bank, "pay");
        Screen.settle();
        assertEquals("CONFIRMED", booking.status);
        // The bank's page hands on to the status screen with the booking reference under
        // bookingRequestId.
        Intent statusIntent = shadowOf(bank).getNextStartedActivity();
        assertEquals(FinalBookingStatusActivity.class.getName(), statusIntent.getComponent().getClassName());
        assertEquals(order.reference, statusIntent.getStringExtra("bookingRequestId"));
        FinalBookingStatusActivity status = Robolectric.buildActivity(FinalBookingStatusActivity.class, statusIntent).setup().get();
        Screen.settle();
        assertEquals(status.getString(R.string.ticket_confirmed),
                ((TextView) status.findViewById(R.id.tvTicketStatusMessage)).getText().toString());
        // The status screen's total must be the same text the payment screen showed.
        assertEquals(shown, ((TextView) status.findViewById(R.id.tvTotalPrice)).getText().toString());
    }
}
