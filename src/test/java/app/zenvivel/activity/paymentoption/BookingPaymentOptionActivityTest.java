package app.zenvivel.activity.paymentoption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import java.math.BigDecimal;

import app.common.payment.BookingPaymentResponse;
import app.util.Util;
import app.zenvivel.activity.finalpayment.WebViewPaymentActivity;
import backend.BackendRule;
import backend.PaymentEndpoints;
import start.Screen;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * P1: the payment options of a booking (here a holiday package, with the extras its passenger
 * screen sends) and the checks before anything is charged.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingPaymentOptionActivityTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void reset() {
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
        assertEquals(View.GONE, activity.binding.llEMIOptionsTitle.getVisibility());

        HolidayPaymentSteps.enterCard(activity, "4111111111111111");
        Intent bankPage = HolidayPaymentSteps.pay(activity);

        assertNotNull(bankPage);
        assertEquals(WebViewPaymentActivity.class.getName(), bankPage.getComponent().getClassName());
        String reference = bankPage.getStringExtra("bookingRequestId");
        PaymentEndpoints.Booking booking = HolidayPaymentSteps.backend().booking(reference);
        assertEquals("HELD", booking.status);
        assertEquals(BigDecimal.valueOf(HolidayPaymentSteps.price(activity)).setScale(2), booking.amount);
        BookingPaymentResponse gateway = Util.parseGson(bankPage.getStringExtra("paymentLink"), BookingPaymentResponse.class);
        assertEquals("https://" + PaymentEndpoints.BANK_HOST + "/pay", gateway.getPaymentLink());
        assertEquals(reference, gateway.getMap().get("referenceID"));
    }

    /** A number failing the Luhn check stops at the form: no order, no payment. */
    @Test
    public void cardFailingLuhnNeverReachesTheServer() {
        BookingPaymentOptionActivity activity = HolidayPaymentSteps.open(RuntimeEnvironment.getApplication());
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
        assertNull(HolidayPaymentSteps.pay(activity));

        activity.binding.upiOption.upiId.setText("asha@okbank");
        Intent bankPage = HolidayPaymentSteps.pay(activity);
        assertEquals(WebViewPaymentActivity.class.getName(), bankPage.getComponent().getClassName());
    }

    /** A coupon takes its discount off the amount charged; an unknown one changes nothing. */
    @Test
    public void couponDiscountsTheAmountToPay() {
        BookingPaymentOptionActivity activity = HolidayPaymentSteps.open(RuntimeEnvironment.getApplication());
        android.widget.TextView coupon = activity.findViewById(app.via.library.R.id.etCouponCode);

        coupon.setText("NOSUCH");
        activity.findViewById(app.via.library.R.id.btCheckVoucher).performClick();
        Screen.settle();
        assertEquals(amount(HolidayPaymentSteps.price(activity)), activity.remainingAmount);

        coupon.setText("FLAT10");
        activity.findViewById(app.via.library.R.id.btCheckVoucher).performClick();
        Screen.settle();
        assertTrue(activity.isCouponApplied());
        assertEquals("1000.00", activity.discount);
        assertEquals(amount(HolidayPaymentSteps.price(activity) - 1000), activity.remainingAmount);
    }

    /** Points: only for a signed-in user, granted up to the points held. */
    @Test
    public void pointsComeOffTheFare() {
        HolidayPaymentSteps.signIn(RuntimeEnvironment.getApplication());
        BookingPaymentOptionActivity activity = HolidayPaymentSteps.open(RuntimeEnvironment.getApplication());
        assertEquals(750, (int) activity.availableViaPoints);

        activity.binding.rbUseViaPoints.performClick();
        activity.binding.etViaPoints.setText("900");
        activity.binding.btCheckViaPoints.performClick();
        Screen.settle();
        assertEquals(0, activity.appliedViaPoints);

        activity.binding.etViaPoints.setText("500");
        activity.binding.btCheckViaPoints.performClick();
        Screen.settle();
        assertEquals(500, activity.appliedViaPoints);
        assertEquals(amount(HolidayPaymentSteps.price(activity) - 500), activity.remainingAmount);
    }

    private static String amount(double rupees) {
        return String.format(java.util.Locale.US, "%.2f", rupees);
    }
}
