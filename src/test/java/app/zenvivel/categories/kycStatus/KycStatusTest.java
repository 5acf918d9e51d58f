package app.zenvivel.categories.kycStatus;

import static com.bravano.itzswipe.WalletTestSupport.phone;
import static com.bravano.itzswipe.WalletTestSupport.reset;
import static com.bravano.itzswipe.WalletTestSupport.simBound;
import static com.bravano.itzswipe.WalletTestSupport.start;
import static com.bravano.itzswipe.WalletTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.ListView;

import app.via.library.R;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.login.Account;
import backend.Backend;
import backend.BackendRule;
import backend.OrdersEndpoints;
import backend.WalletAccountEndpoints;
import app.zenvivel.categories.upgradeKYC.WalletUserOVD;
import start.Screen;

import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.SignInTest;
import com.bravano.itzswipe.WalletHomeTest;
import com.bravano.itzswipe.WelcomeActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer's KYC row of a signed-in wallet user whose wallet is not KYC verified: an
 * inactive KYC status is confirmed by OTP, a minimum-KYC wallet is upgraded with an ID proof; the
 * KYC status is the one the wallet's sign-in read from the server (the stand-in's users
 * 9876543210 minimum, 9876543211 inactive, 9876543212 full KYC).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class KycStatusTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Before
    public void setUp() {
        reset();
    }

    /** The app opened, the wallet user of that number signed in on the phone of its SIM, back on the home: its drawer opened. */
    static CategoryActivity drawerOf(String mobile) {
        Account.startHome();
        phone("+91" + mobile);
        simBound(mobile);
        WalletHomeTest.signedIn(mobile);
        CategoryActivity home = Account.startHome();
        home.findViewById(R.id.ic_drawer).performClick();
        Screen.settle();
        return home;
    }

    static List<NavDrawerItem.DRAWER_ACTON> rows(CategoryActivity home) {
        ListView drawer = home.findViewById(R.id.list_slidermenu);
        List<NavDrawerItem.DRAWER_ACTON> rows = new ArrayList<>();
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            rows.add(((NavDrawerItem) drawer.getAdapter().getItem(i)).getDrawerAction());
        }
        return rows;
    }

    /** The drawer's KYC row tapped by the signed-in wallet user of that number. */
    static Intent kycRow(String mobile) {
        CategoryActivity home = drawerOf(mobile);
        int row = rows(home).indexOf(NavDrawerItem.DRAWER_ACTON.KYC);
        ListView drawer = home.findViewById(R.id.list_slidermenu);
        drawer.performItemClick(drawer.getAdapter().getView(row, null, drawer), row, row);
        Screen.settle();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void anInactiveKycIsConfirmedByOtp() {
        Intent started = kycRow("9876543211");
        assertEquals(KYCStatusActivity.class.getName(), started.getComponent().getClassName());
        KYCStatusActivity screen = Robolectric.buildActivity(KYCStatusActivity.class, started).setup().get();
        OrdersEndpoints server = Backend.part(OrdersEndpoints.class);
        assertTrue(ShadowToast.getTextOfLatestToast(), Screen.settleUntil(() -> server.kycOtp("9876543211") != null
                && "OTP sent to 9876543211".equals(ShadowToast.getTextOfLatestToast())));

        ((EditText) screen.findViewById(R.id.edtOTP)).setText(server.kycOtp("9876543211"));
        screen.findViewById(R.id.btnVerifyOtp).performClick();
        assertTrue(Screen.settleUntil(() -> "Your KYC status is Minimum KYC".equals(ShadowToast.getTextOfLatestToast())));
        // the wallet signs out for its new status to be read at the next sign-in
        assertEquals("", SettingPreferences.getValueFromPref(screen, "userName", ""));
    }

    @Test
    public void aMinimumKycWalletUpgradesWithItsPan() {
        Account.retrofitOnTheMainThread();
        // signed in only (the sign-up screen, which also fetches the ID checks' token, never opened)
        Intent started = kycRow("9876543210");
        assertEquals(WalletUserOVD.class.getName(), started.getComponent().getClassName());

        WalletUserOVD screen = Robolectric.buildActivity(WalletUserOVD.class, started).setup().get();
        Screen.settle();
        ((Spinner) screen.findViewById(R.id.spinner_document)).setSelection(1);
        Screen.settle();
        ((EditText) screen.findViewById(R.id.edtCardDetail)).setText("ABCDE1234F");
        Button submit = screen.findViewById(R.id.btnOVDSubmit);
        submit.performClick();
        assertTrue(Screen.settleUntil(() -> "Submit".contentEquals(submit.getText())));

        submit.performClick();
        assertTrue(Screen.settleUntil(() -> "Your wallet has been upgraded".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("F", Backend.part(WalletAccountEndpoints.class).users.get("9876543210").kycStatus);
        assertEquals("ABCDE1234F", Backend.part(OrdersEndpoints.class).kycUpgrades.get("9876543210")[1]);
    }

    /** A wallet user who gave a middle name is validated by a Voter ID that carries all three names. */
    @Test
    public void aThreeWordNameIsValidatedByTheVoterId() {
        Account.retrofitOnTheMainThread();
        Backend.part(WalletAccountEndpoints.class).documentNames.put("ABC7654321", "ASHA DEVI RAO");
        WalletUserOVD screen = Robolectric.buildActivity(WalletUserOVD.class, kycRow("9876543210")).setup().get();
        Screen.settle();
        ((Spinner) screen.findViewById(R.id.spinner_document)).setSelection(2);
        Screen.settle();
        ((EditText) screen.findViewById(R.id.edtMiddleName)).setText("Devi");
        ((EditText) screen.findViewById(R.id.edtCardDetail)).setText("ABC7654321");
        Button submit = screen.findViewById(R.id.btnOVDSubmit);
        submit.performClick();
        assertTrue(Screen.settleUntil(() -> "Submit".contentEquals(submit.getText())));
    }

    /** Signed in to the wallet from the home's sign-in label, back on the home: its drawer lists the signed-in rows. */
    @Test
    public void theHomesDrawerFollowsTheWalletSignIn() {
        ActivityController<CategoryActivity> screen = Account.homeScreen();
        CategoryActivity home = screen.get();
        assertFalse(rows(home).contains(NavDrawerItem.DRAWER_ACTON.TRANSACTION));
        phone("+919876543210");
        simBound("9876543210");
        home.llUserLoginStatus.performClick();
        Intent signIn = shadowOf(home).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), signIn.getComponent().getClassName());
        screen.pause();
        WelcomeActivity welcome = start(WelcomeActivity.class, signIn);
        SignInTest.signIn(welcome, "9876543210", "Wallet@123");
        waitFor("the sign-in", welcome::isFinishing);

        screen.resume();
        home.findViewById(R.id.ic_drawer).performClick();
        Screen.settle();
        assertTrue(rows(home).contains(NavDrawerItem.DRAWER_ACTON.TRANSACTION));
        assertTrue(rows(home).contains(NavDrawerItem.DRAWER_ACTON.KYC));
    }

    @Test
    public void aFullKycWalletsDrawerListsAddBeneficiary() {
        List<NavDrawerItem.DRAWER_ACTON> rows = rows(drawerOf("9876543212"));
        assertTrue(rows.contains(NavDrawerItem.DRAWER_ACTON.Add_BENEFICIARY));
        assertFalse(rows.contains(NavDrawerItem.DRAWER_ACTON.KYC));
    }
}
