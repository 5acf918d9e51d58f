/*
 * Tests an approver's decision on an order that waits for authorization, taken from
 * OrderDetailsActivity. pending() rewrites an order in the fake OrdersEndpoints store in place,
 * and the tests read that same object afterwards to see what the backend recorded. Each decision
 * is awaited with Screen.settleUntil until authorizationStatus changes, and then the screen's
 * alert and layout are checked. lastAlert picks the newest AlertDialog among all dialogs shown.
 */
package app.zenvivel.activity.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import app.via.library.R;
import app.zenvivel.activity.orderdetail.OrderDetailsActivity;
import app.zenvivel.login.Account;
import backend.Backend;
import backend.BackendRule;
import backend.OrdersEndpoints;
import start.Screen;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The approver's decision on an order waiting for authorization, from its order details; an
 * approval whose fare has changed asks again with the new fare.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AuthorizationRequestTest {

    /**
     * A class rule, so one backend and its order store serve both tests.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clearProcessState() {
        Account.clearProcessState();
    }

    /** The last alert shown (a progress dialog may be on top of it). */
    private static AlertDialog lastAlert() {
        // The scan runs in the order dialogs were shown and keeps overwriting, so the latest
        // AlertDialog wins. It returns null if none was shown.
        AlertDialog alert = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog) alert = (AlertDialog) d;
        }
        return alert;
    }

    /** The user's order waiting for the approver (as its booking left it). */
    private static OrdersEndpoints.Order pending(Double newFare) {
        // This takes the first order of the test email that carries any authorizationStatus.
        // Mutating that object changes what the backend reports for it.
        for (OrdersEndpoints.Order o : Backend.part(OrdersEndpoints.class).ordersOf(OrdersEndpoints.EMAIL)) {
            if (o.authorizationStatus != null) {
                o.authorizationStatus = "PENDING";
                o.status = "AUTHORIZATION_PENDING";
                // The old fare is 7100. A non-null newFare such as 7480 makes approval ask again
                // with that fare, while null means the fare is unchanged.
                o.fare = 7100;
                o.newFare = newFare;
                return o;
            }
        }
        // This fails at once if the fixture orders hold none that asks for approval.
        throw new AssertionError("no order asks for approval");
    }

    @Test
    public void approvingAtTheChangedFareAuthorizesTheBooking() {
        OrdersEndpoints.Order order = pending(7480d);
        OrderDetailsActivity screen = Account.signedInFlightOrder(order.reference);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llAuthorization).getVisibility());

        screen.findViewById(R.id.btApproveBooking).performClick();
        Screen.settle();
        AlertDialog question = lastAlert();
        // The new fare is shown with two decimals, so 7480 appears as "7480.00". The message is
        // also the assertion's text, so a failure prints what was shown.
        assertTrue(Account.message(question), Account.message(question).contains("7480.00"));
        assertEquals(screen.getString(R.string.approve), question.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screen.settleUntil(() -> "APPROVED".equals(order.authorizationStatus)));
        Screen.settle();

        assertEquals(View.GONE, screen.findViewById(R.id.llAuthorization).getVisibility());
        assertTrue(Account.message(lastAlert()).contains("approved"));
        // Approval replaced the fare of 7100 with the new fare of 7480.
        assertEquals(7480d, order.fare, 0.001);
        assertEquals(screen.getString(R.string.ticket_status) + "Authorization done",
                ((android.widget.TextView) screen.findViewById(R.id.tvTicketStatus)).getText().toString());
    }

    @Test
    public void decliningNeedsNoSecondAnswer() {
        // With no new fare the decision needs no confirming question.
        OrdersEndpoints.Order order = pending(null);
        OrderDetailsActivity screen = Account.signedInFlightOrder(order.reference);

        screen.findViewById(R.id.btDeclineBooking).performClick();
        // The click alone is enough to change the status, so no dialog has to be answered first.
        assertTrue(Screen.settleUntil(() -> "DECLINED".equals(order.authorizationStatus)));
        Screen.settle();
        AlertDialog told = lastAlert();
        assertTrue(Account.message(told), Account.message(told).contains("declined"));
        assertEquals(View.GONE, screen.findViewById(R.id.llAuthorization).getVisibility());
    }
}
