/*
 * Signs in as a backend user whose device is not yet verified, so the sign-in stops at a device
 * OTP dialog. signInUntilOtpDialog submits her credentials and waits until the backend has issued
 * a "device" OTP and a one-field alert with a positive button is showing. The tests then type that
 * OTP or a wrong one. The class rule keeps the backend for the whole class, so the successful test
 * clears her verified devices; otherwise the wrong-OTP test, which expects that list empty, would
 * fail.
 */
package app.zenvivel.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.via.library.R;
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

import start.Screen;

/**
 * The server asks for an OTP (error 1030) before a new device may use the account; the app
 * sends one, takes it in a dialog and verifies it, then the sign-in goes through.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class FraudPreventionTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    private static final String MEERA = "meera.shah@mail.test";

    @After
    public void clearProcessState() {
        Account.clearProcessState();
    }

    private static AlertDialog signInUntilOtpDialog(LoginActivity login) {
        login.binding.etEmail.setText(MEERA);
        login.binding.etPassword.setText("meera$8642");
        login.binding.btSignIn.performClick();
        // All four conditions are needed: the OTP must exist before it can be read, and the latest
        // dialog must be the one-field OTP alert, not another dialog shown during the sign-in.
        assertTrue(Screen.settleUntil(() -> Backend.part(AccountEndpoints.class).lastOtp(MEERA, "device") != null
                && Account.dialog() instanceof AlertDialog
                && ((AlertDialog) Account.dialog()).getButton(DialogInterface.BUTTON_POSITIVE) != null
                && Account.editTexts(Account.dialog().getWindow().getDecorView()).size() == 1));
        return (AlertDialog) Account.dialog();
    }

    @Test
    public void anOtpVerifiesTheDeviceAndTheSignInThenGoesThrough() {
        LoginActivity login = LoginTest.openSignIn();
        AlertDialog otpDialog = signInUntilOtpDialog(login);
        // Nothing is signed in yet: the sign-in is held until the device is verified.
        assertFalse(login.isFinishing());
        assertNull(UIUtilities.getUserInformationByLoginStatus(login));

        Account.editTexts(otpDialog.getWindow().getDecorView()).get(0)
                .setText(Backend.part(AccountEndpoints.class).lastOtp(MEERA, "device"));
        // The click goes to this dialog's own button, in case another dialog has become the
        // latest.
        otpDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Verifying does not sign in. It shows a dialog asking the user to sign in again, and the
        // next lines accept that dialog.
        assertTrue(Screen.settleUntil(() -> "This device is verified, please sign in again".equals(Account.message(Account.dialog()))));
        Account.withText(Account.dialog().getWindow().getDecorView(), login.getString(R.string.otp_verified));
        Account.clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        // The second attempt uses the same steps as Account.signIn: the via-login button first,
        // then the fields and the sign-in button.
        login.binding.btnViaLogin.performClick();
        login.binding.etEmail.setText(MEERA);
        login.binding.etPassword.setText("meera$8642");
        login.binding.btSignIn.performClick();
        assertTrue(Screen.settleUntil(login::isFinishing));
        assertEquals(MEERA, UIUtilities.getUserInformationByLoginStatus(login).getEmailId());
        // Empties her verified devices again, so the other test starts with an unverified device.
        Backend.part(AccountEndpoints.class).find(MEERA).verifiedDevices.clear();
    }

    @Test
    public void aWrongOtpLeavesTheDeviceUnverified() {
        LoginActivity login = LoginTest.openSignIn();
        AlertDialog otpDialog = signInUntilOtpDialog(login);
        String otp = Backend.part(AccountEndpoints.class).lastOtp(MEERA, "device");
        // Types an OTP that cannot match: "000000", or "111111" when the issued one is "000000".
        Account.editTexts(otpDialog.getWindow().getDecorView()).get(0).setText("000000".equals(otp) ? "111111" : "000000");
        otpDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(Screen.settleUntil(() -> "Wrong OTP".equals(Account.message(Account.dialog()))));
        Account.withText(Account.dialog().getWindow().getDecorView(), login.getString(R.string.otp_wrong));
        // A wrong OTP records no device, so the backend's list stays empty.
        assertTrue(Backend.part(AccountEndpoints.class).find(MEERA).verifiedDevices.isEmpty());
    }
}
