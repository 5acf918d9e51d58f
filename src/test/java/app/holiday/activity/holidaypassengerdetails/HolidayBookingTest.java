/*
 * Walks a holiday booking from rooms and travel date to the payment hand-off, using Robolectric
 * and a fake backend. Tests open the rooms screen through HolidayFlow, pick a departure some days
 * ahead, add rooms in the room dialog and book to reach the guest screen. The package-private
 * helpers fillGuest, proceed and payWithContact play the guest form and the contact checks and
 * take each started intent from the activity's shadow. What a screen hands on is checked by
 * parsing its JSON extras back with Util.parseGson, and HolidayFlow clears process state after
 * each test.
 */
package app.holiday.activity.holidaypassengerdetails;

import static app.holiday.HolidayFlow.follow;
import static app.holiday.HolidayFlow.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.common.PreferenceKey;
import app.holiday.HolidayFlow;
import app.holiday.activity.holidaypackageDatials.HolidaysPackageDetailActivity;
import app.holiday.activity.holidaysendenquery.HolidaySendEnqueryActivity;
import app.holiday.holidayfmn.request.HolidayBookingRequestObject;
import app.holiday.holidayfmn.request.HolidayPassengerDetail;
import app.holiday.holidaypassengerdetails.request.HolidayRoom;
import app.holiday.holidaypassengerdetails.request.TravelDetails;
import app.holiday.holidaypassengerdetails.response.HolidayRoomBookingDetailResponse;
import app.util.Constants;
import app.util.DateUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.util.PreferenceManagerHelper;

import backend.BackendRule;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

import start.Screen;

