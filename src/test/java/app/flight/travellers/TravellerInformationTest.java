/*
 * Drives the traveller form that follows the fare review, using FlightSteps to build the form and
 * fill each passenger screen, and the wallet's WalletTestSupport and SignInTest for sign-in. The
 * tests press Book again and again. After each refusal, shows reads the visible message and
 * dismisses its dialog, until the form starts the payment screen for a result. The booking request
 * saved in KeyValueDatabase is then read back and checked. The tests cover a domestic two-adult
 * booking, a guest sent through the wallet's SIM binding and sign-in, a saved GST detail, and the
 * passport rules of an international trip.
 */
package app.flight.travellers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.flight.FlightSteps;
import app.util.EnumFactory;
import app.via.library.R;
import app.zenvivel.activity.passengerdetails.PassengerDetailsActivity;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.activity.travelerinformation.TravelerInformationActivity;
import app.common.response.GKeyValueDatabase;
import app.zenvivel.activity.base.KeyValueDatabase;
import backend.BackendRule;

import com.bravano.itzswipe.SignInTest;
import com.bravano.itzswipe.SimBinding.SimBindingTest;
import com.bravano.itzswipe.WalletTestSupport;
import com.bravano.itzswipe.WelcomeActivity;
import com.pelvevan.uapi.flight.book.FlightBookingRequest;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import start.Screen;

/** The traveller form after the review, its checks, and the hand-off to the payment screen. */
@RunWith(RobolectricTestRunner.class)
public class TravellerInformationTest {

    /**
     * A class rule, so the backend is shared by all tests of the class.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void reset() {
        FlightSteps.reset();
    }

    /**
     * The texts are read before dismissing, since a dismissed dialog's texts are no longer
     * visible. Dismissing the latest dialog means the next Book click's message is the one the
     * next call finds.
     */
    private static boolean shows(TravelerInformationActivity form, int message) {
        boolean shown = Screen.visibleTexts(form).contains(form.getString(message));
        // No alert dialog may have been shown yet in this test, so the latest one can be null.
        if (ShadowAlertDialog.getLatestAlertDialog() != null) {
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
        }
        return shown;
    }

