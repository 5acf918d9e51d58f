/*
 * Drives a wallet-to-wallet transfer through the real screens against the backend the class rule
 * provides. It signs in, opens the send-money screen from the wallet home and fills the
 * mobile-number form, then confirms and enters the OTP the backend issued. Last, it checks both
 * wallets' balances. sendMoneyScreen is static, so other tests can reuse the same route to the
 * screen.
 */
package com.bravano.itzswipe;

import static com.bravano.itzswipe.WalletTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import backend.Backend;
import backend.BackendRule;
import backend.WalletMoneyEndpoints;

import com.bravano.itzswipe.payorsendmoney.PayOrSendMoneyActivity;
import com.bravano.itzswipe.payorsendmoney.SendMoneyToMobileFragment;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Send money from the wallet to another wallet by mobile number: the send-money screen the
 * wallet home opens, the confirmation, the OTP and the transfer.
 */
@RunWith(RobolectricTestRunner.class)
public class SendMoneyTest {

    /**
     * One backend serves every test in the class; setUp clears it before each test rather than
     * creating a new one.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Before
    public void setUp() {
        reset();
        phone(SIM_NUMBER);
        simBound("9876543210");
        // The money endpoints keep their own state, so they are cleared here as well as by
        // reset().
        Backend.part(WalletMoneyEndpoints.class).reset();
    }

    /** The main app's "Send money" wallet action once signed in: the wallet home hands over to the send-money screen. */
    static PayOrSendMoneyActivity sendMoneyScreen() {
        WalletHomeTest.signedIn();
        HomeActivity home = openWallet(HomeActivity.class, "send_cash");
        // The wallet home only forwards to the send-money screen, so it must already be finishing.
        // The screen is then started from the intent the home launched.
        assertTrue(home.isFinishing());
        Intent next = shadowOf(home).getNextStartedActivity();
        return start(PayOrSendMoneyActivity.class, next);
    }

    @Test
    public void moneyGoesToTheOtherWalletAfterTheOtp() {
        PayOrSendMoneyActivity screen = sendMoneyScreen();
        // The mobile-number field is clicked before the form is checked; after that, the content
        // frame must hold the send-to-mobile fragment.
        click(screen.findViewById(R.id.edtMobileNo_wallet));
        Fragment form = screen.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        assertTrue(form instanceof SendMoneyToMobileFragment);
        // The wallet spinner gets its adapter only once the wallet list has loaded, so the form is
        // filled only after that.
        waitFor("the wallets", () -> screen.findViewById(R.id.getWalletId_wallet) != null
                && ((android.widget.Spinner) screen.findViewById(R.id.getWalletId_wallet)).getAdapter() != null);
        ((EditText) screen.findViewById(R.id.edtMobileNo_wallet)).setText("9870011223");
        ((EditText) screen.findViewById(R.id.edtAmount_wallet)).setText("250");
        click(screen.findViewById(R.id.btnTransfer_wallet));

        // The transfer button opens a confirmation dialog that must echo the payee's number before
        // anything is sent.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("9870011223", ((TextView) confirm.findViewById(R.id.mobileNo)).getText().toString());
        click(confirm.findViewById(R.id.cadbtnOk));
        // The latest dialog changes to the OTP dialog once the confirmation is accepted, so the
        // wait checks for the OTP field.
        waitFor("the OTP dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.edtOtpGpr) != null);
        Dialog otp = ShadowDialog.getLatestDialog();
        ((EditText) otp.findViewById(R.id.edtOtpGpr)).setText(backend().lastOtp("otp", "9876543210"));
        click(otp.findViewById(R.id.btnOk));

        // The transfer finishes asynchronously, so the test waits for the success message naming
        // the payee before it reads any balance.
        waitFor("the transfer", () -> message().contains("sent to 9870011223"));
        // Both expected balances depend on the 250 typed above and on the balances the backend
        // gives these users at reset. Changing either one means changing these figures.
        assertEquals(new BigDecimal("1250.00"), backend().users.get("9876543210").wallets.get(0).balance);
        assertEquals(new BigDecimal("450.00"), backend().users.get("9870011223").wallets.get(0).balance);
    }
}