/**
 * Rooms and travel date on the package's price calendar; the guests of the booking with
 * the checks of their form, up to the payment screen it hands on to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class HolidayBookingTest {

    /**
     * One fake backend instance, held as a class rule, serves every test of the class.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * Runs after each test so that saved travel details and flow state do not carry into the next
     * one.
     */
    @After
    public void clearProcessState() {
        HolidayFlow.clearProcessState();
    }

    // No date, no booking; a second room with a child (whose type must be chosen); the
    // departure picked on the calendar; the priced rooms go on to the guest screen.
    @Test
    public void roomsAndDepartureArePriced() {
        HolidayRoomDetailActivity rooms = HolidayFlow.openRooms();
        // Booking before any date is picked must stop on the choose-date message instead of
        // starting the guest screen.
        rooms.findViewById(R.id.bBook).performClick();
        Screen.settle();
        assertEquals(rooms.getString(R.string.choose_travel_date), HolidayFlow.message(rooms));

        // The departure is picked and re-derived with the same offset of 10 days. The label is
        // then the day of month, a space and the DateUtil.month entry for that month index,
        // upper-cased.
        HolidayFlow.pickDeparture(rooms, 10);
        Calendar departure = HolidayFlow.inDays(10);
        assertEquals(departure.get(Calendar.DAY_OF_MONTH) + " " + DateUtil.month[departure.get(Calendar.MONTH)].toUpperCase(),
                ((TextView) rooms.findViewById(R.id.tvHolidayCheckInDate)).getText().toString());

        // After this dialog is set the rooms layout holds two rows, so it adds a second room next
        // to the one openRooms starts with.
        AlertDialog room = HolidayFlow.roomDialog(rooms, null);
        room.findViewById(R.id.tvAddChild).performClick();
        HolidayFlow.set(room);
        // A child with no type chosen makes set show the fill-child-type toast and leave the
        // dialog open.
        assertEquals(rooms.getString(R.string.fill_child_type), ShadowToast.getTextOfLatestToast());
        assertTrue(room.isShowing());
        room.findViewById(R.id.tvChildOneAge).performClick();
        Screen.settle();
        // Type index 1 in the picker is what the travel details later carry as SMALL_CHILD for
        // this second room.
        HolidayFlow.pickInDialog(1);
        HolidayFlow.set(room);
        assertEquals(2, ((LinearLayout) rooms.findViewById(R.id.llRoomsLayout)).getChildCount());

        rooms.findViewById(R.id.bBook).performClick();
        Screen.settle();
        Intent guests = started(rooms, HolidayPassengerDetailActivity.class.getName());
        // The priced rooms reach the guest screen as JSON in the HOLIDAY_ROOM_DETAILS extra and
        // are parsed back here.
        HolidayRoomBookingDetailResponse priced = Util.parseGson(guests.getStringExtra(Constants.HOLIDAY_ROOM_DETAILS),
                HolidayRoomBookingDetailResponse.class);
        assertEquals("P101", priced.getPackageData().getPackageId());
        assertEquals(2, priced.getRoomDetails().size());
        // The counts cover both rooms together: 4 adults and the single child added above.
        assertEquals(4, priced.getTotalAdults());
        assertEquals(1, priced.getTotalChild());
        // Only the relation is checked: a positive tax that is below the total, not exact amounts.
        assertTrue(priced.getTotalPrice() > priced.getServiceTax() && priced.getServiceTax() > 0);
        TravelDetails travel = Util.parseGson(guests.getStringExtra(Constants.TRAVEL_DETAIL), TravelDetails.class);
        // The travel date is sent as dd/MM/yyyy, so it must equal the 10-day departure formatted
        // the same way.
        assertEquals(DateUtil.getDateStringFromTimeStamp(departure.getTimeInMillis(), "dd/MM/yyyy"), travel.getTravelDate());
        // Index 1 of the room list is the second room, the one whose child type was picked.
        assertEquals("SMALL_CHILD", ((HolidayRoom) travel.getRoomList().get(1)).getChildInfo());
    }

    // A saved date the package does not leave on is priced 0: the booking turns into an
    // enquiry for the same guests and rooms.
    @Test
    public void unpricedDateTurnsIntoAnEnquiry() {
        HolidaysPackageDetailActivity detail = HolidayFlow.openBeachPackage();
        TravelDetails saved = new TravelDetails();
        // The saved detail is one room of two adults departing in 8 days, in the dd/MM/yyyy form
        // the rooms screen reads back.
        saved.setTravelDate(DateUtil.getDateStringFromTimeStamp(HolidayFlow.inDays(8).getTimeInMillis(), "dd/MM/yyyy"));
        ArrayList<HolidayRoom> roomList = new ArrayList<>();
        roomList.add(new HolidayRoom(2));
        saved.setRoomList(roomList);
        // saved by an earlier visit, after the home's first start (a country change clears preferences)
        PreferenceManagerHelper.putObject(HolidayFlow.app(), PreferenceKey.HOLIDAY_TRAVEL_DETAIL, saved);

        detail.findViewById(R.id.tvChatIcon).performClick();
        Screen.settle();
        // On the chat icon's dialog, item 1 is book now and item 0 is the enquiry, as the package
        // page test shows.
        HolidayFlow.pickInDialog(1);
        HolidayRoomDetailActivity rooms = follow(detail, HolidayRoomDetailActivity.class);
        // No date is picked on this screen, so booking uses the saved date and rooms.
        rooms.findViewById(R.id.bBook).performClick();
        Screen.settle();
        HolidaySendEnqueryActivity enquiry = follow(rooms, HolidaySendEnqueryActivity.class);
        assertEquals("P101", enquiry.packageId);
        // The enquiry screen keeps its counts as strings, taken from the saved single room of two
        // adults and no children.
        assertEquals("2", enquiry.totalAdult);
        assertEquals("0", enquiry.totalChild);
        assertEquals("1", enquiry.totalRoom);
    }

    /** Hands the guest form's answer for a row back, as FillBusPassengerDetailActivity does. */
    static void fillGuest(HolidayPassengerDetailActivity guests, String tag, String title, String first, String last) {
        // Rows are found by tag: the room number, A or C for adult or child, then the guest's
        // index, so "2 C 1" is the first child of room 2.
        guests.findViewById(R.id.guestsLinearLayout).findViewWithTag(tag).performClick();
        ShadowActivity.IntentForResult form = shadowOf(guests).getNextStartedActivityForResult();
        // The start is also taken off the plain started-activity queue, so a later started() or
        // getNextStartedActivity() check does not see the guest form.
        shadowOf(guests).getNextStartedActivity();
        assertEquals(tag, form.intent.getStringExtra("EditTextTag"));
        // The answer JSON is built by string concatenation, so the names passed in must not
        // contain quotes or backslashes.
        String answer = "{\"title\":\"" + title + "\",\"firstName\":\"" + first + "\",\"lastName\":\"" + last + "\"}";
        // The result carries the answer and echoes the row's tag, which is what ties the answer to
        // the row that was clicked.
        shadowOf(guests).receiveResult(form.intent, 200,
                new Intent().putExtra("bus_passenger_result", answer).putExtra("EditTextTag", tag));
        Screen.settle();
    }

    /**
     * One click on book plus a settle; every validation round of the guest screen goes through it.
     */
    static void proceed(HolidayPassengerDetailActivity guests) {
        guests.findViewById(R.id.bBookHotel).performClick();
        Screen.settle();
    }

    /** Contact details and both boxes, then the payment screen's intent. */
    static Intent payWithContact(HolidayPassengerDetailActivity guests) {
        ((EditText) guests.findViewById(R.id.etEmailIdPassenger)).setText("asha");
        proceed(guests);
        // An address with no "@" and no domain must set an error on the email field.
        assertNotNull(((EditText) guests.findViewById(R.id.etEmailIdPassenger)).getError());
        ((EditText) guests.findViewById(R.id.etEmailIdPassenger)).setText("asha.rao@mail.test");
        ((EditText) guests.findViewById(R.id.etMobilePassenger)).setText("98765");
        proceed(guests);
        // A five-digit mobile must block: no activity is started.
        assertNull(shadowOf(guests).getNextStartedActivity());
        ((EditText) guests.findViewById(R.id.etMobilePassenger)).setText("9876543210");
        proceed(guests);
        // With valid contact details but neither box ticked, the terms-and-fare-policy dialog is
        // shown.
        assertEquals(guests.getString(R.string.you_have_not_accepted_t_c_and_fare_policy),
                shadowOf((AlertDialog) HolidayFlow.dialog()).getMessage().toString());
        ((CheckBox) guests.findViewById(R.id.cbTermsCond)).setChecked(true);
        ((CheckBox) guests.findViewById(R.id.cbFarePolicy)).setChecked(true);
        proceed(guests);
        // Only once both boxes are ticked does book start the payment screen, whose intent is
        // returned.
        return started(guests, HolidayFlow.PAYMENT);
    }

    // Several guests: a row per guest of each room; every one needed, no two alike in a
    // room; the booking request and the total price go to the payment screen.
    @Test
    public void everyGuestOfEveryRoomGoesToPayment() {
        HolidayRoomDetailActivity rooms = HolidayFlow.openRooms();
        HolidayFlow.pickDeparture(rooms, 10);
        AlertDialog room = HolidayFlow.roomDialog(rooms, null);
        room.findViewById(R.id.tvAddChild).performClick();
        room.findViewById(R.id.tvChildOneAge).performClick();
        Screen.settle();
        HolidayFlow.pickInDialog(1);
        HolidayFlow.set(room);
        // This setup is the same as in the pricing test: two rooms, four adults and one child of
        // type 1, with the departure in 10 days.
        HolidayPassengerDetailActivity guests = HolidayFlow.book(rooms);

        fillGuest(guests, "1 A 1", "Mr", "Ravi", "Kumar");
        fillGuest(guests, "1 A 2", "Mrs", "Asha", "Kumar");
        fillGuest(guests, "2 A 1", "Mr", "Vikram", "Rao");
        fillGuest(guests, "2 A 2", "Mrs", "Meera", "Rao");
        // All four adults are filled but child row "2 C 1" is empty, so the guest-details message
        // is shown.
        proceed(guests);
        assertEquals(guests.getString(R.string.guests_detail), HolidayFlow.message(guests));

        // The child is given the same title and name as adult "2 A 1" in the same room, which the
        // screen must refuse.
        fillGuest(guests, "2 C 1", "Mr", "Vikram", "Rao");
        proceed(guests);
        assertEquals(guests.getString(R.string.two_passengers_different),
                shadowOf((AlertDialog) HolidayFlow.dialog()).getMessage().toString());
        // Re-filling the same row replaces its answer with a different guest, which clears the
        // clash.
        fillGuest(guests, "2 C 1", "Master", "Dev", "Rao");

        Intent payment = payWithContact(guests);
        assertEquals("HOLIDAYS_FLOW", payment.getStringExtra("product_flow"));
        // The amount is the total price turned into a string with "" +, so a double total of 52000
        // would go as "52000.0".
        assertEquals("" + guests.roomBookingDetailResponse.getTotalPrice(), payment.getStringExtra("amountToCharge"));
        HolidayBookingRequestObject request = Util.parseGson(payment.getStringExtra(Constants.HOLIDAY_BOOKING_REQUEST),
                HolidayBookingRequestObject.class);
        assertEquals(2, request.getNumberOfRooms());
        assertEquals(4, request.getNumberOfAdults());
        assertEquals(1, request.getNumberOfChilds());
        assertEquals("asha.rao@mail.test", request.getContactDetails().getEmail());
        // Only the last ten digits are checked, so any prefix the request puts before the number
        // still passes.
        assertTrue(request.getContactDetails().getMobile().endsWith("9876543210"));
        // Guests are grouped per room: index 1 is room 2, and index 2 is its third guest, the
        // child after the two adults.
        HolidayPassengerDetail child = request.getPassengerDetails().get(1).get(2);
        assertEquals("Dev", child.getName());
    }

    // One guest: the inline form checks first name, last name (with its help) and title.
    @Test
    public void singleGuestFormIsChecked() {
        HolidayPassengerDetailActivity guests = HolidayFlow.bookForOne();
        // With a single guest the inline form is shown in place of per-guest rows.
        assertEquals(View.VISIBLE, guests.findViewById(R.id.singleGuestsLinearLayout).getVisibility());

        // Each round fixes one fault, so the checks must come in order: first name, then last
        // name, then title.
        proceed(guests);
        assertEquals(guests.getString(R.string.please_enter_the_first_name_of_guest),
                ((EditText) guests.findViewById(R.id.etBusPassengerName)).getError().toString());
        ((EditText) guests.findViewById(R.id.etBusPassengerName)).setText("Sam");
        proceed(guests);
        assertEquals(guests.getString(R.string.please_enter_the_last_name_of_guest),
                ((EditText) guests.findViewById(R.id.etBusPassengerLastName)).getError().toString());
        // The last-name error also raises a dialog, which is dismissed so the next round's dialog
        // and message checks are not mixed up with it.
        assertTrue(HolidayFlow.dialog().isShowing());
        HolidayFlow.dialog().dismiss();
        ((EditText) guests.findViewById(R.id.etBusPassengerLastName)).setText("Kumar");
        proceed(guests);
        assertEquals(guests.getString(R.string.please_select_title_of_guest), HolidayFlow.message(guests));

        ((Spinner) guests.findViewById(R.id.spBusPassengerTitle)).setSelection(1);
        // Settling lets the spinner's selection reach the form before the contact checks run.
        Screen.settle();
        Intent payment = payWithContact(guests);
        HolidayBookingRequestObject request = Util.parseGson(payment.getStringExtra(Constants.HOLIDAY_BOOKING_REQUEST),
                HolidayBookingRequestObject.class);
        assertEquals(1, request.getNumberOfAdults());
        // Spinner item 1 is sent as the title "Mr" of the only guest, room 0 index 0.
        assertEquals("Mr", request.getPassengerDetails().get(0).get(0).getTitle());
        assertEquals("Kumar", request.getPassengerDetails().get(0).get(0).getLastName());
    }
}
