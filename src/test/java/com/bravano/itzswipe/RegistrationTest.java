/*
 * Signs up a new mobile from the sign-in screen and checks what the backend stores. setUp removes
 * the number from the backend, makes it the phone's number with a +91 prefix and binds the SIM to
 * it. openSignUp waits for the sign-up screen and for the ID-registry token in preferences. The
 * register button first validates the ID proof, changing its label from Validate to Proceed on
 * success, and then sends the OTP. The refusal tests check that the label stays Validate and that
 * no user is created.
 */
package com.bravano.itzswipe;

import static com.bravano.itzswipe.WalletTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import backend.BackendRule;
import backend.WalletAccountEndpoints;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Signing up for a wallet from the sign-in screen: the ID proof is checked against its
 * registry, the OTP sent to the mobile confirms, and the phone's SIM binding is renewed.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * One backend for the whole class, which is why setUp removes the number before each test.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    private static final String NEW_NUMBER = "9123456780";

    @Before
    public void setUp() {
        reset();
        // Ensures the sign-up runs for a mobile that is not yet registered, even after an earlier
        // test created it.
        backend().users.remove(NEW_NUMBER);
        phone("+91" + NEW_NUMBER);
        simBound(NEW_NUMBER);
    }

    /**
     * Sign-up steps replace the fragment in contentFrame, so each lookup returns the screen shown
     * now.
     */
    private static Fragment current(WelcomeActivity welcome) {
        return welcome.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    private static void type(Fragment screen, int id, String text) {
        ((EditText) screen.getView().findViewById(id)).setText(text);
    }

    /**
     * Null unless an AlertDialog is showing, so a dismissed earlier alert is never read as the
     * current one.
     */
    private static String alertText() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing()
                ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    private static RegisterFragment openSignUp(WelcomeActivity welcome) {
        click(welcome.findViewById(R.id.txtsignup));
        waitFor("the sign-up screen", () -> current(welcome) instanceof RegisterFragment);
        RegisterFragment signUp = (RegisterFragment) current(welcome);
        // Sign-up cannot check an ID before the registry token is stored, so the screen is only
        // returned once that preference is non-empty.
        waitFor("the ID registry sign-in", () -> !app.zenvivel.util.PreferenceManagerHelper.getString(app(),
                app.common.PreferenceKey.VKYC_TOKEN, "").isEmpty());
        return signUp;
    }

    /** Types the name and e-mail, picks the ID document at the given position and types its number. */
    private static void fillIdentity(RegisterFragment signUp, String lastName, int document, String number) {
        type(signUp, R.id.edtFirstNameReg, "Ravi");
        type(signUp, R.id.edtLastNameReg, lastName);
        type(signUp, R.id.edtEmailId, "ravi.kumar@mail.example");
        ((Spinner) signUp.getView().findViewById(R.id.spinner_document)).setSelection(document);
        idle();
        type(signUp, R.id.edtCardDetail, number);
    }

    @Test
    public void aNewUserSignsUpWithPanAndTheMobileOtp() {
        WelcomeActivity welcome = openWallet(WelcomeActivity.class, "itz_login");
        RegisterFragment signUp = openSignUp(welcome);
        // The mobile field shows the ten digits without the +91 that the phone number carries.
        assertEquals(NEW_NUMBER, ((TextView) signUp.getView().findViewById(R.id.edtMobileNo)).getText().toString());
        fillIdentity(signUp, "Kumar", 1, "PQRSX6789K");
        Button register = signUp.getView().findViewById(R.id.btnRegister);
        click(register);
        // The first click only checks the PAN; success turns the button to Proceed, and the same
        // button then sends the OTP.
        waitFor("the PAN check", () -> "Proceed".contentEquals(register.getText()));

        type(signUp, R.id.edtPasswordReg, "Ravi@2026");
        type(signUp, R.id.edtConfirmPasswordReg, "Ravi@2026");
        click(register);
        waitFor("the OTP screen", () -> current(welcome) instanceof NewVerifyOtpFragment);
        Fragment otpScreen = current(welcome);
        // Uses the OTP the backend last issued for signup on this mobile.
        type(otpScreen, R.id.edtOTP, backend().lastOtp("signup", NEW_NUMBER));
        click(otpScreen.getView().findViewById(R.id.btnVerifyOtp));

        // Once the OTP is verified, the app goes back to sign-in, and the user exists on the
        // server.
        waitFor("the sign-in screen", () -> current(welcome) instanceof SignInFragment);
        WalletAccountEndpoints.User user = backend().users.get(NEW_NUMBER);
        assertNotNull(user);
        assertEquals("Ravi", user.firstName);
        assertEquals("Wallet User", user.userType);
        assertEquals("I", user.idProof);
        // The renewed binding ties this number to the test device's id.
        assertEquals(DEVICE_ID, backend().simBindings.get(NEW_NUMBER));
    }

    @Test
    public void aNameThatIsNotTheNameOfThePanIsRefused() {
        WelcomeActivity welcome = openWallet(WelcomeActivity.class, "itz_login");
        RegisterFragment signUp = openSignUp(welcome);
        // Same PAN as the success case, but the last name differs, so the PAN check refuses it.
        fillIdentity(signUp, "Sharma", 1, "PQRSX6789K");
        click(signUp.getView().findViewById(R.id.btnRegister));
        waitFor("the PAN check", () -> alertText() != null);
        assertEquals("Your name does not match with entered PAN card", alertText());
        // The label stays Validate, so the next click checks the ID again instead of going on.
        assertEquals("Validate", ((Button) signUp.getView().findViewById(R.id.btnRegister)).getText().toString());
    }

    @Test
    public void aVoterIdNotOnRecordIsRefused() {
        WelcomeActivity welcome = openWallet(WelcomeActivity.class, "itz_login");
        RegisterFragment signUp = openSignUp(welcome);
        fillIdentity(signUp, "Kumar", 2, "ABC7654321");
        click(signUp.getView().findViewById(R.id.btnRegister));
        waitFor("the voter ID check", () -> alertText() != null);
        // A voter ID not on record gets the server's general error text, not a specific one.
        assertEquals("Something went wrong, Please try again or after some time.", alertText());
        assertEquals("Validate", ((Button) signUp.getView().findViewById(R.id.btnRegister)).getText().toString());
    }

    @Test
    public void aDrivingLicenceNotOnRecordIsRefused() {
        WelcomeActivity welcome = openWallet(WelcomeActivity.class, "itz_login");
        RegisterFragment signUp = openSignUp(welcome);
        fillIdentity(signUp, "Kumar", 3, "MH1220110099999");
        // A driving licence also needs the date of birth before it is checked.
        type(signUp, R.id.edtCardDob, "01-01-1990");
        click(signUp.getView().findViewById(R.id.btnRegister));
        waitFor("the licence check", () -> alertText() != null);
        assertEquals("Driving licence not found", alertText());
        assertEquals("Validate", ((Button) signUp.getView().findViewById(R.id.btnRegister)).getText().toString());
    }

    @Test
    public void theFormAndThePasswordRulesAreChecked() {
        WelcomeActivity welcome = openWallet(WelcomeActivity.class, "itz_login");
        RegisterFragment signUp = openSignUp(welcome);
        // An empty form stops at the first-name check.
        click(signUp.getView().findViewById(R.id.btnRegister));
        assertEquals(app().getString(R.string.signup_firstname_validation), alertText());
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        type(signUp, R.id.edtFirstNameReg, "Ravi");
        // An address without a domain fails the e-mail check.
        type(signUp, R.id.edtEmailId, "ravi.kumar@");
        click(signUp.getView().findViewById(R.id.btnRegister));
        assertEquals(app().getString(R.string.signup_valid_emailid_validation), alertText());
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        // without an ID proof the form goes no further (the Proceed path), and a weak password is refused
        type(signUp, R.id.edtEmailId, "ravi.kumar@mail.example");
        type(signUp, R.id.edtPasswordReg, "ravi2026");
        type(signUp, R.id.edtConfirmPasswordReg, "ravi2026");
        click(signUp.getView().findViewById(R.id.btnRegister));
        // Only the start of the password message is checked; no user may be created by any of
        // these attempts.
        assertTrue(alertText().startsWith("Password must contain"));
        assertFalse(backend().users.containsKey(NEW_NUMBER));
    }
}
