package app.zenvivel.activity.paymentoption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.hotel.HotelProcessState;
import app.hotel.activity.guestdetail.GuestDetailActivity;
import app.hotel.activity.guestdetail.GuestDetailTest;
import app.hotel.activity.hotelfinalbooking.HotelFinalBookingActivity;
import app.via.library.R;
import app.zenvivel.activity.finalpayment.WebViewPaymentActivity;
import app.zenvivel.categories.billpayment.BillsJobsTest;
import app.zenvivel.login.Account;

import com.bravano.itzswipe.WalletTestSupport;

import java.math.BigDecimal;

import backend.Backend;
import backend.BackendRule;
import backend.HotelEndpoints;
import backend.WalletAccountEndpoints;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.Screen;

/** Paying for a hotel: a Pay Now stay paid by card on the bank's page. */
@RunWith(RobolectricTestRunner.class)
public class HotelPayNowTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void reset() {
        HotelProcessState.clear();
        HolidayPaymentSteps.reset();
    }

    // The guest screen asks the server for the hotel's payment options and opens the payment
    // screen with them; the card pays the order booked there on the bank's page, and the stay's
    // status reads CONFIRMED.
    @Test
    public void payNowStayPaidByCardIsConfirmed() throws Exception {
        BookingPaymentOptionActivity options = paymentScreen();
        assertEquals(View.VISIBLE, options.binding.llNetBankingOptionTitle.getVisibility());

        HolidayPaymentSteps.enterCard(options, "4111111111111111");
        Intent bankPage = HolidayPaymentSteps.pay(options);
        assertEquals(WebViewPaymentActivity.class.getName(), bankPage.getComponent().getClassName());
        String reference = bankPage.getStringExtra("bookingRequestId");
        assertEquals("PAYMENTINPROGRESS", Backend.part(HotelEndpoints.class).orders.get(reference).status());

        Intent status = HolidayPaymentSteps.payOnBankPage(bankPage);
        assertEquals(HotelFinalBookingActivity.class.getName(), status.getComponent().getClassName());
        HotelFinalBookingActivity stay = Robolectric.buildActivity(HotelFinalBookingActivity.class, status).setup().get();
        TextView ticket = stay.findViewById(R.id.tvHotelTicketStatus);
        assertTrue(Screen.settleUntil(() -> stay.getString(R.string.ticket_confirmed).contentEquals(ticket.getText())));
        assertEquals(reference, ((TextView) stay.findViewById(R.id.tvHotelFMNNumber)).getText().toString());
    }

    // Signed in to the EbixCash wallet (the home's wallet entry), the hotel's payment screen offers
    // the wallet; paying with it debits the wallet by the amount charged, with no bank page, and
    // the stay's status reads CONFIRMED.
    @Test
    public void payNowStayPaidFromTheEbixCashWalletDebitsTheWallet() {
        WalletAccountEndpoints.Wallet wallet = signedInWalletHolding("10000.00"); // enough for the stay
        BookingPaymentOptionActivity options = paymentScreen();
        assertEquals(View.VISIBLE, options.binding.llItzOptionTitle.getVisibility());

        options.binding.llItzOptionTitle.performClick();
        Intent status = HolidayPaymentSteps.pay(options);
        assertEquals(HotelFinalBookingActivity.class.getName(), status.getComponent().getClassName());
        String reference = status.getStringExtra("bookingRequestId");
        HotelEndpoints.Order order = Backend.part(HotelEndpoints.class).orders.get(reference);
        assertEquals(0, new BigDecimal("10000.00").subtract(BigDecimal.valueOf(order.total)).compareTo(wallet.balance));
        HotelFinalBookingActivity stay = Robolectric.buildActivity(HotelFinalBookingActivity.class, status).setup().get();
        TextView ticket = stay.findViewById(R.id.tvHotelTicketStatus);
        assertTrue(Screen.settleUntil(() -> stay.getString(R.string.ticket_confirmed).contentEquals(ticket.getText())));
    }

    /** A one-guest stay booked on the guest screen, which opens the payment screen. */
    /** Signed in to the EbixCash wallet from the home; the stand-in's wallet holds balance. */
    public static WalletAccountEndpoints.Wallet signedInWalletHolding(String balance) {
        WalletTestSupport.reset();
        Account.startHome();
        BillsJobsTest.signedIn();
        WalletAccountEndpoints.Wallet wallet = Backend.part(WalletAccountEndpoints.class).users.get("9876543210").wallets.get(0);
        wallet.balance = new BigDecimal(balance);
        return wallet;
    }

    static BookingPaymentOptionActivity paymentScreen() {
        GuestDetailActivity guests = GuestDetailTest.openGuests(1, "Deluxe Room [ Room Only ]", null);
        GuestDetailTest.fill(guests, "Asha", "Rao", "asha@mail.test");
        guests.findViewById(R.id.bBookHotel).performClick();
        assertTrue(Screen.settleUntil(() -> shadowOf(guests).peekNextStartedActivity() != null));
        BookingPaymentOptionActivity options = Robolectric.buildActivity(BookingPaymentOptionActivity.class,
                shadowOf(guests).getNextStartedActivity()).setup().get();
        Screen.settle();
        return options;
    }
}
