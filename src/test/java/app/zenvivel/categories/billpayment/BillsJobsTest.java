/*
 * Drives the app's bill, recharge, gift card, web page and control-panel form jobs through
 * Robolectric, each from the screen that starts it. startHome launches the home screen. A tile
 * click or drawer action starts the next screen, and next builds each started activity from its
 * intent. signedIn signs the wallet user in through the wallet's test support, and confirmOtp
 * types the OTP the backend issued. The assertions read the screens and the state the backend
 * parts recorded: payments, recharges, top-ups, registrations and wallet balances. Before each
 * test, the bills part and the wallet are reset; after it, preferences and the link timings are
 * cleared.
 */
package app.zenvivel.categories.billpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.via.library.R;
import app.zenvivel.categories.BillPaymentActivity;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.util.PreferenceManagerHelper;

import backend.BackendRule;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import start.Screen;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import app.zenvivel.activity.paymentoption.ShowBillActivity;
import app.zenvivel.activity.topup.TopUpFinalStatusActivity;

import backend.Backend;
import backend.BillsEndpoints;
import backend.WalletAccountEndpoints;

import com.bravano.itzswipe.WalletHomeTest;
import com.bravano.itzswipe.WalletTestSupport;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.math.BigDecimal;

/**
 * The bills jobs, each started where the app starts it (home bill row, tiles, drawer),
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class BillsJobsTest {

    /**
     * Static, so one backend serves the whole class; freshBackend reseeds the parts each test
     * relies on.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * The BBPS calls put XML in the query as OkHttp leaves it ('|' unescaped, as servers take it);
     * the JDK server of the stand-in refuses such a request line, so the host escapes it on the
     * way out (the server decodes it back).
     */
    static void escapeBarsForTheStandIn() {
        // The app's OkHttp client is a shared static. The interceptor is added only while the
        // client has no network interceptor, so the call in each test's setup does not add
        // another.
        if (app.zenvivel.activity.base.BaseApp.okHttpClient.networkInterceptors().isEmpty()) {
            app.zenvivel.activity.base.BaseApp.okHttpClient = app.zenvivel.activity.base.BaseApp.okHttpClient.newBuilder()
                    .addNetworkInterceptor(chain -> {
                        okhttp3.HttpUrl url = chain.request().url();
                        // encodedQuery is null when the URL has no query at all.
                        String query = url.encodedQuery();
                        // Only queries holding a bar are rebuilt: a|b goes out as a%7Cb. Every
                        // other request passes through unchanged.
                        return chain.proceed(query == null || !query.contains("|") ? chain.request()
                                : chain.request().newBuilder().url(url.newBuilder().encodedQuery(query.replace("|", "%7C")).build()).build());
                    }).build();
        }
    }

    @Before
    public void freshBackend() {
        // Runs first, because the client is swapped for a new one before any screen makes a call.
        escapeBarsForTheStandIn();
        // Reseeds the bills data and resets the wallet, so the amounts and balances each test
        // asserts start from the same values.
        Backend.part(BillsEndpoints.class).seed();
        WalletTestSupport.reset();
    }

    @After
    public void clearProcessState() {
        PreferenceManagerHelper.getInt(RuntimeEnvironment.getApplication(), PreferenceKey.COUNTRY_CODE_BIT, 0);
        // Clears the app's preferences, so values one test saved do not reach the next.
        PreferenceManagerHelper.clearSharedPreferences();
        // Each link's start and success-finish times are static enum state. Zeroing them keeps one
        // test's timings from carrying into the next.
        for (HttpLinks.LINK link : HttpLinks.LINK.values()) {
            link.taskStartTime = 0;
            link.taskSuccessFinishTime = 0;
        }
    }

    static CategoryActivity startHome() {
        Screen.device(RuntimeEnvironment.getApplication());
        // Sets the SIM network country to in before the home screen starts and reads it.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setNetworkCountryIso("in");
        // Starts the home screen through the package's launcher intent, as a tap on the app icon
        // does.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        CategoryActivity home = Robolectric.buildActivity(CategoryActivity.class, launcher).setup().get();
        Screen.settle();
        return home;
    }

    /** Starts the activity the given one started last, through its real lifecycle. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, unlike peekNextStartedActivity in
        // the waits, so each call moves on to the next started screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Screen.settle();
        return activity;
    }

    static List<String> rowTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only the rows the RecyclerView has laid out are read, not every adapter item; rows
        // beyond the screen are missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    // The home's BILL PAYMENTS tile opens the BBPS categories: prepaid first, the server's
    // "Mobile Prepaid" left out.
    @Test
    public void billRowOpensTheBbpsCategories() {
        CategoryActivity home = startHome();
        // Child 2 of billUtilityView is the bills tile.
        home.billUtilityView.getChildAt(2).performClick();
        BillPaymentActivity categories = next(home, BillPaymentActivity.class);

        List<String> titles = rowTitles(categories.billPaymentFragmentHandler.bpCategory);
        assertEquals("Prepaid Mobile", titles.get(0));
        assertTrue(titles.toString(), titles.contains("Electricity"));
        assertTrue(titles.contains("Piped Gas Bill"));
        assertFalse(titles.contains("Mobile Prepaid"));
    }

    /** The row of a list of bill_payment_cell rows that shows the title (laid out rows only). */
    static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.tvTitle)).getText().toString())) {
                // Returns the inner llBill view, which takes the click, not the row itself.
                return row.findViewById(R.id.llBill);
            }
        }
        throw new AssertionError(title + " is not in " + rowTitles(list));
    }

    /** The wallet user signed in (as the wallet's sign-in leaves the app). */
    public static void signedIn() {
        // Sets the phone number, binds the SIM to 9876543210, signs the wallet user in and closes
        // the wallet screens that opened, in that order.
        WalletTestSupport.phone(WalletTestSupport.SIM_NUMBER);
        WalletTestSupport.simBound("9876543210");
        WalletHomeTest.signedIn();
        WalletTestSupport.closeScreens();
    }

    static BillPaymentSubcategoryActivty electricityBillers(boolean signIn) {
        CategoryActivity home = startHome();
        // Signing in before the tile click lets the later bill steps run as the signed-in wallet
        // user.
        if (signIn) {
            signedIn();
        }
        home.billUtilityView.getChildAt(2).performClick();
        BillPaymentActivity categories = next(home, BillPaymentActivity.class);
        row(categories.billPaymentFragmentHandler.bpCategory, "Electricity").performClick();
        return next(categories, BillPaymentSubcategoryActivty.class);
    }

    // A category opens its billers (asked of the server by category).
    @Test
    public void aCategoryListsItsBillers() {
        BillPaymentSubcategoryActivty billers = electricityBillers(false);
        // Both billers of the electricity category, in the order the server lists them.
        assertEquals(java.util.Arrays.asList("City Power Ltd", "State Electricity Board"),
                rowTitles((RecyclerView) billers.findViewById(R.id.operatorlist)));
    }

    /** The form of the biller City Power Ltd, signed in. */
    static BillPaymentInputDetailActivity cityPowerForm() {
        BillPaymentSubcategoryActivty billers = electricityBillers(true);
        row((RecyclerView) billers.findViewById(R.id.operatorlist), "City Power Ltd").performClick();
        return next(billers, BillPaymentInputDetailActivity.class);
    }

    /** The steps to a bill: the biller's form, the customer number, pay: the fetched bill. */
    static ShowBillActivity fetchedBill(String consumerNumber) {
        BillPaymentInputDetailActivity form = cityPowerForm();
        // The form's customer number field is the view it gives the id 0.
        EditText number = form.findViewById(0);
        number.setText(consumerNumber);
        form.findViewById(R.id.billPaySecurely).performClick();
        // The bill screen starts only after the fetch answers, so the test waits for a queued
        // start.
        Screen.settleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        return next(form, ShowBillActivity.class);
    }

    // The biller's form has its customer number field; pay fetches that customer's bill and
    // shows it.
    @Test
    public void theBillerFormFetchesTheCustomersBill() {
        ShowBillActivity bill = fetchedBill("1234567");
        List<String> texts = Screen.visibleTexts(bill);
        assertTrue(texts.toString(), texts.contains("Ravi Kumar"));
        // 842.5 is shown as the screen formats it, without a second decimal.
        assertTrue(texts.toString(), texts.contains("Rs. 842.5"));
    }

    // Pay the fetched bill: OTP to the signed-in mobile, the wallet pays, the receipt shows.
    @Test
    public void theFetchedBillIsPaidAfterTheOtpAndTheReceiptShows() {
        // The receipt screen plays a sound. This gives any data source a length of 1000 ms and no
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShowBillActivity bill = fetchedBill("1234567");
        bill.findViewById(R.id.billPaySecurely).performClick();
        confirmOtp();
        Screen.settleUntil(() -> shadowOf(bill).peekNextStartedActivity() != null);
        TopUpFinalStatusActivity receipt = next(bill, TopUpFinalStatusActivity.class);

        assertEquals(receipt.getString(R.string.ticket_confirmed), ((TextView) receipt.findViewById(R.id.tvTopUpStatus)).getText().toString());
        assertEquals("9876543210", ((TextView) receipt.findViewById(R.id.tvTopUpMobileNumber)).getText().toString());
        BillsEndpoints backend = Backend.part(BillsEndpoints.class);
        // 84250 paise is the bill's 842.50, paid in full, which leaves the bill owing 0.
        assertEquals(84250, backend.payments.get(0).amountPaise);
        assertEquals(0, backend.bills.get(0).amountPaise);
        // The wallet drops by the bill: 1500.00 − 842.50 = 657.50.
        assertEquals(new BigDecimal("657.50"), Backend.part(WalletAccountEndpoints.class).users.get("9876543210").wallets.get(0).balance);
    }

    /** Types the OTP the server sent to the signed-in mobile into the OTP dialog and confirms it. */
    static void confirmOtp() {
        // Waits until the latest dialog is showing and holds the OTP field, because other dialogs
        // can be the latest one before it.
        Screen.settleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.bravano.itzswipe.R.id.edtOtpGpr) != null);
        Dialog otp = ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(com.bravano.itzswipe.R.id.edtOtpGpr))
                .setText(Backend.part(WalletAccountEndpoints.class).lastOtp("otp", "9876543210"));
        otp.findViewById(com.bravano.itzswipe.R.id.btnOk).performClick();
    }

    static PrepaidMobileRechargeActivity prepaidRecharge() {
        CategoryActivity home = startHome();
        signedIn();
        // Child 0 of billUtilityView opens the prepaid recharge screen.
        home.billUtilityView.getChildAt(0).performClick();
        PrepaidMobileRechargeActivity recharge = next(home, PrepaidMobileRechargeActivity.class);
        // The operator and circle lists load in the background, and the number lookup needs both
        // before it can fill the fields.
        Screen.settleUntil(() -> recharge.operatorResponseObjectList != null && recharge.statesResponseObjectList != null);
        return recharge;
    }

    /** Recharge, the OTP, then the receipt: the number recharged, confirmed. */
    static TopUpFinalStatusActivity paidReceipt(PrepaidMobileRechargeActivity recharge, String number) {
        // Recharge asks for the OTP; the confirmed OTP pays, and then the receipt screen starts.
        recharge.findViewById(R.id.btRecharge).performClick();
        confirmOtp();
        Screen.settleUntil(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        TopUpFinalStatusActivity receipt = next(recharge, TopUpFinalStatusActivity.class);
        assertEquals(number, ((TextView) receipt.findViewById(R.id.tvTopUpMobileNumber)).getText().toString());
        assertEquals(receipt.getString(R.string.ticket_confirmed), ((TextView) receipt.findViewById(R.id.tvTopUpStatus)).getText().toString());
        return receipt;
    }

    // The home's MOBILE tile: the number brings its operator and circle, the wallet pays the
    // amount after the OTP, the receipt shows.
    @Test
    public void prepaidTopUpFindsTheOperatorAndPaysFromTheWallet() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        PrepaidMobileRechargeActivity recharge = prepaidRecharge();
        ((EditText) recharge.findViewById(R.id.etRechargeMobile)).setText("9812345678");
        // Typing the number starts its operator lookup; the test waits until the operator field is
        // filled.
        Screen.settleUntil(() -> recharge.etOperator.getText().length() > 0);
        assertEquals("Airtel", recharge.etOperator.getText().toString());
        assertEquals("Maharashtra", recharge.etState.getText().toString());

        recharge.etAmount.setText("199");
        TopUpFinalStatusActivity receipt = paidReceipt(recharge, "9812345678");
        // the receipt's bill number and payment date: the recharge's, paid today
        String txn = Backend.part(BillsEndpoints.class).recharges.get(0).transactionId;
        // The bill number is BN followed by only the digits of the recharge's transaction id:
        // TX-42A7 would give BN427.
        assertEquals("BN" + txn.replaceAll("\\D", ""), ((TextView) receipt.findViewById(R.id.tvBillNo)).getText().toString());
        // The payment date text starts with today's date as yyyy-MM-dd.
        assertTrue(((TextView) receipt.findViewById(R.id.tvPaymentDate)).getText().toString()
                .startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(new java.util.Date())));
        assertEquals(199, Backend.part(BillsEndpoints.class).recharges.get(0).amount);
        // The wallet pays the 199: 1500.00 − 199 = 1301.00.
        assertEquals(new BigDecimal("1301.00"), Backend.part(WalletAccountEndpoints.class).users.get("9876543210").wallets.get(0).balance);
    }

    // A mobile recharge signed out: Recharge opens the wallet's sign-in (SIM binding first); signed in there,
    // back on the recharge screen, Recharge reaches the OTP and the receipt.
    @Test
    public void prepaidRechargeGoesOnAfterTheSignInItAskedFor() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Only the phone is set and the user is not signed in, so Recharge must ask for the
        // sign-in.
        WalletTestSupport.phone(WalletTestSupport.SIM_NUMBER);
        CategoryActivity home = startHome();
        // Reached through the home grid tile rather than the billUtilityView row.
        homeBillTile(home, "Prepaid Mobile").performClick();
        // The controller is kept so the recharge screen can be paused while the wallet screens run
        // and resumed after them.
        org.robolectric.android.controller.ActivityController<PrepaidMobileRechargeActivity> screen =
                Robolectric.buildActivity(PrepaidMobileRechargeActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        PrepaidMobileRechargeActivity recharge = screen.get();
        Screen.settleUntil(() -> recharge.operatorResponseObjectList != null && recharge.statesResponseObjectList != null);
        ((EditText) recharge.findViewById(R.id.etRechargeMobile)).setText("9876543212");
        Screen.settleUntil(() -> recharge.etOperator.getText().length() > 0);
        recharge.findViewById(R.id.tvPlans).performClick();
        Screen.settleUntil(() -> recharge.findViewById(R.id.offers) != null);
        ListView plans = recharge.findViewById(R.id.offers);
        int row = 0;
        while (!"98".equals(((app.elvitia.ElviTiaObject) plans.getAdapter().getItem(row)).getAmount())) row++;
        plans.performItemClick(plans.getAdapter().getView(row, null, plans), row, row);

        recharge.findViewById(R.id.btRecharge).performClick();
        // Signed out, Recharge starts the wallet's WelcomeActivity instead of asking for the OTP.
        Intent asked = shadowOf(recharge).getNextStartedActivity();
        assertEquals(com.bravano.itzswipe.WelcomeActivity.class.getName(), asked.getComponent().getClassName());
        screen.pause();
        com.bravano.itzswipe.WelcomeActivity binding = WalletTestSupport.start(com.bravano.itzswipe.WelcomeActivity.class, asked);
        // Binding the SIM on the first WelcomeActivity starts a second one, where the wallet user
        // signs in.
        WalletTestSupport.click(com.bravano.itzswipe.SimBinding.SimBindingTest.bind(binding).findViewById(R.id.btnOk));
        com.bravano.itzswipe.WelcomeActivity welcome = WalletTestSupport.start(com.bravano.itzswipe.WelcomeActivity.class, shadowOf(binding).getNextStartedActivity());
        com.bravano.itzswipe.SignInTest.signIn(welcome, "9876543210", "Wallet@123");
        WalletTestSupport.waitFor("the sign-in", welcome::isFinishing);
        // Resuming the recharge screen, as on a return to it, lets it go on with the same
        // recharge.
        screen.resume();

        paidReceipt(recharge, "9876543212");
        // The wallet of 9876543210 pays the 98 plan for 9876543212: 1500.00 − 98 = 1402.00.
        assertEquals(new BigDecimal("1402.00"), Backend.part(WalletAccountEndpoints.class).users.get("9876543210").wallets.get(0).balance);
    }

    /** Taps the field until its picker dialog opens (its list loads in the background), then picks the row. */
    static void pick(View field, String row) {
        // Each round taps the field again, because a tap made before the list has loaded opens no
        // dialog.
        Screen.settleUntil(() -> {
            field.performClick();
            android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing();
        });
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View view = list.getAdapter().getView(i, null, list);
            // Matches a substring of all the row's texts joined together.
            if (rowText(view).contains(row)) {
                list.performItemClick(view, i, i);
                // Dismissed by hand after the pick, then settled so the field shows the choice.
                dialog.dismiss();
                Screen.settle();
                return;
            }
        }
        throw new AssertionError(row + " is not in the picker");
    }

    static String rowText(View view) {
        // A TextView gives its text; a group gives its children's texts, each followed by a space;
        // any other view gives an empty string.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                text.append(rowText(((android.view.ViewGroup) view).getChildAt(i))).append(' ');
            }
        }
        return text.toString();
    }

    // The drawer's RECHARGE opens rewards, recharge and points tabs; the recharge tab recharges
    // a mobile free on one of the signed-in user's referral recharges.
    @Test
    public void freeRechargeOnReferralPointsFromTheRewardsPage() {
        CategoryActivity home = startHome();
        app.zenvivel.login.Account.signIn();
        // Sets the drawer action and takes it directly instead of opening the drawer.
        home.currentDrawerAction = app.zenvivel.categories.NavDrawerItem.DRAWER_ACTON.RECHARGE;
        home.takeDrawerAction();
        app.zenvivel.categories.gift.UtilityActivity rewards = next(home, app.zenvivel.categories.gift.UtilityActivity.class);
        assertEquals(3, ((com.google.android.material.tabs.TabLayout) rewards.findViewById(R.id.tab_layout)).getTabCount());
        ((androidx.viewpager.widget.ViewPager) rewards.findViewById(R.id.pager)).setCurrentItem(1);
        Screen.settle();

        ((EditText) rewards.findViewById(R.id.etRechargeMobile)).setText("9812345678");
        pick(rewards.findViewById(R.id.etState), "Maharashtra");
        pick(rewards.findViewById(R.id.etOperator), "Airtel");
        rewards.findViewById(R.id.btRecharge).performClick();
        // Waits for the top-up to reach the backend, then settles so the page shows its result.
        Screen.settleUntil(() -> !Backend.part(BillsEndpoints.class).topUps.isEmpty());
        Screen.settle();

        assertTrue(Screen.visibleTexts(rewards).toString(), Screen.visibleTexts(rewards).toString().contains("Recharge of Rs. 10 for 9812345678 done"));
        BillsEndpoints.TopUp topUp = Backend.part(BillsEndpoints.class).topUps.get(0);
        // The picked state and operator are sent as circle MH and operator id 1.
        assertEquals("1", topUp.operatorId);
        assertEquals("MH", topUp.circle);
        // The first user in the account part now has one referral recharge used.
        assertEquals(1, Backend.part(backend.AccountEndpoints.class).users.values().iterator().next().referralRechargesUsed);
    }

    /** The home's bill-category grid tile that shows the name. */
    static View homeBillTile(CategoryActivity home, String name) {
        RecyclerView grid = home.findViewById(R.id.rvBillUtilities);
        // The grid fills only after the home loads its tiles, so the test waits for laid-out
        // tiles.
        Screen.settleUntil(() -> grid.getChildCount() > 0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if (name.equals(((TextView) tile.findViewById(R.id.textVas)).getText().toString())) {
                return tile.findViewById(R.id.llVas);
            }
        }
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) shown.add(rowText(grid.getChildAt(i)));
        // The failure names the tiles laid out, the adapter's count and the grid's height, because
        // only laid-out tiles are searched.
        throw new AssertionError(name + " is not on the home's bill grid " + shown + " of " + grid.getAdapter().getItemCount() + " h=" + grid.getHeight());
    }

    /** The row of a control-panel form that shows the text. */
    static View formRow(Activity form, String text) {
        android.widget.LinearLayout rows = form.findViewById(R.id.search_order_form);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Returns the first row whose joined text contains the text.
            if (rowText(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        }
        throw new AssertionError(text + " is not on the form: " + Screen.visibleTexts(form));
    }

    /** The input of the control-panel form field with the id. */
    static EditText formInput(Activity form, String id) {
        // Form inputs are tagged with their field key, such as mobileNo. The result is null until
        // the form is built, which the waits rely on.
        return (EditText) form.findViewById(R.id.search_order_form).findViewWithTag(id);
    }

    // The home grid's DTH tile opens the DTH operators (control panel); an operator's form takes
    // the subscriber id and amount; more than the wallet holds goes to the payment options with the
    // DTH top-up.
    @Test
    public void dthRechargeFromTheHomeGridGoesToPaymentWithTheOperator() {
        CategoryActivity home = startHome();
        signedIn();

        // 2000 is more than the wallet's 1500, so Recharge moves on to the payment options.
        app.zenvivel.categories.controlpanel.ControlPanelPushPullActivity dth = dthRecharge(home, "Tata Play", "30012345", "2000");

        Intent payment = shadowOf(dth).getNextStartedActivity();
        assertEquals(app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity.class.getName(), payment.getComponent().getClassName());
        // The top-up travels as JSON under top_up_object, holding the flow, the operator id, the
        // subscriber under mobileNo and the amount.
        com.google.gson.JsonObject topUp = com.google.gson.JsonParser.parseString(payment.getStringExtra("top_up_object")).getAsJsonObject();
        assertEquals("DTH_FLOW", topUp.get("product_flow").getAsString());
        assertEquals("21", topUp.get("operator").getAsString());
        assertEquals("30012345", topUp.get("mobileNo").getAsString());
        assertEquals(2000, topUp.get("amountToCharge").getAsInt());
    }

    /**
     * The home grid's DTH tile, the operator's form filled with the subscriber id and amount and
     * Recharge pressed; the form, once it has started the next screen.
     */
    static app.zenvivel.categories.controlpanel.ControlPanelPushPullActivity dthRecharge(CategoryActivity home, String operator,
                                                                                         String subscriber, String amount) {
        homeBillTile(home, "DTH").performClick();
        // The DTH tile opens one control-panel screen that lists operators; an operator's row
        // opens a second one with its form.
        app.zenvivel.categories.controlpanel.ControlPanelPushPullActivity operators =
                next(home, app.zenvivel.categories.controlpanel.ControlPanelPushPullActivity.class);
        Screen.settleUntil(() -> Screen.visibleTexts(operators).contains(operator));
        formRow(operators, operator).performClick();
        app.zenvivel.categories.controlpanel.ControlPanelPushPullActivity dth =
                next(operators, app.zenvivel.categories.controlpanel.ControlPanelPushPullActivity.class);
        // Waits until the form has built its amount field before filling it.
        Screen.settleUntil(() -> formInput(dth, "amountToCharge") != null);
        formInput(dth, "mobileNo").setText(subscriber);
        formInput(dth, "amountToCharge").setText(amount);
        // The form's last child is its submit button.
        dth.mLinearLayout.getChildAt(dth.mLinearLayout.getChildCount() - 1).performClick(); // Recharge
        Screen.settleUntil(() -> shadowOf(dth).peekNextStartedActivity() != null);
        return dth;
    }

    // A DTH recharge above the wallet's balance (1500) is paid by net banking: the
    // payment screen offers no EbixCash wallet; the top-up booked there is paid on the bank's page,
    // whose return confirms it, and its status shows it paid.
    @Test
    public void dthRechargeAboveTheWalletBalanceIsPaidByNetBanking() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        CategoryActivity home = startHome();
        signedIn();
        app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity options =
                next(dthRecharge(home, "Sun Direct", "40012345", "1800"), app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity.class);
        // With 1800 above the 1500 balance, the wallet option title is hidden.
        assertEquals(View.GONE, options.binding.llItzOptionTitle.getVisibility());

        options.binding.llNetBankingOptionTitle.performClick();
        // The net banking choice opens a dialog whose list holds the banks.
        ListView banks = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        int hdfc = 0;
        while (!"HDFC Bank".equals(((com.pelvevan.uapi.payment.SubMedium) banks.getAdapter().getItem(hdfc)).getCode())) hdfc++;
        banks.performItemClick(banks.getAdapter().getView(hdfc, null, banks), hdfc, 0);
        Intent bankPage = app.zenvivel.activity.paymentoption.HolidayPaymentSteps.pay(options);
        assertEquals(app.zenvivel.activity.finalpayment.WebViewPaymentActivity.class.getName(), bankPage.getComponent().getClassName());
        BillsEndpoints.TopUp topUp = Backend.part(BillsEndpoints.class).topUps.get(0);
        // The top-up is booked but stays unpaid until the bank's page returns.
        assertFalse(topUp.paid);

        // Paying on the bank's page gives the intent of the status screen.
        Intent paid = app.zenvivel.activity.paymentoption.HolidayPaymentSteps.payOnBankPage(bankPage);
        TopUpFinalStatusActivity status = Robolectric.buildActivity(TopUpFinalStatusActivity.class, paid).setup().get();
        assertTrue(topUp.paid);
        assertEquals(1800, topUp.amount);
        assertEquals("DTH_FLOW", topUp.flow);
        TextView reference = status.findViewById(R.id.tvReferenceId);
        Screen.settleUntil(() -> reference.getText().length() > 0);
        assertEquals(topUp.reference, reference.getText().toString());
        assertEquals(status.getString(R.string.ticket_confirmed), ((TextView) status.findViewById(R.id.tvTopUpStatus)).getText().toString());
        // compareTo is used rather than equals, because BigDecimal equals also compares scale; the
        // balance stays at 1500.00 after a net banking payment.
        assertEquals(0, new BigDecimal("1500.00").compareTo(Backend.part(WalletAccountEndpoints.class).users.get("9876543210").wallets.get(0).balance));
    }

    // The drawer's E-Recharge: an amount above the minimum, confirmed, is booked as a
    // recharge and opens the bank's payment page.
    @Test
    public void accountRechargeBooksTheAmountAndOpensTheBankPage() {
        CategoryActivity home = startHome();
        home.currentDrawerAction = app.zenvivel.categories.NavDrawerItem.DRAWER_ACTON.ERECHARGE;
        home.takeDrawerAction();
        Screen.settle();
        View page = home.accountRechargeFragment.mView;
        ((EditText) page.findViewById(R.id.etAmount)).setText("500");
        // Recharge shows a confirm dialog; its positive button books the amount.
        page.findViewById(R.id.btRecharge).performClick();
        Screen.settle();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);

        Intent bank = shadowOf(home).getNextStartedActivity();
        assertEquals(app.zenvivel.activity.finalpayment.WebViewPaymentActivity.class.getName(), bank.getComponent().getClassName());
        assertEquals("RECHARGE", bank.getStringExtra("product_flow"));
        // The 500 entered arrives as a double, checked within 0.001.
        assertEquals(500.0, bank.getDoubleExtra("final_payable_amount", 0), 0.001);
        // The booking reference starts with OR, and the payment link holds /pay.
        assertTrue(bank.getStringExtra("bookingRequestId").startsWith("OR"));
        assertTrue(bank.getStringExtra("paymentLink"), bank.getStringExtra("paymentLink").contains("/pay"));
    }

    // The home's Gift action lists the prepaid and gift cards; a card opens its portal in the
    // browser.
    @Test
    public void giftCardsListTheCardsAndACardOpensItsPortal() {
        CategoryActivity home = startHome();
        home.currentDrawerAction = app.zenvivel.categories.NavDrawerItem.DRAWER_ACTON.GIFT;
        home.takeDrawerAction();
        app.giftcard.PrepaidGiftCardActivity cards = next(home, app.giftcard.PrepaidGiftCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.recyclerGiftCard);
        // Six cards in the adapter; the third laid-out row is the travel card.
        assertEquals(6, list.getAdapter().getItemCount());
        View travelCard = list.getChildAt(2);
        assertEquals("Globetrotter Travel Card", ((TextView) travelCard.findViewById(R.id.txtCardName)).getText().toString());

        travelCard.findViewById(R.id.linearItem).performClick();
        Intent portal = shadowOf(cards).getNextStartedActivity();
        // A card opens its portal with ACTION_VIEW, outside the app.
        assertEquals(Intent.ACTION_VIEW, portal.getAction());
        assertEquals("https://travelcard.example/customer/loginuser", portal.getDataString());
    }

    // The drawer's Contact Us opens the contact page in the app's web view, asked as the app.
    @Test
    public void contactUsOpensTheContactPageInTheWebView() {
        CategoryActivity home = startHome();
        home.currentDrawerAction = app.zenvivel.categories.NavDrawerItem.DRAWER_ACTON.CONTACT_US;
        home.takeDrawerAction();
        app.webview.WebActivity web = next(home, app.webview.WebActivity.class);
        android.webkit.WebView view = web.findViewById(R.id.webview);
        assertEquals("https://demob2c.portal.example/contact-us-mob/", shadowOf(view).getLastLoadedUrl());
        // The page is requested with an X-Requested-From header of MyMobileApp.
        assertEquals("MyMobileApp", shadowOf(view).getLastAdditionalHttpHeaders().get("X-Requested-From"));
        assertEquals("Contact Us", ((TextView) web.findViewById(com.bravano.itzswipe.R.id.txttitle_header)).getText().toString());
    }

    // The drawer's Money Transfer opens its login form (control panel, Firebase form); the
    // remitter's mobile is pushed and the server's answer chains to the remitter's form, filled.
    @Test
    public void moneyTransferLoginChainsToTheRemittersForm() {
        CategoryActivity home = startHome();
        home.currentDrawerAction = app.zenvivel.categories.NavDrawerItem.DRAWER_ACTON.MONEY_TRANSFER;
        home.takeDrawerAction();
        app.zenvivel.categories.controlpanel.ControlPanelPushPullActivity login =
                next(home, app.zenvivel.categories.controlpanel.ControlPanelPushPullActivity.class);
        Screen.settleUntil(() -> formInput(login, "mobileNo") != null);
        formInput(login, "mobileNo").setText("9812345678");
        // As on the DTH form, the last child is the Continue button.
        login.mLinearLayout.getChildAt(login.mLinearLayout.getChildCount() - 1).performClick(); // Continue
        Screen.settleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        app.zenvivel.categories.controlpanel.ControlPanelPushPullActivity remitter =
                next(login, app.zenvivel.categories.controlpanel.ControlPanelPushPullActivity.class);
        // The remitter's form fills only after the server answers, so the test waits for the
        // remitter's name to show.
        Screen.settleUntil(() -> Screen.visibleTexts(remitter).contains("Ravi Kumar"));
        List<String> texts = Screen.visibleTexts(remitter);
        assertTrue(texts.toString(), texts.contains("Ravi Kumar"));
        // 25000 is among the values the remitter's form shows.
        assertTrue(texts.toString(), texts.contains("25000"));
    }

    // The GST registration page opens the form the shipped GST_FORM_ID names (Firebase form);
    // a well-formed GSTIN with the company's name and e-mail is registered with the server.
    @Test
    public void gstRegistrationRegistersTheCompany() {
        CategoryActivity home = startHome();
        home.currentDrawerAction = app.zenvivel.categories.NavDrawerItem.DRAWER_ACTON.GST_REGISTRATION;
        home.takeDrawerAction();
        app.zenvivel.categories.controlpanel.ControlPanelPushPullActivity gst =
                next(home, app.zenvivel.categories.controlpanel.ControlPanelPushPullActivity.class);
        Screen.settleUntil(() -> formInput(gst, "companyEmail") != null);
        formInput(gst, "gstNumber").setText("27AAPFU0939F1ZV");
        formInput(gst, "companyName").setText("Sunrise Travels");
        formInput(gst, "companyEmail").setText("accounts@sunrise.test");
        // The live list of registrations the backend keeps; its size before submit is the index of
        // the new entry.
        List<java.util.Map<String, Object>> registered = Backend.part(BillsEndpoints.class).gstRegistrations;
        int before = registered.size();
        gst.mLinearLayout.getChildAt(gst.mLinearLayout.getChildCount() - 1).performClick(); // Register
        assertTrue(Screen.settleUntil(() -> registered.size() > before));
        Screen.settle();

        assertEquals("27AAPFU0939F1ZV", registered.get(before).get("gstNumber"));
        assertEquals("Sunrise Travels", registered.get(before).get("companyName"));
        // Success shows an alert with the data-updated message.
        assertEquals(gst.getString(R.string.data_updated),
                shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }
}
