/*
 * Drives the transactions screen under Robolectric against the backend rule. Each test signs in,
 * builds the activity through open(), and waits until the handler's adapter exists before it reads
 * any rows. The first test checks a 50-row first page, the tag filter by description, and that the
 * load-more button grows the list to 60. The second finds the first Deposit row and checks the
 * message shown when it is clicked. The After hook clears account process state, so a sign-in does
 * not carry into the next test.
 */
package app.zenvivel.login.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zenvivel.login.Account;

import backend.BackendRule;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.Screen;

/**
 * The account's transactions (B2B passbook screen): a first page, the tags that group it, the
 * next page at the end of the list. Nothing in the app starts the screen (README, "Not joined"):
 * the test starts it itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class TransactionRetrieveTest {

    /**
     * One backend serves the whole class and both tests share it.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clearProcessState() {
        Account.clearProcessState();
    }

    private static TransactionRetrieveActivity open() {
        // Sign-in comes before setup(), so the activity already sees a signed-in account while it
        // is being created.
        Account.signIn();
        TransactionRetrieveActivity screen = Robolectric.buildActivity(TransactionRetrieveActivity.class).setup().get();
        // Later calls read getCount() on this adapter, so the test waits until the handler has set
        // it.
        Screen.settleUntil(() -> screen.transactionRetrieveHandler.retrieveAdapter != null);
        return screen;
    }

    private static View tag(TransactionRetrieveActivity screen, String name) {
        // Tags are matched by each child's view tag, not by its label text, and the first child
        // that matches wins.
        LinearLayout tags = screen.binding.llTransactionTags;
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (name.equals(tags.getChildAt(i).getTag())) return tags.getChildAt(i);
        }
        // A missing tag fails the test here instead of handing null to performClick().
        throw new AssertionError("no tag " + name);
    }

    @Test
    public void theFirstPageIsGroupedByTypeAndTheNextPageFollows() {
        TransactionRetrieveActivity screen = open();
        assertEquals(50, screen.transactionRetrieveHandler.retrieveAdapter.getCount());
        // The All tag's count label shows the adapter size padded with spaces and brackets, " ( 50
        // ) " for 50 rows.
        assertEquals(" ( 50 ) ", ((TextView) tag(screen, "All").findViewById(app.via.library.R.id.tvCount)).getText().toString());

        // Refund narrows the same adapter to the 9 rows whose description is Refund.
        tag(screen, "Refund").performClick();
        assertEquals(9, screen.transactionRetrieveHandler.retrieveAdapter.getCount());
        assertEquals("Refund", screen.transactionRetrieveHandler.retrieveAdapter.getItem(0).getDesc());

        // The test returns to All first, so the next page is added to the full list: 50 rows plus
        // 10 gives 60.
        tag(screen, "All").performClick();
        screen.findViewById(app.via.library.R.id.bLoadMoreButton).performClick();
        // The next page arrives asynchronously, so the count is polled, and the result of
        // settleUntil is asserted so that a timeout fails the test.
        assertTrue(Screen.settleUntil(() -> screen.transactionRetrieveHandler.retrieveAdapter.getCount() == 60));
    }

    @Test
    public void aRowThatIsNoBookingSaysSo() {
        TransactionRetrieveActivity screen = open();
        // -1 means not found, and the loop stops at the first Deposit row.
        int deposit = -1;
        for (int i = 0; i < screen.transactionRetrieveHandler.retrieveAdapter.getCount() && deposit < 0; i++) {
            if ("Deposit".equals(screen.transactionRetrieveHandler.retrieveAdapter.getItem(i).getDesc())) deposit = i;
        }
        String reference = screen.transactionRetrieveHandler.retrieveAdapter.getItem(deposit).getReferenceId();
        // Clicks the row by position, with a null view and the position also passed as the id.
        screen.binding.lvUserTransactions.performItemClick(null, deposit, deposit);
        Screen.settle();
        // The expected text joins the row's reference and the invalid-booking string with one
        // space.
        assertTrue(Screen.visibleTexts(screen).contains(reference + " " + screen.getString(app.via.library.R.string.invalid_bookingId)));
    }
}
