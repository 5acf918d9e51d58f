/*
 * Runs the forgot-password flow from the sign-in screen against the AccountEndpoints backend part.
 * askForOtp opens the forgot dialog, submits an e-mail or mobile and returns the dialog shown
 * next. verify types an OTP and a new password into that dialog and presses its positive button.
 * The real OTP is read back with lastOtp under the purpose "reset", so it exists only after
 * askForOtp has run. The class rule keeps the backend for the whole class, so a test that changes
 * the stored password puts the original back.
 */
package app.zenvivel.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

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

import java.util.List;

import start.Screen;

/**
 * A user who forgot the password gets an OTP, sets a new password with it and is signed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class ForgotPasswordTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * Clears the app's process-wide state. The backend's user records are not cleared here, which
     * is why the tests restore any password they change.
     */
    @After
    public void clearProcessState() {
        Account.clearProcessState();
    }

    /** Forgot password, the e-mail or mobile, Send: the OTP and new-password dialog. */
    private static Dialog askForOtp(LoginActivity login, String emailOrMobile) {
        login.binding.tvForgotPassword.performClick();
        Dialog forgot = Account.dialog();
        // The forgot dialog has a single input, so the first shown edit text is the e-mail or
        // mobile field.
        Account.editTexts(forgot.getWindow().getDecorView()).get(0).setText(emailOrMobile);
        Account.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The reply opens a new dialog, so the wait ends once the latest dialog is no longer the
        // forgot one.
        Screen.settleUntil(() -> Account.dialog() != forgot);
        return Account.dialog();
    }

    private static void verify(AlertDialog dialog, String otp, String password) {
        // editTexts returns only shown fields, in tree order: index 0 is the OTP and index 1 is
        // the new password.
        List<EditText> fields = Account.editTexts(dialog.getWindow().getDecorView());
        fields.get(0).setText(otp);
        fields.get(1).setText(password);
        // The button is clicked on this dialog itself rather than through clickDialogButton, which
        // would act on whatever dialog is latest.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
    }

    @Test
    public void anOtpResetsThePasswordAndSignsIn() {
        LoginActivity login = LoginTest.openSignIn();
        AlertDialog otpDialog = (AlertDialog) askForOtp(login, Account.MOBILE);
        // withText fails unless the dialog shows the reset-password text, which confirms it is the
        // OTP dialog.
        Account.withText(otpDialog.getWindow().getDecorView(), login.getString(R.string.reset_password));

        String otp = Backend.part(AccountEndpoints.class).lastOtp(Account.MOBILE, "reset");
        verify(otpDialog, otp, "asha-new-2025");
        // A successful reset signs the user in, and the sign-in screen finishes.
        assertTrue(Screen.settleUntil(login::isFinishing));

        assertEquals(Account.EMAIL, UIUtilities.getUserInformationByLoginStatus(login).getEmailId());
        assertEquals("asha-new-2025", Backend.part(AccountEndpoints.class).find(Account.EMAIL).password);
        // Puts the original password back, because the other tests of this class and the shared
        // backend expect Account.PASSWORD.
        Backend.part(AccountEndpoints.class).find(Account.EMAIL).password = Account.PASSWORD;
    }

    @Test
    public void aWrongOtpKeepsThePassword() {
        LoginActivity login = LoginTest.openSignIn();
        AlertDialog otpDialog = (AlertDialog) askForOtp(login, Account.EMAIL);
        String otp = Backend.part(AccountEndpoints.class).lastOtp(Account.EMAIL, "reset");
        // Types an OTP that cannot match: "000000", or "111111" when the issued one happens to be
        // "000000".
        verify(otpDialog, "000000".equals(otp) ? "111111" : "000000", "asha-new-2025");

        // The refusal comes in a new alert dialog, so the test waits for that dialog's "Wrong OTP"
        // message.
        assertTrue(Screen.settleUntil(() -> "Wrong OTP".equals(Account.message(Account.dialog()))));
        Account.withText(Account.dialog().getWindow().getDecorView(), login.getString(R.string.reset_password_error));
        assertEquals(Account.PASSWORD, Backend.part(AccountEndpoints.class).find(Account.EMAIL).password);
        assertFalse(login.isFinishing());
    }

    @Test
    public void aShortNewPasswordKeepsTheDialogOpen() {
        LoginActivity login = LoginTest.openSignIn();
        AlertDialog otpDialog = (AlertDialog) askForOtp(login, Account.EMAIL);
        // The right OTP with the five-letter password "short": the dialog stays open and shows the
        // enter-new-password error on its second field.
        verify(otpDialog, Backend.part(AccountEndpoints.class).lastOtp(Account.EMAIL, "reset"), "short");

        assertTrue(otpDialog.isShowing());
        assertEquals(login.getString(R.string.enter_new_password),
                Account.editTexts(otpDialog.getWindow().getDecorView()).get(1).getError().toString());
    }

    @Test
    public void anUnknownUserGetsNoOtp() {
        LoginActivity login = LoginTest.openSignIn();
        askForOtp(login, "nobody@mail.test");
        // The backend's refusal shows on the sign-in screen as a snackbar or toast, which
        // message(Activity) reads.
        assertEquals("No account with this e-mail or mobile number", Account.message(login));
    }

    @Test
    public void neitherAnEMailNorAMobileGetsNoOtp() {
        LoginActivity login = LoginTest.openSignIn();
        login.binding.tvForgotPassword.performClick();
        // "98765" has no "@" and is shorter than a mobile such as 9876543210. It is refused with
        // the valid-e-mail-or-username message, and no reset OTP is recorded for it.
        Account.editTexts(Account.dialog().getWindow().getDecorView()).get(0).setText("98765");
        Account.clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        assertEquals(login.getString(R.string.enter_valid_email_username), Account.message(login));
        assertEquals(null, Backend.part(AccountEndpoints.class).lastOtp("98765", "reset"));
    }
}
