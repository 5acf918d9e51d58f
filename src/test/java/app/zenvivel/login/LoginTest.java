/*
 * Tests sign-in on LoginActivity, reached as a signed-out user would reach it. openSignIn picks
 * Recharge in the home drawer, accepts the sign-in prompt, follows the activity that was started
 * and shows the via-login form. The tests then fill the binding's fields, press sign-in and check
 * the result through UIUtilities, the preferences, the backend's token map or Account.message. OTP
 * sign-in uses two presses of the same button: the first, with only the e-mail, asks for an OTP
 * and shows the OTP field; the second sends the OTP read from the backend under "login".
 */
package app.zenvivel.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import app.common.PreferenceKey;
import app.user.additional.UserInformation;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.util.PreferenceManagerHelper;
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
 * Sign-in with password and with an OTP, reached from the home's drawer as a signed-out user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class LoginTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clearProcessState() {
        Account.clearProcessState();
    }

    /** Home, drawer "Recharge" while signed out, the prompt's login button: the sign-in screen. */
    static LoginActivity openSignIn() {
        CategoryActivity home = Account.startHome();
        // Recharge while signed out makes the home show a sign-in prompt; the positive button
        // below starts the sign-in screen.
        home.currentDrawerAction = NavDrawerItem.DRAWER_ACTON.RECHARGE;
        home.takeDrawerAction();
        Screen.settle();
        Account.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // follow fails unless LoginActivity was the next activity started, then builds it from
        // that intent.
        LoginActivity login = Account.follow(home, LoginActivity.class);
        // Every caller fills the via-login form, so openSignIn presses this button before
        // returning.
        login.binding.btnViaLogin.performClick();
        return login;
    }

    private static void signIn(LoginActivity login, String user, String password) {
        login.binding.etEmail.setText(user);
        login.binding.etPassword.setText(password);
        login.binding.btSignIn.performClick();
        // The wait ends when the screen finishes or its progress bar goes away, so it covers both
        // success and refusal. Callers check which one happened.
        Screen.settleUntil(() -> login.isFinishing() || !login.isProgressBardDisplayed());
    }

    @Test
    public void signsInWithPasswordAndReturnsToTheHome() {
        LoginActivity login = openSignIn();
        signIn(login, Account.EMAIL, Account.PASSWORD);
        // The test waits again, because signIn can stop as soon as the progress bar goes away,
        // before the screen has finished.
        assertTrue(Screen.settleUntil(login::isFinishing));

        // The screen hands the home the literal code 200, not Activity.RESULT_OK.
        assertEquals(200, shadowOf(login).getResultCode());
        UserInformation user = UIUtilities.getUserInformationByLoginStatus(login);
        assertEquals(Account.EMAIL, user.getEmailId());
        assertEquals("Asha Rao", user.getFirstName());
        assertEquals(Account.MOBILE, PreferenceManagerHelper.getString(login, PreferenceKey.MOBILE_NUMBER, ""));
        String token = UIUtilities.getUserAuthToken(login);
        // tokens maps each token the backend issued to its user's e-mail, so the stored token must
        // map to Account.EMAIL.
        assertEquals(Account.EMAIL, Backend.part(AccountEndpoints.class).tokens.get(token));
    }

    @Test
    public void signsInWithAnOtpSentToTheUser() {
        LoginActivity login = openSignIn();
        // With the OTP box checked and no password typed, the first press asks the backend for an
        // OTP, and the OTP field becomes visible once the OTP is sent.
        login.binding.cbLoginOTP.setChecked(true);
        login.binding.etEmail.setText(Account.EMAIL);
        login.binding.btSignIn.performClick();
        assertTrue(Screen.settleUntil(() -> login.binding.tilLoginOTP.getVisibility() == View.VISIBLE));

        // Reads the OTP the backend issued for this e-mail under the purpose "login".
        String otp = Backend.part(AccountEndpoints.class).lastOtp(Account.EMAIL, "login");
        login.binding.etLoginOTP.setText(otp);
        login.binding.btSignIn.performClick();
        assertTrue(Screen.settleUntil(login::isFinishing));
        assertEquals(Account.EMAIL, UIUtilities.getUserInformationByLoginStatus(login).getEmailId());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        LoginActivity login = openSignIn();
        signIn(login, Account.EMAIL, "not-the-password");

        assertFalse(login.isFinishing());
        assertNull(UIUtilities.getUserInformationByLoginStatus(login));
        assertEquals("Wrong e-mail/mobile or password", Account.message(login));
    }

    @Test
    public void aWrongOtpIsRefused() {
        LoginActivity login = openSignIn();
        login.binding.cbLoginOTP.setChecked(true);
        login.binding.etEmail.setText(Account.MOBILE);
        login.binding.btSignIn.performClick();
        Screen.settle();
        // OTP sign-in takes an e-mail only
        assertEquals("Please enter a valid e-mail", Account.message(login));

        login.binding.etEmail.setText(Account.EMAIL);
        login.binding.btSignIn.performClick();
        assertTrue(Screen.settleUntil(() -> login.binding.tilLoginOTP.getVisibility() == View.VISIBLE));
        // Types an OTP that cannot match: "000000", or "111111" when the issued one is "000000".
        login.binding.etLoginOTP.setText("000000".equals(Backend.part(AccountEndpoints.class).lastOtp(Account.EMAIL, "login")) ? "111111" : "000000");
        login.binding.btSignIn.performClick();
        Screen.settle();

        assertFalse(login.isFinishing());
        assertEquals("Wrong OTP", Account.message(login));
    }

    @Test
    public void emptyFieldsSendNothing() {
        LoginActivity login = openSignIn();
        // An empty password gets the login-e-mail error message, and the screen stays open.
        signIn(login, Account.EMAIL, "");

        assertEquals(login.getString(app.via.library.R.string.login_email_error), Account.message(login));
        assertNotNull(login.binding);
        assertFalse(login.isFinishing());
    }

    // The Google button: the phone has no Play services (stand-in), so the client never connects.
    @Test
    public void googleSignInIsNotAvailableWithoutPlayServices() {
        LoginActivity login = openSignIn();
        login.binding.btnSignIn.performClick();
        Screen.settle();
        // The toast is read directly, because Account.message would return a snackbar's text first
        // if one were showing.
        assertEquals(login.getString(app.via.library.R.string.google_client_not_connected), ShadowToast.getTextOfLatestToast());
    }

    // The Facebook button opens the Facebook SDK's sign-in; cancelled, the screen stays as it was.
    @Test
    public void facebookSignInOpensTheSdkAndACancelKeepsTheScreen() {
        LoginActivity login = openSignIn();
        login.binding.btnFacebook.performClick();
        Screen.settle();
        // The SDK's screen is started for a result; only its class's package is checked.
        android.content.Intent facebook = shadowOf(login).getNextStartedActivityForResult().intent;
        assertTrue(facebook.getComponent().getClassName().startsWith("com.facebook."));

        // Returns a cancel as the SDK's result. Afterwards the screen stays open and nobody is
        // signed in.
        shadowOf(login).receiveResult(facebook, android.app.Activity.RESULT_CANCELED, null);
        Screen.settle();
        assertFalse(login.isFinishing());
        assertNull(UIUtilities.getUserInformationByLoginStatus(login));
    }
}
