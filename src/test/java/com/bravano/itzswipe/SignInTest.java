/*
 * Signs in to the wallet through its sign-in screen against the class's backend. It checks what a
 * successful sign-in leaves behind: the wallet home started in login mode, plus the user, wallets,
 * user type and states saved in preferences. It also covers the OTP step reached when the backend
 * has no binding for the number, the form's own checks and an unknown user. signIn is public and
 * static so other tests can reuse it.
 */
package com.bravano.itzswipe;

import static com.bravano.itzswipe.WalletTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import backend.BackendRule;

import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.object.ObjCheckUserTypeResponse;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Signing in to the wallet from the home screen's wallet entry on a phone whose SIM is bound.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Before
    public void setUp() {
        reset();
        phone(SIM_NUMBER);
    }

    /** Signs in on the wallet's sign-in screen. */
    public static void signIn(WelcomeActivity welcome, String user, String password) {
        ((EditText) welcome.findViewById(R.id.edtUserName)).setText(user);
        ((EditText) welcome.findViewById(R.id.edtPassword)).setText(password);
        click(welcome.findViewById(R.id.linearloginbutton));
    }

    /**
     * Returns the latest dialog's message only when that dialog is a showing AlertDialog, and null
     * otherwise. Waiting for a non-null value therefore waits for a new alert; a dismissed one
     * does not count.
     */
    private static String alertText() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing()
                ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    @Test
    public void aRegisteredUserSignsInAndTheWalletHomeOpens() {
        simBound("9876543210");
        WelcomeActivity welcome = openWallet(WelcomeActivity.class, "itz_login");
        signIn(welcome, "9876543210", "Wallet@123");

        // Sign-in runs asynchronously, and the sign-in screen finishing marks its hand-over to the
        // wallet home.
        waitFor("the wallet home", welcome::isFinishing);
        Intent home = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("itz_login", home.getStringExtra("type_of_wallet_mode"));
        // The saved user name is the typed mobile number with 91 in front: 9876543210 becomes
        // 919876543210.
        assertEquals("919876543210", SettingPreferences.getValueFromPref(app(), "userName", ""));
        assertEquals("5001", SettingPreferences.getWalletListValueFromPref(app(), "walletList", null).get(0).serialId);
        assertEquals("Wallet User", SettingPreferences.getObjectFromItzPref("POJO_CHECK_USER_TYPE", ObjCheckUserTypeResponse.class).getResponseDesc());
        assertEquals("Karnataka", SettingPreferences.getStateListValueFromPref(app(), "stateList", null).get(0).name);
    }

    @Test
    public void aNewPhoneConfirmsTheSignInWithTheOtpSent() {
        simBound("9876543210");
        // Clearing the backend's SIM bindings after simBound leaves this number unbound on the
        // server, which leads to the OTP screen instead of straight to the home.
        backend().simBindings.clear();
        WelcomeActivity welcome = openWallet(WelcomeActivity.class, "itz_login");
        signIn(welcome, "9876543210", "Wallet@123");

        waitFor("the OTP screen", () -> welcome.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof ResetOTPFragment);
        ResetOTPFragment otpScreen = (ResetOTPFragment) welcome.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        ((EditText) otpScreen.getView().findViewById(R.id.edtOTP_opt)).setText(backend().lastOtp("login", "9876543210"));
        click(otpScreen.getView().findViewById(R.id.imgverift_otp));

        waitFor("the wallet home", welcome::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() {
        simBound("9876543210");
        WelcomeActivity welcome = openWallet(WelcomeActivity.class, "itz_login");
        // Empty fields get the first message. A five-digit number and an e-mail with nothing after
        // the @ both get the second.
        signIn(welcome, "", "");
        assertEquals("Please Enter Your Email ID/Mobile Number and Password", alertText());
        // Dismissing the dialog and idling lets the next alert become the latest dialog, so
        // alertText reads the new message.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        signIn(welcome, "98765", "Wallet@123");
        assertEquals("Please Enter Valid Login Details", alertText());
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        signIn(welcome, "asha.rao@", "Wallet@123");
        assertEquals("Please Enter Valid Login Details", alertText());
        // None of the refused attempts reached the wallet home.
        assertFalse(welcome.isFinishing());
    }

    @Test
    public void anUnknownUserIsToldToSignUp() {
        simBound("9876543210");
        WelcomeActivity welcome = openWallet(WelcomeActivity.class, "itz_login");
        signIn(welcome, "9123456780", "Wallet@123");
        // The refusal comes back from the backend, so the test waits for an alert to appear before
        // reading it.
        waitFor("the server's answer", () -> alertText() != null);
        assertEquals("User does not exist, please sign up", alertText());
        // A refused sign-in saves no user name, so the default empty string comes back.
        assertEquals("", SettingPreferences.getValueFromPref(app(), "userName", ""));
    }
}
