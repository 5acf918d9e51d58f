/*
 * Records two transactions on the server for the signed-in mobile, then opens the passbook from
 * the wallet home. It checks that the list shows them newest first, with the remark as the title,
 * the amount with two decimals and the type. setUp clears the money records so that only these two
 * rows exist.
 */
package com.bravano.itzswipe;

import static com.bravano.itzswipe.WalletTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;
import backend.BackendRule;
import backend.WalletMoneyEndpoints;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The passbook the wallet home's "transactions" entry opens: the wallet's transactions from
 * the server, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class PassbookTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Before
    public void setUp() {
        reset();
        phone(SIM_NUMBER);
        simBound("9876543210");
        // The passbook is filled from these records, so clearing them keeps rows from other test
        // classes out of the count of two.
        Backend.part(WalletMoneyEndpoints.class).reset();
    }

    @Test
    public void thePassbookListsTheWalletsTransactions() {
        WalletMoneyEndpoints server = Backend.part(WalletMoneyEndpoints.class);
        server.record("9876543210", "Credit", new BigDecimal("500"), "Add money", "Added by DC");
        server.record("9876543210", "Debit", new BigDecimal("199"), "Jio", "Prepaid recharge of 9123456780");
        WalletHomeTest.signedIn();
        HomeActivity home = openWallet(HomeActivity.class, "transactions");
        ListView list = home.findViewById(R.id.transactionlist);
        // The list is loaded from the server; it is only ready once it is visible and its adapter
        // holds both rows.
        waitFor("the transactions", () -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Row 0 is the Debit that was recorded second, which is what shows the order is newest
        // first.
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("Prepaid recharge of 9123456780", ((TextView) newest.findViewById(R.id.txtMerchantName)).getText().toString());
        // The amount is recorded as 199 and shown as 199.00.
        assertEquals("199.00", ((TextView) newest.findViewById(R.id.txtTransactionAmount)).getText().toString());
        assertEquals("Debit", ((TextView) newest.findViewById(R.id.txtTransactionType)).getText().toString());
        assertEquals("Credit", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.txtTransactionType)).getText().toString());
    }
}
