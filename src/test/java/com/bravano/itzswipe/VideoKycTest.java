/*
 * Runs video KYC from the signed-in wallet home: the details form, the PAN check, the link the
 * backend makes and the web view that opens it. setUp first stores a registry token in
 * preferences, fetched over HTTP from the registry's authenticate call, as a phone that signed up
 * would hold. One test recreates the web-view screen to check that it reloads the same link.
 * Another submits a name that does not match the PAN.
 */
package com.bravano.itzswipe;

import static com.bravano.itzswipe.WalletTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import app.common.PreferenceKey;
import app.zenvivel.util.PreferenceManagerHelper;

import backend.BackendRule;

import com.bravano.itzswipe.Utils.SettingPreferences;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Video KYC from the wallet's profile: the KYC details form (its PAN checked against the
 * registry), the video KYC link the server makes, opened in the wallet's web view.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoKycTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Before
    public void setUp() throws Exception {
        reset();
        phone(SIM_NUMBER);
        simBound("9876543210");
        // this phone signed in to the KYC registry when the user signed up on it
        PreferenceManagerHelper.putString(app(), PreferenceKey.VKYC_TOKEN, registryToken());
    }

    /** The registry's token, as the sign-up screen got it (authenticate). */
    private static String registryToken() throws Exception {
        // Posts fixed JSON credentials and reads the "token" field of the JSON reply. The reply is
        // read only after the request body has been written and closed.
        HttpURLConnection c = (HttpURLConnection) new URL("https://webs.payments.example/totalkyc/authenticate").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"username\":\"wallet\",\"password\":\"wallet\"}".getBytes(StandardCharsets.UTF_8));
        }
        JsonObject answer = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        return answer.get("token").getAsString();
    }

    private static void type(VKYCUserDetails form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void theDetailsMakeAVideoKycLinkThatOpensInTheWebView() {
        HomeActivity home = WalletHomeTest.signedIn();
        // The KYC row appears only once the home has loaded, so the click waits for it.
        waitFor("the video KYC row", () -> home.findViewById(R.id.update_wallet).isShown());
        click(home.findViewById(R.id.update_wallet));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(VKYCUserDetails.class.getName(), started.getComponent().getClassName());
        VKYCUserDetails form = start(VKYCUserDetails.class, started);
        // The form prefills the signed-in mobile number.
        assertEquals("9876543210", ((TextView) form.findViewById(R.id.edtphonekyc)).getText().toString());

        type(form, R.id.edtfirstNamekyc, "Asha");
        type(form, R.id.edtlastNamekyc, "Rao");
        type(form, R.id.edtpankyc, "ABCDE1234F");
        type(form, R.id.edtdobkyc, "14-02-1990");
        type(form, R.id.edtaddresskyc, "12 MG Road, Camp, Pune 411001");
        type(form, R.id.edtOccupation, "Engineer");
        ((Spinner) form.findViewById(R.id.edtIncomeType)).setSelection(1);
        ((Spinner) form.findViewById(R.id.edtAnnualIncome)).setSelection(2);
        ((RadioButton) form.findViewById(R.id.addressNo)).setChecked(true);
        // Lets the spinner and radio-button selections settle before submitting.
        idle();
        click(form.findViewById(R.id.btnSubmit_change_kyc));

        // Waits for the backend to mark the user's KYC PENDING and for a message dialog to be
        // showing, since either one could be seen before the other.
        waitFor("the video KYC link", () -> "PENDING".equals(backend().users.get("9876543210").vkycStatus)
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage) != null);
        Dialog linkReady = ShadowDialog.getLatestDialog();
        assertEquals("Link generated for VKYC", ((TextView) linkReady.findViewById(R.id.txtMessage)).getText().toString());
        // The link comes from the backend and must also reach the "vKYVlINK" preference, which is
        // stored asynchronously.
        String link = backend().users.get("9876543210").vkycLink;
        waitFor("the stored link", () -> link.equals(SettingPreferences.getValueFromPref(app(), "vKYVlINK", "")));
        // Confirming the dialog starts the web-view screen with the link in its "web link" extra.
        click(linkReady.findViewById(R.id.btnOk));

        Intent web = shadowOf(form).getNextStartedActivity();
        assertEquals(KYCWebview.class.getName(), web.getComponent().getClassName());
        assertEquals(link, web.getStringExtra("web link"));
        KYCWebview page = start(KYCWebview.class, web);
        assertFalse(page.isFinishing());
        // The web view must have loaded exactly that link.
        assertEquals(link, shadowOf((WebView) page.findViewById(R.id.webview_kyc)).getLastLoadedUrl());
    }

    @Test
    public void theVideoKycPageStaysAfterTurningThePhone() {
        String link = "https://vkyc.payments.example/session/9876543210/123456";
        ActivityController<KYCWebview> page = Robolectric.buildActivity(KYCWebview.class,
                new Intent(app(), KYCWebview.class).putExtra("web link", link)).setup();
        // Recreating the activity is what a rotation does, and the new instance must load the same
        // link from its intent.
        page.recreate();
        assertEquals(link, shadowOf((WebView) page.get().findViewById(R.id.webview_kyc)).getLastLoadedUrl());
    }

    @Test
    public void aNameThatIsNotTheNameOfThePanIsRefused() {
        HomeActivity home = WalletHomeTest.signedIn();
        waitFor("the video KYC row", () -> home.findViewById(R.id.update_wallet).isShown());
        click(home.findViewById(R.id.update_wallet));
        VKYCUserDetails form = start(VKYCUserDetails.class, shadowOf(home).getNextStartedActivity());
        type(form, R.id.edtfirstNamekyc, "Asha");
        // A last name that differs from the one the registry holds for this PAN brings the
        // refusal.
        type(form, R.id.edtlastNamekyc, "Kumar");
        type(form, R.id.edtpankyc, "ABCDE1234F");
        click(form.findViewById(R.id.btnSubmit_change_kyc));
        waitFor("the registry's answer", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage) != null);
        assertEquals("Your name does not match with entered PAN card",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage)).getText().toString());
        // Refused details leave the KYC status empty.
        assertEquals("", backend().users.get("9876543210").vkycStatus);
        // The submit button stays visible, so the details can be corrected and sent again.
        assertTrue(form.findViewById(R.id.btnSubmit_change_kyc).getVisibility() == View.VISIBLE);
    }
}
