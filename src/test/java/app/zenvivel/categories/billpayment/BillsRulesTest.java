/*
 * Robolectric tests for the limits and refusals around recharges, bill fetches, bill payments,
 * deposits and control-panel pages, driving real activities against the class-wide BackendRule
 * backend. Setup, teardown and navigation helpers come from BillsJobsTest, through static imports
 * and an instance this class delegates to, so both classes share one reset routine. Each test
 * types into views and clicks, lets queued work run through Screen, then checks three things:
 * visible texts, the latest alert dialog or next started activity, and what the BillsEndpoints and
 * WalletAccountEndpoints parts recorded or skipped.
 */
package app.zenvivel.categories.billpayment;

import static app.zenvivel.categories.billpayment.BillsJobsTest.cityPowerForm;
import static app.zenvivel.categories.billpayment.BillsJobsTest.fetchedBill;
import static app.zenvivel.categories.billpayment.BillsJobsTest.formInput;
import static app.zenvivel.categories.billpayment.BillsJobsTest.next;
import static app.zenvivel.categories.billpayment.BillsJobsTest.prepaidRecharge;
import static app.zenvivel.categories.billpayment.BillsJobsTest.row;
import static app.zenvivel.categories.billpayment.BillsJobsTest.signedIn;
import static app.zenvivel.categories.billpayment.BillsJobsTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.via.library.R;
import app.zenvivel.activity.paymentoption.ShowBillActivity;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.categories.controlpanel.ControlPanelPushPullActivity;

import backend.Backend;
import backend.BackendRule;
import backend.BillsEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import start.Screen;

