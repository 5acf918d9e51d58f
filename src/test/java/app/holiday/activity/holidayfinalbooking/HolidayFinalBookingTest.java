package app.holiday.activity.holidayfinalbooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.common.payment.BookingPaymentResponse;
import app.holiday.HolidayFlow;
import app.holiday.activity.holidaypassengerdetails.HolidayPassengerDetailActivity;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.finalpayment.WebViewPaymentActivity;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.activity.paymentoption.HolidayPaymentSteps;

import backend.Backend;
import backend.BackendRule;
import backend.HolidayEndpoints;
import backend.PaymentEndpoints;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import start.Screen;

/** Ho8: the holiday ticket of a booking, as the payment hands it on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class HolidayFinalBookingTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clearProcessState() {
        HolidayFlow.clearProcessState();
    }

    // Ho8: the guest screen hands the booking to the payment screen (with the payment options the
    // app keeps in its settings), which books it under a reference and opens the bank's page; paid
    // there, the bank returns to the app's server and the ticket screen of the reference shows
    // the confirmed package and its guest.
    @Test
    public void paidBookingShowsItsConfirmedTicket() throws Exception {
        KeyValueDatabase.saveValueForWithoutAsync(HolidayFlow.app(), "PAYMENT_HOLIDAY_ATTR",
                Util.getJSON(HolidayPaymentSteps.configuration()));
        HolidayPassengerDetailActivity guests = HolidayFlow.bookForOne();
        Intent payment = HolidayFlow.payForOne(guests);
        BookingPaymentOptionActivity options = Robolectric.buildActivity(BookingPaymentOptionActivity.class, payment).setup().get();
        Screen.settle();
        HolidayPaymentSteps.enterCard(options, "4111111111111111");
        Intent bankPageIntent = HolidayPaymentSteps.pay(options);
        String reference = bankPageIntent.getStringExtra("bookingRequestId");
        assertEquals("NEW", Backend.part(HolidayEndpoints.class).bookings.get(reference).get("status").getAsString());

        // the bank's page, in place of the web view (which loads nothing here)
        WebViewPaymentActivity bank = Robolectric.buildActivity(WebViewPaymentActivity.class, bankPageIntent).setup().get();
        WebViewClient client = shadowOf(bank.binding.wvOpenBankDetail).getWebViewClient();
        BookingPaymentResponse gateway = Util.parseGson(bankPageIntent.getStringExtra("paymentLink"), BookingPaymentResponse.class);
        Matcher txn = Pattern.compile("name=\"txnId\" value=\"([^\"]+)\"").matcher(post(gateway.getPaymentLink(), form(gateway.getMap())));
        client.onPageStarted(bank.binding.wvOpenBankDetail, gateway.getPaymentLink(), null);
        assertTrue(txn.find());
        Matcher back = Pattern.compile("href=\"([^\"]+)\"").matcher(
                post("https://" + PaymentEndpoints.BANK_HOST + "/pay/confirm", "txnId=" + txn.group(1) + "&decision=pay"));
        assertTrue(back.find());
        String returnUrl = back.group(1).replace("&amp;", "&");
        read((HttpsURLConnection) new URL(returnUrl).openConnection());
        client.onPageStarted(bank.binding.wvOpenBankDetail, returnUrl, null);
        Screen.settle();

        Intent ticketIntent = shadowOf(bank).getNextStartedActivity();
        assertEquals(HolidayFinalBookingActivity.class.getName(), ticketIntent.getComponent().getClassName());
        HolidayFinalBookingActivity ticket = Robolectric.buildActivity(HolidayFinalBookingActivity.class, ticketIntent).setup().get();
        TextView status = ticket.findViewById(R.id.tvHolidayTicketStatus);
        assertTrue(Screen.settleUntil(() -> ticket.getString(R.string.ticket_confirmed).contentEquals(status.getText())));
        assertEquals(reference, ((TextView) ticket.findViewById(R.id.tvHolidayFMNNumber)).getText().toString());
        assertEquals("Goa Beach Escape", ((TextView) ticket.findViewById(R.id.tvPackageName)).getText().toString());
        assertTrue(((TextView) ticket.findViewById(R.id.tvGuestNames)).getText().toString().contains("Mr Sam Kumar"));
        assertEquals("Goa:   Sea Breeze Resort", ((TextView) ticket.findViewById(R.id.tvHotelCity)).getText().toString());
    }

    private static String form(Map<?, ?> fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<?, ?> field : fields.entrySet()) {
            if ("action1".equals(field.getKey())) continue;
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(String.valueOf(field.getKey()), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(field.getValue()), "UTF-8"));
        }
        return body.toString();
    }

    private static String post(String url, String body) throws Exception {
        HttpsURLConnection connection = (HttpsURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return read(connection);
    }

    private static String read(HttpsURLConnection connection) throws Exception {
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
