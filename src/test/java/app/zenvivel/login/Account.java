package app.zenvivel.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.activity.base.DatabaseHelper;
import app.zenvivel.activity.orderdetail.OrderDetailsActivity;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.util.PreferenceManagerHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import start.Screen;

/**
 * Host side of the account tests: starts the home in India, reaches the sign-in screen the way
 * the home does, and reads dialogs. No logic of the app's own.
 */
public final class Account {

    /** The backend stand-in's first user (AccountEndpoints). */
    public static final String EMAIL = "asha.rao@mail.test";
    public static final String MOBILE = "9876543210";
    public static final String PASSWORD = "asha@2468";

    private Account() {
    }

    public static B2CIndiaApp app() {
        return (B2CIndiaApp) RuntimeEnvironment.getApplication();
    }

    /**
     * The app keeps its preferences in a static cache for the life of the process and the links
     * their last request times; Robolectric runs every test in one process, so each test leaves
     * them empty for the next one's app.
     */
    public static void clearProcessState() {
        PreferenceManagerHelper.getInt(app(), PreferenceKey.COUNTRY_CODE_BIT, 0);
        PreferenceManagerHelper.clearSharedPreferences();
        for (HttpLinks.LINK link : HttpLinks.LINK.values()) {
            link.taskStartTime = 0;
            link.taskSuccessFinishTime = 0;
        }
        // the app's database helper is a process-wide singleton: empty its tables
        android.database.sqlite.SQLiteDatabase db = DatabaseHelper.getInstance(app()).getWritableDatabase();
        List<String> tables = new ArrayList<>();
        try (android.database.Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null)) {
            while (c.moveToNext()) tables.add(c.getString(0));
        }
        for (String table : tables) {
            if (!table.startsWith("android_") && !table.startsWith("sqlite_")) db.delete(table, null, null);
        }
    }

    /**
     * Retrofit hands its callbacks to the main thread only on Android, which it recognises by the
     * VM name ("Dalvik"); the JVM running Robolectric has another one. Retrofit reads it once, when
     * the first client is built.
     */
    public static void retrofitOnTheMainThread() {
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** The home on a phone of an Indian mobile network. */
    public static CategoryActivity startHome() {
        return homeScreen().get();
    }

    /** The same, with its lifecycle (to leave the home and come back to it). */
    public static ActivityController<CategoryActivity> homeScreen() {
        Screen.device(app());
        shadowOf(app().getSystemService(TelephonyManager.class)).setNetworkCountryIso("in");
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        ActivityController<CategoryActivity> home = Robolectric.buildActivity(CategoryActivity.class, launcher).setup();
        Screen.settle();
        return home;
    }

    /** Signs the stand-in's first user in on the sign-in screen (as the home's sign-in prompt opens it). */
    public static void signIn() {
        Screen.device(app());
        Intent intent = new Intent(app(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        Screen.settle();
        login.binding.btnViaLogin.performClick();
        login.binding.etEmail.setText(EMAIL);
        login.binding.etPassword.setText(PASSWORD);
        login.binding.btSignIn.performClick();
        if (!Screen.settleUntil(login::isFinishing)) throw new AssertionError("sign-in did not finish");
    }

    /** Starts the activity the given one started last (with that intent). */
    /** A flight order's details as My Trips opens them for the signed-in user. */
    public static OrderDetailsActivity signedInFlightOrder(String reference) {
        startHome();
        signIn();
        Intent intent = new Intent(app(), OrderDetailsActivity.class)
                .putExtra("fmnNumber", reference).putExtra("order_type", "FLIGHT");
        OrderDetailsActivity screen = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        Screen.settle();
        return screen;
    }

    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        // an activity started for a result is in both of the shadow's lists of started ones
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(from).getNextStartedActivityForResult();
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + next);
        }
        T activity = Robolectric.buildActivity(type, next).setup().get();
        Screen.settle();
        return activity;
    }

    /** Clicks a button of the last dialog shown. */
    public static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        Screen.settle();
    }

    /** The text of the snackbar the activity shows last, else of the last toast. */
    public static String message(Activity activity) {
        List<TextView> all = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), TextView.class, all);
        String text = null;
        for (TextView v : all) {
            if (v.getId() == com.google.android.material.R.id.snackbar_text) text = v.getText().toString();
        }
        return text != null ? text : ShadowToast.getTextOfLatestToast();
    }

    /** The message of an alert dialog, or null for another dialog. */
    public static String message(Dialog dialog) {
        if (!(dialog instanceof AlertDialog)) return null;
        CharSequence message = shadowOf((AlertDialog) dialog).getMessage();
        return message == null ? null : message.toString();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The edit texts of a view tree, in order. */
    public static List<EditText> editTexts(View root) {
        List<EditText> found = new ArrayList<>();
        collect(root, EditText.class, found);
        return found;
    }

    /** The view of a tree that shows the given text. */
    public static View withText(View root, String text) {
        List<TextView> all = new ArrayList<>();
        collect(root, TextView.class, all);
        for (TextView v : all) {
            if (text.contentEquals(v.getText())) return v;
        }
        throw new AssertionError("no view shows " + text);
    }

    public static Button button(Dialog dialog, String text) {
        return (Button) withText(dialog.getWindow().getDecorView(), text);
    }

    private static <V> void collect(View view, Class<V> type, List<V> into) {
        if (type.isInstance(view) && view.isShown()) into.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }
}
