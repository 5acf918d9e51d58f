/*
 * Walks a traveller through to the payment screen once, then books the same Pune to Goa bus again
 * so the seat map takes its blocking shortcut. bookOnceUpToPayment fills and submits the traveller
 * form, then builds the payment activity so that it stores the blocking request. bookSameBusAgain
 * then searches, picks one seat and taps book, which either starts payment directly or shows the
 * failure dialog. The second helper relies on the request the first one saved, so they run in that
 * order, and flow state is cleared after each test.
 */
package app.bus.activity.confirmbooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import app.bus.BusFlow;
import app.bus.activity.passengerdetail.BusPassengerDetailActivity;
import app.bus.activity.selectseats.BusSeatsMapActivity;
import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.util.PreferenceManagerHelper;

import backend.Backend;
import backend.BackendRule;
import backend.BusEndpoints;

import com.pelvevan.uapi.v2.bus.book.BusBlockingRequest;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import start.Screen;

/**
 * B7: seats are blocked for the travellers and the payment screen is started with the block. A
 * traveller known from the last booking takes the seat map's shortcut (review again, block, pay);
 * a leg whose block fails asks for other seats.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class BusSeatBlockingTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clear() {
        BusFlow.clearProcessState();
    }

    /** A first booking up to the payment screen, which keeps the blocking request it is given. */
    private static BusBlockingRequest bookOnceUpToPayment() {
        BusPassengerDetailActivity travellers = BusFlow.travellers(BusFlow.seatMap(BusFlow.pickBus(
                BusFlow.results(BusFlow.search("Pune", "2", "Goa", "3", 1, false)), "Paulo Travels")), 1);
        ((Spinner) travellers.findViewById(R.id.spBusPassengerTitle)).setSelection(0);
        ((EditText) travellers.findViewById(R.id.etBusPassengerName)).setText("Ravi");
        ((EditText) travellers.findViewById(R.id.etBusPassengerLastName)).setText("Kumar");
        ((EditText) travellers.findViewById(R.id.etBusPassengerAge)).setText("41");
        ((EditText) travellers.findViewById(R.id.etBusPassengerEmail)).setText("ravi@mail.in");
        ((EditText) travellers.findViewById(R.id.etBusPassengerMobile)).setText("9822012345");
        ((CheckBox) travellers.findViewById(R.id.cbTermsCond)).setChecked(true);
        ((CheckBox) travellers.findViewById(R.id.cbFarePolicy)).setChecked(true);
        // Submitting the completed form starts the payment screen, whose intent is taken from the
        // shadow.
        travellers.findViewById(R.id.btBusBook).performClick();
        Screen.settle();
        Intent payment = shadowOf(travellers).getNextStartedActivity();
        // the payment screen keeps the blocking request for the seat map's next shortcut
        Robolectric.buildActivity(BookingPaymentOptionActivity.class, payment).setup();
        Screen.settle();
        // Returns the blocking request as it was put on the payment intent, so a test can edit it.
        return Util.parseGson(BusBlockingRequest.class, payment.getStringExtra("bus_seat_request"));
    }

    private static BusSeatsMapActivity bookSameBusAgain() {
        BusSeatsMapActivity seatMap = BusFlow.seatMap(BusFlow.pickBus(
                BusFlow.results(BusFlow.search("Pune", "2", "Goa", "3", 1, false)), "Paulo Travels"));
        // One free seat, the same count as the first booking, and then book seats runs the
        // shortcut.
        BusFlow.tapFreeSeats(seatMap, 1);
        seatMap.findViewById(R.id.btBusBookSeats).performClick();
        Screen.settle();
        return seatMap;
    }

    @Test
    public void aKnownTravellerIsBlockedStraightFromTheSeatMapAndPaymentStarts() {
        bookOnceUpToPayment();
        BusSeatsMapActivity seatMap = bookSameBusAgain();

        Intent payment = shadowOf(seatMap).getNextStartedActivity();
        assertEquals(BookingPaymentOptionActivity.class.getName(), payment.getComponent().getClassName());
        // With true as the default, the extra must be present and false for this to pass, and the
        // BLK block id below shows the seats were blocked before payment.
        assertFalse(payment.getBooleanExtra("is_bus_blocking_required", true));
        assertTrue(payment.getStringExtra("bus_blocking_seat_id").startsWith("BLK"));
        // 700.0 is the single seat's fare on this bus.
        assertEquals("700.0", payment.getStringExtra("amountToCharge"));
        // The block id is also saved in preferences under BUS_SEAT_BLOCKING_ID.
        assertTrue(PreferenceManagerHelper.getString(seatMap, PreferenceKey.BUS_SEAT_BLOCKING_ID, "").startsWith("BLK"));
        // the stand-in now holds the seat
        String key = PreferenceManagerHelper.getObject(seatMap, PreferenceKey.ONWARD_BUS_SEAT_MAP_REQUEST,
                com.pelvevan.uapi.v2.bus.seatmap.BusSeatMapRequest.class).getKey();
        // The onward seat-map request's key finds the backend's taken-seat set for this journey,
        // which now holds L1.
        assertTrue(Backend.part(BusEndpoints.class).takenSeats.get(key).contains("L1"));
    }

    @Test
    public void aFailedBlockAsksForOtherSeatsAndReopensTheSeatMap() {
        // the traveller's number is no longer one the operator takes
        com.google.gson.JsonObject request = com.google.gson.JsonParser.parseString(Util.getJSON(bookOnceUpToPayment())).getAsJsonObject();
        request.addProperty("D", "12");
        // The edited request is saved under BUS_BLOCKING_SEAT_REQUEST_OBJECT for the seat map's
        // shortcut to read.
        KeyValueDatabase.saveObject(org.robolectric.RuntimeEnvironment.getApplication(),
                GKeyValueDatabase.KEY.BUS_BLOCKING_SEAT_REQUEST_OBJECT, Util.parseGson(BusBlockingRequest.class, request.toString()));
        BusSeatsMapActivity seatMap = bookSameBusAgain();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be dismissed by back or outside taps; its positive button is what
        // leads on, and it starts a fresh seat map.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Seat Blocking failed", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screen.settle();
        assertEquals(BusSeatsMapActivity.class.getName(), shadowOf(seatMap).getNextStartedActivity().getComponent().getClassName());
    }
}
