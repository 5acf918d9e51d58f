package app.zenvivel.activity.finalpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;



import app.holiday.activity.holidayfinalbooking.HolidayFinalBookingActivity;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.activity.paymentoption.HolidayPaymentSteps;
import backend.BackendRule;
import start.Screen;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The bank's page. The WebView of this host loads nothing, so the test is the browser: it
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
        HolidayPaymentSteps.onTheBankPage(bank, "pay");
        Screen.settle();

        Intent status = shadowOf(bank).getNextStartedActivity();
        assertEquals(HolidayFinalBookingActivity.class.getName(), status.getComponent().getClassName());
        assertEquals(reference, status.getStringExtra("bookingRequestId"));
        assertTrue(bank.isFinishing());
        assertEquals("CONFIRMED", HolidayPaymentSteps.backend().booking(reference).status);
    }

    // A control panel page (its address, toolbar and title, as the panel starts it) is rebuilt
    // after a rotation and shows the page again.
    @Test
    public void aControlPanelPageIsRebuiltAfterARotation() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), app.webview.CommonWebViewActivity.class)
                .putExtra("web_url", "https://mobi.travel.example/b2b/agent-profile")
                .putExtra("show_toolbar", true)
                .putExtra("title", "Agent Profile");
        org.robolectric.android.controller.ActivityController<app.webview.CommonWebViewActivity> page =
                Robolectric.buildActivity(app.webview.CommonWebViewActivity.class, intent).setup();
        page.recreate();
        Screen.settle();
        android.webkit.WebView view = page.get().findViewById(app.via.library.R.id.webView);
        assertEquals("https://mobi.travel.example/b2b/agent-profile", shadowOf(view).getLastLoadedUrl());
    }
}
