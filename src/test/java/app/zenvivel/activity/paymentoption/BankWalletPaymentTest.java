package app.zenvivel.activity.paymentoption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import com.fenvenex.isdk.ISDKConstants;
import com.fenvenex.isdk.LoginActivity;
import com.fenvenex.isdk.utils.PaymentScreens;

import app.holiday.activity.holidayfinalbooking.HolidayFinalBookingActivity;
import app.hotel.HotelProcessState;
import app.hotel.activity.hotelfinalbooking.HotelFinalBookingActivity;
import backend.Backend;
import backend.BackendRule;
import backend.HotelEndpoints;
import backend.IsdkGatewayEndpoints;
import backend.PaymentEndpoints;
import start.Screen;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The bank's own wallet (ICICI Pockets) among the wallets of the payment options is paid
 * through the bank's SDK: the order goes to the SDK, the customer logs in with the mPIN of this
 * phone and pays from the account, and the settled booking's status opens (holiday, hotel).
 */
@RunWith(BankSdkTestRunner.class)
public class BankWalletPaymentTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void reset() {
        HotelProcessState.clear();
        HolidayPaymentSteps.reset();
    }

    @Test
    public void bankWalletPaysThroughTheSdkAndOpensTheBookingStatus() {
        BookingPaymentOptionActivity options = HolidayPaymentSteps.open(RuntimeEnvironment.getApplication());
        long before = bankCustomer();
        Intent status = payInTheSdk(options);

        assertEquals(HolidayFinalBookingActivity.class.getName(), status.getComponent().getClassName());
        PaymentEndpoints.Booking booking = HolidayPaymentSteps.backend().booking(status.getStringExtra("bookingRequestId"));
        assertEquals("CONFIRMED", booking.status);
        assertEquals(HolidayPaymentSteps.backend().isdkGateway.referenceOf(PaymentEndpoints.ISDK_MERCHANT, booking.reference), booking.bankReference);
        assertEquals(Long.valueOf(before - Math.round(booking.amount.doubleValue() * 100)),
                HolidayPaymentSteps.backend().isdkGateway.balancePaise("000407770001"));
    }

    // Since Android 10 an app is refused the phone's device id: the SDK still starts (this case
    // runs first in JUnit's order, while the SDK is not yet set up) and the payment goes through.
    @Test
    public void phoneWithoutDeviceIdPaysWithTheBankWallet() {
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setReadPhoneStatePermission(false);
        BookingPaymentOptionActivity options = HolidayPaymentSteps.open(RuntimeEnvironment.getApplication());
        bankCustomer();
        Intent status = payInTheSdk(options);

        assertEquals("CONFIRMED", HolidayPaymentSteps.backend().booking(status.getStringExtra("bookingRequestId")).status);
    }

    // A hotel stay booked from the guest screen (paid on the new API, which has no request for
    // this wallet) is paid through the SDK too, and confirmed once the bank has the payment.
    @Test
    public void hotelStayPaidWithTheBankWalletIsConfirmed() {
        BookingPaymentOptionActivity options = HotelPayNowTest.paymentScreen();
        long before = bankCustomer();
        Intent status = payInTheSdk(options);

        assertEquals(HotelFinalBookingActivity.class.getName(), status.getComponent().getClassName());
        HotelEndpoints.Order stay = Backend.part(HotelEndpoints.class).orders.get(status.getStringExtra("bookingRequestId"));
        assertEquals("CONFIRMED", stay.status());
        // the stay with the wallet's fee: the amount the payment screen showed to pay
        long paid = before - HolidayPaymentSteps.backend().isdkGateway.balancePaise("000407770001");
        assertTrue(paid > Math.round(stay.total * 100));
        assertEquals(options.binding.tvBalanceAmount.getText().toString(),
                app.util.Util.formatPrice(paid / 100.0, options.getCurrencyObject(), 0));
    }

    // On a sharper screen (xhdpi) the label over the savings accounts is small text like the
    // SDK's other small labels (9sp), not its pixel size taken again as sp.
    @Test
    @Config(qualifiers = "xhdpi")
    public void sdkAccountLabelsAreSmallTextOnAnXhdpiScreen() {
        BookingPaymentOptionActivity options = HolidayPaymentSteps.open(RuntimeEnvironment.getApplication());
        bankCustomer();
        Activity login = accountsInTheSdk(options);
        java.util.ArrayList<View> labels = new java.util.ArrayList<>();
        login.getWindow().getDecorView().findViewsWithText(labels, ISDKConstants.fromTxt, View.FIND_VIEWS_WITH_TEXT);
        float density = login.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(9 * density, ((android.widget.TextView) labels.get(0)).getTextSize(), 0.5f);
    }

    /**
     * A customer of the bank (registered once) whose mPIN is bound to this phone, with a savings
     * account that covers the booking; the account's balance in paise.
     */
    private static long bankCustomer() {
        if (HolidayPaymentSteps.backend().isdkGateway.balancePaise("000407770001") == null) {
            HolidayPaymentSteps.backend().isdkGateway.register(new IsdkGatewayEndpoints.Customer("meera.n", "Meera@123", "1234",
                    "isdk-device-7", "MEERA NAIR", "9811112222", false, false)
                    .account("SBA", "000407770001", "MEERA NAIR", null, 10000000L));
        }
        HolidayPaymentSteps.device(RuntimeEnvironment.getApplication(), "isdk-device-7");
        return HolidayPaymentSteps.backend().isdkGateway.balancePaise("000407770001");
    }

    /**
     * The bank wallet chosen among the other wallets and paid: the order goes to the SDK, the
     * customer logs in with the mPIN and pays from the savings account; the screen opened next.
     */
    private static Intent payInTheSdk(BookingPaymentOptionActivity options) {
        Activity login = accountsInTheSdk(options);
        // the account list: the first account of the "from" list (the savings account)
        Spinner from = firstSpinner(login.getWindow().getDecorView());
        from.setSelection(1);
        from.getOnItemSelectedListener().onItemSelected(from, null, 1, 1);
        submit(login, null);
        Screen.settle();
        submit(login, null);
        Screen.settleUntil(() -> shadowOf(options).peekNextStartedActivity() != null);
        return shadowOf(options).getNextStartedActivity();
    }

    /**
     * The bank wallet chosen among the other wallets: the order goes to the SDK and the customer
     * logs in with the mPIN; the SDK's screen with the accounts to pay from.
     */
    private static Activity accountsInTheSdk(BookingPaymentOptionActivity options) {
        options.binding.llOtherWalletOptionTitle.performClick();
        Screen.settle();
        AlertDialog wallets = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = wallets.getListView();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Screen.settle();
        assertTrue(options.mPaymentHandler instanceof IciciPocketHandler);

        Intent sdk = HolidayPaymentSteps.pay(options);
        assertNotNull(sdk);
        assertEquals(LoginActivity.class.getName(), sdk.getComponent().getClassName());

        Activity login = Robolectric.buildActivity(LoginActivity.class, sdk).setup().get();
        PaymentScreens.primaryInput.setText("1234");
        submit(login, PaymentScreens.primaryInput);
        Screen.settleUntil(() -> firstSpinner(login.getWindow().getDecorView()) != null);
        return login;
    }

    /** Presses the screen's Submit button, with the focus where the user typed. */
    private static void submit(Activity screen, View focus) {
        shadowOf(screen).setCurrentFocus(focus != null ? focus : screen.getWindow().getDecorView());
        Button button = lastSubmit(screen.getWindow().getDecorView());
        assertNotNull(button);
        button.performClick();
    }

    private static Spinner firstSpinner(View view) {
        if (view instanceof Spinner) {
            return (Spinner) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Spinner inner = firstSpinner(((ViewGroup) view).getChildAt(i));
                if (inner != null) return inner;
            }
        }
        return null;
    }

    private static Button lastSubmit(View view) {
        Button found = null;
        if (view instanceof Button && ISDKConstants.btnSubmit.contentEquals(((Button) view).getText()) && view.isShown()) {
            found = (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button inner = lastSubmit(((ViewGroup) view).getChildAt(i));
                if (inner != null) found = inner;
            }
        }
        return found;
    }
}
