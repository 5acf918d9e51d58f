/*
 * Robolectric tests that drive the wallet home's add-money page against the backend held by the
 * class rule. Each test signs in and opens the page with its balance loaded. It then either pays
 * through the gateway activity or types an amount the page must refuse, before any order reaches
 * the server. A payment uses addMoneyScreen, pay and gatewayCloses in that order, and the
 * gateway's answer must be queued before gatewayCloses builds the gateway page. These three
 * helpers are static and package-visible, so other tests in the package can reuse them.
 */
package com.bravano.itzswipe;

import static com.bravano.itzswipe.WalletTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;
import backend.BackendRule;
import backend.WalletMoneyEndpoints;

import com.easebuzz.payment.kit.PWECouponsActivity;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Add money from the wallet home's "Add money" tab: the amount, Easebuzz's payment page (a
 * stand-in that answers what the gateway would), the credit logged with the server and the receipt.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCashTest {

    /**
     * One backend serves the whole class; setUp clears what each test leaves in it.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Before
    public void setUp() {
        reset();
        phone(SIM_NUMBER);
        simBound("9876543210");
        // The money endpoints keep their own orders, so they are cleared here as well; the refusal
        // tests rely on seeing only their own orders when they check that none was made.
        Backend.part(WalletMoneyEndpoints.class).reset();
    }

    /** The main app's "Add money" wallet action once signed in: the wallet home on its add-money page, balance loaded. */
    static HomeActivity addMoneyScreen() {
        WalletHomeTest.signedIn();
        HomeActivity home = openWallet(HomeActivity.class, "add_cash");
        TextView balance = home.findViewById(R.id.txtWalletBalance_addmoney);
        // 1500.00 is the balance every test starts from: the paid test expects 1500 + 400 =
        // 1900.00, and the cancelled test expects it unchanged.
        waitFor("the balance", () -> balance.getText().toString().contains("1500.00"));
        return home;
    }

    /** Taps "Add money" for amount; returns the payment page it opens. */
    static ShadowActivity.IntentForResult pay(HomeActivity home, String amount) {
        ((EditText) home.findViewById(R.id.edtAmount_wallet_addmoney)).setText(amount);
        click(home.findViewById(R.id.btnTransfer_addmoney));
        // A one-element array lets the polling lambda keep the intent it found, because a lambda
        // can only capture effectively final locals.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Each poll takes the next started activity off the shadow's queue, so any start that is
        // not the gateway page is consumed and passed over until the gateway's appears.
        waitFor("the payment page", () -> (started[0] = shadowOf(home).getNextStartedActivityForResult()) != null
                && PWECouponsActivity.class.getName().equals(started[0].intent.getComponent().getClassName()));
        return started[0];
    }

    /** Runs the gateway's page with the intent the app started it with; hands its result back. */
    static void gatewayCloses(HomeActivity home, ShadowActivity.IntentForResult page) {
        // setup() runs the gateway page through create, start and resume, during which it sets its
        // result. That code and intent are then delivered to the home as if the page had finished.
        Activity pwe = Robolectric.buildActivity(PWECouponsActivity.class, page.intent).setup().get();
        shadowOf(home).receiveResult(page.intent, shadowOf(pwe).getResultCode(), shadowOf(pwe).getResultIntent());
        // Runs the main-thread work the delivered result queued, so the caller's assertions see
        // its effects.
        idle();
    }

    @Test
    public void addMoneyCreditsTheWalletThroughTheGateway() {
        HomeActivity home = addMoneyScreen();
        // The preset is tapped first, and pay then types 400 over it. The order the server records
        // is therefore for 400.00, which shows that the typed amount wins over the preset.
        click(home.findViewById(R.id.btn_hundred_id));
        ShadowActivity.IntentForResult page = pay(home, "400");

        // The app hands the gateway an access_key, and the server's order is found by it; the
        // server records the amount with two decimals.
        WalletMoneyEndpoints.EasebuzzOrder order = Backend.part(WalletMoneyEndpoints.class).orderOf(page.intent.getStringExtra("access_key"));
        assertEquals("400.00", order.amount);
        JsonObject paid = new JsonObject();
        paid.addProperty("txnid", order.txnid);
        paid.addProperty("amount", order.amount);
        paid.addProperty("status", "success");
        paid.addProperty("mode", "DC");
        paid.addProperty("easepayid", "E2612150001");
        paid.addProperty("bank_ref_num", "BRN778812");
        paid.addProperty("phone", order.mobile);
        // The answer must be queued before gatewayCloses builds the page. The success payload
        // echoes the order's own txnid, amount and mobile, so the credit matches the order the
        // server made.
        PWECouponsActivity.answerNext(Activity.RESULT_OK, new Intent().putExtra("result", "payment_successfull")
                .putExtra("payment_response", paid.toString()));
        gatewayCloses(home, page);

        waitFor("the receipt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tranStatus) != null);
        Dialog receipt = ShadowDialog.getLatestDialog();
        assertEquals("Rs 400.00 added to your wallet", ((TextView) receipt.findViewById(R.id.tranStatus)).getText().toString());
        assertEquals("Bank Ref Number : BRN778812", ((TextView) receipt.findViewById(R.id.bankReferenceNo)).getText().toString());
        // The server balance is checked first: 1500.00 + 400.00 = 1900.00. The page's balance text
        // is then polled, since it updates only after its own refresh.
        assertEquals(new BigDecimal("1900.00"), backend().users.get("9876543210").wallets.get(0).balance);
        TextView balance = home.findViewById(R.id.txtWalletBalance_addmoney);
        waitFor("the new balance", () -> balance.getText().toString().contains("1900.00"));
    }

    @Test
    public void aCancelledPaymentCreditsNothing() {
        HomeActivity home = addMoneyScreen();
        // No answer is queued here, so the gateway page closes with whatever result it sets by
        // default, and the app must treat that as not paid.
        gatewayCloses(home, pay(home, "300"));
        // This passes when no dialog was shown at all, or when the latest dialog has no tranStatus
        // view, meaning no receipt appeared.
        assertNull(ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.tranStatus));
        assertEquals(new BigDecimal("1500.00"), backend().users.get("9876543210").wallets.get(0).balance);
    }

    @Test
    public void amountsOutsideTheLimitsAreRefused() {
        HomeActivity home = addMoneyScreen();
        // a minimum-KYC wallet takes at most Rs 5000 at a time, and Rs 5 at least
        ((EditText) home.findViewById(R.id.edtAmount_wallet_addmoney)).setText("6000");
        click(home.findViewById(R.id.btnTransfer_addmoney));
        // An amount over the limit is refused through a dialog, while one under it is refused
        // through a toast, so the two cases are checked in different places.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().length() > 0);
        ((EditText) home.findViewById(R.id.edtAmount_wallet_addmoney)).setText("4");
        click(home.findViewById(R.id.btnTransfer_addmoney));
        assertEquals("Please enter amount between Rs.5 to Rs.5000", ShadowToast.getTextOfLatestToast());
        // Neither refused amount may create a gateway order on the server.
        assertTrue(Backend.part(WalletMoneyEndpoints.class).orders.isEmpty());
    }

    @Test
    public void anAmountWithPaiseIsRefusedWithAMessage() {
        HomeActivity home = addMoneyScreen();
        ((EditText) home.findViewById(R.id.edtAmount_wallet_addmoney)).setText("250.50");
        // 250.50 has paise, and the page rejects it with its own message before any order is made.
        click(home.findViewById(R.id.btnTransfer_addmoney));
        assertEquals("Please enter a valid money amount", message());
        assertTrue(Backend.part(WalletMoneyEndpoints.class).orders.isEmpty());
    }
}
