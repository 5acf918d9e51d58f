package app.holiday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.holiday.activity.holidaypackageDatials.HolidaysPackageDetailActivity;
import app.holiday.activity.holidaypackages.HolidayPackagesActivity;
import app.holiday.activity.holidaypassengerdetails.HolidayPassengerDetailActivity;
import app.holiday.activity.holidaypassengerdetails.HolidayRoomDetailActivity;
import app.util.Constants;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.calendar.CalendarPickerActivity;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.util.PreferenceManagerHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import start.Screen;

/**
 * Host side of the holiday tests: starts the home, opens its holiday page, follows the screens the
 * app starts and reads what they show. No logic of the app's own.
 */
public final class HolidayFlow {

    /** The payment screen (the payment part's) the guest screen hands on to. */
    public static final String PAYMENT = "app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity";

    private HolidayFlow() {
    }

    public static B2CIndiaApp app() {
        return (B2CIndiaApp) RuntimeEnvironment.getApplication();
    }

    /**
     * The app keeps its preferences in a static cache and the links their last request times for
     * the life of the process; every test leaves them empty for the next one.
     */
    public static void clearProcessState() {
        PreferenceManagerHelper.getInt(app(), PreferenceKey.COUNTRY_CODE_BIT, 0);
        PreferenceManagerHelper.clearSharedPreferences();
        for (HttpLinks.LINK link : HttpLinks.LINK.values()) {
            link.taskStartTime = 0;
            link.taskSuccessFinishTime = 0;
        }
    }

    /** The home on a phone of an Indian mobile network. */
    public static CategoryActivity startHome() {
        Screen.device(app());
        shadowOf(app().getSystemService(TelephonyManager.class)).setNetworkCountryIso("in");
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        CategoryActivity home = Robolectric.buildActivity(CategoryActivity.class, launcher).setup().get();
        Screen.settle();
        return home;
    }

    /** The home with its HOLIDAYS tile tapped: the holiday page. */
    public static CategoryActivity openHolidayPage() {
        return openHolidayPage(startHome());
    }

    /** The given home with its HOLIDAYS tile tapped. */
    public static CategoryActivity openHolidayPage(CategoryActivity home) {
        RecyclerView products = home.productsRecyclerView;
        for (int i = 0; i < products.getChildCount(); i++) {
            View tile = products.getChildAt(i);
            if ("HOLIDAYS".contentEquals(((TextView) tile.findViewById(R.id.productName)).getText())) {
                tile.performClick();
                Screen.settle();
                assertNotNull("holiday page", home.findViewById(R.id.journeyType));
                return home;
            }
        }
        throw new AssertionError("no HOLIDAYS tile on the home");
    }

    /** The detail page of the Goa beach package: its tile, then its row of the package list. */
    public static HolidaysPackageDetailActivity openBeachPackage() {
        CategoryActivity home = openHolidayPage();
        tile(home, 0, 0).performClick();
        HolidayPackagesActivity packages = follow(home, HolidayPackagesActivity.class);
        clickRow(packages.findViewById(R.id.lvHolidaySearchResults), 0);
        return follow(packages, HolidaysPackageDetailActivity.class);
    }

