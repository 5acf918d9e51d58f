/*
 * Robolectric tests of UpdateProfileActivity, the prepaid card holder's KYC form. open stores a
 * wallet profile the way the wallet keeps one and builds the screen directly. Each test then picks
 * spinner rows, ticks or skips the agreement, and taps update. The first test checks the
 * confirmation dialog, the fields the card service received and the return to the home activity.
 * The second checks that without the agreement a toast appears and the service receives nothing.
 */
package app.zenvivel.GPR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Spinner;
import android.widget.TextView;

import app.via.library.R;
import app.zenvivel.UpdateProfileActivity;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.login.Account;

import backend.AccountEndpoints;
import backend.Backend;
import backend.BackendRule;

import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.object.ObjProfileDetails;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import start.Screen;

/**
 * The prepaid card holder's KYC details (UpdateProfileActivity; nothing in the tree starts
 * it): the wallet's signed-in profile plus what the holder picks here go to the card service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class UpdateProfileTest {

    /**
     * A class rule, so the card service's records last for the whole class.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clearProcessState() {
        // Resets the account state held by Account after each test.
        Account.clearProcessState();
    }

    private static UpdateProfileActivity open() {
        Account.retrofitOnTheMainThread();
        Screen.device(Account.app());
        // the wallet keeps its signed-in user's profile like this (EditProfile)
        ObjProfileDetails wallet = new ObjProfileDetails();
        // The profile's mobile has the "91" prefix, and the form reads the holder's details from
        // this stored profile.
        wallet.setMobileNo("91" + Account.MOBILE);
        wallet.setAddress1("12 MG Road");
        SettingPreferences.setProfileLoginValueInPref(Account.app(), "profile", wallet);
        // Built directly, since nothing starts this screen from another one.
        UpdateProfileActivity screen = Robolectric.buildActivity(UpdateProfileActivity.class).setup().get();
        Screen.settle();
        return screen;
    }

    /**
     * Selects a row by its index and lets the screen react before the next pick.
     */
    private static void pick(UpdateProfileActivity screen, int spinner, int row) {
        ((Spinner) screen.findViewById(spinner)).setSelection(row);
        Screen.settle();
    }

    @Test
    public void theHoldersDetailsAreSentAndConfirmed() {
        UpdateProfileActivity screen = open();
        // Occupation row 1 is what reaches the service as "salaried", as checked below.
        pick(screen, R.id.spinnerOccupation, 1);
        pick(screen, R.id.spinnerMaritalStatus, 2);
        pick(screen, R.id.spinnerAnnualIncome, 3);
        screen.findViewById(R.id.checkbox_agreement).performClick();
        screen.findViewById(R.id.btnUpdate).performClick();
        // Waits for the confirmation dialog with its message view, which appears once the service
        // has answered.
        assertTrue(Screen.settleUntil(() -> Account.dialog() != null && Account.dialog().findViewById(R.id.txt_message) != null));

        assertEquals("Your details are updated", ((TextView) Account.dialog().findViewById(R.id.txt_message)).getText().toString());
        // The fields the service received are stored under the holder's mobile, so the occupation
        // can be read back from them.
        assertEquals("salaried", Backend.part(AccountEndpoints.class).cardHolderProfiles.get(Account.MOBILE).get("occupation").getAsString());
        Account.dialog().findViewById(R.id.btnOk).performClick();
        // OK on the confirmation dialog starts the home activity.
        assertEquals(CategoryActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutTheAgreementNothingIsSent() {
        UpdateProfileActivity screen = open();
        // The agreement box is left unticked, so the update is stopped on the screen itself.
        screen.findViewById(R.id.btnUpdate).performClick();
        Screen.settle();
        assertEquals("Please agree to proceed!", ShadowToast.getTextOfLatestToast());
        // No holder profile reached the service.
        assertTrue(Backend.part(AccountEndpoints.class).cardHolderProfiles.isEmpty());
    }
}
