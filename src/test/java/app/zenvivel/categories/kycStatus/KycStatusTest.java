package app.zenvivel.categories.kycStatus;

import static com.bravano.itzswipe.WalletTestSupport.SIM_NUMBER;
import static com.bravano.itzswipe.WalletTestSupport.phone;
import static com.bravano.itzswipe.WalletTestSupport.reset;
import static com.bravano.itzswipe.WalletTestSupport.simBound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.ListView;

import app.via.library.R;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.login.Account;
import backend.Backend;
import backend.BackendRule;
import backend.OrdersEndpoints;
import backend.WalletaEndpoints;
import app.common.PreferenceKey;
import app.zenvivel.categories.upgradeKYC.WalletUserOVD;
import app.zenvivel.util.PreferenceManagerHelper;
import com.bravano.itzswipe.VKYCRequest.AuthenticateRequestVKYC;
import com.bravano.itzswipe.VKYCRetrofit.RetrofitVKYCClient;
import start.Screen;

import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.WalletHomeTest;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * O5: the drawer's KYC row of a signed-in wallet user whose wallet is not KYC verified: an
 * inactive KYC status is confirmed by OTP, a minimum-KYC wallet is upgraded with an ID proof.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class KycStatusTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Before
    public void setUp() {
        reset();
    }

    /** The app opened, the wallet user signed in, the wallet's KYC status as given, back on the home: its drawer's KYC row tapped. */
    static Intent kycRow(String kycStatus) {
        Account.startHome();
        phone(SIM_NUMBER);
        simBound("9876543210");
        WalletHomeTest.signedIn();
        SettingPreferences.setKYCStatus(Account.app(), kycStatus);
        CategoryActivity home = Account.startHome();
        home.findViewById(R.id.ic_drawer).performClick();
        Screen.settle();
        ListView drawer = home.findViewById(R.id.list_slidermenu);
        int row = -1;
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            if (((NavDrawerItem) drawer.getAdapter().getItem(i)).getDrawerAction() == NavDrawerItem.DRAWER_ACTON.KYC) row = i;
        }
        drawer.performItemClick(drawer.getAdapter().getView(row, null, drawer), row, row);
        Screen.settle();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void anInactiveKycIsConfirmedByOtp() {
        Intent started = kycRow("I");
        assertEquals(KYCStatusActivity.class.getName(), started.getComponent().getClassName());
        KYCStatusActivity screen = Robolectric.buildActivity(KYCStatusActivity.class, started).setup().get();
        OrdersEndpoints server = Backend.part(OrdersEndpoints.class);
        assertTrue(ShadowToast.getTextOfLatestToast(), Screen.settleUntil(() -> server.kycOtp("9876543210") != null
                && "OTP sent to 9876543210".equals(ShadowToast.getTextOfLatestToast())));

        ((EditText) screen.findViewById(R.id.edtOTP)).setText(server.kycOtp("9876543210"));
        screen.findViewById(R.id.btnVerifyOtp).performClick();
        assertTrue(Screen.settleUntil(() -> "Your KYC status is Minimum KYC".equals(ShadowToast.getTextOfLatestToast())));
        // the wallet signs out for its new status to be read at the next sign-in
        assertEquals("", SettingPreferences.getValueFromPref(screen, "userName", ""));
    }

    @Test
    public void aMinimumKycWalletUpgradesWithItsPan() throws Exception {
        Account.retrofitOnTheMainThread();
        Intent started = kycRow("M");
        assertEquals(WalletUserOVD.class.getName(), started.getComponent().getClassName());
        // the document-check token the wallet's registration keeps
        AuthenticateRequestVKYC login = new AuthenticateRequestVKYC();
        login.setUsername("<VKYC_USERNAME>");
        login.setPassword("<VKYC_PASSWORD>");
        PreferenceManagerHelper.putString(Account.app(), PreferenceKey.VKYC_TOKEN,
                RetrofitVKYCClient.getInstance().getMyApi().authenticateVKYC(login).execute().body().getToken());

        WalletUserOVD screen = Robolectric.buildActivity(WalletUserOVD.class, started).setup().get();
        Screen.settle();
        ((Spinner) screen.findViewById(R.id.spinner_document)).setSelection(1);
        Screen.settle();
        ((EditText) screen.findViewById(R.id.edtCardDetail)).setText("ABCDE1234F");
        Button submit = screen.findViewById(R.id.btnOVDSubmit);
        submit.performClick();
        assertTrue(Screen.settleUntil(() -> "Submit".contentEquals(submit.getText())));

        submit.performClick();
        assertTrue(Screen.settleUntil(() -> "Your wallet has been upgraded".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("F", Backend.part(WalletaEndpoints.class).users.get("9876543210").kycStatus);
        assertEquals("ABCDE1234F", Backend.part(OrdersEndpoints.class).kycUpgrades.get("9876543210")[1]);
    }
}
