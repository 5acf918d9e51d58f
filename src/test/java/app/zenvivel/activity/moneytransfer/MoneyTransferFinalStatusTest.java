/*
 * Tests MoneyTransferFinalStatusActivity, which loads a transfer by its bookingRequestId from the
 * fake backend and fills in the status, the beneficiary and one row per bank transaction. The
 * first test opens a confirmed transfer from the fixtures with the order_activity extra. The
 * second holds a new booking in PaymentEndpoints and fills its details. It then changes the
 * booking's status directly while Screen.settleUntil lets the screen reload, and checks that the
 * rows are not duplicated.
 */
package app.zenvivel.activity.moneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.via.library.R;

import backend.BackendRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.PaymentEndpoints;

import java.math.BigDecimal;

import start.Screen;

/** A money transfer's final status, as the order list opens it for the transfer's reference. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTransferFinalStatusTest {

    /**
     * A class rule, so both tests share one backend and the bookings held in it.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    // The agent's transfer of 12000 (paid from the deposit): its beneficiary and its three bank
    // transactions of at most 5000 each, confirmed.
    @Test
    public void confirmedTransferShowsItsBankTransactions() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoneyTransferFinalStatusActivity.class);
        intent.putExtra("bookingRequestId", "MT2001");
        // order_activity marks the start as coming from the order list. The second test leaves it
        // out to act as the screen opened after payment.
        intent.putExtra("order_activity", true);
        MoneyTransferFinalStatusActivity activity = Robolectric.buildActivity(MoneyTransferFinalStatusActivity.class, intent).setup().get();
        TextView status = activity.findViewById(R.id.tvStatusMoneyTransfer);
        // contentEquals compares the CharSequence directly. settleUntil keeps running the loopers
        // until the loaded status appears or it gives up.
        assertTrue(Screen.settleUntil(() -> "CONFIRMED".contentEquals(status.getText())));

        assertEquals("MT2001", ((TextView) activity.findViewById(R.id.tvReferenceIdMoneyTransfer)).getText().toString());
        assertEquals("Ravi Kumar", ((TextView) activity.findViewById(R.id.tvBeneficiaryName)).getText().toString());
        assertEquals("HDFC0000123", ((TextView) activity.findViewById(R.id.tvIFSCCode)).getText().toString());
        LinearLayout transactions = activity.findViewById(R.id.llTransactionList);
        assertEquals(View.VISIBLE, transactions.getVisibility());
        // A transfer of 12000 in parts of at most 5000 gives 5000, 5000 and 2000, so there are
        // three rows.
        assertEquals(3, transactions.getChildCount());
        // The receipt ids are the reference with a 1-based suffix, so the third row reads
        // MT2001-3.
        assertEquals("MT2001-3", ((TextView) transactions.getChildAt(2).findViewById(R.id.tvReceiptID)).getText().toString());
    }

    // A transfer of 9000 still in progress when the screen opens after payment: the screen polls
    // until the bank confirms it, and its two bank transactions are listed once, not once a poll.
    @Test
    public void pendingTransferListsItsTransactionsOnceWhenConfirmed() {
        // This holds a fresh booking of 9000 of the money-transfer type. Its generated reference
        // is what the screen is given.
        PaymentEndpoints.Booking transfer = Backend.part(PaymentEndpoints.class).holdBooking("MONEY_TRANSFER", new BigDecimal("9000"));
        // These are the detail keys the transfer record carries: account, IFSC, beneficiary,
        // transfer type and mobile.
        transfer.details.put("accountNo", "50100098765432");
        transfer.details.put("IFSCCode", "ICIC0000456");
        transfer.details.put("beneName", "Meena Iyer");
        transfer.details.put("transferType", "IMPS");
        transfer.details.put("mobileNumber", "9876501234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoneyTransferFinalStatusActivity.class);
        intent.putExtra("bookingRequestId", transfer.reference);
        MoneyTransferFinalStatusActivity activity = Robolectric.buildActivity(MoneyTransferFinalStatusActivity.class, intent).setup().get();
        TextView status = activity.findViewById(R.id.tvStatusMoneyTransfer);
        // This waits until the screen shows the held booking as still in progress.
        assertTrue(Screen.settleUntil(() -> "PAYMENTINPROGRESS".contentEquals(status.getText())));

        // Changing the status on the held object is what the screen's next load sees.
        transfer.status = "CONFIRMED";
        assertTrue(Screen.settleUntil(() -> "CONFIRMED".contentEquals(status.getText())));
        LinearLayout transactions = activity.findViewById(R.id.llTransactionList);
        // 9000 splits into 5000 and 4000. Exactly two rows after several loads shows the rows were
        // not appended on each load.
        assertEquals(2, transactions.getChildCount());
        assertEquals(transfer.reference + "-2", ((TextView) transactions.getChildAt(1).findViewById(R.id.tvReceiptID)).getText().toString());
    }
}
