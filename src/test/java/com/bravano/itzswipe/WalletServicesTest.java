/*
 * Drives four wallet services under Robolectric against the backend held by the class rule: the
 * theme setting, closing the account, the agent search by PIN code and the FASTag form. Each test
 * starts from setUp's reset, so state from an earlier test does not carry over. The settings and
 * closure tests sign in first through WalletHomeTest.signedIn, while the agent search and FASTag
 * tests build their screens directly. Alert checks go through alertText, which reads the latest
 * dialog only while it is still showing.
 */
package com.bravano.itzswipe;

import static com.bravano.itzswipe.WalletTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import app.common.PreferenceKey;
import app.zenvivel.util.PreferenceManagerHelper;

import backend.BackendRule;

import com.bravano.itzswipe.Fastag.FastagActivity.BuyFastagActivity;
import com.bravano.itzswipe.agent.SearchAgentActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The wallet's services: settings (theme), closing the account (from the profile), the
 * agent search and the FASTag request (from the home screen's drawer; a valid request goes to the
 * support SDK's chat).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletServicesTest {

    /**
     * The backend lives for the whole class; reset in setUp clears its SIM bindings and seeds it
     * again before each test.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Before
    public void setUp() {
        // Order matters: reset clears preferences and statics first, then phone sets the device
        // and SIM, then simBound writes the binding into the fresh preferences and the backend.
        reset();
        phone(SIM_NUMBER);
        simBound("9876543210");
    }

    /**
     * Returns the message of the most recent dialog when it is an AppCompat AlertDialog still on
     * screen, and null otherwise, so a dismissed alert or a dialog of another kind never equals an
     * expected string.
     */
    private static String alertText() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing()
                ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    @Test
    public void theSettingsSwitchTheTheme() {
        WalletHomeTest.signedIn();
        // Closes the screens the sign-in opened, so the settings entry below starts without the
        // signed-in home still running.
        closeScreens();
        HomeActivity settings = openWallet(HomeActivity.class, "settings");
        assertTrue(settings.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof SettingsActivity);
        Spinner mode = settings.findViewById(R.id.spMode);
        // Position 1 of the spinner is Dark; the listener calls below pass positions 1 and 0 to
        // switch between dark and light.
        assertEquals("Dark", mode.getItemAtPosition(1).toString());
        // the spinner's pick as it reaches the app; the screens then recreate themselves in the
        // new theme (left out here: Robolectric cannot recreate during the pending layout pass)
        mode.getOnItemSelectedListener().onItemSelected(mode, null, 1, 1);
        // Picking position 1 stores "1" under THEME_MODE and turns night mode on; position 0
        // stores "0" and turns it off.
        assertEquals("1", PreferenceManagerHelper.getString(app(), PreferenceKey.THEME_MODE, ""));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        mode.getOnItemSelectedListener().onItemSelected(mode, null, 0, 0);
        assertEquals("0", PreferenceManagerHelper.getString(app(), PreferenceKey.THEME_MODE, ""));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void theAccountIsClosedAfterTheBankAccountForTheBalanceIsSaved() {
        HomeActivity home = WalletHomeTest.signedIn();
        click(home.findViewById(R.id.txtCloseAccount));
        // Robolectric records started activities without launching them, so the intent is taken
        // from the shadow and the screen is built from it.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CloseAccountActivity.class.getName(), started.getComponent().getClassName());
        CloseAccountActivity close = Robolectric.buildActivity(CloseAccountActivity.class, started).setup().get();
        idle();
        click(close.findViewById(R.id.txtCloseAccount));
        // A close attempt before any bank details are saved shows the close_Account_less_balance
        // alert, which is dismissed and the looper idled before the form is filled.
        assertEquals(app().getString(R.string.close_Account_less_balance), alertText());
        ShadowDialog.getLatestDialog().dismiss();
        idle();

        ((EditText) close.findViewById(R.id.edtAccountHolderName)).setText("Asha Rao");
        ((EditText) close.findViewById(R.id.edtAccountNumber)).setText("123456789012");
        ((EditText) close.findViewById(R.id.edtBankName)).setText("State Bank of India");
        ((EditText) close.findViewById(R.id.edtIfsc)).setText("SBIN0001234");
        click(close.findViewById(R.id.btnSaveBankDetails));
        // Saving answers asynchronously: the status reads "Bank details saved" once the backend
        // replies, and only then is closing tried again.
        waitFor("the saved bank account", () -> "Bank details saved".equals(((TextView) close.findViewById(R.id.txtCloseAccountStatus)).getText().toString()));
        click(close.findViewById(R.id.txtCloseAccount));
        waitFor("the closure", () -> ((TextView) close.findViewById(R.id.txtCloseAccountStatus)).getText().toString()
                .contains("Rs 1500.00 will be credited"));
        // The backend records the closed balance, 1500.00, the same amount the status line
        // promised.
        assertEquals("1500.00", backend().users.get("9876543210").closure);
    }

    @Test
    public void agentsNearAPinCodeAreListed() {
        SearchAgentActivity search = Robolectric.buildActivity(SearchAgentActivity.class,
                new Intent(app(), SearchAgentActivity.class)).setup().get();
        ((EditText) search.findViewById(R.id.edtPincode)).setText("4110");
        click(search.findViewById(R.id.btnSearchAgent));
        // The four-digit code 4110 is refused with the profile_valid_pincode_validation alert; the
        // six-digit 411001 below then searches.
        assertEquals(app().getString(R.string.profile_valid_pincode_validation), alertText());
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        ((EditText) search.findViewById(R.id.edtPincode)).setText("411001");
        click(search.findViewById(R.id.btnSearchAgent));
        RecyclerView agents = search.findViewById(R.id.agentRecyclerView);
        // The results come from a network call on another thread, so the test waits until the
        // adapter holds two agents.
        waitFor("the agents", () -> agents.getAdapter().getItemCount() == 2);
        agents.measure(0, 0);
        // A RecyclerView creates its item views only when laid out, so measuring and laying it out
        // by hand gives child 0 whose name is read.
        agents.layout(0, 0, 1000, 2000);
        assertEquals("Shree Mobile Point", ((TextView) agents.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2 agents found", ((TextView) search.findViewById(R.id.txtStatus)).getText().toString());
    }

    @Test
    public void theFastagRequestNeedsAVehicleNumber() {
        BuyFastagActivity buy = Robolectric.buildActivity(BuyFastagActivity.class,
                new Intent(app(), BuyFastagActivity.class)).setup().get();
        ((EditText) buy.findViewById(R.id.edtVehicleNumber)).setText("MH12");
        // The four-character number MH12 is refused with the enter_valid_vehicle_number alert;
        // only the refusal is checked.
        click(buy.findViewById(R.id.btnSubmitFastag));
        assertEquals(app().getString(R.string.enter_valid_vehicle_number), alertText());
    }
}