    /**
     * Two adults: every passenger must be filled in, names take letters only, the two must differ
     * and the e-mail be valid; a guest is sent to sign in; then the booking goes to the payment
     * screen with the fare.
     */
    @Test
    public void travellersAreCheckedAndTheBookingGoesToPayment() {
        TravelerInformationActivity form = FlightSteps.travellerForm(20, 2, 2);
        LinearLayout adults = form.binding.adultsLinearLayout;
        // The form has one row per adult, here two.
        assertEquals(2, adults.getChildCount());
        ((EditText) form.findViewById(R.id.etEmailIdPassenger)).setText("asha.rao@mail.test");
        ((EditText) form.findViewById(R.id.etCountryCode)).setText("+91");
        ((EditText) form.findViewById(R.id.etMobilePassenger)).setText("9876543210");

        // Both passenger rows are still empty, so Book asks for all passengers.
        form.binding.bBook.performClick();
        assertTrue(shows(form, R.string.get_all_passengers));

        // a digit in the name keeps the passenger screen open
        PassengerDetailsActivity passenger = FlightSteps.openPassenger(form, adults.getChildAt(0));
        // With a digit in the first name, the field gets an error and the passenger screen stays
        // open instead of finishing.
        FlightSteps.fillPassenger(passenger, "Ravi2", "Rao");
        assertTrue(passenger.binding.singlePassengerDetailsLayout.etFirstName.getError() != null);
        assertTrue(!passenger.isFinishing());

        // The same screen is refilled with valid names before going back, so the first row is
        // complete.
        FlightSteps.fillPassenger(passenger, "Ravi", "Rao");
        FlightSteps.passengerBack(form, passenger);
        // The second adult gets the same name, Ravi Rao, so the next Book reports that the two
        // must differ.
        FlightSteps.fillPassenger(passenger = FlightSteps.openPassenger(form, adults.getChildAt(1)), "Ravi", "Rao");
        FlightSteps.passengerBack(form, passenger);
        form.binding.bBook.performClick();
        assertTrue(shows(form, R.string.two_passengers_different));

        // Renaming the second adult to Asha removes the duplicate; only the e-mail is then made
        // invalid.
        FlightSteps.fillPassenger(passenger = FlightSteps.openPassenger(form, adults.getChildAt(1)), "Asha", "Rao");
        FlightSteps.passengerBack(form, passenger);
        ((EditText) form.findViewById(R.id.etEmailIdPassenger)).setText("asha.rao@mail");
        // The address with nothing after the domain's first part is refused with the valid-email
        // message.
        form.binding.bBook.performClick();
        assertTrue(shows(form, R.string.enter_valid_email));

        ((EditText) form.findViewById(R.id.etEmailIdPassenger)).setText("asha.rao@mail.test");
        form.binding.bBook.performClick();
        // Everything is valid but nobody is signed in, so Book starts the welcome screen as a
        // plain start, not for a result; settleUntil waits for that start.
        Screen.settleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(WelcomeActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        // Once signed in, the same Book click starts the payment screen for a result instead.
        FlightSteps.signIn();
        form.binding.bBook.performClick();
        Screen.settleUntil(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult payment = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(BookingPaymentOptionActivity.class.getName(), payment.intent.getComponent().getClassName());
        // The payment screen is expected with request code 1.
        assertEquals(1, payment.requestCode);
        assertEquals(EnumFactory.PRODUCT_FLOW.AIRORDER.toString(), payment.intent.getStringExtra("product_flow"));
        // amountToCharge travels as a string; it is parsed and compared with the fare to within
        // 0.01.
        assertEquals(form.apResponse.getTotalFare(), Double.parseDouble(payment.intent.getStringExtra("amountToCharge")), 0.01);
        // Book saves the booking request as JSON under the air-booking key before starting
        // payment, so it can be read back here.
        FlightBookingRequest booking = KeyValueDatabase.getObject(FlightBookingRequest.class, form,
                GKeyValueDatabase.KEY.AIR_BOOKING_REQUEST_OBJECT.name(), EnumFactory.REQUEST_TYPE.JSON);
        assertNotNull(booking);
        // The itinerary key appears as a quoted JSON value, tying the booking to the reviewed
        // fare.
        assertTrue(app.util.Util.getJSON(booking).contains("\"" + form.apResponse.getItineraryKey() + "\""));
        assertEquals(2, booking.getFlightTravellersData().size());
        // Index 1 is the second adult row, the one renamed Asha, so the travellers keep the rows'
        // order.
        assertEquals("Asha", booking.getFlightTravellersData().get(1).getFirstName());
    }

    /**
     * A guest's Book opens the wallet's sign-in, the SIM bound first on this new phone; signed in
     * there, the user is back on the travellers' screen and Book goes on to the payment screen.
     */
    @Test
    public void aGuestSignsInToTheWalletFromBookAndGoesOnToPayment() {
        // The phone's SIM number is set before any screen starts, so that the wallet's sign-in
        // begins with SIM binding.
        WalletTestSupport.phone(WalletTestSupport.SIM_NUMBER);
        TravelerInformationActivity form = FlightSteps.travellerForm(20, 2, 2);
        // All travellers are filled validly, so the only thing stopping Book is the missing
        // sign-in.
        FlightSteps.fillTravellers(form);
        form.binding.bBook.performClick();
        Screen.settleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent asked = shadowOf(form).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), asked.getComponent().getClassName());

        // The welcome intent is started by hand. OK on its SIM binding screen then starts another
        // welcome screen, and that second one takes the sign-in.
        WelcomeActivity binding = WalletTestSupport.start(WelcomeActivity.class, asked);
        WalletTestSupport.click(SimBindingTest.bind(binding).findViewById(R.id.btnOk));
        WelcomeActivity welcome = WalletTestSupport.start(WelcomeActivity.class, shadowOf(binding).getNextStartedActivity());
        SignInTest.signIn(welcome, "9876543210", "Wallet@123");
        // Sign-in is done once the welcome screen finishes.
        WalletTestSupport.waitFor("the sign-in", welcome::isFinishing);
        // no wallet home (the last screen started, if any): back on the travellers' screen
        Intent last = shadowOf(welcome).peekNextStartedActivity();
        // A null start is accepted too, since finishing without starting anything also leaves the
        // travellers' screen on top.
        assertTrue(last == null || !com.bravano.itzswipe.HomeActivity.class.getName().equals(last.getComponent().getClassName()));

        // With the session signed in, booking goes straight to payment.
        Intent payment = FlightSteps.book(form);
        assertEquals(BookingPaymentOptionActivity.class.getName(), payment.getComponent().getClassName());
    }

    /**
     * A signed-in user's saved GST detail is chosen on the form, the GST screen refuses a
     * malformed GST number, and the chosen detail goes with the booking.
     */
    @Test
    public void savedGstDetailGoesWithTheBooking() {
        // The review is built and the user signed in before the form exists, so the form loads the
        // saved GST detail, shown as number and name.
        app.zenvivel.activity.bookingConfirmation.BookingConfirmationActivity review = FlightSteps.review(20, 2, 2);
        FlightSteps.signIn();
        TravelerInformationActivity form = FlightSteps.travellerForm(review);
        assertEquals("27AAACR5055K1Z7 (Rao Traders)", form.binding.tvAddGstDetails.getText().toString());

        form.binding.rlGstInfo.performClick();
        // The GST row opens the GST screen for a result; its request code is asserted as 455.
        ShadowActivity.IntentForResult gst = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(455, gst.requestCode);
        // The started intent is launched by hand, since Robolectric only records started
        // activities.
        app.zenvivel.activity.gstdetails.GSTDetailsActivity gstScreen =
                org.robolectric.Robolectric.buildActivity(app.zenvivel.activity.gstdetails.GSTDetailsActivity.class, gst.intent).setup().get();
        Screen.settle();
        gstScreen.findViewById(R.id.fabAddGstDetails).performClick();
        Screen.settle();
        android.view.View addForm = gstScreen.findViewById(R.id.frame_layout);
        ((EditText) addForm.findViewById(R.id.tvGstNo)).setText("27AAACR5055");
        addForm.findViewById(R.id.btUpdateOrAdd).performClick();
        assertEquals(gstScreen.getString(R.string.enter_valid_gst_no), String.valueOf(((EditText) addForm.findViewById(R.id.tvGstNo)).getError()));

        // The GST screen is left as it is; the form still holds the saved detail, so that number
        // is in the saved booking JSON.
        FlightSteps.fillTravellers(form);
        Intent payment = FlightSteps.book(form);
        assertEquals(BookingPaymentOptionActivity.class.getName(), payment.getComponent().getClassName());
        FlightBookingRequest booking = KeyValueDatabase.getObject(FlightBookingRequest.class, form,
                GKeyValueDatabase.KEY.AIR_BOOKING_REQUEST_OBJECT.name(), EnumFactory.REQUEST_TYPE.JSON);
        assertTrue(app.util.Util.getJSON(booking).contains("27AAACR5055K1Z7"));
    }

