/*
 * Binds the phone's SIM from the wallet entry's terms screen and checks each side of the binding.
 * These are the SMS sent from subscription 1, the values stored in preferences, the backend's
 * record of which device holds the number and the screen started afterwards. Two tests pre-bind
 * the number to another device on the backend, to reach the refusal dialog and the rebinding with
 * a typed number. bind is public and static for reuse and needs the welcome screen on its terms
 * step.
 */
package com.bravano.itzswipe.SimBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.Button;
import android.widget.CheckBox;

import app.common.PreferenceKey;
import app.zenvivel.util.PreferenceManagerHelper;

import backend.BackendRule;

import com.bravano.itzswipe.R;
import com.bravano.itzswipe.WelcomeActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;

import static com.bravano.itzswipe.WalletTestSupport.*;

/**
 * Binding the phone's SIM to the wallet, from the home screen's wallet entry.
 */
@RunWith(RobolectricTestRunner.class)
public class SimBindingTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Before
    public void setUp() {
        reset();
        phone(SIM_NUMBER);
    }

    /** Accepts the terms and binds the phone's SIM; returns the dialog that tells it is bound. */
    public static Dialog bind(WelcomeActivity welcome) {
        ((CheckBox) welcome.findViewById(R.id.checkbox_terms)).setChecked(true);
        click(welcome.findViewById(R.id.btn_continue));
        // Binding completes asynchronously; the SIM_VERIFICATION preference set to "success"
        // signals that it has finished.
        waitFor("the binding", () -> "success".equals(PreferenceManagerHelper.getString(app(), PreferenceKey.SIM_VERIFICATION, "")));
        return latestDialog();
    }

    @Test
    public void bindsTheSimBySmsAndTheBindCallThenOpensTheHome() {
        WelcomeActivity welcome = openWallet(WelcomeActivity.class, "itz_login");
        Button proceed = welcome.findViewById(R.id.btn_continue);
        // Continue stays disabled until the terms box is checked, which bind does first.
        assertFalse("continue waits for the terms", proceed.isEnabled());
        Dialog done = bind(welcome);

        // The SMS is read from the shadow for subscription 1, the same slot that is stored as "1"
        // below.
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).getLastSentTextMessageParams();
        assertEquals("+910000000000", sms.getDestinationAddress());
        assertTrue(sms.getText().startsWith("EBXBND "));
        // The text after the 7-character "EBXBND " prefix must equal the value stored as the
        // encrypted SIM preference.
        assertEquals(sms.getText().substring(7), PreferenceManagerHelper.getString(app(), PreferenceKey.SIM_ENCRYPTED_PREFERENCE, ""));
        assertEquals("9876543210", PreferenceManagerHelper.getString(app(), PreferenceKey.SIM_NUMBER_PREFERENCE, ""));
        assertEquals("1", PreferenceManagerHelper.getString(app(), PreferenceKey.SIM_SLOT_PREFERENCE, ""));
        // The backend maps the bound number to this device's id.
        assertEquals(DEVICE_ID, backend().simBindings.get("9876543210"));

        // Confirming the success dialog starts the category screen.
        click(done.findViewById(R.id.btnOk));
        Intent home = shadowOf(welcome).getNextStartedActivity();
        assertEquals("app.zenvivel.categories.CategoryActivity", home.getComponent().getClassName());
    }

    @Test
    public void aNumberBoundToAnotherPhoneIsRefused() {
        // Recording the number against another device id on the backend makes the bind refuse it.
        backend().simBindings.put("9876543210", "another-phone");
        WelcomeActivity welcome = openWallet(WelcomeActivity.class, "itz_login");
        ((CheckBox) welcome.findViewById(R.id.checkbox_terms)).setChecked(true);
        click(welcome.findViewById(R.id.btn_continue));

        // The refusal dialog is recognised by its mobile-number field, which the next test types
        // into.
        waitFor("the refusal", () -> latestDialog() != null && latestDialog().findViewById(R.id.edMobileNumber) != null);
        assertTrue(((android.widget.TextView) latestDialog().findViewById(R.id.edTextview)).getText().toString()
                .contains("bound to another device"));
        // A refused binding leaves SIM_VERIFICATION at its empty default.
        assertEquals("", PreferenceManagerHelper.getString(app(), PreferenceKey.SIM_VERIFICATION, ""));
    }

    @Test
    public void aNumberTypedAfterARefusalIsBoundFromTheSameSim() {
        backend().simBindings.put("9876543210", "another-phone");
        WelcomeActivity welcome = openWallet(WelcomeActivity.class, "itz_login");
        ((CheckBox) welcome.findViewById(R.id.checkbox_terms)).setChecked(true);
        click(welcome.findViewById(R.id.btn_continue));
        waitFor("the refusal", () -> latestDialog() != null && latestDialog().findViewById(R.id.edMobileNumber) != null);

        Dialog refusal = latestDialog();
        ((android.widget.EditText) refusal.findViewById(R.id.edMobileNumber)).setText("9876501234");
        click(refusal.findViewById(R.id.btnOk));
        waitFor("the binding", () -> "success".equals(PreferenceManagerHelper.getString(app(), PreferenceKey.SIM_VERIFICATION, "")));
        assertEquals("1", PreferenceManagerHelper.getString(app(), PreferenceKey.SIM_SLOT_PREFERENCE, ""));
        assertEquals(DEVICE_ID, backend().simBindings.get("9876501234"));
    }
}
