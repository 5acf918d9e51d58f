package app.bus.activity.busfinalbooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.bus.BusFlow;
import app.bus.activity.passengerdetail.BusPassengerDetailActivity;
import app.via.library.R;

import backend.BackendRule;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import javax.net.ssl.HttpsURLConnection;

import start.Screen;

/**
 * B8: after payment the status screen shows the itinerary the app kept and polls the booking; an
 * order still being issued is shown as such until "check status" finds it confirmed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class BusFinalBookingTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clear() {
        BusFlow.clearProcessState();
    }

    /** What the payment screen sends once paid: the blocking request, then the booking (BUS_BLOCKING, BUS_BOOK). */
    private static String payAndBook(Intent payment) throws Exception {
        post("/apiv2/bus/bus-blocking", payment.getStringExtra("bus_seat_request"));
        JsonObject book = new JsonObject();
        book.addProperty("itinKey", payment.getStringExtra("bookingId"));
        return JsonParser.parseString(post("/apiv2/bus/book", book.toString())).getAsJsonObject().get("B").getAsString();
    }

    private static String post(String path, String json) throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL("https://in.travel.example" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    @Test
    public void anOrderBeingIssuedShowsAsSuchThenConfirmedWithItsTicket() throws Exception {
        BusPassengerDetailActivity travellers = BusFlow.travellers(BusFlow.seatMap(BusFlow.pickBus(
                BusFlow.results(BusFlow.search("Goa", "3", "Mumbai", "1", 1, false)), "Neeta Travels")), 1);
        ((Spinner) travellers.findViewById(R.id.spBusPassengerTitle)).setSelection(4);
        ((EditText) travellers.findViewById(R.id.etBusPassengerName)).setText("Meera");
        ((EditText) travellers.findViewById(R.id.etBusPassengerLastName)).setText("Iyer");
        ((EditText) travellers.findViewById(R.id.etBusPassengerAge)).setText("29");
        ((EditText) travellers.findViewById(R.id.etBusPassengerEmail)).setText("meera@mail.in");
        ((EditText) travellers.findViewById(R.id.etBusPassengerMobile)).setText("9811122233");
        ((CheckBox) travellers.findViewById(R.id.cbTermsCond)).setChecked(true);
        ((CheckBox) travellers.findViewById(R.id.cbFarePolicy)).setChecked(true);
        travellers.findViewById(R.id.btBusBook).performClick();
        Screen.settle();
        String reference = payAndBook(shadowOf(travellers).getNextStartedActivity());

        BusFinalBookingActivity status = Robolectric.buildActivity(BusFinalBookingActivity.class,
                new Intent().putExtra("bookingRequestId", reference)).setup().get();
        Screen.settle();
        TextView statusText = status.findViewById(R.id.tvStatus);
        assertEquals(status.getString(R.string.bus_ticket_under_process), statusText.getText().toString());
        assertEquals(View.VISIBLE, status.findViewById(R.id.btBusCheckStatus).getVisibility());
        assertTrue(Screen.visibleTexts(status).contains("Meera Iyer"));

        status.findViewById(R.id.btBusCheckStatus).performClick();
        Screen.settle();
        assertEquals(status.getString(R.string.ticket_confirmed), statusText.getText().toString());
        assertEquals(View.VISIBLE, status.findViewById(R.id.llBusETicket).getVisibility());
        assertEquals(reference, ((TextView) status.findViewById(R.id.tvBookingId)).getText().toString());
        assertTrue(((TextView) status.findViewById(R.id.tvBusTotalPrice)).getText().toString().startsWith("350"));
    }
}
