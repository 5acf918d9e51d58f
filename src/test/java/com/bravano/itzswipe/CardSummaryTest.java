/*
 * A single Robolectric test records one debit with the money endpoints before sign-in. It then
 * opens the wallet home on its card summary and checks that the card statement lists exactly that
 * entry.
 */
package com.bravano.itzswipe;

import static com.bravano.itzswipe.WalletTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
 * The prepaid (GPR) card in the wallet: the card summary the wallet home's CART_SUMMARY entry
 * opens, its card statement from the card service.
 */
@RunWith(RobolectricTestRunner.class)
public class CardSummaryTest {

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
    public void theCardStatementListsTheCardsTransactions() {
        // Recorded before sign-in, so the debit is already on the server when the statement is
        // fetched.
        Backend.part(WalletMoneyEndpoints.class).record("9876543210", "Debit", new BigDecimal("199"), "Jio", "Prepaid recharge of 9123456780");
        WalletHomeTest.signedIn();
        HomeActivity home = openWallet(HomeActivity.class, "CART_SUMMARY");
        click(home.findViewById(R.id.cartStatementLayout));
        waitFor("the statement", () -> home.findViewById(R.id.list_view) != null
                && ((ListView) home.findViewById(R.id.list_view)).getAdapter() != null);
        ListView list = home.findViewById(R.id.list_view);
        assertEquals(1, list.getAdapter().getCount());
        String row = ((TextView) list.getAdapter().getView(0, null, list)).getText().toString();
        // Only the row's end is pinned: the description, then 199 shown as "₹ 199.00". Passing the
        // row as the assertion message shows the full text on failure.
        assertTrue(row, row.endsWith("  Prepaid recharge of 9123456780  ₹ 199.00"));
    }
}
