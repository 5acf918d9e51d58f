package app.flight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.NumberPicker;

import app.common.HttpLinks;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.bookingConfirmation.BookingConfirmationActivity;
import app.zenvivel.activity.flightsearchresult.FlightSearchResultActivity;
import app.zenvivel.activity.passengerdetails.PassengerDetailsActivity;
import app.zenvivel.activity.travelerinformation.TravelerInformationActivity;
import app.zenvivel.calendar.CalendarPickerActivity;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.util.PreferenceManagerHelper;

import com.pelvevan.uapi.flight.search.FlightSearchRequest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

import start.Screen;

/** The steps a user takes in the flight screens, as the app joins them. */
public final class FlightSteps {

    private FlightSteps() {
    }

    /** The home of a phone in India, with the flight tile pressed. */
    public static CategoryActivity openFlightPage() {
        Screen.device(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setNetworkCountryIso("in");
        CategoryActivity home = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        Screen.settle();
        home.productsRecyclerView.getChildAt(0).performClick();
        Screen.settle();
        assertEquals(NavDrawerItem.DRAWER_ACTON.FLIGHT, home.displayedDrawerAction);
        return home;
    }

    /** The flight page's search, to Dubai (DXB) from the form's origin, Delhi. */
    public static CategoryActivity openFlightPageToDubai() {
        CategoryActivity home = openFlightPage();
        com.pelvevan.uapi.flight.common.AirportDesc dubai = new com.pelvevan.uapi.flight.common.AirportDesc();
        dubai.setCode("DXB");
        dubai.setName("Dubai");
        dubai.setCity("Dubai");
        dubai.setCountry("United Arab Emirates");
        home.flightFragment.flightSearchHandler.setDestinationString(dubai);
        return home;
    }

    public static long daysFromNow(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return calendar.getTimeInMillis();
    }

    /** The day of a time, as the requests carry it. */
    public static String day(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(new java.util.Date(millis));
    }

    /** Opens the calendar from the view and hands back the date as the calendar does. */
    public static void pickDate(CategoryActivity home, int viewId, int requestCode, long date) {
        home.findViewById(viewId).performClick();
        ShadowActivity.IntentForResult calendar = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CalendarPickerActivity.class.getName(), calendar.intent.getComponent().getClassName());
        shadowOf(home).receiveResult(calendar.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("calendarDate", date));
        Screen.settle();
    }

