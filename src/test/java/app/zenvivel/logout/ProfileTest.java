/*
 * Tests the home activity's profile page against the backend rule. openProfile shows the page
 * through the home handler's logout() and waits for the progress bar to clear before it returns
 * the fragment. The tests read the name, email, mobile, cash and the first two action rows; edit
 * the name through the dialog; check that an empty last name is refused; sign out; and go back.
 * The name test writes the old account name back at its end because the backend lasts for the
 * whole class, and the After hook clears account state between tests.
 */
package app.zenvivel.logout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.user.additional.UserInformation;
import app.via.library.R;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.login.Account;
import app.zenvivel.util.UIUtilities;

import backend.AccountEndpoints;
import backend.Backend;
import backend.BackendRule;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import start.Screen;

/**
 * The profile page and edit name, sign-out from it: the home's page of a signed-in user. Nothing
 * in the app opens that page (README, "Not joined"): the test calls HomePageHandler.logout, which
 * shows it, itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class ProfileTest {

    /**
     * Created once per class, so a change made on the server, such as a renamed user, persists
     * into later tests unless a test undoes it.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clearProcessState() {
        Account.clearProcessState();
    }

    static LogoutFragment openProfile(CategoryActivity home) {
        // Despite its name, logout() is the call that shows the profile. The real sign-out is the
        // llLogoutUser row.
        home.homePageHandler.logout();
        Screen.settle();
        // Picks the profile by type from the manager's fragments. If there is none, orElseThrow
        // raises AssertionError.
        LogoutFragment profile = (LogoutFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LogoutFragment).findFirst().orElseThrow(AssertionError::new);
        // Fields are read only after the home reports its progress bar as hidden.
        Screen.settleUntil(() -> !home.isProgressBardDisplayed());
        return profile;
    }

    private static String text(LogoutFragment profile, int id) {
        // getView() is non-null only while the fragment has a view, and each open profile here has
        // one.
        return ((TextView) profile.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUserEarningsAndActionsAndEditsTheName() {
        CategoryActivity home = Account.startHome();
        // The home exists before sign-in, so the profile opens on a home that is already running.
        Account.signIn();
        LogoutFragment profile = openProfile(home);

        assertEquals("Asha Rao", text(profile, R.id.tvUserName));
        assertEquals(Account.EMAIL, text(profile, R.id.tvUserEmail));
        assertEquals(Account.MOBILE, text(profile, R.id.tvMobileNumber));
        // Only contains is checked, so any formatting around 150 in the cash label passes.
        assertTrue(text(profile, R.id.tvViaCash).contains("150"));
        ListView actions = profile.getView().findViewById(R.id.lvServices);
        // Action rows are checked by drawer action: MY_TRIPS at index 0 and REFERRALS_AND_EARNINGS
        // at index 1.
        assertEquals(NavDrawerItem.DRAWER_ACTON.MY_TRIPS, ((NavDrawerItem) actions.getAdapter().getItem(0)).getDrawerAction());
        assertEquals(NavDrawerItem.DRAWER_ACTON.REFERRALS_AND_EARNINGS, ((NavDrawerItem) actions.getAdapter().getItem(1)).getDrawerAction());

        profile.getView().findViewById(R.id.tvEditUserName).performClick();
        // Cast to AlertDialog so its positive button can be fetched and pressed.
        AlertDialog edit = (AlertDialog) Account.dialog();
        ((EditText) edit.findViewById(R.id.etFirstName)).setText("Asha");
        ((EditText) edit.findViewById(R.id.etLastName)).setText("Iyer");
        // Confirming sends the update, and settle() lets the request and its reply run before the
        // checks below.
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();

        // The new name is checked in four places: the toast, the page label, the stored user
        // information and the backend's account record.
        assertEquals(home.getString(R.string.username_updated), ShadowToast.getTextOfLatestToast());
        assertEquals("Asha Iyer", text(profile, R.id.tvUserName));
        UserInformation user = UIUtilities.getUserInformationByLoginStatus(home);
        assertEquals("Asha", user.getFirstName());
        assertEquals("Iyer", user.getLastName());
        assertEquals("Asha Iyer", Backend.part(AccountEndpoints.class).find(Account.EMAIL).name);
        // Restores the backend name because the class-wide backend is read by other tests; the
        // empty-last-name test, for one, expects the old name.
        Backend.part(AccountEndpoints.class).find(Account.EMAIL).name = "Asha Rao";
    }

    @Test
    public void anEmptyLastNameIsNotSent() {
        CategoryActivity home = Account.startHome();
        Account.signIn();
        LogoutFragment profile = openProfile(home);
        profile.getView().findViewById(R.id.tvEditUserName).performClick();
        AlertDialog edit = (AlertDialog) Account.dialog();
        ((EditText) edit.findViewById(R.id.etFirstName)).setText("Asha");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();

        // A failed validation keeps the dialog open and puts the error on the last-name field.
        assertTrue(edit.isShowing());
        assertEquals(home.getString(R.string.empty_last_name), ((EditText) edit.findViewById(R.id.etLastName)).getError().toString());
        // The backend still holds the old name, which shows that no update was sent.
        assertEquals("Asha Rao", Backend.part(AccountEndpoints.class).find(Account.EMAIL).name);
    }

    // Sign-out on the profile page clears the user and the token; the home is the page again.
    @Test
    public void signOutClearsTheUserAndReturnsToTheHome() {
        CategoryActivity home = Account.startHome();
        Account.signIn();
        LogoutFragment profile = openProfile(home);
        // This row performs the actual sign-out, unlike the logout() call in openProfile.
        profile.getView().findViewById(R.id.llLogoutUser).performClick();
        Screen.settle();

        assertNull(UIUtilities.getUserInformationByLoginStatus(home));
        // After sign-out the token reads as the empty string, not as null.
        assertEquals("", UIUtilities.getUserAuthToken(home));
        assertEquals(home.getString(R.string.logout_successful), Account.message(home));
        // MAIN as the current drawer action and the fragment no longer added together show that
        // the home is back.
        assertEquals(NavDrawerItem.DRAWER_ACTON.MAIN, home.currentDrawerAction);
        assertFalse(profile.isAdded());
    }

    @Test
    public void theBackArrowReturnsToTheHome() {
        CategoryActivity home = Account.startHome();
        Account.signIn();
        LogoutFragment profile = openProfile(home);
        profile.getView().findViewById(R.id.llBackPress).performClick();
        Screen.settle();

        assertFalse(profile.isAdded());
        // The back arrow makes the home's product area visible again.
        assertEquals(View.VISIBLE, home.findViewById(R.id.llHomeProducts).getVisibility());
    }
}
