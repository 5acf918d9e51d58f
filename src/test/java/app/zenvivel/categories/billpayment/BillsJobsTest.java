package app.zenvivel.categories.billpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.via.library.R;
import app.zenvivel.categories.BillPaymentActivity;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.util.PreferenceManagerHelper;

import backend.BackendRule;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import start.Screen;

/**
 * The bills jobs (Bi1-Bi12), each started where the app starts it (home bill row, tiles, drawer),
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class BillsJobsTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clearProcessState() {
        PreferenceManagerHelper.getInt(RuntimeEnvironment.getApplication(), PreferenceKey.COUNTRY_CODE_BIT, 0);
        PreferenceManagerHelper.clearSharedPreferences();
        for (HttpLinks.LINK link : HttpLinks.LINK.values()) {
            link.taskStartTime = 0;
            link.taskSuccessFinishTime = 0;
        }
    }

    static CategoryActivity startHome() {
        Screen.device(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setNetworkCountryIso("in");
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        CategoryActivity home = Robolectric.buildActivity(CategoryActivity.class, launcher).setup().get();
        Screen.settle();
        return home;
    }

    /** Starts the activity the given one started last, through its real lifecycle. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Screen.settle();
        return activity;
    }

    static List<String> rowTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    // Bi1: the home's BILL PAYMENTS tile opens the BBPS categories: prepaid first, the server's
    // "Mobile Prepaid" left out.
    @Test
    public void billRowOpensTheBbpsCategories() {
        CategoryActivity home = startHome();
        home.billUtilityView.getChildAt(2).performClick();
        BillPaymentActivity categories = next(home, BillPaymentActivity.class);

        List<String> titles = rowTitles(categories.billPaymentFragmentHandler.bpCategory);
        assertEquals("Prepaid Mobile", titles.get(0));
        assertTrue(titles.toString(), titles.contains("Electricity"));
        assertTrue(titles.contains("Piped Gas Bill"));
        assertFalse(titles.contains("Mobile Prepaid"));
    }
}