    /** Now, the given number of days ahead. */
    public static Calendar inDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return c;
    }

    /** "Book now" on the beach package's detail page: the rooms and date screen. */
    public static HolidayRoomDetailActivity openRooms() {
        HolidaysPackageDetailActivity detail = openBeachPackage();
        detail.findViewById(R.id.tvChatIcon).performClick();
        Screen.settle();
        pickInDialog(1);
        return follow(detail, HolidayRoomDetailActivity.class);
    }

    /**
     * Taps the travel date: the price calendar opens for the package; a day without departure
     * is refused there, a departure day comes back to the screen as the calendar hands it.
     */
    public static void pickDeparture(HolidayRoomDetailActivity rooms, int daysAhead) {
        rooms.findViewById(R.id.lvCheckIn).performClick();
        ShadowActivity.IntentForResult calendar = shadowOf(rooms).getNextStartedActivityForResult();
        shadowOf(rooms).getNextStartedActivity();
        assertEquals(830, calendar.requestCode);
        assertEquals("HOLIDAY_DEPARTURE_DATE", calendar.intent.getStringExtra("TravelTypeDate"));
        assertEquals("P101", calendar.intent.getStringExtra(Constants.PACKAGE_ID));

        CalendarPickerActivity picker = Robolectric.buildActivity(CalendarPickerActivity.class, calendar.intent).setup().get();
        Screen.settle();
        picker.setIntentData(inDays(daysAhead + 1).getTimeInMillis());
        assertFalse(picker.isFinishing());
        picker.setIntentData(inDays(daysAhead).getTimeInMillis());
        assertTrue(picker.isFinishing());
        shadowOf(rooms).receiveResult(calendar.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screen.settle();
    }

    /** The guest dialog of a room (a new one for null): shown, with its positive button armed. */
    public static AlertDialog roomDialog(HolidayRoomDetailActivity rooms, View row) {
        (row == null ? rooms.findViewById(R.id.llAddRoom) : row).performClick();
        Screen.settle();
        return (AlertDialog) dialog();
    }

    public static void set(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
    }

    /** The guest screen of the booking the rooms screen starts. */
    public static HolidayPassengerDetailActivity book(HolidayRoomDetailActivity rooms) {
        rooms.findViewById(R.id.bBook).performClick();
        Screen.settle();
        return follow(rooms, HolidayPassengerDetailActivity.class);
    }

    /** A booking of one room for one adult, up to its guest screen. */
    public static HolidayPassengerDetailActivity bookForOne() {
        HolidayRoomDetailActivity rooms = openRooms();
        pickDeparture(rooms, 10);
        AlertDialog room = roomDialog(rooms, ((LinearLayout) rooms.findViewById(R.id.llRoomsLayout)).getChildAt(0));
        room.findViewById(R.id.tvSubtractAdult).performClick();
        set(room);
        return book(rooms);
    }

    /** Fills the one-guest form of a booking for one and hands it to payment: that intent. */
    public static Intent payForOne(HolidayPassengerDetailActivity guests) {
        ((Spinner) guests.findViewById(R.id.spBusPassengerTitle)).setSelection(1);
        Screen.settle();
        ((EditText) guests.findViewById(R.id.etBusPassengerName)).setText("Sam");
        ((EditText) guests.findViewById(R.id.etBusPassengerLastName)).setText("Kumar");
        ((EditText) guests.findViewById(R.id.etEmailIdPassenger)).setText("sam.kumar@mail.test");
        ((EditText) guests.findViewById(R.id.etMobilePassenger)).setText("9876543210");
        ((CheckBox) guests.findViewById(R.id.cbTermsCond)).setChecked(true);
        ((CheckBox) guests.findViewById(R.id.cbFarePolicy)).setChecked(true);
        guests.findViewById(R.id.bBookHotel).performClick();
        Screen.settle();
        return started(guests, PAYMENT);
    }

    /** The picture of tile i of row r of the holiday page. */
    public static View tile(Activity home, int row, int i) {
        LinearLayout rows = home.findViewById(R.id.main_layout);
        LinearLayout tiles = rows.getChildAt(row).findViewById(R.id.llHorizontalView);
        return tiles.getChildAt(i).findViewById(R.id.packageImage);
    }

    /** Starts the activity the given one started last (with that intent). */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        // an activity started for a result is in both of the shadow's lists of started ones
        shadowOf(from).getNextStartedActivityForResult();
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + next);
        }
        T activity = Robolectric.buildActivity(type, next).setup().get();
        Screen.settle();
        return activity;
    }

    /** The intent the activity started last, checked against the screen it names. */
    public static Intent started(Activity from, String className) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(className, next.getComponent().getClassName());
        return next;
    }

    /** Clicks row i of a list. */
    public static void clickRow(ListView list, int i) {
        list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
        Screen.settle();
    }

    /** Picks row i of the list of the dialog shown last. */
    public static void pickInDialog(int i) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(i);
        Screen.settle();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The text of the snackbar the activity shows last, else of the last toast. */
    public static String message(Activity activity) {
        List<TextView> all = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), all);
        String text = null;
        for (TextView v : all) {
            if (v.getId() == com.google.android.material.R.id.snackbar_text) text = v.getText().toString();
        }
        return text != null ? text : ShadowToast.getTextOfLatestToast();
    }

    /** The texts a view tree shows, in drawing order. */
    public static List<String> texts(View root) {
        List<TextView> all = new ArrayList<>();
        collect(root, all);
        List<String> texts = new ArrayList<>();
        for (TextView v : all) texts.add(v.getText().toString());
        return texts;
    }

    private static void collect(View view, List<TextView> into) {
        if (view instanceof TextView && view.isShown()) into.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
