/*
 * Drives the traveller screen reached through BusFlow, filling its fields with fill and submitting
 * with proceed. Each test then checks either the intent that starts the payment screen or the
 * error a validation step leaves. The two-seat test also runs the separate per-traveller form: it
 * builds the form from the intent the traveller screen starts and feeds its result back, and one
 * test builds that form on its own. fill sets only the title spinner and the five text fields, so
 * checkbox ticks and the photo-id number survive between calls.
 */
package app.bus.activity.passengerdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import app.bus.BusFlow;
import app.via.library.R;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;

import backend.BackendRule;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import start.Screen;

/**
 * B6 traveller details: the review prices the seats, the form is checked field by field, and
 * "Proceed to pay" hands the blocking request on to the payment screen (B7's hand-off).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class BusPassengerDetailTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clear() {
        BusFlow.clearProcessState();
    }

    /**
     * Mumbai to Pune for one seat, with the bus chosen by operator name.
     */
    static BusPassengerDetailActivity travellers(String operator) {
        return BusFlow.travellers(BusFlow.seatMap(BusFlow.pickBus(
                BusFlow.results(BusFlow.search("Mumbai", "1", "Pune", "2", 1, false)), operator)), 1);
    }

    /**
     * title is a spinner position, not a label; in the per-traveller form, position 4 shows as Ms.
     */
    static void fill(BusPassengerDetailActivity a, int title, String first, String last, String age, String email, String mobile) {
        ((Spinner) a.findViewById(R.id.spBusPassengerTitle)).setSelection(title);
        ((EditText) a.findViewById(R.id.etBusPassengerName)).setText(first);
        ((EditText) a.findViewById(R.id.etBusPassengerLastName)).setText(last);
        ((EditText) a.findViewById(R.id.etBusPassengerAge)).setText(age);
        ((EditText) a.findViewById(R.id.etBusPassengerEmail)).setText(email);
        ((EditText) a.findViewById(R.id.etBusPassengerMobile)).setText(mobile);
    }

    static void proceed(BusPassengerDetailActivity a) {
        // Settling lets any dialog or started activity from the submit appear before the test
        // looks.
        a.findViewById(R.id.btBusBook).performClick();
        Screen.settle();
    }

    @Test
    public void reviewedSeatsAndATravellerGoOnToPayment() {
        BusPassengerDetailActivity activity = travellers("Purple Bus");
        // One seat on the 650 bus gives a total fare of 650.
        assertEquals(650.0, activity.totalFare, 0.001);
        assertTrue(Screen.visibleTexts(activity).toString().contains(activity.getString(R.string.proceed_to_pay)));

        fill(activity, 4, "Asha", "Rao", "34", "asha@mail.in", "9876543210");
        // travel insurance: accepted in its terms dialog, priced by the review's plan
        activity.findViewById(R.id.llTravellerInsurance).performClick();
        // Accepting the insurance dialog adds the plan's 15, so the book button reads 665.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screen.settle();
        assertTrue(((android.widget.Button) activity.findViewById(R.id.btBusBook)).getText().toString().contains("665"));
        ((CheckBox) activity.findViewById(R.id.cbTermsCond)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.cbFarePolicy)).setChecked(true);
        proceed(activity);
        Intent payment = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookingPaymentOptionActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("BUSORDER", payment.getStringExtra("product_flow"));
        // amountToCharge stays at the 650 fare, and the 15 of insurance travels separately under
        // IS_INSURANCE and INSURANCE_AMOUNT.
        assertEquals("650.0", payment.getStringExtra("amountToCharge"));
        // With false as the default, the extra must be present and true, so the payment screen is
        // told that blocking is still to be done.
        assertTrue(payment.getBooleanExtra("is_bus_blocking_required", false));
        assertTrue(payment.getBooleanExtra("IS_INSURANCE", false));
        assertEquals(15.0, payment.getDoubleExtra("INSURANCE_AMOUNT", 0), 0.001);
        String blocking = payment.getStringExtra("bus_seat_request");
        // The serialized blocking request carries the traveller's first name and seat L1, and the
        // message argument prints it if the check fails.
        assertTrue(blocking, blocking.contains("\"firstName\":\"Asha\"") && blocking.contains("\"A\":\"L1\""));
        // The booking id sent to payment also appears inside the blocking request.
        assertTrue(blocking.contains(payment.getStringExtra("bookingId")));
    }

    // a seat next to one sold to a woman is for ladies: "Mr" is refused there
    @Test
    public void aLadiesSeatIsNotBookedForMr() {
        // Tomorrow in yyyy-MM-dd, taken from the system clock; the key built with it has to match
        // the seat-map key of the journey searched below, or the seats set up here would not
        // apply.
        String tomorrow = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH)
                .format(new java.util.Date(System.currentTimeMillis() + 24L * 3600 * 1000));
        // 1 and 2 are the Mumbai and Pune codes passed to the search.
        String key = "J-1-2-" + tomorrow + "-3";
        backend.BusEndpoints stand_in = backend.Backend.part(backend.BusEndpoints.class);
        stand_in.taken(key).add("L1");
        // L1 is marked both taken and sold to a woman.
        stand_in.femaleSeats.computeIfAbsent(key, k -> new java.util.HashSet<>()).add("L1");

        BusPassengerDetailActivity activity = travellers("Purple Bus");
        // With L1 taken, the one free seat picked is L2, the neighbour of that seat.
        assertEquals("L2", activity.onwardBusSelectedSeats.get(0).getSeatNumber());
        fill(activity, 0, "Arun", "Rao", "34", "arun@mail.in", "9876543210");
        proceed(activity);
        assertTrue(Screen.visibleTexts(activity).contains(activity.getString(R.string.ladies_reserved_seat_error)));
        // No payment screen is started while the ladies-seat error shows.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // two seats: one row per seat, each filled on the traveller form and given back to its row
    @Test
    public void twoSeatsAreFilledRowByRowThroughTheTravellerForm() {
        // Two seats on the first match for the operator, so the traveller screen holds one row per
        // seat.
        BusPassengerDetailActivity activity = BusFlow.travellers(BusFlow.seatMap(BusFlow.pickBus(
                BusFlow.results(BusFlow.search("Mumbai", "1", "Pune", "2", 2, false)), "Neeta Travels")), 2);
        android.widget.LinearLayout rows = activity.findViewById(R.id.llBusPassengerDetail);
        assertEquals(2, rows.getChildCount());
        String[][] people = {{"Kiran", "Shah", "45"}, {"Nina", "Shah", "43"}};
        for (int i = 0; i < 2; i++) {
            // Tapping a row starts the per-traveller form for a result; the test builds that form
            // from the started intent because Robolectric does not launch it.
            rows.getChildAt(i).performClick();
            Intent formIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
            app.bus.activity.fillpassengerdetail.FillBusPassengerDetailActivity form = org.robolectric.Robolectric.buildActivity(
                    app.bus.activity.fillpassengerdetail.FillBusPassengerDetailActivity.class, formIntent).setup().get();
            ((Spinner) form.findViewById(R.id.spBusPassengerTitle)).setSelection(i == 0 ? 0 : 4);
            ((EditText) form.findViewById(R.id.etBusPassengerName)).setText(people[i][0]);
            ((EditText) form.findViewById(R.id.etBusPassengerLastName)).setText(people[i][1]);
            ((EditText) form.findViewById(R.id.etBusPassengerAge)).setText(people[i][2]);
            // Adding the passenger ends the form with result code 200, and that result is
            // delivered back to the traveller screen for the tapped row.
            form.findViewById(R.id.btAddPassenger).performClick();
            assertEquals(200, shadowOf(form).getResultCode());
            shadowOf(activity).receiveResult(formIntent, 200, shadowOf(form).getResultIntent());
        }
        // The second row now shows title, first and last name as one text, with title position 4
        // shown as Ms.
        assertTrue(Screen.visibleTexts(activity).contains("Ms Nina Shah"));
        ((EditText) activity.findViewById(R.id.etBusPassengerEmail)).setText("kiran@mail.in");
        ((EditText) activity.findViewById(R.id.etBusPassengerMobile)).setText("9876543210");
        ((CheckBox) activity.findViewById(R.id.cbTermsCond)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.cbFarePolicy)).setChecked(true);
        proceed(activity);
        Intent payment = shadowOf(activity).getNextStartedActivity();
        // Two seats at 350 each make 700.0.
        assertEquals("700.0", payment.getStringExtra("amountToCharge"));
        // The second traveller, filled through the form, is also in the blocking request.
        assertTrue(payment.getStringExtra("bus_seat_request").contains("\"firstName\":\"Nina\""));
    }

    // the traveller form without titles from the review offers the "Title" placeholder, which it refuses
    @Test
    public void theTravellerFormRefusesThePlaceholderTitleAndDigitsInNames() {
        app.bus.activity.fillpassengerdetail.FillBusPassengerDetailActivity form = org.robolectric.Robolectric.buildActivity(
                app.bus.activity.fillpassengerdetail.FillBusPassengerDetailActivity.class,
                new Intent().putExtra("EditTextTag", "Passenger 1")).setup().get();
        ((EditText) form.findViewById(R.id.etBusPassengerName)).setText("Kiran");
        form.findViewById(R.id.btAddPassenger).performClick();
        Screen.settle();
        // With the placeholder still selected, the title check fails while the name is still
        // valid.
        assertTrue(Screen.visibleTexts(form).contains(form.getString(R.string.bus_title_error)));
        ((Spinner) form.findViewById(R.id.spBusPassengerTitle)).setSelection(1);
        ((EditText) form.findViewById(R.id.etBusPassengerName)).setText("Kiran2");
        form.findViewById(R.id.btAddPassenger).performClick();
        // A digit in the first name is refused with a field error, and the form stays open.
        assertEquals(form.getString(R.string.alphabets_and_spaces_only),
                ((EditText) form.findViewById(R.id.etBusPassengerName)).getError().toString());
        assertFalse(form.isFinishing());
    }

    // the checks in the order the form runs them; each stops the hand-off
    @Test
    public void eachMissingOrWrongFieldStopsTheHandOff() {
        BusPassengerDetailActivity activity = travellers("MSRTC Shivneri");
        // Title position 2 is kept for every step; an empty first name fails as a field error.
        fill(activity, 2, "", "Rao", "34", "asha@mail.in", "9876543210");
        proceed(activity);
        assertEquals(activity.getString(R.string.bus_first_name_errror), ((EditText) activity.findViewById(R.id.etBusPassengerName)).getError().toString());

        fill(activity, 2, "Asha", "", "34", "asha@mail.in", "9876543210");
        proceed(activity);
        // An empty last name raises a dialog instead, and its positive button copies the first
        // name into the last-name field.
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(help.isShowing());
        help.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screen.settle();
        assertEquals("Asha", ((EditText) activity.findViewById(R.id.etBusPassengerLastName)).getText().toString());

        fill(activity, 2, "Asha", "Rao", "0", "asha@mail.in", "9876543210");
        proceed(activity);
        // Age 0 fails the age check.
        assertEquals(activity.getString(R.string.bus_age_error), ((EditText) activity.findViewById(R.id.etBusPassengerAge)).getError().toString());

        // this operator asks for a photo id
        fill(activity, 2, "Asha", "Rao", "34", "asha@mail.in", "9876543210");
        proceed(activity);
        // The photo-id number is typed once here and kept, since fill never touches that field.
        assertEquals(activity.getString(R.string.enter_valid_photo_id),
                ((EditText) activity.findViewById(R.id.etBusPassengerPhotoIdNumber)).getError().toString());
        ((EditText) activity.findViewById(R.id.etBusPassengerPhotoIdNumber)).setText("ABCDE1234F");

        fill(activity, 2, "Asha", "Rao", "34", "asha@", "9876543210");
        proceed(activity);
        // An address ending at @ fails the email check.
        assertEquals(activity.getString(R.string.enter_valid_email), ((EditText) activity.findViewById(R.id.etBusPassengerEmail)).getError().toString());

        fill(activity, 2, "Asha", "Rao", "34", "asha@mail.in", "98765");
        proceed(activity);
        // A five-digit mobile number stops the hand-off; the test only checks that no activity
        // starts.
        assertNull(shadowOf(activity).getNextStartedActivity());

        fill(activity, 2, "Asha", "Rao", "34", "asha@mail.in", "9876543210");
        proceed(activity);
        // With every field valid, the unticked terms and fare-policy boxes are the last check,
        // reported as the dialog's message.
        assertEquals(activity.getString(R.string.you_have_not_accepted_t_c_and_fare_policy),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
