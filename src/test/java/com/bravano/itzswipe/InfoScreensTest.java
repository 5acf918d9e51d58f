/*
 * Robolectric tests that tap rows of the wallet profile and check which fragment ends up in
 * HomeActivity's contentFrame, or which activity is started. current reads that frame. The last
 * test places a notification detail by hand and recreates the activity, to check that the fragment
 * and its text come back.
 */
package com.bravano.itzswipe;

import static com.bravano.itzswipe.WalletTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util.ViaWebViewFragment;

import backend.BackendRule;

import com.bravano.itzswipe.object.ObjNotificationData;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The information rows of the wallet's profile: the policy and about pages in the web view,
 * the notifications (the app's notification centre) and the Manage Accounts row. (The FAQ rows
 * open the support SDK's FAQs.)
 */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Before
    public void setUp() {
        reset();
        phone(SIM_NUMBER);
        simBound("9876543210");
    }

    private static Fragment current(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    @Test
    public void thePolicyAndAboutPagesOpenInTheWebView() {
        HomeActivity home = WalletHomeTest.signedIn();
        click(home.findViewById(R.id.txtpricingPolicyProfile));
        idle();
        // The web view fragment receives the page to load as its "url" argument, taken from a
        // string resource.
        assertTrue(current(home) instanceof ViaWebViewFragment);
        assertEquals(app().getString(R.string.app_privacy_policy_url), current(home).getArguments().getString("url"));
        assertEquals("Privacy Policy", ((android.widget.TextView) home.findViewById(R.id.txttitle_header)).getText().toString());

        // Back pops the web view off the stack and returns to the profile.
        home.onBackPressed();
        idle();
        assertTrue(current(home) instanceof ProfileFragment);
        click(home.findViewById(R.id.txtAboutUs));
        idle();
        assertEquals(app().getString(R.string.app_about_us), current(home).getArguments().getString("url"));
    }

    @Test
    public void theManageAccountsRowOpensTheAccounts() {
        HomeActivity home = WalletHomeTest.signedIn();
        tap(home.findViewById(R.id.txtMAnageAccountProfile));
        assertTrue(current(home) instanceof ManageAccountFragment);
    }

    @Test
    public void notificationsOpenTheAppsNotificationCentre() {
        HomeActivity home = WalletHomeTest.signedIn();
        click(home.findViewById(R.id.txtnotificationProfile));
        // The notification centre lives in another activity. It is matched by class name, and the
        // drawer_action extra tells it which section to open.
        Intent centre = shadowOf(home).getNextStartedActivity();
        assertEquals("app.zenvivel.categories.CategoryActivity", centre.getComponent().getClassName());
        assertEquals("NOTIFICATION_CENTER", centre.getStringExtra("drawer_action"));
    }

    @Test
    public void aNotificationStaysShownAfterTurningThePhone() {
        WalletHomeTest.signedIn();
        // A controller is built here instead of reusing signedIn's activity, so recreate() can be
        // called on it.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, new Intent(app(), HomeActivity.class)).setup();
        ObjNotificationData welcome = new ObjNotificationData();
        welcome.date = "15-12-2026";
        welcome.header = "Welcome";
        welcome.notificationMsg = "Welcome to your wallet, Asha!";
        welcome.time = "10:00";
        // the row tap of NotificationFragment (its list's rows need a font the assets lack)
        home.get().getSupportFragmentManager().beginTransaction().addToBackStack("notificationdetails")
                .replace(R.id.contentFrame, new NotificationDetails(welcome)).commit();
        // Runs the fragment transaction, so the detail's views exist before they are read.
        idle();
        assertEquals("Welcome", ((TextView) home.get().findViewById(R.id.txtnotif_title)).getText().toString());

        // recreate() destroys and rebuilds the activity from its saved state, as turning the phone
        // does. The detail must then be restored from the back stack with its notification.
        home.recreate();
        idle();
        assertTrue(current(home.get()) instanceof NotificationDetails);
        assertEquals("Welcome", ((TextView) home.get().findViewById(R.id.txtnotif_title)).getText().toString());
        assertEquals("Welcome to your wallet, Asha!", ((TextView) home.get().findViewById(R.id.txtnotif_detail_details)).getText().toString());
    }
}