/**
 * The rules the bills jobs rest on: amount limits, form checks, the server's refusals.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class BillsRulesTest {

    /**
     * As a ClassRule this backend wraps the whole class, so one instance serves every test;
     * per-test resetting is left to freshBackend.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * Held only to reuse its per-test setup and teardown methods; its static helpers are imported
     * directly above.
     */
    private final BillsJobsTest jobs = new BillsJobsTest();

    @Before
    public void freshBackend() {
        // The isEmpty and get(0) checks below assume this leaves no records from an earlier test.
        jobs.freshBackend();
    }

    @After
    public void clearProcessState() {
        // Runs after every test, failed ones included, so process state set by one test does not
        // reach the next.
        jobs.clearProcessState();
    }

    private static String screen(Activity activity) {
        // Settling first lets texts shown by posted callbacks appear before the snapshot is taken.
        Screen.settle();
        // The list is returned as its toString, so callers' contains calls match substrings
        // anywhere in it, across entries.
        return Screen.visibleTexts(activity).toString();
    }

    private static String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns "" when no dialog was ever shown or the latest one is no longer showing, which
        // lets callers wait with !alert().isEmpty().
        return dialog == null || !dialog.isShowing() ? "" : shadowOf(dialog).getMessage().toString();
    }

    // Prepaid top-up: a 10-digit number and an amount from 1 to 999998; nothing is sent otherwise
    // (an amount past an int's range too).
    @Test
    public void prepaidTopUpNeedsATenDigitNumberAndAnAmountFrom1To999998() {
        PrepaidMobileRechargeActivity recharge = prepaidRecharge();
        String mobileMsg = recharge.getString(R.string.enter_valid_mobile);
        String amountMsg = recharge.getString(R.string.enter_valid_amount);

        ((EditText) recharge.findViewById(R.id.etRechargeMobile)).setText("981234567");
        recharge.etAmount.setText("199");
        // The number typed above has nine digits while 199 is a valid amount, so only the mobile
        // message can explain the refusal.
        recharge.findViewById(R.id.btRecharge).performClick();
        assertTrue(screen(recharge).contains(mobileMsg));

        ((EditText) recharge.findViewById(R.id.etRechargeMobile)).setText("9812345678");
        // Waiting until the operator is filled from the ten-digit number means the loop below
        // reaches the amount check rather than an earlier one.
        Screen.settleUntil(() -> recharge.etOperator.getText().length() > 0);
        // 0 is below the minimum, 999999 is one past 999998, and 10000000000 is past
        // Integer.MAX_VALUE (2147483647), so it cannot parse as an int.
        for (String amount : new String[]{"0", "999999", "10000000000"}) {
            recharge.etAmount.setText(amount);
            recharge.findViewById(R.id.btRecharge).performClick();
            // The amount is the failure message, naming which of the three values was let through.
            assertTrue(amount, screen(recharge).contains(amountMsg));
        }
        // None of the refused clicks may reach the server, so the recharge list stays empty.
        assertTrue(Backend.part(BillsEndpoints.class).recharges.isEmpty());
    }

    // DTH: an amount under 10 is refused before any payment.
    @Test
    public void dthAmountUnderTenIsRefused() {
        CategoryActivity home = startHome();
        signedIn();
        BillsJobsTest.homeBillTile(home, "DTH").performClick();
        ControlPanelPushPullActivity operators = next(home, ControlPanelPushPullActivity.class);
        // The operator list arrives from the backend after the screen opens, so the click waits
        // for the row to show.
        Screen.settleUntil(() -> Screen.visibleTexts(operators).contains("Dish TV"));
        BillsJobsTest.formRow(operators, "Dish TV").performClick();
        ControlPanelPushPullActivity dth = next(operators, ControlPanelPushPullActivity.class);
        // The DTH form's fields are built after opening and found by key, so typing waits until
        // the amount input exists.
        Screen.settleUntil(() -> formInput(dth, "amountToCharge") != null);
        formInput(dth, "mobileNo").setText("30012345");
        formInput(dth, "amountToCharge").setText("9");
        // The form's last child is its submit control, so clicking it submits whatever fields the
        // server sent.
        dth.mLinearLayout.getChildAt(dth.mLinearLayout.getChildCount() - 1).performClick();
        Screen.settleUntil(() -> Screen.visibleTexts(dth).toString().contains("Payment Amount"));

        // The message is please_enter_valid followed by a space and the field's label.
        assertTrue(screen(dth).contains(dth.getString(R.string.please_enter_valid) + " Payment Amount"));
        // A refused amount must not start the payment screen.
        assertNull(shadowOf(dth).getNextStartedActivity());
    }

    // Account recharge: below the minimum recharge amount is refused with the minimum shown.
    @Test
    public void accountRechargeBelowTheMinimumIsRefused() {
        CategoryActivity home = startHome();
        // Setting the action before takeDrawerAction makes it open the account recharge page just
        // as a drawer tap would.
        home.currentDrawerAction = NavDrawerItem.DRAWER_ACTON.ERECHARGE;
        home.takeDrawerAction();
        Screen.settle();
        View page = home.accountRechargeFragment.mView;
        ((EditText) page.findViewById(R.id.etAmount)).setText("50");
        page.findViewById(R.id.btRecharge).performClick();
        Screen.settle();

        // 50 is under the minimum, which the alert shows as a decimal number after the message,
        // here 100.0.
        assertEquals(home.getString(R.string.invalid_amount_msg) + " 100.0", alert());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    // Account recharge: an amount typed so far as a lone decimal point counts as nothing yet, so
    // the total is the fee alone.
    @Test
    public void accountRechargeTakesAnAmountStartedWithADecimalPoint() {
        CategoryActivity home = startHome();
        home.currentDrawerAction = NavDrawerItem.DRAWER_ACTON.ERECHARGE;
        home.takeDrawerAction();
        Screen.settle();
        View page = home.accountRechargeFragment.mView;
        ((EditText) page.findViewById(R.id.etAmount)).setText(".");

        // With "." taken as no amount, the total must equal the fee field's text exactly.
        assertEquals(((EditText) page.findViewById(R.id.etPaymentFee)).getText().toString(),
                ((EditText) page.findViewById(R.id.etTotalAmount)).getText().toString());
    }

    // Biller form: every field must be filled before the bill is fetched.
    @Test
    public void aBlankBillerFieldIsNamedAndNothingIsFetched() {
        // Biller form fields take ids by position from 0; the first one is Consumer Number, which
        // the message below names.
        BillPaymentInputDetailActivity form = cityPowerForm();
        ((EditText) form.findViewById(0)).setText("   ");
        // The value typed is only spaces, so this checks that whitespace counts as blank.
        form.findViewById(R.id.billPaySecurely).performClick();
        Screen.settleUntil(() -> Screen.visibleTexts(form).toString().contains("Consumer Number"));

        assertTrue(screen(form).contains(form.getString(R.string.please_enter_valid) + " Consumer Number"));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    // Biller form: a link naming the form (no biller in it) closes the form instead of crashing.
    @Test
    public void theBillerFormOpenedByALinkWithoutABillerCloses() {
        Screen.device(RuntimeEnvironment.getApplication());
        // The launch intent carries a deeplink_data address whose activity parameter names the
        // form class but gives no biller.
        Intent link = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("deeplink_data", "https://in.travel.example/mobileapp?activity=" + BillPaymentInputDetailActivity.class.getName());
        // setup runs the full lifecycle, so the home screen handles the link and starts the form.
        CategoryActivity home = Robolectric.buildActivity(CategoryActivity.class, link).setup().get();
        Screen.settle();

        // Android runs no later lifecycle step for a screen that finishes in onCreate: create only.
        Intent form = shadowOf(home).getNextStartedActivity();
        assertEquals(BillPaymentInputDetailActivity.class.getName(), form.getComponent().getClassName());
        // isFinishing being true shows the form ended itself in onCreate rather than failing
        // without a biller.
        assertTrue(Robolectric.buildActivity(BillPaymentInputDetailActivity.class, form).create().get().isFinishing());
    }

    // Fetch: the biller's error for an unknown number, and "no bill due" for a paid one, stay on the form.
    @Test
    public void anUnknownOrPaidConsumerShowsTheReasonInsteadOfABill() {
        BillPaymentInputDetailActivity form = cityPowerForm();

        ((EditText) form.findViewById(0)).setText("1111111");
        form.findViewById(R.id.billPaySecurely).performClick();
        Screen.settleUntil(() -> !alert().isEmpty());
        assertEquals("No bill found for the Consumer Number entered", alert());
        // Dismissing makes alert() return "" again, so the next wait blocks until the second
        // answer's dialog shows.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        ((EditText) form.findViewById(0)).setText("7654321");
        form.findViewById(R.id.billPaySecurely).performClick();
        Screen.settleUntil(() -> !alert().isEmpty());
        assertEquals("Payment received for the billing period - no bill due", alert());
        // Neither answer may open a bill screen.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    // Paying a bill larger than the wallet's balance offers to add the difference, without an OTP.
    @Test
    public void aBillAboveTheWalletBalanceOffersToAddCash() {
        // The first wallet of user 9876543210 is set to 500.00, below the amount of bill 1234567.
        Backend.part(backend.WalletAccountEndpoints.class).users.get("9876543210").wallets.get(0).balance = new java.math.BigDecimal("500.00");
        ShowBillActivity bill = fetchedBill("1234567");
        bill.findViewById(R.id.billPaySecurely).performClick();
        Screen.settle();

        // 342.5 is the difference the screen must offer to add; the screen text doubles as the
        // failure message.
        assertTrue(screen(bill), screen(bill).contains("342.5"));
        // No payment and no OTP step happen while cash is short.
        assertTrue(Backend.part(BillsEndpoints.class).payments.isEmpty());
    }

    // DTH within the wallet's balance: booked by the top-up action and paid at once from the
    // wallet (the EbixCash wallet sub-type), then its status (the top-up used to be cast to a bill and fail).
    @Test
    public void dthWithinTheWalletBalanceIsPaidAtOnce() {
        // Gives every media source a 1000 ms duration and no preparation delay, so a sound played
        // during the flow does not fail under Robolectric.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        CategoryActivity home = startHome();
        signedIn();
        backend.WalletAccountEndpoints.Wallet wallet = Backend.part(backend.WalletAccountEndpoints.class).users.get("9876543210").wallets.get(0);
        // The balance is read before paying so the deduction can be checked exactly.
        java.math.BigDecimal before = wallet.balance;
        BillsJobsTest.homeBillTile(home, "DTH").performClick();
        ControlPanelPushPullActivity operators = next(home, ControlPanelPushPullActivity.class);
        Screen.settleUntil(() -> Screen.visibleTexts(operators).contains("Tata Play"));
        BillsJobsTest.formRow(operators, "Tata Play").performClick();
        ControlPanelPushPullActivity dth = next(operators, ControlPanelPushPullActivity.class);
        Screen.settleUntil(() -> formInput(dth, "amountToCharge") != null);
        formInput(dth, "mobileNo").setText("30012345");
        formInput(dth, "amountToCharge").setText("299");
        dth.mLinearLayout.getChildAt(dth.mLinearLayout.getChildCount() - 1).performClick();
        // Payment happens without an OTP, so the test only waits for the next screen to start.
        Screen.settleUntil(() -> shadowOf(dth).peekNextStartedActivity() != null);

        app.zenvivel.activity.topup.TopUpFinalStatusActivity status = next(dth, app.zenvivel.activity.topup.TopUpFinalStatusActivity.class);
        BillsEndpoints.TopUp topUp = Backend.part(BillsEndpoints.class).topUps.get(0);
        assertTrue(topUp.paid);
        assertEquals(299, topUp.amount);
        assertEquals("DTH_FLOW", topUp.flow);
        // compareTo ignores scale, unlike BigDecimal.equals; for example 1000.00 minus 299 is
        // 701.00, and that matches a stored balance of 701.0.
        assertEquals(0, before.subtract(new java.math.BigDecimal(299)).compareTo(wallet.balance));
        // The reference arrives after the status call, so reading it waits until the view has
        // text.
        Screen.settleUntil(() -> ((android.widget.TextView) status.findViewById(R.id.tvReferenceId)).getText().length() > 0);
        assertEquals(topUp.reference, ((android.widget.TextView) status.findViewById(R.id.tvReferenceId)).getText().toString());
        assertEquals(status.getString(R.string.ticket_confirmed), ((android.widget.TextView) status.findViewById(R.id.tvTopUpStatus)).getText().toString());
    }

    // Control panel: the drawer's Control Panel lists the agent pages; a page the server answers
    // with a web address opens in the app's tabbed web view, under the page's title with a back arrow.
    @Test
    public void aControlPanelPageOpensInTheAppWebView() {
        CategoryActivity home = startHome();
        home.currentDrawerAction = NavDrawerItem.DRAWER_ACTON.CONTROL_PANEL;
        home.takeDrawerAction();
        ControlPanelPushPullActivity panel = next(home, ControlPanelPushPullActivity.class);
        // Both pages must be listed before one is opened.
        Screen.settleUntil(() -> Screen.visibleTexts(panel).contains("Agent Profile"));
        assertTrue(Screen.visibleTexts(panel).contains("Account Statement"));
        BillsJobsTest.formRow(panel, "Agent Profile").performClick();
        ControlPanelPushPullActivity page = next(panel, ControlPanelPushPullActivity.class);
        Screen.settleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);

        app.webview.CommonWebViewActivity web = next(page, app.webview.CommonWebViewActivity.class);
        // The page hands over to the web view and closes itself, so back does not return to a
        // blank page.
        assertTrue(page.isFinishing());
        android.webkit.WebView view = web.findViewById(R.id.webView);
        // The address loaded is the one the backend answered for Agent Profile.
        assertEquals("https://mobi.travel.example/b2b/agent-profile", shadowOf(view).getLastLoadedUrl());
        androidx.appcompat.widget.Toolbar toolbar = web.findViewById(R.id.toolbar);
        assertTrue(toolbar.isShown());
        assertEquals("Agent Profile", toolbar.getTitle().toString());
        // A navigation icon being set is taken as the back arrow being present.
        assertTrue(toolbar.getNavigationIcon() != null);
    }

    // Deposits: the drawer's Update Deposit shows the cash deposit form; a filled form is reported
    // to the server and its answer shown.
    @Test
    public void aCashDepositIsReportedFromItsForm() {
        CategoryActivity home = startHome();
        home.currentDrawerAction = NavDrawerItem.DRAWER_ACTON.DEPOSITS;
        home.takeDrawerAction();
        Screen.settle();
        // The deposit form's fields are built into this layout and found by tag.
        android.widget.LinearLayout form = home.updateDepositFragment.getView().findViewById(R.id.linearLayout);
        Screen.settleUntil(() -> form.findViewWithTag("amount") != null);
        ((EditText) form.findViewWithTag("amount")).setText("5000");
        ((EditText) form.findViewWithTag("branch")).setText("Fort, Mumbai");
        // The last child is the submit button, after all the generated fields.
        form.getChildAt(form.getChildCount() - 1).performClick(); // Update Deposit
        Screen.settleUntil(() -> !alert().isEmpty());

        // The reference in the answer is chosen by the backend, so it is read from the recorded
        // deposit rather than fixed here.
        java.util.Map<String, String> deposit = Backend.part(BillsEndpoints.class).deposits.get(0);
        assertEquals("CASH deposit of Rs. 5000 recorded, reference " + deposit.get("reference"), alert());
        assertEquals("Fort, Mumbai", deposit.get("branch"));
    }

    // A biller without bill fetch: its form adds an Amount field; the typed amount is paid from the
    // wallet after the OTP and the receipt shows.
    @Test
    public void aBillerWithoutBillFetchIsPaidTheAmountTyped() {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        CategoryActivity home = startHome();
        signedIn();
        // The third tile of the home bill grid opens the bill payment categories.
        home.billUtilityView.getChildAt(2).performClick();
        app.zenvivel.categories.BillPaymentActivity categories = next(home, app.zenvivel.categories.BillPaymentActivity.class);
        row(categories.billPaymentFragmentHandler.bpCategory, "Piped Gas Bill").performClick();
        BillPaymentSubcategoryActivty billers = next(categories, BillPaymentSubcategoryActivty.class);
        row((RecyclerView) billers.findViewById(R.id.operatorlist), "Piped Gas Co").performClick();
        BillPaymentInputDetailActivity form = next(billers, BillPaymentInputDetailActivity.class);
        ((EditText) form.findViewById(0)).setText("5551234");
        ((EditText) form.findViewById(1)).setText("250");
        form.findViewById(R.id.billPaySecurely).performClick();
        // Unlike the DTH top-up, this payment goes through the OTP step before anything is paid.
        BillsJobsTest.confirmOtp();
        Screen.settleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);

        next(form, app.zenvivel.activity.topup.TopUpFinalStatusActivity.class);
        BillsEndpoints.Payment payment = Backend.part(BillsEndpoints.class).payments.get(0);
        assertEquals("GAS000000PIPE1", payment.billerId);
        // 250 rupees are sent as paise: 250 × 100 = 25000.
        assertEquals(25000, payment.amountPaise);
        // The consumer number is sent under the biller's own parameter name, "BP Number".
        assertEquals("5551234", payment.params.get("BP Number"));
    }

    // Prepaid plans: browse plans lists the plans of the number's operator and circle; a plan's
    // amount goes into the recharge form.
    @Test
    public void aBrowsedPlanFillsTheRechargeAmount() {
        PrepaidMobileRechargeActivity recharge = prepaidRecharge();
        ((EditText) recharge.findViewById(R.id.etRechargeMobile)).setText("9812345678");
        // Plans depend on the operator and circle found from the number, so browsing waits until
        // the operator is filled.
        Screen.settleUntil(() -> recharge.etOperator.getText().length() > 0);
        recharge.findViewById(R.id.tvPlans).performClick();
        Screen.settleUntil(() -> recharge.offerLayout.getVisibility() == View.VISIBLE
                && recharge.findViewById(R.id.offers) != null);
        assertTrue(screen(recharge), screen(recharge).contains("1.5 GB/day, unlimited calls"));

        android.widget.ListView plans = recharge.findViewById(R.id.offers);
        // If no plan costs 479, row stays -1 and the click below fails; with several matches the
        // last one wins.
        int row = -1;
        for (int i = 0; i < plans.getAdapter().getCount(); i++) {
            if ("479".equals(((app.elvitia.ElviTiaObject) plans.getAdapter().getItem(i)).getAmount())) row = i;
        }
        // The row's view comes from the adapter because the list is not laid out on screen.
        plans.performItemClick(plans.getAdapter().getView(row, null, plans), row, row);
        assertEquals("479", recharge.etAmount.getText().toString());
        // Choosing a plan must also bring the recharge form back into view.
        assertEquals(View.VISIBLE, recharge.rechargeLayout.getVisibility());
    }
}
