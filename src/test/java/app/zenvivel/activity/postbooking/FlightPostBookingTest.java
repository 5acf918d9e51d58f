package app.zenvivel.activity.postbooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.orderdetail.OrderDetailsActivity;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.login.Account;
import backend.Backend;
import backend.BackendRule;
import backend.OrdersEndpoints;
import start.Screen;

import com.pelvevan.uapi.payment.PaymentConfigurationResponse;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Pay now of a blocked flight from its order details: the fare is checked again, the payment
 * media are fetched and the payment screen opens for the booking's amount as a post-payment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class FlightPostBookingTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clearProcessState() {
        Account.clearProcessState();
    }

    @Test
    public void payNowOfABlockedFlightOpensThePaymentScreen() {
        OrdersEndpoints.Order order = Backend.part(OrdersEndpoints.class).find(OrdersEndpoints.EMAIL, "FLIGHT", "BLOCKED");
        order.newFare = null;
        String reference = order.reference;
        Account.startHome();
        Account.signIn();
        Intent intent = new Intent(Account.app(), OrderDetailsActivity.class)
                .putExtra("fmnNumber", reference).putExtra("order_type", "FLIGHT");
        OrderDetailsActivity screen = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        Screen.settle();

        TextView payNow = screen.findViewById(R.id.btCheckStatus);
        assertEquals(screen.getString(R.string.pay_now), payNow.getText().toString());
        payNow.performClick();
        assertTrue(Screen.settleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null));

        Intent payment = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(BookingPaymentOptionActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("AIRORDER", payment.getStringExtra("product_flow"));
        assertEquals(reference, payment.getStringExtra("bookingId"));
        assertEquals("3250.0", payment.getStringExtra("amountToCharge"));
        assertTrue(payment.getBooleanExtra("IS_POST_PAYMENT", false));
        assertEquals(4, Util.parseGson(PaymentConfigurationResponse.class, payment.getStringExtra("paymentFlow")).getMediumList().size());
    }

    @Test
    public void aChangedFareIsShownBeforeThePayment() {
        OrdersEndpoints.Order order = Backend.part(OrdersEndpoints.class).find(OrdersEndpoints.EMAIL, "FLIGHT", "BLOCKED");
        order.newFare = 3610d;
        Account.startHome();
        Account.signIn();
        Intent intent = new Intent(Account.app(), OrderDetailsActivity.class)
                .putExtra("fmnNumber", order.reference).putExtra("order_type", "FLIGHT");
        OrderDetailsActivity screen = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        Screen.settle();

        screen.findViewById(R.id.btCheckStatus).performClick();
        Screen.settle();
        android.app.AlertDialog fare = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof android.app.AlertDialog) fare = (android.app.AlertDialog) d;
        }
        String message = Account.message(fare);
        assertTrue(message, message.startsWith(screen.getString(R.string.price_changed)) && message.contains("3,610"));
        assertTrue(shadowOf(screen).peekNextStartedActivity() == null);

        fare.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screen.settleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null));
        assertEquals(BookingPaymentOptionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
