/*
 * Robolectric tests open the flight review screen through FlightSteps against the shared test
 * backend and check how it handles the repriced itinerary. They cover the promo and insurance
 * dialogs, the terms check before moving on, and the passport flag for a trip abroad. Each dialog
 * is taken with ShadowAlertDialog.getLatestAlertDialog right after the click that shows it. The
 * review's state is read from its binding and apResponse. What it hands to the traveller form is
 * read back from the started intent's extras.
 */
package app.flight.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.flight.FlightSteps;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.bookingConfirmation.BookingConfirmationActivity;
import app.zenvivel.activity.travelerinformation.TravelerInformationActivity;
import backend.BackendRule;

import com.pelvevan.uapi.flight.review.FlightReviewResponse;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import start.Screen;

/** The review of the chosen flight: reprice, promo fare, insurance and the terms box. */
@RunWith(RobolectricTestRunner.class)
public class FlightReviewTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * Runs after every test so the next one starts from FlightSteps' reset.
     */
    @After
    public void reset() {
        FlightSteps.reset();
    }

    /**
     * Two adults on Air India 865: the itinerary is repriced; a student promo takes its share off,
     * insurance adds its price a traveller, and only with the terms ticked does the traveller form
     * open, with the repriced itinerary and the insurance.
     */
    @Test
    public void reviewWithPromoAndInsuranceOpensTheTravellerForm() {
        BookingConfirmationActivity review = FlightSteps.review(20, 2, 2);
        FlightReviewResponse priced = review.apResponse;
        assertEquals("865", priced.getFlightDetails().get(0).getFlightNumber());
        double fare = priced.getTotalFare();
        // Each adult pays 5100, plus 12% (612), plus 450, which is 6162; two adults make 12324.
        assertEquals(2 * (5100 + 612 + 450), fare, 0.01);

        // the student fare on the only segment
        review.binding.tvPromoApply.performClick();
        AlertDialog promo = ShadowAlertDialog.getLatestAlertDialog();
        // The promo dialog's view holds one row per segment: a checkbox, then a radio group. Here
        // the first radio of the only row is picked.
        LinearLayout rows = (LinearLayout) shadowOf(promo).getView();
        LinearLayout row = (LinearLayout) rows.getChildAt(0);
        ((CheckBox) row.getChildAt(0)).setChecked(true);
        ((RadioButton) ((RadioGroup) row.getChildAt(1)).getChildAt(0)).setChecked(true);
        promo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
        // Confirming shows a second dialog, which is kept so it can be closed once the saving is
        // checked.
        AlertDialog saved = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(Screen.visibleTexts(review).toString(), String.join(" ", Screen.visibleTexts(review)).contains("you save Rs. 816"));
        saved.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
        assertEquals(review.getString(R.string.applied_tick), review.binding.tvPromoApply.getText().toString());
        // The new total is 12324 − 816 = 11508.
        assertEquals(fare - 816, review.apResponse.getTotalFare(), 0.01);

        // insurance for both travellers
        review.binding.llTravellerInsurance.performClick();
        // Accepting the insurance dialog ticks the box. The amount 398 covers both travellers, 199
        // each.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
        assertTrue(review.binding.cbInsurance.isChecked());
        assertTrue(review.binding.tvInsuranceAmount.getText().toString().contains("398"));

        // the terms must be accepted
        review.binding.cbTermsCond.setChecked(false);
        // With the terms unticked, the button shows the not-accepted message and starts nothing.
        review.binding.bFlightBookingBC.performClick();
        assertTrue(Screen.visibleTexts(review).contains(review.getString(R.string.not_accepted_terms)));
        assertNull(shadowOf(review).getNextStartedActivity());
        // The message is closed before the retry.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        review.binding.cbTermsCond.setChecked(true);
        review.binding.bFlightBookingBC.performClick();
        // The traveller form receives the insurance flag, its 398, and the repriced itinerary as
        // JSON with the 816 already taken off.
        Intent travellers = shadowOf(review).getNextStartedActivity();
        assertEquals(TravelerInformationActivity.class.getName(), travellers.getComponent().getClassName());
        assertTrue(travellers.getBooleanExtra("IS_INSURANCE", false));
        assertEquals(398, travellers.getDoubleExtra("INSURANCE_AMOUNT", 0), 0.01);
        FlightReviewResponse handed = Util.parseGson(FlightReviewResponse.class, travellers.getStringExtra("flightRepricingResult"));
        assertEquals(fare - 816, handed.getTotalFare(), 0.01);
    }

    /**
     * Abroad (Delhi - Dubai) the review's passport conditions make the passport mandatory, so the
     * traveller form it opens asks for one.
     */
    @Test
    public void abroadTheReviewMakesThePassportMandatory() {
        app.zenvivel.categories.CategoryActivity home = FlightSteps.openFlightPageToDubai();
        FlightSteps.pickDate(home, R.id.etDepartureDate, 445, FlightSteps.daysFromNow(30));
        app.zenvivel.activity.flightsearchresult.FlightSearchResultActivity results = FlightSteps.results(FlightSteps.search(home));
        FlightSteps.pick((android.widget.ListView) results.findViewById(R.id.lvFlightSearchResultOnward), 0);
        BookingConfirmationActivity review = FlightSteps.reviewFrom(results);
        // The reprice answer for Delhi to Dubai sets the passport as mandatory. The traveller form
        // built from this review turns that into isPassportRequired.
        assertTrue(review.apResponse.getPassportMandatory());
        assertTrue(FlightSteps.travellerForm(review).isPassportRequired);
    }
}