    /** Sets the travellers in the picker dialog and presses Set. */
    public static void travellers(CategoryActivity home, int adults, int children, int infants) {
        home.findViewById(R.id.llPassengerCount).performClick();
        Screen.settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) dialog.findViewById(R.id.npAdult)).setValue(adults);
        ((NumberPicker) dialog.findViewById(R.id.npChild)).setValue(children);
        ((NumberPicker) dialog.findViewById(R.id.npInfant)).setValue(infants);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
    }

    /** Presses search: the results screen's intent, or null when the box stops it. */
    public static Intent search(CategoryActivity home) {
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens opened before (the calendar) are done with
        }
        home.findViewById(R.id.bFlightSearch).performClick();
        Screen.settle();
        return shadowOf(home).getNextStartedActivity();
    }

    /** The results screen as the search box opens it, with the stand-in's answers in. */
    public static FlightSearchResultActivity results(Intent intent) {
        FlightSearchResultActivity results = Robolectric.buildActivity(FlightSearchResultActivity.class, intent).setup().get();
        // the carriers answer one by one; the list is there once the first answers are merged
        android.widget.ListView onward = results.findViewById(R.id.lvFlightSearchResultOnward);
        Screen.settleUntil(() -> onward.getAdapter() != null && onward.getAdapter().getCount() > 0);
        Screen.settleUntilSteady(() -> onward.getAdapter() == null ? -1 : onward.getAdapter().getCount());
        return results;
    }

    /** A search from the home's flight page: the route as the box has it, the days ahead, adults. */
    public static FlightSearchResultActivity searchFlights(int departureDays, int returnDays, int adults) {
        CategoryActivity home = openFlightPage();
        pickDate(home, R.id.etDepartureDate, 445, daysFromNow(departureDays));
        if (returnDays > 0) {
            pickDate(home, R.id.llAddReturn, 440, daysFromNow(returnDays));
        }
        if (adults != 1) {
            travellers(home, adults, 0, 0);
        }
        return results(search(home));
    }

    /** Taps a row of a shown list (its own row view, as a finger would). */
    public static void pick(android.widget.ListView list, int row) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        android.view.View view = list.getChildAt(row - list.getFirstVisiblePosition());
        list.performItemClick(view, row, list.getItemIdAtPosition(row));
        Screen.settle();
    }

    /**
     * The review screen as the results open it: a one-way search the days ahead for the adults,
     * and the row tapped.
     */
    public static BookingConfirmationActivity review(int departureDays, int adults, int row) {
        FlightSearchResultActivity results = searchFlights(departureDays, 0, adults);
        pick((android.widget.ListView) results.findViewById(R.id.lvFlightSearchResultOnward), row);
        return reviewFrom(results);
    }

    /** The review screen the results opened (after a pick or continue). */
    public static BookingConfirmationActivity reviewFrom(FlightSearchResultActivity results) {
        Intent[] found = new Intent[1];
        // the review opens once the results' requests have answered; screens opened before are done with
        Screen.settleUntil(() -> {
            for (Intent next = shadowOf(results).getNextStartedActivity(); next != null; next = shadowOf(results).getNextStartedActivity()) {
                if (BookingConfirmationActivity.class.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        BookingConfirmationActivity review = Robolectric.buildActivity(BookingConfirmationActivity.class, found[0]).setup().get();
        Screen.settle();
        return review;
    }

    /** The traveller form as the review opens it (terms ticked, continue pressed). */
    public static TravelerInformationActivity travellerForm(int departureDays, int adults, int row) {
        return travellerForm(review(departureDays, adults, row));
    }

    /** The traveller form the review opens (terms ticked, continue pressed). */
    public static TravelerInformationActivity travellerForm(BookingConfirmationActivity review) {
        review.binding.cbTermsCond.setChecked(true);
        review.binding.bFlightBookingBC.performClick();
        Intent intent = shadowOf(review).getNextStartedActivity();
        TravelerInformationActivity form = Robolectric.buildActivity(TravelerInformationActivity.class, intent).setup().get();
        Screen.settle();
        return form;
    }

    /** Taps a passenger row of the form: its passenger screen, opened as the form asks. */
    public static PassengerDetailsActivity openPassenger(TravelerInformationActivity form, android.view.View row) {
        row.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(200, opened.requestCode);
        PassengerDetailsActivity passenger = Robolectric.buildActivity(PassengerDetailsActivity.class, opened.intent).setup().get();
        Screen.settle();
        return passenger;
    }

    /** Fills title Mr/Ms, first and last name and presses done. */
    public static void fillPassenger(PassengerDetailsActivity passenger, String first, String last) {
        android.widget.Spinner title = passenger.binding.singlePassengerDetailsLayout.titleFilter;
        String wanted = first.startsWith("A") ? "Ms" : "Mr";
        for (int i = 0; i < title.getAdapter().getCount(); i++) {
            if (wanted.equals(String.valueOf(title.getAdapter().getItem(i)))) title.setSelection(i);
        }
        passenger.binding.singlePassengerDetailsLayout.etFirstName.setText(first);
        passenger.binding.singlePassengerDetailsLayout.etLastName.setText(last);
        passenger.binding.bPassengerDetailsFilled.performClick();
        Screen.settle();
    }

    /** The passenger screen's answer handed back to the form. */
    public static void passengerBack(TravelerInformationActivity form, PassengerDetailsActivity passenger) {
        assertEquals(true, passenger.isFinishing());
        Intent request = new Intent(form, PassengerDetailsActivity.class);
        shadowOf(form).receiveResult(request, shadowOf(passenger).getResultCode(), shadowOf(passenger).getResultIntent());
        Screen.settle();
    }

    /** Contact details and the two adults Ravi and Asha Rao (with a birth date where the form asks one) filled into the form. */
    public static void fillTravellers(TravelerInformationActivity form) {
        ((android.widget.EditText) form.findViewById(R.id.etEmailIdPassenger)).setText("asha.rao@mail.test");
        ((android.widget.EditText) form.findViewById(R.id.etCountryCode)).setText("+91");
        ((android.widget.EditText) form.findViewById(R.id.etMobilePassenger)).setText("9876543210");
        String[] names = {"Ravi", "Asha"};
        for (int i = 0; i < form.binding.adultsLinearLayout.getChildCount(); i++) {
            PassengerDetailsActivity passenger = openPassenger(form, form.binding.adultsLinearLayout.getChildAt(i));
            if (form.isDOBRequired) {
                ((android.widget.EditText) passenger.findViewById(R.id.etDOB)).setText("1988-04-12");
            }
            fillPassenger(passenger, names[i % 2], "Rao");
            passengerBack(form, passenger);
        }
    }

    /** Presses book: the payment screen's intent (asked for result 1). */
    public static Intent book(TravelerInformationActivity form) {
        form.binding.bBook.performClick();
        Screen.settleUntil(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult payment = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(1, payment.requestCode);
        return payment.intent;
    }

    /** A signed-in user (the account stand-in's Asha Rao): booking needs one. */
    public static void signIn() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        backend.Backend.part(backend.AccountEndpoints.class).tokens.put("ut-flight-test", "asha.rao@mail.test");
        PreferenceManagerHelper.putString(context, app.common.PreferenceKey.USER_AUTH_TOKEN, "ut-flight-test");
        app.user.additional.UserInformation user = new app.user.additional.UserInformation();
        user.setFirstName("Asha");
        user.setEmailId("asha.rao@mail.test");
        user.setMobile_number("9876543210");
        PreferenceManagerHelper.putObject(context, app.common.PreferenceKey.USER_INFO_OBJECT, user);
        // the wallet account the wallet's sign-in keeps (its user name is the mobile number)
        com.bravano.itzswipe.Utils.SettingPreferences.setValueInPref(context, "userName", "919876543210");
    }

    public static FlightSearchRequest request(Intent results) {
        return Util.parseGson(FlightSearchRequest.class, results.getStringExtra("flight_serch_request"));
    }

    /** Leaves the process as a new one would be: no preferences, no request throttling. */
    public static void reset() {
        PreferenceManagerHelper.clearSharedPreferences();
        // the wallet's sign-in too (its settings keep their preferences in static fields)
        try {
            for (String field : new String[]{"itzPreferences", "itzPrefEditor"}) {
                java.lang.reflect.Field f = com.bravano.itzswipe.Utils.SettingPreferences.class.getDeclaredField(field);
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        RuntimeEnvironment.getApplication().getSharedPreferences(com.bravano.itzswipe.Utils.SettingPreferences.PREFS_NAME, 0)
                .edit().clear().commit();
        com.bravano.itzswipe.Utils.SettingPreferences.initItzPref(RuntimeEnvironment.getApplication(), true);
        for (HttpLinks.LINK link : HttpLinks.LINK.values()) {
            link.taskStartTime = 0;
            link.taskSuccessFinishTime = 0;
        }
    }
}
