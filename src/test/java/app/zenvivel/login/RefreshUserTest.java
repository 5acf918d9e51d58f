/*
 * Signs in on a started home, then runs RefreshUserHandler on that home directly and checks the
 * outcome. When the backend has recorded a password change, the home finishes, the user is signed
 * out, the partner-login action is started and a toast gives the reason. Otherwise the home and
 * the signed-in user stay. The class rule keeps the backend across tests, so the changed password
 * is put back at the end.
 */
package app.zenvivel.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.zenvivel.categories.CategoryActivity;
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
 * The partner (B2B/Corp) builds ask the server at home start whether the session still holds
 * (CommonNetworkApis.execute runs RefreshUserHandler there; this tree's build is B2C, so the test
 * makes the same call on the home).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class RefreshUserTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clearProcessState() {
        Account.clearProcessState();
    }

    @Test
    public void aSessionEndedByAPasswordChangeSignsOutToThePartnerLogin() {
        CategoryActivity home = Account.startHome();
        Account.signIn();
        AccountEndpoints server = Backend.part(AccountEndpoints.class);
        // The password is changed on the backend only; the app still holds the token from the
        // earlier sign-in.
        server.passwordChanged(server.find(Account.EMAIL), "changed-on-the-web");

        new RefreshUserHandler(home).executeRefreshUser();
        // The outcome arrives through the settled main looper, so the test waits until the home
        // finishes.
        assertTrue(Screen.settleUntil(home::isFinishing));

        assertNull(UIUtilities.getUserInformationByLoginStatus(home));
        Intent partnerLogin = shadowOf(home).getNextStartedActivity();
        assertEquals("via.partner.action.startPartnerLoginActivity", partnerLogin.getAction());
        assertEquals("Your password was changed, please sign in again", ShadowToast.getTextOfLatestToast());
        // Restores the password for the other tests, which sign in with Account.PASSWORD.
        server.find(Account.EMAIL).password = Account.PASSWORD;
    }

    @Test
    public void aValidSessionStays() {
        CategoryActivity home = Account.startHome();
        Account.signIn();
        new RefreshUserHandler(home).executeRefreshUser();
        // A plain settle lets the reply be handled; afterwards the home must neither finish nor
        // lose the user.
        Screen.settle();

        assertFalse(home.isFinishing());
        assertNotNull(UIUtilities.getUserInformationByLoginStatus(home));
    }
}
