/*
 * Tests the guest form of a hotel booking and its checks, and provides openGuests and fill, which
 * the final-booking test reuses. openGuests goes through RoomSelectTest to the room list of Sea
 * Breeze Resort and books the named room. When a pay option is given, it clicks that option in the
 * latest alert dialog. It then builds GuestDetailActivity by hand from the intent the room list
 * started. fill sets one guest's title, names, email and mobile and ticks both boxes. The tests
 * check what the payment screen receives, how the name, email and fare-policy checks stop the
 * booking, and that two rooms need two different lead guests.
 */
package app.hotel.activity.guestdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import app.common.PassengerDetail;
import app.hotel.activity.hoteldetail.RoomSelectActivity;
import app.hotel.activity.hoteldetail.RoomSelectTest;
import app.util.Util;
import app.hotel.HotelProcessState;
import app.via.library.R;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;

import backend.BackendRule;

import com.pelvevan.uapi.v3.hotels.book.HotelBookingRequest;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import start.Screen;

/** The guest details of the booking and their checks; the payment screen takes it from there. */
@RunWith(RobolectricTestRunner.class)
public class GuestDetailTest {

    /**
     * One backend shared by every test in the class.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clearProcessState() {
        // HotelProcessState.clear empties the preference cache and the request times of the links,
        // which outlive a test because every test runs in one process.
        HotelProcessState.clear();
    }

    /** The guest screen of the named room of Sea Breeze Resort, paid as chosen (null: one way to pay). */
    public static GuestDetailActivity openGuests(int rooms, String room, String payOption) {
        RoomSelectActivity roomList = RoomSelectTest.openRooms("Sea Breeze Resort", rooms);
        RoomSelectTest.book(roomList, room);
        // A null payOption skips the dialog, for rooms that go straight to the guests with a
        // single way to pay.
        if (payOption != null) {
            ListView options = ShadowAlertDialog.getLatestAlertDialog().getListView();
            // Scans each row of the pay-option list, skips rows without a tvQuery label and clicks
            // every row whose label equals payOption; each getView call builds a fresh row view.
            for (int i = 0; i < options.getAdapter().getCount(); i++) {
                if (options.getAdapter().getView(i, null, options).findViewById(R.id.tvQuery) != null
                        && payOption.equals(((android.widget.TextView) options.getAdapter().getView(i, null, options)
                        .findViewById(R.id.tvQuery)).getText().toString())) {
                    options.performItemClick(null, i, 0);
                }
            }
        }
        // The room list only records the started intent under Robolectric; getNextStartedActivity
        // takes it, and the guest screen is built and set up from it.
        Intent intent = shadowOf(roomList).getNextStartedActivity();
        GuestDetailActivity guests = Robolectric.buildActivity(GuestDetailActivity.class, intent).setup().get();
        Screen.settle();
        return guests;
    }

    /** The single-guest form, filled in; the boxes ticked. */
    public static void fill(GuestDetailActivity guests, String first, String last, String email) {
        ((Spinner) guests.findViewById(R.id.spBusPassengerTitle)).setSelection(1);
        ((EditText) guests.findViewById(R.id.etBusPassengerName)).setText(first);
        ((EditText) guests.findViewById(R.id.etBusPassengerLastName)).setText(last);
        ((EditText) guests.findViewById(R.id.etEmailIdPassenger)).setText(email);
        ((EditText) guests.findViewById(R.id.etMobilePassenger)).setText("9876543210");
        ((CheckBox) guests.findViewById(R.id.cbTermsCond)).setChecked(true);
        ((CheckBox) guests.findViewById(R.id.cbFarePolicy)).setChecked(true);
    }

    @Test
    public void theLeadGuestAndContactGoToThePaymentWithTheBookingRequest() {
        GuestDetailActivity guests = openGuests(1, "Sea View Suite [ With Breakfast ]", "Pay@Hotel");
        // With one room the single-guest layout is the one shown.
        assertEquals(android.view.View.VISIBLE, guests.findViewById(R.id.singleGuestsLinearLayout).getVisibility());
        fill(guests, "Asha", "Rao", "asha@mail.test");
        guests.findViewById(R.id.bBookHotel).performClick();
        Screen.settle();

        Intent payment = shadowOf(guests).getNextStartedActivity();
        assertEquals(BookingPaymentOptionActivity.class.getName(), payment.getComponent().getClassName());
        // Pay@Hotel reaches payment with an amount to charge of 0.0 and with
        // block_hotel_without_payment set.
        assertEquals("VIAHOTELORDER", payment.getStringExtra("product_flow"));
        assertEquals("Pay@Hotel", payment.getStringExtra("Hotel_book_option"));
        assertEquals("0.0", payment.getStringExtra("amountToCharge"));
        assertTrue(payment.getBooleanExtra("block_hotel_without_payment", false));
        // The booking request travels as JSON; parsed back, it carries the BK booking key from the
        // reprice and the lead guest typed into the form.
        HotelBookingRequest request = Util.parseGson(payment.getStringExtra("hotel_booking_request"), HotelBookingRequest.class);
        assertTrue(request.getBookingKey().startsWith("BK"));
        assertEquals("Asha", request.getRoomPaxDetails().get(0).getPaxDetails().get(0).getFirstName());
    }

