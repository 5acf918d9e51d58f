/*
 * Tests OrderDetailsActivity for flight, hotel, holiday, top-up and bus orders. Each screen is
 * opened by open() with the fmnNumber and order_type extras after a home start and sign-in. The
 * orders come from the fake backend, either found among the fixtures with OrdersEndpoints.find or
 * put into HolidayEndpoints or PaymentEndpoints before the screen opens. Intents the screen starts
 * are read from its Robolectric shadow, and dialogs from ShadowDialog. installChatApp and
 * installPdfViewer register activities in the shadow package manager, so the share and view
 * intents the screen builds resolve to an app.
 */
package app.zenvivel.activity.orderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import app.via.library.R;
import app.zenvivel.login.Account;
import backend.Backend;
import backend.BackendRule;
import backend.HolidayEndpoints;
import backend.PaymentEndpoints;
import backend.OrdersEndpoints;
import start.Screen;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The details of an order as the order list opens them (extras fmnNumber and order_type), one
 * product handler each: status, itinerary, e-ticket and share.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class OrderDetailsActivityTest {

    /**
     * A class rule, so every test reads and edits the same backend stores.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clearProcessState() {
        Account.clearProcessState();
    }

    /**
     * This is the backend's order store, which the flight, hotel and bus tests search for fixture
     * orders.
     */
    static OrdersEndpoints orders() {
        return Backend.part(OrdersEndpoints.class);
    }

    /** Signed in, the screen of an order as a tap in the order list starts it. */
    static OrderDetailsActivity open(String reference, String type) {
        // The home is started and the account signed in before the screen is built, so the screen
        // loads the order as that signed-in user.
        Account.startHome();
        Account.signIn();
        Intent intent = new Intent(Account.app(), OrderDetailsActivity.class);
        intent.putExtra("fmnNumber", reference);
        intent.putExtra("order_type", type);
        OrderDetailsActivity screen = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // Settling lets the screen finish loading the order before any assertion reads its views.
        Screen.settle();
        return screen;
    }

    /**
     * This throws ClassCastException if the id is not a TextView, and NullPointerException if the
     * id is not found.
     */
    static String text(OrderDetailsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A chat app on the phone, for the share dialog to offer. */
    private static void installChatApp() {
        // This ResolveInfo is registered for ACTION_SEND with text/plain, so a query for share
        // targets returns exactly this one entry. nonLocalizedLabel gives it a label without
        // resources.
        ResolveInfo chat = new ResolveInfo();
        chat.activityInfo = new ActivityInfo();
        chat.activityInfo.packageName = "com.example.chat";
        chat.activityInfo.name = "com.example.chat.Share";
        chat.activityInfo.applicationInfo = new ApplicationInfo();
        chat.activityInfo.applicationInfo.packageName = "com.example.chat";
        chat.nonLocalizedLabel = "Chat";
        shadowOf(Account.app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), chat);
    }

    /** A PDF viewer on the phone. */
    private static void installPdfViewer() throws Exception {
        ComponentName viewer = new ComponentName("com.example.pdf", "com.example.pdf.View");
        // The activity must exist before an intent filter can be attached to it.
        shadowOf(Account.app().getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // The default category is needed because implicit activity starts only match filters that
        // declare it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("application/pdf");
        shadowOf(Account.app().getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    @Test
    public void confirmedFlightShowsItsTicketOpensThePdfAndShares() throws Exception {
        // The viewer is installed before the screen opens, so the e-ticket tap finds an app for
        // the PDF.
        installPdfViewer();
        // find picks an order of the test email by product type and status.
        String reference = orders().find(OrdersEndpoints.EMAIL, "FLIGHT", "CONFIRMED").reference;
        OrderDetailsActivity screen = open(reference, "FLIGHT");

        assertEquals(reference, text(screen, R.id.tvFMNNumber));
        assertEquals(screen.getString(R.string.ticket_status) + "CONFIRMED", text(screen, R.id.tvTicketStatus));
        assertTrue(Screen.visibleTexts(screen).contains("IndiGo"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btCancelBooking).getVisibility());

        screen.findViewById(R.id.llFlightETicket).performClick();
        Screen.settle();
        // getNextStartedActivity removes the intent it returns, so a later call sees the next
        // start.
        Intent pdf = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("application/pdf", pdf.getType());
        // The file name is the reference followed by _QX7T2K. The same code follows the passenger
        // name in the share text.
        assertTrue(pdf.getData().toString(), pdf.getData().toString().endsWith(reference + "_QX7T2K.pdf"));

        installChatApp();
        screen.findViewById(R.id.tvShareTicket).performClick();
        AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
        GridView apps = share.findViewById(R.id.sharegrid);
        // Position 0 is the only share target registered, the chat app.
        apps.performItemClick(apps.getAdapter().getView(0, null, apps), 0, 0);
        // The started intent carries the send intent in EXTRA_INTENT, and that intent's EXTRA_TEXT
        // is the shared message.
        Intent sent = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String message = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(message, message.contains("New Delhi - Mumbai, IndiGo-2131"));
        assertTrue(message, message.contains("Asha Rao--QX7T2K"));
        assertTrue(message, message.contains(reference));
    }

    @Test
    public void confirmedHotelShowsItsStayAndWebTicket() {
        String reference = orders().find(OrdersEndpoints.EMAIL, "HOTEL", "CONFIRMED").reference;
        OrderDetailsActivity screen = open(reference, "HOTEL");

        assertEquals(reference, text(screen, R.id.tvHotelFMNNumber));
        // The status is shown as the ticket_confirmed string, not as the raw status text.
        assertEquals(screen.getString(R.string.ticket_confirmed), text(screen, R.id.tvHotelTicketStatus));
        assertTrue(Screen.visibleTexts(screen).contains("Sea Breeze Residency"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llMap).getVisibility());

        screen.findViewById(R.id.tvHotelETicket).performClick();
        Intent ticket = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ticket.getAction());
        // The web ticket is an ACTION_VIEW intent whose data ends with the order reference.
        assertTrue(ticket.getDataString(), ticket.getDataString().endsWith(reference));
    }

    @Test
    public void holidayBookingShowsItsPackageAndGuests() {
        // The holiday record is built by hand in the shape the screen reads: package, cities,
        // hotel names, and rooms with their travellers.
        JsonObject booking = new JsonObject();
        booking.addProperty("referenceId", "H7001");
        booking.addProperty("status", "CONFIRMED");
        booking.addProperty("pkgName", "Goa Beach Escape");
        booking.addProperty("checkInDate", "Jan 10, 2027 12:00:00 AM");
        booking.addProperty("checkOutDate", "Jan 13, 2027 12:00:00 AM");
        booking.add("cities", JsonParser.parseString("[\"Goa\"]"));
        booking.add("countries", JsonParser.parseString("[\"India\"]"));
        booking.addProperty("duration", 3);
        booking.add("hotelNames", JsonParser.parseString("[\"Candolim Sands\"]"));
        booking.add("rooms", JsonParser.parseString("[{\"adults\":2,\"child\":0,\"infant\":0,\"travellers\":["
                + "{\"title\":\"Ms\",\"name\":\"Asha\",\"lastName\":\"Rao\"},{\"title\":\"Mr\",\"name\":\"Ravi\",\"lastName\":\"Rao\"}]}]"));
        booking.addProperty("totalAmount", "42000");
        booking.addProperty("email", OrdersEndpoints.EMAIL);
        // It is stored under H7001, the reference the screen is opened with.
        Backend.part(HolidayEndpoints.class).bookings.put("H7001", booking);

        OrderDetailsActivity screen = open("H7001", "HOLIDAYS");
        assertEquals(screen.getString(R.string.ticket_confirmed), text(screen, R.id.tvHolidayTicketStatus));
        assertEquals("Goa Beach Escape", text(screen, R.id.tvPackageName));
        assertTrue(text(screen, R.id.tvGuestNames), text(screen, R.id.tvGuestNames).contains("Ravi"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvHolidayWebETicket).getVisibility());
    }

    @Test
    public void topUpOrderShowsItsRechargeInADialog() {
        // A held booking of 249.00 of the top-up type. Its status is set to CONFIRMED before the
        // screen opens.
        PaymentEndpoints.Booking order = Backend.part(PaymentEndpoints.class).holdBooking("TOPUP", new BigDecimal("249.00"));
        order.details.put("mobileNo", "9876543210");
        order.details.put("operator", "Airtel");
        order.status = "CONFIRMED";

        // The returned screen is not needed, because a top-up's details appear in the dialog the
        // screen shows.
        open(order.reference, "TOPUP");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(order.reference, ((TextView) dialog.findViewById(R.id.tvReferenceId)).getText().toString());
        assertEquals("Airtel", ((TextView) dialog.findViewById(R.id.tvOprater)).getText().toString());
        assertEquals(Account.app().getString(R.string.ticket_confirmed),
                ((TextView) dialog.findViewById(R.id.tvTopUpStatus)).getText().toString());
    }

    @Test
    public void confirmedBusShowsItsTicketAndShares() {
        // A bus ticket shares its message the same way as the flight: the only chat app, picked at
        // position 0.
        String reference = orders().find(OrdersEndpoints.EMAIL, "BUS", "CONFIRMED").reference;
        OrderDetailsActivity screen = open(reference, "BUS");

        assertEquals(screen.getString(R.string.ticket_confirmed), text(screen, R.id.tvStatus));
        assertEquals(reference, text(screen, R.id.tvBookingId));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llBusETicket).getVisibility());

        installChatApp();
        screen.findViewById(R.id.tvShareTicket).performClick();
        AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
        GridView apps = share.findViewById(R.id.sharegrid);
        apps.performItemClick(apps.getAdapter().getView(0, null, apps), 0, 0);
        String message = ((Intent) shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT))
                .getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(message, message.contains("Neeta Travels"));
        assertTrue(message, message.contains("Mumbai - Pune"));
        assertTrue(message, message.contains("Dadar East"));
    }
}
