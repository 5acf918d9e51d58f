package app.zenvivel.activity.finalpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;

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

import app.common.payment.BookingPaymentResponse;
import app.holiday.activity.holidayfinalbooking.HolidayFinalBookingActivity;
import app.util.Util;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.activity.paymentoption.HolidayPaymentSteps;
import backend.BackendRule;
import backend.PaymentEndpoints;
import start.Screen;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * P2: the bank's page. The WebView of this host loads nothing, so the test is the browser: it
 * sends the gateway fields the screen posts, pays on the bank's page and follows the bank back to
 * the app's server; the screen's own client sees those pages and opens the final status.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewPaymentActivityTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void reset() {
        HolidayPaymentSteps.reset();
    }

    @Test
    public void paidOnTheBankPageTheBookingIsConfirmedAndItsStatusOpens() throws Exception {
        BookingPaymentOptionActivity options = HolidayPaymentSteps.open(RuntimeEnvironment.getApplication());
        HolidayPaymentSteps.enterCard(options, "5555555555554444");
        Intent bankPageIntent = HolidayPaymentSteps.pay(options);
        String reference = bankPageIntent.getStringExtra("bookingRequestId");

        WebViewPaymentActivity bank = Robolectric.buildActivity(WebViewPaymentActivity.class, bankPageIntent).setup().get();
        WebViewClient client = shadowOf(bank.binding.wvOpenBankDetail).getWebViewClient();

        BookingPaymentResponse gateway = Util.parseGson(bankPageIntent.getStringExtra("paymentLink"), BookingPaymentResponse.class);
        String page = post(gateway.getPaymentLink(), form(gateway.getMap()));
        client.onPageStarted(bank.binding.wvOpenBankDetail, gateway.getPaymentLink(), null);
        Matcher txn = Pattern.compile("name=\"txnId\" value=\"([^\"]+)\"").matcher(page);
        assertTrue(page, txn.find());

        String back = post("https://" + PaymentEndpoints.BANK_HOST + "/pay/confirm", "txnId=" + txn.group(1) + "&decision=pay");
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(back);
        assertTrue(back, link.find());
        String returnUrl = link.group(1).replace("&amp;", "&");
        get(returnUrl);
        client.onPageStarted(bank.binding.wvOpenBankDetail, returnUrl, null);
        Screen.settle();

        Intent status = shadowOf(bank).getNextStartedActivity();
        assertEquals(HolidayFinalBookingActivity.class.getName(), status.getComponent().getClassName());
        assertEquals(reference, status.getStringExtra("bookingRequestId"));
        assertTrue(bank.isFinishing());
        assertEquals("CONFIRMED", HolidayPaymentSteps.backend().booking(reference).status);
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

    private static String get(String url) throws Exception {
        return read((HttpsURLConnection) new URL(url).openConnection());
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