    @Test
    public void theFormChecksNameEmailAndFarePolicy() {
        GuestDetailActivity guests = openGuests(1, "Deluxe Room [ Room Only ]", null);
        // A blank first name puts an error on the name field and books nothing.
        fill(guests, "", "Rao", "asha@mail.test");
        guests.findViewById(R.id.bBookHotel).performClick();
        assertNotNull(((EditText) guests.findViewById(R.id.etBusPassengerName)).getError());

        // An email without @ puts the error on the email field instead.
        fill(guests, "Asha", "Rao", "asha-at-mail");
        guests.findViewById(R.id.bBookHotel).performClick();
        assertNotNull(((EditText) guests.findViewById(R.id.etEmailIdPassenger)).getError());

        fill(guests, "Asha", "Rao", "asha@mail.test");
        ((CheckBox) guests.findViewById(R.id.cbFarePolicy)).setChecked(false);
        // With the fare policy unticked, the booking stops at an alert naming the terms and fare
        // policy, and no payment screen is started.
        guests.findViewById(R.id.bBookHotel).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(alert).getMessage().toString().contains(guests.getString(R.string.you_have_not_accepted_t_c_and_fare_policy)));
        assertNull(shadowOf(guests).getNextStartedActivity());
    }

    @Test
    public void twoRoomsNeedTwoDifferentLeadGuests() {
        // Two rooms give two guest rows in guestsLinearLayout instead of the single-guest form.
        GuestDetailActivity guests = openGuests(2, "Deluxe Room [ Room Only ]", null);
        LinearLayout rows = guests.findViewById(R.id.guestsLinearLayout);
        assertEquals(2, rows.getChildCount());
        // Puts the same passenger in both rows, addressed by their EditTextTag values, the way the
        // passenger screen's result would.
        for (String tag : new String[]{"1 A 1", "2 A 1"}) {
            PassengerDetail same = new PassengerDetail("Mr", "Ravi", "Iyer", "");
            // onActivityResult is called directly, with 200 as both request and result code and
            // the passenger as JSON.
            guests.onActivityResult(200, 200, new Intent().putExtra("bus_passenger_result", Util.getJSON(same)).putExtra("EditTextTag", tag));
        }
        ((EditText) guests.findViewById(R.id.etEmailIdPassenger)).setText("ravi@mail.test");
        ((EditText) guests.findViewById(R.id.etMobilePassenger)).setText("9876543210");
        ((CheckBox) guests.findViewById(R.id.cbTermsCond)).setChecked(true);
        ((CheckBox) guests.findViewById(R.id.cbFarePolicy)).setChecked(true);
        // The same lead guest in both rooms shows the two_guest_different message, and no payment
        // screen is started.
        guests.findViewById(R.id.bBookHotel).performClick();
        assertTrue(Screen.visibleTexts(guests).contains(guests.getString(R.string.two_guest_different)));
        assertNull(shadowOf(guests).getNextStartedActivity());

        PassengerDetail other = new PassengerDetail("Mrs", "Meera", "Iyer", "");
        // Replacing the second row's guest lets the booking go on, and the second room's entry in
        // the request carries the new name.
        guests.onActivityResult(200, 200, new Intent().putExtra("bus_passenger_result", Util.getJSON(other)).putExtra("EditTextTag", "2 A 1"));
        guests.findViewById(R.id.bBookHotel).performClick();
        Screen.settle();
        Intent payment = shadowOf(guests).getNextStartedActivity();
        HotelBookingRequest request = Util.parseGson(payment.getStringExtra("hotel_booking_request"), HotelBookingRequest.class);
        assertEquals("Meera", request.getRoomPaxDetails().get(1).getPaxDetails().get(0).getFirstName());
    }
}
