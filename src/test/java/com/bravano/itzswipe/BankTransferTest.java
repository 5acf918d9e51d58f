/*
 * Robolectric tests of sending money to a bank account from the send-money screen, and of adding,
 * listing and deleting payees on the beneficiary screen. A transfer moves from the bank form to a
 * confirmation dialog showing the charge, then to an OTP dialog whose code is read back from the
 * backend, and ends with checks on the server balance and the saved payee. Payee tests add through
 * added, which needs two taps on btnNewPayee: the first starts the server's IFSC lookup, and the
 * second adds once the lookup has named a bank. Server answers are polled with waitFor before any
 * assertion.
 */
package com.bravano.itzswipe;

import static com.bravano.itzswipe.WalletTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import backend.Backend;
import backend.BackendRule;
import backend.WalletMoneyEndpoints;

import com.bravano.itzswipe.beneficiary.AddBeneficiaryActivity;
import com.bravano.itzswipe.payorsendmoney.PayOrSendMoneyActivity;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The send-money screen's bank tab: account and IFSC, the cool-down check, the OTP, the
 * transfer with its charge and the payee saved; the beneficiary screens: add, list and delete a payee.
 */
@RunWith(RobolectricTestRunner.class)
public class BankTransferTest {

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
    public void moneyGoesToABankAccountAndThePayeeIsSaved() {
        // a send mode picked before on the bank tab: it opens on the bank form, not the payee list
        app.zenvivel.util.PreferenceManagerHelper.putString(app(), app.common.PreferenceKey.SEND_MONEY, "second");
        // The send-mode preference is written before sendMoneyScreen builds the screen, so it is
        // already in place when the screen opens.
        PayOrSendMoneyActivity screen = SendMoneyTest.sendMoneyScreen();
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Lets the pager's move to position 1, the bank tab, attach that page before its views are
        // looked up.
        idle();
        // The wallet spinner is filled from the server, and the form is only used once it holds at
        // least one wallet.
        waitFor("the wallets", () -> ((android.widget.Spinner) screen.findViewById(R.id.sp_WalletName)).getAdapter() != null
                && ((android.widget.Spinner) screen.findViewById(R.id.sp_WalletName)).getAdapter().getCount() > 0);
        // Waits for the balance refresh's progress dialog to close, so the form is filled after
        // the refresh and not while that dialog is up.
        waitFor("the balance refresh", () -> !ShadowDialog.getLatestDialog().isShowing());
        // one wallet: the form hides its spinner and sends from that wallet
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.sp_WalletName).getVisibility());
        // Picks the bank-account option, so the account and IFSC fields are what the transfer
        // uses.
        click(screen.findViewById(R.id.rbSendViaBankAcc));
        ((EditText) screen.findViewById(R.id.edtBankAccNo)).setText("50100012345678");
        ((EditText) screen.findViewById(R.id.edtIFSCCode)).setText("HDFC0001234");
        ((EditText) screen.findViewById(R.id.edt_Amount)).setText("1000");
        ((android.widget.CheckBox) screen.findViewById(R.id.cbPayee)).setChecked(true);
        ((EditText) screen.findViewById(R.id.edtBankHolder)).setText("Meera Iyer");
        // the PIN field stays shown: the hidden spinner never reports its wallet's family
        ((EditText) screen.findViewById(R.id.edtTransactionPIN_bank)).setText("1234");
        click(screen.findViewById(R.id.btnTransfer_ToBank));

        waitFor("the confirmation", () -> ShadowDialog.getLatestDialog().findViewById(R.id.txtAmount) != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The net payable is the amount plus the transfer charge: 1000 + 11.80 = 1011.80.
        assertEquals("Net Payable Amount: 1011.80", ((TextView) confirm.findViewById(R.id.txtAmount)).getText().toString());
        click(confirm.findViewById(R.id.btnActivateNow));
        waitFor("the OTP dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.edtOtpGpr) != null);
        Dialog otp = ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(R.id.edtOtpGpr)).setText(backend().lastOtp("otp", "9876543210"));
        // The OTP typed before this tap is the last one the backend issued for this number, so the
        // server accepts it.
        click(otp.findViewById(R.id.btnOk));

        // the payee's saving opens its own progress dialog after the transfer's alert
        waitFor("the transfer", () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> message(d).contains("transferred to account 50100012345678")));
        // The whole net payable is debited, including the charge: 1500.00 - 1011.80 = 488.20.
        assertEquals(new BigDecimal("488.20"), backend().users.get("9876543210").wallets.get(0).balance);
        // The payee is saved after the transfer finishes, so it is polled for separately.
        waitFor("the payee", () -> Backend.part(WalletMoneyEndpoints.class).beneficiaries.containsKey("9876543210")
                && Backend.part(WalletMoneyEndpoints.class).beneficiaries.get("9876543210").stream().anyMatch(b -> "Meera Iyer".equals(b.name)));
    }

    @Test
    public void theBankAccountOptionShowsTheTransferButton() {
        app.zenvivel.util.PreferenceManagerHelper.putString(app(), app.common.PreferenceKey.SEND_MONEY, "second");
        PayOrSendMoneyActivity screen = SendMoneyTest.sendMoneyScreen();
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        // Only the adapter being set is awaited here, because this test checks the button and not
        // the wallets.
        waitFor("the wallets", () -> ((android.widget.Spinner) screen.findViewById(R.id.sp_WalletName)).getAdapter() != null);
        click(screen.findViewById(R.id.rbSendViaBankAcc));
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.btnTransfer_ToBank).getVisibility());
    }

    /** The main app's drawer row "Add Beneficiary" for a signed-in user. */
    static AddBeneficiaryActivity payeeScreen() {
        WalletHomeTest.signedIn();
        // get() without setup returns the activity before onCreate. The drawer action runs on it
        // directly, and the intent it starts is taken from its shadow and handed to start().
        app.zenvivel.categories.CategoryActivity drawer = org.robolectric.Robolectric.buildActivity(app.zenvivel.categories.CategoryActivity.class).get();
        app.zenvivel.categories.NavDrawerItem.DRAWER_ACTON.Add_BENEFICIARY.run(drawer);
        return start(AddBeneficiaryActivity.class, shadowOf(drawer).getNextStartedActivity());
    }

    /**
     * Adds the filled form's payee: the first tap starts the server's IFSC lookup and holds the
     * payee back until it answers.
     */
    private static void added(AddBeneficiaryActivity screen, String bankName) {
        click(screen.findViewById(R.id.btnNewPayee));
        TextView bank = screen.findViewById(R.id.txtIFSCDate);
        // The lookup's answer appears in txtIFSCDate, and only a bank name starting with bankName
        // releases the payee for the second tap.
        waitFor("the IFSC lookup", () -> bank.getText().toString().startsWith(bankName));
        click(screen.findViewById(R.id.btnNewPayee));
        waitFor("the payee added", () -> message().equals("Beneficiary added successfully"));
        // Dismisses the success alert so later taps and alert checks are not blocked by it.
        closeAlert();
    }

    @Test
    public void aPayeeIsAddedListedAndDeleted() {
        AddBeneficiaryActivity screen = payeeScreen();
        ((EditText) screen.findViewById(R.id.edHolderName)).setText("Kiran Shah");
        ((EditText) screen.findViewById(R.id.edtBankAccNo)).setText("50100098765432");
        ((EditText) screen.findViewById(R.id.edtCnfBankAccNo)).setText("50100098765423");
        ((EditText) screen.findViewById(R.id.edtIFSCCode)).setText("sbin0004321");
        click(screen.findViewById(R.id.btnNewPayee));
        // The confirmation swaps the last two digits (…32 against …23), so the form refuses it
        // locally with an alert.
        assertEquals(app().getString(R.string.account_and_cnf_account_not_match), closeAlert());
        ((EditText) screen.findViewById(R.id.edtCnfBankAccNo)).setText("50100098765432");
        // The account now matches, but the lower-case IFSC fails the form's own pattern check
        // before any lookup.
        click(screen.findViewById(R.id.btnNewPayee));
        // the server would take a lower-case code; the form asks for the pattern's capitals
        assertEquals(app().getString(R.string.add_valid_ifsc_code), closeAlert());
        ((EditText) screen.findViewById(R.id.edtIFSCCode)).setText("SBIN0004321");
        added(screen, "BANK NAME: State Bank of India");
        WalletMoneyEndpoints.Beneficiary saved = Backend.part(WalletMoneyEndpoints.class).beneficiaries.get("9876543210").get(0);
        // The four fields are joined into one string, so a single failure shows all of them; the
        // status of a newly added payee is "E".
        assertEquals("Kiran Shah 50100098765432 SBIN0004321 E", saved.name + " " + saved.account + " " + saved.ifsc + " " + saved.status);

        // the add moved the screen to its payee list tab
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages, and position 1 is the payee list.
        Fragment list = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        androidx.recyclerview.widget.RecyclerView rows = list.requireView().findViewById(R.id.payeeListRecyclerView);
        waitFor("the payee list", () -> rows.getChildCount() == 1);
        assertEquals("50100098765432", ((TextView) rows.getChildAt(0).findViewById(R.id.txtAccount)).getText().toString());
        // Tapping a row selects it, which is what makes the delete button visible.
        click(rows.getChildAt(0).findViewById(R.id.payeeLayout));
        assertEquals(android.view.View.VISIBLE, list.requireView().findViewById(R.id.btnDeletePayee).getVisibility());
        click(list.requireView().findViewById(R.id.btnDeletePayee));
        // btnActivateNow is the confirm button of the delete prompt.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnActivateNow));
        waitFor("the payee deleted", () -> message().equals("Beneficiary deleted successfully"));
        closeAlert();
        // saved is the record the backend holds, and delete changes its status to "D" rather than
        // removing it from the list.
        assertEquals("D", saved.status);
        // With no active payee left, the list is hidden and the no-payee text is shown in its
        // place.
        waitFor("the list without it", () -> rows.getVisibility() == android.view.View.GONE);
        assertEquals(android.view.View.VISIBLE, list.requireView().findViewById(R.id.txtNoAbailablePayee).getVisibility());
    }

    @Test
    public void aPayeeWithAnUnknownIfscIsRefused() {
        AddBeneficiaryActivity screen = payeeScreen();
        fill(screen, "Kiran Shah", "50100098765432", "QWER0123456");
        // the tap starts the lookup and shows no alert of its own, which would hide the lookup's answer
        click(screen.findViewById(R.id.btnNewPayee));
        // the server knows no bank for the code: the form says so, names no bank and still holds the payee back
        waitFor("the IFSC lookup", () -> message().equals("QWER0123456 IFSC Code Not valid"));
        closeAlert();
        // An unknown code names no bank, so the bank line stays hidden.
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.txtIFSCDate).getVisibility());
        click(screen.findViewById(R.id.btnNewPayee));
        // The second tap repeats the lookup rather than adding, and shows the same refusal again.
        waitFor("the second lookup", () -> latestDialog().isShowing());
        assertEquals("QWER0123456 IFSC Code Not valid", closeAlert());
        // No payee list was ever made for this number on the server.
        assertEquals(null, Backend.part(WalletMoneyEndpoints.class).beneficiaries.get("9876543210"));
    }

    /**
     * Writes the same account into both account fields, so the confirmation always matches.
     */
    private static void fill(AddBeneficiaryActivity screen, String name, String account, String ifsc) {
        ((EditText) screen.findViewById(R.id.edHolderName)).setText(name);
        ((EditText) screen.findViewById(R.id.edtBankAccNo)).setText(account);
        ((EditText) screen.findViewById(R.id.edtCnfBankAccNo)).setText(account);
        ((EditText) screen.findViewById(R.id.edtIFSCCode)).setText(ifsc);
    }

    @Test
    public void aSecondPayeeWithAnUnknownIfscIsRefused() {
        AddBeneficiaryActivity screen = payeeScreen();
        fill(screen, "Kiran Shah", "50100098765432", "SBIN0004321");
        // Only the "BANK NAME: " prefix is required, whatever bank name follows it.
        added(screen, "BANK NAME: ");
        ((com.google.android.material.tabs.TabLayout) screen.findViewById(R.id.sliding_tabs)).getTabAt(0).select();
        // Lets the tab switch back to the form page settle before its fields are refilled.
        idle();
        // the first payee's lookup does not stand for the next one's code
        fill(screen, "Meera Iyer", "50100012345678", "QWER0123456");
        click(screen.findViewById(R.id.btnNewPayee));
        waitFor("the IFSC lookup", () -> message().equals("QWER0123456 IFSC Code Not valid"));
        closeAlert();
        // The refused code added nothing, so only the first payee is saved.
        assertEquals(1, Backend.part(WalletMoneyEndpoints.class).beneficiaries.get("9876543210").size());
    }
}