    /**
     * Abroad (a Delhi - Dubai round trip, one fare for both ways) insurance covers the trip's days,
     * and each traveller needs a date of birth, a passport, an expiry at least six months after
     * departure and a nationality.
     */
    @Test
    public void internationalTravellerNeedsDobAndPassport() {
        app.zenvivel.categories.CategoryActivity home = FlightSteps.openFlightPageToDubai();
        FlightSteps.pickDate(home, R.id.etDepartureDate, 445, FlightSteps.daysFromNow(30));
        // Departure 30 days ahead and return 37 days ahead; the return day is the one the
        // insurance cover is checked against below.
        FlightSteps.pickDate(home, R.id.llAddReturn, 440, FlightSteps.daysFromNow(37));
        app.zenvivel.activity.flightsearchresult.FlightSearchResultActivity results = FlightSteps.results(FlightSteps.search(home));
        assertTrue(results.isInternational);
        android.widget.ListView combined = results.findViewById(R.id.lvFlightSearchResultOnward);
        // The onward list holds combined round-trip fares, two of them; row 0 books both ways.
        assertEquals(2, combined.getAdapter().getCount());
        FlightSteps.pick(combined, 0);
        // insurance taken on the review: its cover ends on the day the return flight leaves
        app.zenvivel.activity.bookingConfirmation.BookingConfirmationActivity review = FlightSteps.reviewFrom(results);
        // Insurance is tapped on the review and confirmed with the dialog's positive button.
        review.binding.llTravellerInsurance.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
        TravelerInformationActivity form = FlightSteps.travellerForm(review);
        // The cover's end date is the return day, written as dd/MM/yyyy.
        assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ENGLISH).format(new java.util.Date(FlightSteps.daysFromNow(37))),
                form.insuranceDateReturnDate);
        assertTrue(form.isPassportRequired);

        PassengerDetailsActivity passenger = FlightSteps.openPassenger(form, form.binding.adultsLinearLayout.getChildAt(0));
        // Only names are filled, so the first missing field reported is the date of birth.
        FlightSteps.fillPassenger(passenger, "Ravi", "Rao");
        assertEquals(passenger.getString(R.string.empty_dob), String.valueOf(((EditText) passenger.findViewById(R.id.etDOB)).getError()));

        ((EditText) passenger.findViewById(R.id.etDOB)).setText("1988-04-12");
        // With the date of birth set, the next missing field is the passport number.
        FlightSteps.fillPassenger(passenger, "Ravi", "Rao");
        assertEquals(passenger.getString(R.string.empty_passport), String.valueOf(((EditText) passenger.findViewById(R.id.etPassport)).getError()));

        ((EditText) passenger.findViewById(R.id.etPassport)).setText("Z1234567");
        // The expiry is three months from now and departure is 30 days away, so the passport runs
        // out about two months after departure, under the six months required.
        java.util.Calendar soon = java.util.Calendar.getInstance();
        soon.add(java.util.Calendar.MONTH, 3);
        ((EditText) passenger.findViewById(R.id.etPassportDate)).setText(new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ENGLISH).format(soon.getTime()));
        FlightSteps.fillPassenger(passenger, "Ravi", "Rao");
        // settleUntil's result is asserted, so the expiry message must become visible or the test
        // fails, and the screen must still be open.
        assertTrue(Screen.settleUntil(() -> Screen.visibleTexts(passenger).contains(passenger.getString(R.string.error_passport_expiry))));
        assertTrue(!passenger.isFinishing());

        ((EditText) passenger.findViewById(R.id.etPassportDate)).setText("15/08/2031");
        android.widget.Spinner nationality = passenger.findViewById(R.id.spinnerNationality);
        // Each item containing "India" is selected; if several match, the last one wins.
        for (int i = 0; i < nationality.getAdapter().getCount(); i++) {
            if (String.valueOf(nationality.getAdapter().getItem(i)).contains("India")) nationality.setSelection(i);
        }
        FlightSteps.fillPassenger(passenger, "Ravi", "Rao");
        // With every field valid the passenger screen finishes, handing the traveller back to the
        // form.
        assertTrue(passenger.isFinishing());
    }
}
