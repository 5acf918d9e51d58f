/*
 * Drives wallet activation for a user whose stored type is "B2C User", using helpers from
 * WalletTestSupport. setUp replaces that user in the backend with a fixed record holding one
 * wallet and binds the phone number and SIM. signedInAsB2C signs in on the welcome screen, builds
 * the home from the intent the welcome started, and waits until the KYC row is clickable. Each
 * test then opens the activation fragment through the offer dialog, fills a document row, ticks
 * the declaration, submits and answers the OTP screen, checking the backend's user record and the
 * stored user type.
 */
package com.bravano.itzswipe;

import static com.bravano.itzswipe.WalletTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendRule;
import backend.WalletAccountEndpoints;

import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.object.ObjCheckUserTypeResponse;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A user who signed up without an ID (a "B2C User") activates the wallet from the profile's
 * KYC row: an identity document, the declaration, the OTP sent, then signed in again as a wallet
 * user.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivateWalletTest {

    /**
     * Shared by the class, so setUp rebuilds the test user before each test.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * The mobile number is both the backend's key for the user and the sign-in name.
     */
    private static final String B2C = "9988776655";

    @Before
    public void setUp() {
        reset();
        // Removing the user first discards any user type or ID proof left by an earlier
        // activation.
        backend().users.remove(B2C);
        WalletAccountEndpoints.User u = new WalletAccountEndpoints.User();
        u.mobile = B2C;
        u.firstName = "Meera";
        u.lastName = "Iyer";
        u.email = "meera@mail.example";
        u.password = "Meera@2026";
        // The system username is "SYS" followed by the mobile number.
        u.sysUsername = "SYS" + B2C;
        u.wallets.add(new WalletAccountEndpoints.Wallet("7001", "ASC", "EbixCash Wallet", "0.00"));
        backend().users.put(B2C, u);
        // The phone number carries the +91 prefix, while the SIM binding below uses the bare
        // number.
        phone("+91" + B2C);
        simBound(B2C);
    }

    /** The row of the document list at position (scrolled into view). */
    private static android.view.View row(RecyclerView list, int position) {
        // RecyclerView keeps holders only for laid-out rows, so the test scrolls first and lets
        // layout run before it asks for the holder.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Fragment current(HomeActivity home) {
        // The visible screen is whichever fragment sits in contentFrame, and the tests poll it to
        // follow navigation.
        return home.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    private static HomeActivity signedInAsB2C() {
        WelcomeActivity welcome = openWallet(WelcomeActivity.class, "itz_login");
        ((EditText) welcome.findViewById(R.id.edtUserName)).setText(B2C);
        ((EditText) welcome.findViewById(R.id.edtPassword)).setText("Meera@2026");
        click(welcome.findViewById(R.id.linearloginbutton));
        // The welcome finishes after starting the home, and the test builds that home itself from
        // the started intent.
        waitFor("the wallet home", welcome::isFinishing);
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // Waiting for the click listener keeps the test from clicking the KYC row before it
        // responds.
        waitFor("the KYC row", () -> home.findViewById(R.id.kycActions).hasOnClickListeners());
        return home;
    }

    @Test
    public void aB2cUserActivatesTheWalletWithPanAndTheOtp() {
        HomeActivity home = signedInAsB2C();
        // Before activation, the stored user type reads "B2C User".
        assertEquals("B2C User", SettingPreferences.getObjectFromItzPref("POJO_CHECK_USER_TYPE", ObjCheckUserTypeResponse.class).getResponseDesc());
        click(home.findViewById(R.id.kycActions));
        Dialog offer = ShadowDialog.getLatestDialog();
        click(offer.findViewById(R.id.btnActivate));
        waitFor("the activation screen", () -> current(home) instanceof ActivateWalletFragment);

        RecyclerView documents = current(home).getView().findViewById(R.id.recyclerView);
        // Five document rows; the one at position 4 is the PAN row filled in below.
        assertEquals(5, documents.getAdapter().getItemCount());
        click(row(documents, 4).findViewById(R.id.row));
        // Tapping the row expands it, and its number field is used only once the expandable part
        // is shown.
        waitFor("the PAN row", () -> row(documents, 4).findViewById(R.id.llExpendableLayout).isShown());
        ((EditText) row(documents, 4).findViewById(R.id.edtDocumentNumber)).setText("ABCPI1234M");
        click(current(home).getView().findViewById(R.id.btnSubmit));
        // A document entered without the declaration ticked is refused with a toast.
        assertEquals("Please select checkbox of details required for minimum KYC.", ShadowToast.getTextOfLatestToast());
        ((CheckBox) current(home).getView().findViewById(R.id.checkBoxDeclaration)).setChecked(true);
        click(current(home).getView().findViewById(R.id.btnSubmit));

        waitFor("the OTP screen", () -> current(home) instanceof ResetOTPFragment);
        ((EditText) current(home).getView().findViewById(R.id.edtOTP_opt)).setText(backend().lastOtp("upgrade", B2C));
        click(current(home).getView().findViewById(R.id.imgverift_otp));

        // A correct OTP finishes this home and starts a new HomeActivity for the fresh sign-in.
        waitFor("the new sign-in", home::isFinishing);
        WalletAccountEndpoints.User user = backend().users.get(B2C);
        assertEquals("Wallet User", user.userType);
        // The ID proof is stored as "I" together with the PAN number that was typed.
        assertEquals("I", user.idProof);
        assertEquals("ABCPI1234M", user.idProofNo);
        assertEquals("Wallet User", SettingPreferences.getObjectFromItzPref("POJO_CHECK_USER_TYPE", ObjCheckUserTypeResponse.class).getResponseDesc());
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void submitBeforeAnyDocumentAsksForOne() {
        HomeActivity home = signedInAsB2C();
        click(home.findViewById(R.id.kycActions));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnActivate));
        waitFor("the activation screen", () -> current(home) instanceof ActivateWalletFragment);
        // Submitting with no document entered shows a toast and keeps the activation fragment.
        click(current(home).getView().findViewById(R.id.btnSubmit));
        assertEquals("Please verify a document first.", ShadowToast.getTextOfLatestToast());
        assertTrue(current(home) instanceof ActivateWalletFragment);
    }

    @Test
    public void aWrongOtpDoesNotActivate() {
        HomeActivity home = signedInAsB2C();
        click(home.findViewById(R.id.kycActions));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnActivate));
        waitFor("the activation screen", () -> current(home) instanceof ActivateWalletFragment);
        RecyclerView documents = current(home).getView().findViewById(R.id.recyclerView);
        // Expands row 1 and lets layout settle before the number is typed into it.
        click(row(documents, 1).findViewById(R.id.row));
        idle();
        ((EditText) row(documents, 1).findViewById(R.id.edtDocumentNumber)).setText("ABC1234567");
        ((CheckBox) current(home).getView().findViewById(R.id.checkBoxDeclaration)).setChecked(true);
        click(current(home).getView().findViewById(R.id.btnSubmit));
        waitFor("the OTP screen", () -> current(home) instanceof ResetOTPFragment);
        ((EditText) current(home).getView().findViewById(R.id.edtOTP_opt)).setText("000000");
        click(current(home).getView().findViewById(R.id.imgverift_otp));
        // After the failed check, the activation fragment is shown again.
        waitFor("the answer", () -> current(home) instanceof ActivateWalletFragment);
        // The backend still lists the user as "B2C User", and the home has not finished.
        assertEquals("B2C User", backend().users.get(B2C).userType);
        assertTrue(!home.isFinishing());
    }
}
