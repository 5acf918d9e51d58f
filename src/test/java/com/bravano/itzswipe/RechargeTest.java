/*
 * Pays mobile and DTH recharges from the signed-in wallet and checks the balances and passbook the
 * backend keeps. The wallet helper signs in, waits until both operator lists are stored in
 * preferences, and only then opens HomeActivity in the given mode, since the operator pickers read
 * those lists. The pick helper clicks a row of the operator list. The main wallet starts at
 * 1500.00, so each test can check an exact balance after the charge.
 */
package com.bravano.itzswipe;

import static com.bravano.itzswipe.WalletTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;
import backend.BackendRule;
import backend.WalletAccountEndpoints;
import backend.WalletMoneyEndpoints;

import com.bravano.itzswipe.Utils.SettingPreferences;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Mobile recharge and DTH recharge from the wallet: the operator list, the number and
 * amount, the recharge paid from the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Before
    public void setUp() {
        reset();
        phone(SIM_NUMBER);
        simBound("9876543210");
        // Clears the passbook, so the DTH tests can read the first entry and test for a null
        // passbook.
        Backend.part(WalletMoneyEndpoints.class).reset();
    }

    /** Signs in (the operator lists come with it) and opens the wallet in the given mode. */
    static HomeActivity wallet(String mode) {
        WalletHomeTest.signedIn();
        // Both lists arrive after sign-in, asynchronously; opening the recharge screen before they
        // are stored would leave the operator list empty.
        waitFor("the operator lists", () -> SettingPreferences.getPreOperatorsListValueFromPref(app(), "prepaidOperators", null) != null
                && SettingPreferences.getDTHOpsListValueFromPref(app(), "dthOperators", null) != null);
        return openWallet(HomeActivity.class, mode);
    }

    static void pick(HomeActivity home, int row) {
        ListView list = home.findViewById(R.id.operator_listView);
        // Uses the row index as both the position and the id, which is how the list's click
        // listener receives the chosen operator.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        idle();
    }

    @Test
    public void aPrepaidMobileIsRechargedFromTheWallet() {
        HomeActivity home = wallet("w_mobile");
        click(home.findViewById(R.id.txtoperator_mobile));
        pick(home, 1);
        // Row 1 of the prepaid list is Jio, and the picked name replaces the operator prompt text.
        assertEquals("Jio", ((TextView) home.findViewById(R.id.txtoperator_mobile)).getText().toString());
        ((EditText) home.findViewById(R.id.edtMobileNo_mobrecharge)).setText("9123456780");
        ((EditText) home.findViewById(R.id.edtAmount_mobrecharge)).setText("199");
        click(home.findViewById(R.id.btnRecharge));
        waitFor("the recharge", () -> message().contains("Jio recharge of Rs 199.00 for 9123456780 is successful"));
        // Worked numbers: 1500.00 less 199 leaves 1301.00.
        assertEquals(new BigDecimal("1301.00"), backend().users.get("9876543210").wallets.get(0).balance);
    }

    @Test
    public void aMobileRechargeNeedsAnOperatorAndATenDigitNumber() {
        HomeActivity home = wallet("w_mobile");
        ((EditText) home.findViewById(R.id.edtMobileNo_mobrecharge)).setText("9123456780");
        ((EditText) home.findViewById(R.id.edtAmount_mobrecharge)).setText("199");
        click(home.findViewById(R.id.btnRecharge));
        // Without an operator, the recharge is stopped by an alert before the number is even
        // checked.
        assertEquals("Please select operator", closeAlert());
        click(home.findViewById(R.id.txtoperator_mobile));
        pick(home, 0);
        ((EditText) home.findViewById(R.id.edtMobileNo_mobrecharge)).setText("912345678");
        ((EditText) home.findViewById(R.id.edtAmount_mobrecharge)).setText("199");
        click(home.findViewById(R.id.btnRecharge));
        // A nine-digit number is refused with a message rather than an alert, and nothing is sent.
        assertEquals("Please enter valid mobile number", message());
        // Neither refusal charged the wallet, so the balance is still 1500.00.
        assertEquals(new BigDecimal("1500.00"), backend().users.get("9876543210").wallets.get(0).balance);
    }

    @Test
    public void aDthSubscriptionIsRechargedFromTheWallet() {
        HomeActivity home = wallet("w_dth");
        click(home.findViewById(R.id.txtoperator_DTHrecharge));
        // Row 2 of the DTH list is Dish TV.
        pick(home, 2);
        assertEquals("Dish TV", ((TextView) home.findViewById(R.id.txtoperator_DTHrecharge)).getText().toString());
        ((EditText) home.findViewById(R.id.edtVCNo)).setText("01234567890");
        ((EditText) home.findViewById(R.id.edtAmount)).setText("350");
        // the accounts come with the balance refresh that the screen sends when it shows again
        android.widget.AdapterView<?> accounts = home.findViewById(R.id.spinnerAccNo);
        // Submitting before the account spinner is filled would have no account to pay from.
        waitFor("the accounts", () -> accounts.getAdapter() != null && accounts.getAdapter().getCount() > 0);
        click(home.findViewById(R.id.btnSubmit));
        // Polls the balance itself, 1500.00 less 350 being 1150.00; compareTo ignores the scale of
        // the BigDecimal.
        waitFor("the recharge", () -> backend().users.get("9876543210").wallets.get(0).balance.compareTo(new BigDecimal("1150.00")) == 0);
        waitFor("the answer", () -> message().length() > 0);
        // The passbook entry's remark carries the subscriber number that was typed.
        assertTrue(Backend.part(WalletMoneyEndpoints.class).passbook.get("9876543210").get(0).remark.contains("01234567890"));
    }

    @Test
    public void aDthRechargeIsPaidFromTheAccountPickedAfterAnMscWallet() {
        java.util.List<WalletAccountEndpoints.Wallet> wallets = backend().users.get("9876543210").wallets;
        // With the MSC wallet at index 1 and the ICCORE card at index 2, the spinner shows only
        // two accounts, so its position 1 is the card at list index 2.
        wallets.add(new WalletAccountEndpoints.Wallet("5010", "MSC", "Meal Card", "1000.00"));
        wallets.add(new WalletAccountEndpoints.Wallet("5011", "ICCORE", "EbixCash Card", "800.00"));
        HomeActivity home = wallet("w_dth");
        click(home.findViewById(R.id.txtoperator_DTHrecharge));
        pick(home, 2);
        android.widget.AdapterView<?> accounts = home.findViewById(R.id.spinnerAccNo);
        // Waits for exactly two accounts, which is what shows the MSC wallet was left out of the
        // list.
        waitFor("the accounts", () -> accounts.getAdapter() != null && accounts.getAdapter().getCount() == 2);
        accounts.setSelection(1);
        // Lets the selection listener run before the fields are filled.
        idle();
        ((EditText) home.findViewById(R.id.edtVCNo)).setText("01234567890");
        ((EditText) home.findViewById(R.id.edtAmount)).setText("350");
        ((EditText) home.findViewById(R.id.edtPassword_dth)).setText("Card@1234");
        click(home.findViewById(R.id.btnSubmit));
        // A passbook entry for the mobile appearing is the sign that the recharge was recorded.
        waitFor("the recharge", () -> Backend.part(WalletMoneyEndpoints.class).passbook.get("9876543210") != null);
        // The card is charged (800.00 less 350 is 450.00), and the MSC wallet keeps its 1000.00.
        assertEquals(new BigDecimal("450.00"), wallets.get(2).balance);
        assertEquals(new BigDecimal("1000.00"), wallets.get(1).balance);
    }
}
