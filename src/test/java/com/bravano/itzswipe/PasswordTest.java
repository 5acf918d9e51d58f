/*
 * Walks through the two password flows through the fragment shown in contentFrame. In forgot
 * password, a mobile leads to an OTP screen, then a new password, then HomeActivity; in change
 * password, the profile asks for the existing password as well. The current, type and alertText
 * helpers read the live fragment and the newest alert. After each refusal, a test dismisses the
 * alert and idles, so the next check reads a fresh dialog. The backend password starts as
 * Wallet@123, and the tests check it changes only on success.
 */
package com.bravano.itzswipe;

import static com.bravano.itzswipe.WalletTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.BackendRule;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Forgot password (from the sign-in screen: OTP to the mobile, a new password, then signed
 * in) and change password (from the wallet's profile).
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /**
     * Applied once for the class, so backend users and passwords carry over between tests unless
     * setUp resets them.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Before
    public void setUp() {
        reset();
        phone(SIM_NUMBER);
        simBound("9876543210");

    }

    /**
     * Screens are swapped by fragment transactions, so the shown screen has to be looked up again
     * after every step rather than kept.
     */
    private static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    private static void type(FragmentActivity activity, int id, String text) {
        ((EditText) current(activity).getView().findViewById(id)).setText(text);
    }

    /**
     * Returns null unless the newest dialog is an AlertDialog that is still showing, so a
     * dismissed alert from an earlier step never counts as the current message.
     */
    private static String alertText() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing()
                ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    @Test
    public void aForgottenPasswordIsResetWithTheOtpAndTheUserSignedIn() {
        WelcomeActivity welcome = openWallet(WelcomeActivity.class, "itz_login");
        click(welcome.findViewById(R.id.txtForgotPwd));
        // The reset screen is swapped in, so the test waits for it before typing.
        waitFor("the reset screen", () -> current(welcome) instanceof ResetPasswordFragment);
        type(welcome, R.id.edtmobno_resetnew, "9876543210");
        click(current(welcome).getView().findViewById(R.id.imgSubmit_resetNew));

        waitFor("the OTP screen", () -> current(welcome) instanceof ResetOTPFragment);
        // Uses the OTP that the backend last issued for the forgot flow on this mobile, so the
        // test follows whatever code the server generated.
        type(welcome, R.id.edtOTP_opt, backend().lastOtp("forgot", "9876543210"));
        click(current(welcome).getView().findViewById(R.id.imgverift_otp));

        waitFor("the new password screen", () -> current(welcome) instanceof ChangePassword);
        // In the forgot flow, the existing-password field is hidden, since the OTP already proves
        // the user.
        assertEquals(android.view.View.GONE, current(welcome).getView().findViewById(R.id.edtExistpswd_hint).getVisibility());
        type(welcome, R.id.edtnewPassword_change, "Fresh@2027");
        type(welcome, R.id.edtconformpswd_change, "Fresh@2027");
        click(current(welcome).getView().findViewById(R.id.btnSubmit_change));

        // A successful reset signs in and finishes WelcomeActivity, and the next started activity
        // must be HomeActivity.
        waitFor("the wallet home", welcome::isFinishing);
        assertEquals("Fresh@2027", backend().users.get("9876543210").password);
        assertEquals(HomeActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNewPasswordMustFollowTheRulesAndMatch() {
        WelcomeActivity welcome = openWallet(WelcomeActivity.class, "itz_login");
        click(welcome.findViewById(R.id.txtForgotPwd));
        waitFor("the reset screen", () -> current(welcome) instanceof ResetPasswordFragment);
        // Five digits are refused locally with the mobile validation alert; no OTP screen opens.
        type(welcome, R.id.edtmobno_resetnew, "98765");
        click(current(welcome).getView().findViewById(R.id.imgSubmit_resetNew));
        assertEquals(app().getString(R.string.forgot_valid_mobno_validation), alertText());
        // The alert must be dismissed and the looper idled, or the next alertText would still
        // return this message.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        type(welcome, R.id.edtmobno_resetnew, "9876543210");
        click(current(welcome).getView().findViewById(R.id.imgSubmit_resetNew));
        waitFor("the OTP screen", () -> current(welcome) instanceof ResetOTPFragment);
        // A three-digit OTP is refused locally before any server check.
        type(welcome, R.id.edtOTP_opt, "123");
        click(current(welcome).getView().findViewById(R.id.imgverift_otp));
        assertEquals("Please Enter Valid OTP", alertText());
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        type(welcome, R.id.edtOTP_opt, backend().lastOtp("forgot", "9876543210"));
        click(current(welcome).getView().findViewById(R.id.imgverift_otp));
        waitFor("the new password screen", () -> current(welcome) instanceof ChangePassword);
        // An all-lowercase password with no symbol is refused by the password rule, even though
        // both fields match.
        type(welcome, R.id.edtnewPassword_change, "fresh2027");
        type(welcome, R.id.edtconformpswd_change, "fresh2027");
        click(current(welcome).getView().findViewById(R.id.btnSubmit_change));
        assertEquals(app().getString(R.string.edt_change_pwd_valid_password_validation), alertText());
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        type(welcome, R.id.edtnewPassword_change, "Fresh@2027");
        // Passwords that follow the rule but differ are caught by the match check.
        type(welcome, R.id.edtconformpswd_change, "Fresh@2028");
        click(current(welcome).getView().findViewById(R.id.btnSubmit_change));
        assertEquals(app().getString(R.string.change_pwd_doesnot_match_validation), alertText());
        // No attempt in this test may change the stored password.
        assertEquals("Wallet@123", backend().users.get("9876543210").password);
    }

    @Test
    public void thePasswordIsChangedFromTheProfile() {
        HomeActivity home = WalletHomeTest.signedIn();
        click(home.findViewById(R.id.txtchangePasswordProfile));
        waitFor("the change password screen", () -> current(home) instanceof ChangePassword);
        assertEquals(android.view.View.VISIBLE, current(home).getView().findViewById(R.id.edtExistpswd_hint).getVisibility());
        // A wrong existing password passes the local checks but is refused by the server, so the
        // test waits for the alert.
        type(home, R.id.edtExistpswd, "Wrong@123");
        type(home, R.id.edtnewPassword_change, "Fresh@2027");
        type(home, R.id.edtconformpswd_change, "Fresh@2027");
        click(current(home).getView().findViewById(R.id.btnSubmit_change));
        waitFor("the server's answer", () -> alertText() != null);
        assertEquals("Existing password is wrong", alertText());
        ShadowDialog.getLatestDialog().dismiss();
        idle();

        // Only the existing password is retyped; the new password fields keep what was typed
        // above.
        type(home, R.id.edtExistpswd, "Wallet@123");
        click(current(home).getView().findViewById(R.id.btnSubmit_change));
        waitFor("the profile again", () -> current(home) instanceof ProfileFragment);
        assertEquals("Fresh@2027", backend().users.get("9876543210").password);
        // After going back to the profile, no task may be left pending on the main looper.
        assertTrue(shadowOf(android.os.Looper.getMainLooper()).isIdle());
    }
}
