package com.bravano.itzswipe;

import static com.bravano.itzswipe.WalletTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;
import backend.BackendRule;
import backend.WalletbEndpoints;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * W11: becoming a merchant from the wallet: name, business, bank account and IFSC registered with
 * the server, kept for the merchant's bank transfers.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Before
    public void setUp() {
        reset();
        phone(SIM_NUMBER);
        simBound("9876543210");
        Backend.part(WalletbEndpoints.class).reset();
    }

    static String message() {
        TextView t = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return t == null ? "" : t.getText().toString();
    }

    @Test
    public void theUserRegistersAsAMerchant() {
        WalletHomeTest.signedIn();
        HomeActivity home = openWallet(HomeActivity.class, "be_merchant");
        ((EditText) home.findViewById(R.id.edtName)).setText("Asha Rao");
        ((EditText) home.findViewById(R.id.edtbusinessname)).setText("Asha Books");
        ((EditText) home.findViewById(R.id.edtBankAccNo)).setText("50100099887766");
        ((EditText) home.findViewById(R.id.edtIfsc)).setText("HDFC0004321");
        click(home.findViewById(R.id.btnSubmit_MerchantReg));
        waitFor("the registration", () -> message().contains("Asha Books is registered as a merchant"));
        assertEquals("Asha Books", Backend.part(WalletbEndpoints.class).merchants.get("9876543210"));
        assertEquals("50100099887766", app().getSharedPreferences("itz_swipe_settings", 0).getString("bankAccNo", ""));
    }
}
