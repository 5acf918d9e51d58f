/*
 * Drives a holiday enquiry through a Robolectric test, from the beach package's detail screen to
 * the thank-you dialog. The enquiry screen is reached by tapping the detail's chat icon, picking
 * the first entry of the dialog that opens, and following the started activity. The send helper
 * clicks send, lets pending work run and reads back the message shown, so each check of the form
 * shows up as the string it yields. BACKEND is one backend for the whole class and records each
 * lead sent. After every test the flow's process-wide state is reset.
 */
package app.holiday.activity.holidaysendenquery;

import static app.holiday.HolidayFlow.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.widget.EditText;

import app.holiday.HolidayFlow;
import app.holiday.activity.holidaypackageDatials.HolidaysPackageDetailActivity;
import app.via.library.R;

import backend.Backend;
import backend.BackendRule;
import backend.HolidayEndpoints;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Map;

import start.Screen;

/** An enquiry about a package, with the checks of its form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class HolidayEnquiryTest {

    /**
     * Created once for the class, so leads recorded by earlier tests stay in it; the test counts
     * leads before sending and waits for that count to grow.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clearProcessState() {
        // Runs after every test so that state this test left in the process does not reach the
        // next test, since Robolectric runs all tests in one process.
        HolidayFlow.clearProcessState();
    }

    /**
     * Clicks send, drains queued work with Screen.settle and returns the message HolidayFlow reads
     * from the screen; the test compares it with the expected validation string.
     */
    private static String send(HolidaySendEnqueryActivity enquiry) {
        enquiry.findViewById(R.id.bSendEnqury).performClick();
        Screen.settle();
        return HolidayFlow.message(enquiry);
    }

    private static void type(HolidaySendEnqueryActivity enquiry, int id, String text) {
        ((EditText) enquiry.findViewById(id)).setText(text);
    }

    // From the detail page's "send enquiry": each field is checked in turn, then the lead
    // goes out with the package and the picked date and a dialog thanks the user.
    @Test
    public void enquiryIsCheckedThenSent() {
        HolidaysPackageDetailActivity detail = HolidayFlow.openBeachPackage();
        // The chat icon opens a dialog rather than the form; picking entry 0 in it is what starts
        // the enquiry activity that follow picks up.
        detail.findViewById(R.id.tvChatIcon).performClick();
        Screen.settle();
        HolidayFlow.pickInDialog(0);
        HolidaySendEnqueryActivity enquiry = follow(detail, HolidaySendEnqueryActivity.class);

        // With every field blank the name is reported first; the fields are then filled one at a
        // time, so the messages show the order of the checks: name, mobile, email, date.
        assertEquals(enquiry.getString(R.string.holiday_valid_passenger), send(enquiry));
        type(enquiry, R.id.passengerName, "Asha Rao");
        assertEquals(enquiry.getString(R.string.enter_valid_mobile), send(enquiry));
        // Five digits still give the mobile message; the ten-digit number typed next passes.
        type(enquiry, R.id.etMobilePassenger, "98765");
        assertEquals(enquiry.getString(R.string.enter_valid_mobile), send(enquiry));
        type(enquiry, R.id.etMobilePassenger, "9876543210");
        // An address with no @ part gives the email message; the full address typed next passes on
        // to the date check.
        type(enquiry, R.id.etEmail, "asha.rao");
        assertEquals(enquiry.getString(R.string.enter_valid_email_username), send(enquiry));
        type(enquiry, R.id.etEmail, "asha.rao@mail.test");
        assertEquals(enquiry.getString(R.string.select_date), send(enquiry));

        Calendar travel = Calendar.getInstance();
        // The travel date is two months after today, so it lies in the future.
        travel.add(Calendar.MONTH, 2);
        // the picker takes its time of day from Robolectric's clock (1970 at start), the form its
        // bounds from the wall clock; on a phone, one clock, read by the picker after the form
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 1000);
        enquiry.findViewById(R.id.etDJourny).performClick();
        Screen.settle();
        // The date field opens a DatePickerDialog; the cast fails if any other dialog is current.
        DatePickerDialog picker = (DatePickerDialog) HolidayFlow.dialog();
        picker.updateDate(travel.get(Calendar.YEAR), travel.get(Calendar.MONTH), travel.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
        // The expected text is day/month/year with no zero padding, and with one added to
        // Calendar's zero-based month: day 5 of Calendar month 2 reads 5/3/ followed by the year.
        String date = travel.get(Calendar.DAY_OF_MONTH) + "/" + (travel.get(Calendar.MONTH) + 1) + "/" + travel.get(Calendar.YEAR);
        assertEquals(date, ((EditText) enquiry.findViewById(R.id.etDJourny)).getText().toString());

        HolidayEndpoints backend = Backend.part(HolidayEndpoints.class);
        // The lead count before sending lets the wait below ignore leads left by other tests.
        int leads = backend.leads.size();
        enquiry.findViewById(R.id.bSendEnqury).performClick();
        // Sending is asynchronous; settleUntil keeps running queued work until a new lead arrives
        // and returns false if none does.
        assertTrue(Screen.settleUntil(() -> backend.leads.size() > leads));
        // The last lead recorded is the one just sent.
        Map<String, String> lead = backend.leads.get(backend.leads.size() - 1);
        // P101 is the id the backend received for the beach package opened at the start.
        assertEquals("P101", lead.get("packageId"));
        assertEquals("Asha Rao", lead.get("name"));
        assertEquals("9876543210", lead.get("mobile"));
        assertEquals(date, lead.get("travelDate"));

        // Waits until the current dialog is an AlertDialog whose message matches the success
        // string; contentEquals compares against the CharSequence the shadow returns.
        assertTrue(Screen.settleUntil(() -> HolidayFlow.dialog() instanceof AlertDialog
                && enquiry.getString(R.string.send_enquery_success_message).contentEquals(
                shadowOf((AlertDialog) HolidayFlow.dialog()).getMessage())));
        ((AlertDialog) HolidayFlow.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
        // Pressing OK on the success dialog finishes the enquiry screen.
        assertTrue(enquiry.isFinishing());
    }
}
