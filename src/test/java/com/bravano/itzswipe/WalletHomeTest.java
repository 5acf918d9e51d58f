package com.bravano.itzswipe;

import static com.bravano.itzswipe.WalletTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendRule;

import com.bravano.itzswipe.Utils.SettingPreferences;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The wallet's home after signing in: the profile page with the user, the wallets' balance
 * (refreshed from the server) and the KYC row; the home screen's wallet entry opens it directly
 * once signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletHomeTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Before
    public void setUp() {
        reset();
        phone(SIM_NUMBER);
        simBound("9876543210");

    }

    /** Signs in through the sign-in screen; returns the wallet home it opens. */
    public static HomeActivity signedIn() {
        return signedIn("9876543210");
    }

    /** Signs the stand-in's user of that mobile number in, on a phone whose SIM is bound to it. */
    public static HomeActivity signedIn(String mobile) {
        WelcomeActivity welcome = openWallet(WelcomeActivity.class, "itz_login");
        ((EditText) welcome.findViewById(R.id.edtUserName)).setText(mobile);
        ((EditText) welcome.findViewById(R.id.edtPassword)).setText("Wallet@123");
        click(welcome.findViewById(R.id.linearloginbutton));
        waitFor("the wallet home", welcome::isFinishing);
        Intent home = shadowOf(welcome).getNextStartedActivity();
        HomeActivity shown = start(HomeActivity.class, home);
        // the home's own requests (balance refresh) end before the test goes on: a screen change
        // interrupts a request in flight, and the wallet then alerts "No Network Found"
        waitFor("the home's requests", () -> app.zenvivel.activity.base.BaseApp.okHttpClient == null
                || app.zenvivel.activity.base.BaseApp.okHttpClient.dispatcher().runningCallsCount() == 0);
        return shown;
    }

    @Test
    public void theProfileShowsTheUserAndTheRefreshedBalance() {
        HomeActivity home = signedIn();
        assertEquals("Asha Rao", ((TextView) home.findViewById(R.id.txtprofilePersonnameTop)).getText().toString().trim());
        assertEquals("Phone: +919876543210", ((TextView) home.findViewById(R.id.txtmobnoUser)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.bottom_navigation).getVisibility());

        // the balance moves on the server; the profile's refresh (loginRequest 101) brings it in
        backend().users.get("9876543210").wallets.get(0).balance = new BigDecimal("1750.00");
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(app(), HomeActivity.class)
                .putExtra("type_of_wallet_mode", "itz_login")).setup().get();
        waitFor("the balance refresh", () -> "1750.00".equals(
                SettingPreferences.getWalletListValueFromPref(app(), "walletList", null).get(0).balance));
        HomeActivity shown = home;
        waitFor("the KYC row", () -> ((TextView) shown.findViewById(R.id.kyc_status)).getText().length() > 0);

        // the balance shows once the switch is touched
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(app(), HomeActivity.class)
                .putExtra("type_of_wallet_mode", "itz_login")).setup().get();
        idle();
        TextView balance = home.findViewById(R.id.walletBalance);
        assertEquals(View.INVISIBLE, balance.getVisibility());
        home.findViewById(R.id.switch_wallet_bal).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, balance.getVisibility());
        assertEquals("₹ 1750.0", balance.getText().toString());
    }

    @Test
    public void theWalletEntryOpensTheHomeOnceSignedIn() {
        signedIn();
        HomeActivity again = openWallet(HomeActivity.class, "itz_login");
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof ProfileFragment);
    }
}
