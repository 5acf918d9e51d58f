/*
 * Robolectric tests of the booking payment screen, driven through HolidayPaymentSteps: each test
 * opens the screen with a holiday package's priced rooms and a payment configuration, works its
 * views, then checks the screen's fields and the in-process backend's bookings and saved cards.
 * Tests that need points or saved cards call signIn before open, so the screen finds the user when
 * it loads. Most results come from asynchronous requests, so a test calls Screen.settle after each
 * click before it asserts.
 */
package app.zenvivel.activity.paymentoption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import java.math.BigDecimal;
import java.util.Arrays;

import app.common.payment.BookingPaymentResponse;
import app.util.Util;
import app.via.library.databinding.EmiOptionBinding;
import app.zenvivel.activity.finalpayment.WebViewPaymentActivity;
import backend.BackendRule;

import com.pelvevan.uapi.payment.Medium;
import com.pelvevan.uapi.payment.PaymentConfigurationResponse;
import com.pelvevan.uapi.payment.SubMedium;
import backend.PaymentEndpoints;
import start.Screen;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The payment options of a booking (here a holiday package, with the extras its passenger
 * screen sends) and the checks before anything is charged.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingPaymentOptionActivityTest {

    /**
     * The rule is static, so one backend serves every test in the class and its bookings carry
     * over between tests; the Luhn test therefore counts orders before and after instead of
     * expecting none.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void reset() {
        // Clearing preferences drops the sign-in token a test may have written, and zeroing each
        // link's task times keeps request throttling from skipping calls an earlier test already
        // made.
        HolidayPaymentSteps.reset();
    }

    /**
     * A card payment: the holiday order is held for the package's price, and
     * the bank's page comes next with the gateway fields.
     */
    @Test
    public void cardPaymentHoldsTheOrderAndOpensTheBankPage() {
        BookingPaymentOptionActivity activity = HolidayPaymentSteps.open(RuntimeEnvironment.getApplication());
        assertEquals(View.VISIBLE, activity.binding.llCreditOptionTitle.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.llNetBankingOptionTitle.getVisibility());
        // The default configuration has CC, DC, NB, WALLET and UPI media but no EMI medium, so the
        // EMI row stays hidden.
        assertEquals(View.GONE, activity.binding.llEMIOptionsTitle.getVisibility());

        // The Luhn sum of this number is 8 from the eight undoubled ones, plus 14 from seven
        // doubled ones, plus 8 from the doubled leading 4, which makes 30, a multiple of 10, so it
        // passes.
        HolidayPaymentSteps.enterCard(activity, "4111111111111111");
        // pay returns null when the screen starts no other activity.
        Intent bankPage = HolidayPaymentSteps.pay(activity);

        assertNotNull(bankPage);
        assertEquals(WebViewPaymentActivity.class.getName(), bankPage.getComponent().getClassName());
        // The bookingRequestId extra links the bank page to the backend booking it holds.
        String reference = bankPage.getStringExtra("bookingRequestId");
        PaymentEndpoints.Booking booking = HolidayPaymentSteps.backend().booking(reference);
        assertEquals("HELD", booking.status);
        // the price with the card's fee, the amount the screen showed to pay
        assertEquals(activity.binding.tvBalanceAmount.getText().toString(), Util.formatPrice(booking.amount.doubleValue(), activity.getCurrencyObject(), 0));
        // The held amount is above the rooms' totalPrice because the card's fee is added on top.
        assertTrue(booking.amount.compareTo(BigDecimal.valueOf(HolidayPaymentSteps.price(activity))) > 0);
        // The paymentLink extra carries a BookingPaymentResponse as JSON, and its map holds the
        // gateway fields to be posted.
        BookingPaymentResponse gateway = Util.parseGson(bankPage.getStringExtra("paymentLink"), BookingPaymentResponse.class);
        assertEquals("https://" + PaymentEndpoints.BANK_HOST + "/pay", gateway.getPaymentLink());
        assertEquals(reference, gateway.getMap().get("referenceID"));
    }

    /** A number failing the Luhn check stops at the form: no order, no payment. */
    @Test
    public void cardFailingLuhnNeverReachesTheServer() {
        BookingPaymentOptionActivity activity = HolidayPaymentSteps.open(RuntimeEnvironment.getApplication());
        // Only the new card's number changes from the first test; ending in 2 instead of 1 raises
        // the Luhn sum to 31, so the check fails.
        int orders = HolidayPaymentSteps.backend().bookings.size();

        HolidayPaymentSteps.enterCard(activity, "4111111111111112");
        assertNull(HolidayPaymentSteps.pay(activity));
        assertEquals(orders, HolidayPaymentSteps.backend().bookings.size());
    }

    /** UPI needs the payer's address; with one, the payment goes out under it. */
    @Test
    public void upiNeedsTheVirtualPaymentAddress() {
        BookingPaymentOptionActivity activity = HolidayPaymentSteps.open(RuntimeEnvironment.getApplication());
        activity.binding.llPayThroughUpi.performClick();
        assertTrue(activity.mPaymentHandler instanceof UPIPaymentHandler);
        // With the UPI id left empty, pay starts nothing.
        assertNull(HolidayPaymentSteps.pay(activity));

        activity.binding.upiOption.upiId.setText("asha@okbank");
        Intent bankPage = HolidayPaymentSteps.pay(activity);
        assertEquals(WebViewPaymentActivity.class.getName(), bankPage.getComponent().getClassName());
    }

    /** A coupon takes its discount off the amount charged; an unknown one changes nothing. */
    @Test
    public void couponDiscountsTheAmountToPay() {
        BookingPaymentOptionActivity activity = HolidayPaymentSteps.open(RuntimeEnvironment.getApplication());
        // The coupon field and its button are looked up by id in the library layout, not through
        // the binding.
        android.widget.TextView coupon = activity.findViewById(app.via.library.R.id.etCouponCode);

        coupon.setText("NOSUCH");
        activity.findViewById(app.via.library.R.id.btCheckVoucher).performClick();
        Screen.settle();
        // An unknown code leaves the amount at the full price, so 25000 would read "25000.00".
        assertEquals(amount(HolidayPaymentSteps.price(activity)), activity.remainingAmount);

        coupon.setText("FLAT10");
        activity.findViewById(app.via.library.R.id.btCheckVoucher).performClick();
        Screen.settle();
        assertTrue(activity.isCouponApplied());
        assertEquals("1000.00", activity.discount);
        // With FLAT10 a price of 25000 would leave "24000.00".
        assertEquals(amount(HolidayPaymentSteps.price(activity) - 1000), activity.remainingAmount);
    }

    /** Points: only for a signed-in user, granted up to the points held. */
    @Test
    public void pointsComeOffTheFare() {
        HolidayPaymentSteps.signIn(RuntimeEnvironment.getApplication());
        BookingPaymentOptionActivity activity = HolidayPaymentSteps.open(RuntimeEnvironment.getApplication());
        // The signed-in user holds 750 points.
        assertEquals(750, (int) activity.availableViaPoints);

        activity.binding.rbUseViaPoints.performClick();
        activity.binding.etViaPoints.setText("900");
        activity.binding.btCheckViaPoints.performClick();
        Screen.settle();
        // Asking for 900 of the 750 points held applies none at all.
        assertEquals(0, activity.appliedViaPoints);

        activity.binding.etViaPoints.setText("500");
        activity.binding.btCheckViaPoints.performClick();
        Screen.settle();
        assertEquals(500, activity.appliedViaPoints);
        // 500 points take 500 off, so 25000 would leave "24500.00".
        assertEquals(amount(HolidayPaymentSteps.price(activity) - 500), activity.remainingAmount);
    }

    /** Points applied, then a coupon the server refuses: the points stay off the amount to pay. */
    @Test
    public void refusedCouponLeavesThePointsOff() {
        HolidayPaymentSteps.signIn(RuntimeEnvironment.getApplication());
        BookingPaymentOptionActivity activity = HolidayPaymentSteps.open(RuntimeEnvironment.getApplication());
        activity.binding.rbUseViaPoints.performClick();
        activity.binding.etViaPoints.setText("500");
        activity.binding.btCheckViaPoints.performClick();
        Screen.settle();
        assertEquals(500, activity.appliedViaPoints);

        // The screen is switched to coupons after the points are applied, to check that a refused
        // coupon does not undo them.
        activity.binding.rbUseCoupon.performClick();
        ((android.widget.TextView) activity.findViewById(app.via.library.R.id.etCouponCode)).setText("NOSUCH");
        activity.findViewById(app.via.library.R.id.btCheckVoucher).performClick();
        Screen.settle();
        assertEquals(500, activity.appliedViaPoints);
        assertEquals(amount(HolidayPaymentSteps.price(activity) - 500), activity.remainingAmount);
    }

    /** A saved card pays with its CVV alone: the number stays masked, the card goes by its key. */
    @Test
    public void savedCardPaysWithItsCvv() {
        HolidayPaymentSteps.signIn(RuntimeEnvironment.getApplication());
        BookingPaymentOptionActivity activity = HolidayPaymentSteps.open(RuntimeEnvironment.getApplication());
        assertEquals(View.VISIBLE, activity.binding.llExistingCreditCards.getVisibility());
        // Picking the first saved card fills the form with its masked number, so only the CVV is
        // left to enter.
        activity.binding.savedCardList.getChildAt(0).performClick();
        assertEquals("4111 XXXX XXXX 1111", activity.binding.layoutCreditCartOption.etCDCardCardNo.getText().toString());
        // Without a CVV the saved card does not pay.
        assertNull(HolidayPaymentSteps.pay(activity));

        activity.binding.layoutCreditCartOption.etCDCardCVV.setText("123");
        Intent bankPage = HolidayPaymentSteps.pay(activity);
        assertEquals(WebViewPaymentActivity.class.getName(), bankPage.getComponent().getClassName());
        // After the payment the user still has exactly one saved card, so paying by the card's key
        // adds no new entry.
        assertEquals(1, HolidayPaymentSteps.backend().savedCards.get(HolidayPaymentSteps.EMAIL).size());
    }

    /** EMI: the bank's plans come from the server, and one of them must be chosen. */
    @Test
    public void emiNeedsAPlanOfTheBank() {
        PaymentConfigurationResponse configuration = HolidayPaymentSteps.configuration();
        // The EMI medium is added to the default configuration, with sub-medium id 51 for the
        // bank.
        configuration.addMedium(new Medium(Arrays.asList(new SubMedium("HDFC Bank EMI", 51, true, "ACTIVE")), true, "EMI"));
        BookingPaymentOptionActivity activity = HolidayPaymentSteps.open(RuntimeEnvironment.getApplication(), configuration);
        activity.binding.llEMIOptionsTitle.performClick();
        Screen.settle();
        EmiOptionBinding emi = activity.binding.layoutEmiOption;
        // Choosing the bank starts the request for its plans; settleUntil waits until the plan
        // spinner has an adapter.
        emi.emiBankSpinner.setSelection(1);
        assertTrue(Screen.settleUntil(() -> emi.emiSubOptionsSpinner.getAdapter() != null));
        assertEquals(5, emi.emiSubOptionsSpinner.getAdapter().getCount());
        emi.etEMICardNo.setText("4111111111111111");
        emi.etEMINameOfCardHoler.setText("ASHA RAO");
        emi.etEMIExpiryMonth.setText("12-Dec");
        // The year is three ahead of now, so the card is never expired; the month uses the same
        // "12-Dec" form as enterCard.
        emi.etEMIExpiryYear.setText(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 3));
        emi.etEMICVV.setText("123");
        // With the plan spinner left where it started, pay starts nothing even though the card
        // fields are complete.
        assertNull(HolidayPaymentSteps.pay(activity));

        // Choosing plan position 2 lets the same filled form go through to the bank page.
        emi.emiSubOptionsSpinner.setSelection(2);
        Screen.settle();
        Intent bankPage = HolidayPaymentSteps.pay(activity);
        assertEquals(WebViewPaymentActivity.class.getName(), bankPage.getComponent().getClassName());
    }

    private static String amount(double rupees) {
        // Locale.US always gives a dot as the decimal mark, so 24999.5 becomes "24999.50", the
        // form of the screen's remainingAmount, whatever the default locale.
        return String.format(java.util.Locale.US, "%.2f", rupees);
    }
}
