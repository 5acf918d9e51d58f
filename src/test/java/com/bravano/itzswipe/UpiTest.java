/*
 * Drives the UPI ID screen after sign-in against the class's backend. It covers the device binding
 * on launch, the default VPA prefilled and registered on proceed, the authenticate helper's token
 * callback, binding after a late phone permission, and proceeding without a token. The money
 * endpoints hold the registered VPAs and bound devices, so setUp resets them along with the rest.
 */
package com.bravano.itzswipe;

import static com.bravano.itzswipe.WalletTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import backend.Backend;
import backend.BackendRule;
import backend.WalletMoneyEndpoints;

import com.bravano.itzswipe.UPI.addUPI.AddUpiActivity;
import com.bravano.itzswipe.Utils.ItzUtilities;
import com.bravano.itzswipe.Utils.SettingPreferences;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Creating the wallet's UPI ID (the main app's "Register UPI" drawer action): the device is
 * bound through the UPI server's SMS processor and the default VPA &lt;mobile&gt;@ebix registered.
 */
@RunWith(RobolectricTestRunner.class)
public class UpiTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Before
    public void setUp() {
        reset();
        phone(SIM_NUMBER);
        simBound("9876543210");
        Backend.part(WalletMoneyEndpoints.class).reset();
    }

    @Test
    public void theDefaultUpiIdIsRegistered() {
        WalletHomeTest.signedIn();
        AddUpiActivity upi = start(AddUpiActivity.class, new Intent(app(), AddUpiActivity.class));
        // The prefilled VPA is the signed-in mobile number followed by the "@ebix" suffix.
        assertEquals("9876543210@ebix", ((EditText) upi.findViewById(R.id.edtUPIID)).getText().toString());
        // The device binding shows a dialog while it runs. Waiting until the latest dialog exists
        // and is no longer showing means the binding has ended before proceed is clicked.
        waitFor("the device binding", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        click(upi.findViewById(R.id.btnProceed));
        // The backend keys registered VPAs by the VPA itself, with the mobile number as the value.
        waitFor("the registration", () -> Backend.part(WalletMoneyEndpoints.class).vpas.containsKey("9876543210@ebix"));
        assertEquals("9876543210", Backend.part(WalletMoneyEndpoints.class).vpas.get("9876543210@ebix"));
    }

    @Test
    public void theAuthenticateHelperHandsOverTheServersToken() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the callback lambda store the token, since locals captured by a
        // lambda must be effectively final.
        String[] token = {null};
        new ItzUtilities().callAuthenticateApi(screen, t -> token[0] = t);
        waitFor("the token", () -> token[0] != null);
        // The token is added to the failure message so a wrong value is shown.
        assertTrue("token: " + token[0], token[0].startsWith("upi"));
    }

    @Test
    public void onFirstLaunchTheDeviceIsBoundWithItsIdOnceThePhonePermissionIsGranted() {
        WalletHomeTest.signedIn();
        // With the phone-state permission denied, the screen must ask for it.
        shadowOf(app()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        AddUpiActivity upi = start(AddUpiActivity.class, new Intent(app(), AddUpiActivity.class));
        ShadowActivity.PermissionsRequest asked = shadowOf(upi).getLastRequestedPermission();
        assertNotNull("the phone permission is asked", asked);
        // the user reads the permission dialog while the screen settles
        waitFor("the screen to settle", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
        // The permission is granted on the app before the result is delivered, so a check made in
        // the callback sees it granted.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Results pair with the requested permissions in order. The first is reported denied and
        // the second granted, and binding must still go ahead.
        upi.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        // The backend keys bound devices by mobile number, and the id it received must equal the
        // "AndroidDeviceId" preference.
        waitFor("the device binding", () -> Backend.part(WalletMoneyEndpoints.class).upiDevices.containsKey("9876543210"));
        assertEquals(SettingPreferences.getValueFromPref(app(), "AndroidDeviceId", null),
                Backend.part(WalletMoneyEndpoints.class).upiDevices.get("9876543210"));
    }

    @Test
    public void proceedingWithoutTheUpiTokenLeavesTheScreenUp() {
        WalletHomeTest.signedIn();
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        NetworkInfo connected = cm.getActiveNetworkInfo();
        // A disconnected Wi-Fi network is active while the screen starts; the network saved above
        // is restored afterwards.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, false));
        AddUpiActivity upi = start(AddUpiActivity.class, new Intent(app(), AddUpiActivity.class));
        // the connection comes back; the screen never authenticated, and the server refuses the
        // registration (401, no body)
        shadowOf(cm).setActiveNetworkInfo(connected);
        click(upi.findViewById(R.id.btnProceed));
        // The proceed dialog closing means the registration answer has been handled.
        waitFor("the registration answer", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Backend.part(WalletMoneyEndpoints.class).vpas.isEmpty());
        // Without a token no VPA is registered and the screen stays open.
        assertFalse(upi.isFinishing());
    }
}
