/*
 * Checks, under Robolectric on a 360x720dp xhdpi screen with a backend rule shared by the whole
 * class, that a later pick in the wallet settings' text-size spinner gives the home drawer's first
 * row a larger title. Each test starts from a reset wallet with a phone and a bound SIM. The test
 * opens the settings screen, builds the home activity from the launcher intent, and then drives
 * the spinner's listener, reading the row size after each pick.
 */
package start;

import static com.bravano.itzswipe.WalletTestSupport.SIM_NUMBER;
import static com.bravano.itzswipe.WalletTestSupport.closeScreens;
import static com.bravano.itzswipe.WalletTestSupport.openWallet;
import static com.bravano.itzswipe.WalletTestSupport.phone;
import static com.bravano.itzswipe.WalletTestSupport.reset;
import static com.bravano.itzswipe.WalletTestSupport.simBound;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import app.zenvivel.categories.CategoryActivity;

import backend.BackendRule;

import com.bravano.itzswipe.HomeActivity;
import com.bravano.itzswipe.R;
import com.bravano.itzswipe.WalletHomeTest;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * Text size: the size picked in the wallet's settings sizes the home drawer's rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class TextSizeTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Before
    public void setUp() {
        reset();
        phone(SIM_NUMBER);
        // The bound SIM number is the mobile of the first user that the account endpoints seed.
        simBound("9876543210");
    }

    @After
    public void tearDown() {
        // fontStyle is static, so without this reset a size picked here would carry into later
        // tests.
        com.renrovel.theme.ViewUtils.fontStyle = 0;
        reset();
    }

    private static float drawerRowTextSize(CategoryActivity home) {
        ListView drawer = home.findViewById(app.via.library.R.id.list_slidermenu);
        // The adapter builds row 0 now, with no view to reuse, so the row shows the latest size
        // pick rather than a row laid out earlier.
        TextView title = drawer.getAdapter().getView(0, null, drawer).findViewById(app.via.library.R.id.title);
        return title.getTextSize();
    }

    @Test
    public void aLargerTextSizeEnlargesTheDrawerRows() {
        WalletHomeTest.signedIn();
        closeScreens();
        HomeActivity settings = openWallet(HomeActivity.class, "settings");
        Spinner size = settings.findViewById(R.id.spTextSize);

        Screen.device(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setNetworkCountryIso("in");
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity through create, start and resume, so the device and country
        // set above are in place when it starts.
        CategoryActivity home = Robolectric.buildActivity(CategoryActivity.class, launcher).setup().get();
        Screen.settle();

        // The listener is called directly with position 0 and then position 2, and the assertion
        // expects position 2 to give the larger size.
        size.getOnItemSelectedListener().onItemSelected(size, null, 0, 0);
        float small = drawerRowTextSize(home);
        size.getOnItemSelectedListener().onItemSelected(size, null, 2, 2);
        float large = drawerRowTextSize(home);
        assertTrue(small + " < " + large, small < large);
    }
}
