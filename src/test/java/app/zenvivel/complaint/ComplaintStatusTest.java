/*
 * Opens the complaint-status screen from the home drawer, submits an e-mail or mobile with a
 * ticket number and reads the answer from the popup the screen shows. open must run first: it sets
 * Retrofit's VM-name property before the home builds any client, so replies are handled on the
 * main looper that Screen drives. ask fills both fields, presses submit, waits for a popup with a
 * txtMessage view and returns that view's text.
 */
package app.zenvivel.complaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import app.via.library.R;
import app.zenvivel.ComplaintStatusActivity;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.login.Account;

import backend.BackendRule;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.Screen;

/**
 * The drawer's "Complaint status": a ticket number and the user's e-mail or mobile give the
 * ticket's state from the complaint service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class ComplaintStatusTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * Empties the process-wide preferences, link times and database tables so the next test starts
     * from nothing.
     */
    @After
    public void clearProcessState() {
        Account.clearProcessState();
    }

    private static ComplaintStatusActivity open() {
        // This must come before startHome, because Retrofit reads the VM name only once, when its
        // first client is built.
        Account.retrofitOnTheMainThread();
        CategoryActivity home = Account.startHome();
        home.currentDrawerAction = NavDrawerItem.DRAWER_ACTON.COMPLAINT_STATUS;
        home.takeDrawerAction();
        // follow fails unless ComplaintStatusActivity is the next activity the home started, then
        // builds it from that same intent.
        return Account.follow(home, ComplaintStatusActivity.class);
    }

    private static String ask(ComplaintStatusActivity screen, String user, String ticket) {
        ((EditText) screen.findViewById(R.id.edtEmailOrMobile)).setText(user);
        ((EditText) screen.findViewById(R.id.edtTicketNumber)).setText(ticket);
        screen.findViewById(R.id.btnSubmit_check_status).performClick();
        // The popup uses a library layout, so its message view is looked up by that library's id.
        // The wait ends once the latest dialog has that view.
        Screen.settleUntil(() -> Account.dialog() != null && Account.dialog().findViewById(com.bravano.itzswipe.R.id.txtMessage) != null);
        Dialog popup = Account.dialog();
        return ((TextView) popup.findViewById(com.bravano.itzswipe.R.id.txtMessage)).getText().toString();
    }

    @Test
    public void aTicketOfTheUserShowsItsState() {
        ComplaintStatusActivity screen = open();
        // No sign-in is needed here: the mobile typed into the form is what ties ticket CMP20418
        // to the user.
        assertEquals("Your refund of Rs 2,100 was sent to your bank; it shows in 5-7 working days.",
                ask(screen, Account.MOBILE, "CMP20418"));
    }

    @Test
    public void anotherUsersTicketOrEmptyFieldsGiveNoState() {
        ComplaintStatusActivity screen = open();
        // The same ticket with another user's e-mail gets the no-complaint answer instead of the
        // ticket's state.
        assertEquals("No complaint with this number for this e-mail or mobile number",
                ask(screen, "vikram.nair@mail.test", "CMP20418"));
        // With both fields empty, the message is still shown in a popup, and the next line checks
        // that it stays showing.
        assertEquals("Please enter details first", ask(screen, "", ""));
        assertTrue(Account.dialog().isShowing());
    }
}
