/*
 * Checks that the travellers a user saved reach the local PassengerDetailDB after sign-in, that
 * the drawer's Travellers dialog lists them and can delete one, and that they feed a
 * NameEditTextAutoComplete's suggestions. Both tests start the home before signing in, because
 * signIn only opens the sign-in screen on top of whatever is running.
 */
package app.zenvivel.common.edittext.autocompletename;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.TextView;

import app.db.PassengerDetailDB;
import app.via.library.R;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.login.Account;

import backend.BackendRule;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.Screen;

/**
 * The travellers a user saved come with the sign-in, show under the drawer's "Travellers"
 * and are offered as names while typing in a traveller-name field.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SavedTravellersTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * Runs after every test, so the next test's app finds no preferences, link times or database
     * rows from this one.
     */
    @After
    public void clearProcessState() {
        Account.clearProcessState();
    }

    @Test
    public void theSavedTravellersAreListedAndOneIsDeleted() {
        CategoryActivity home = Account.startHome();
        Account.signIn();
        // The traveller arrives after the sign-in, so the test waits until the database holds
        // exactly the one saved traveller before opening the drawer.
        assertTrue(Screen.settleUntil(() -> PassengerDetailDB.all(home).size() == 1));

        // takeDrawerAction acts on the action set just before it, as a tap on the drawer item
        // would.
        home.currentDrawerAction = NavDrawerItem.DRAWER_ACTON.TRAVELLERS;
        home.takeDrawerAction();
        Screen.settle();
        ListView list = ((AlertDialog) Account.dialog()).getListView();
        // Row 0 is built straight from the adapter, so its views can be read and clicked without
        // laying out the list.
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("Mr Ravi Rao", ((TextView) row.findViewById(R.id.tvPassengerName)).getText().toString());

        // The delete icon asks for confirmation, and only the positive button below removes the
        // row from the database.
        row.findViewById(R.id.ivDeletePassengerDetail).performClick();
        Account.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, PassengerDetailDB.all(home).size());
    }

    @Test
    public void aFirstNameFieldSuggestsTheSavedTravellers() {
        CategoryActivity home = Account.startHome();
        Account.signIn();
        // The attribute set named firstName gives nameType the value "1". With it, a suggestion
        // carries the bare name "Ravi" rather than the listed "Mr Ravi Rao".
        AttributeSet firstName = Robolectric.buildAttributeSet().addAttribute(R.attr.nameType, "1").build();
        NameEditTextAutoComplete field = new NameEditTextAutoComplete(home, firstName);

        field.setText("Rav");
        // The suggestions are filled after the text changes, so the test waits for the adapter to
        // hold at least one item.
        assertTrue(Screen.settleUntil(() -> field.adapter.getCount() > 0));
        assertEquals("Ravi", field.adapter.getItem(0).getName());

        field.setText("Zed");
        // A plain settle is enough: there is no new state to wait for, only pending work to run.
        Screen.settle();
        assertEquals("Ravi", field.adapter.getItem(0).getName()); // no match keeps the last suggestions
    }
}
