/*
 * Drives the wallet's merchant screens under Robolectric against the backend that the class rule
 * provides, then checks both the views and the backend's records. Most tests sign in, open
 * HomeActivity in a mode such as be_merchant, qr or transactions, fill in fields and click. They
 * then poll with waitFor until a message or a view state shows, before reading balances and maps
 * from the backend parts. The backend lives for the whole class, so setUp clears the money
 * records, and the one test that swaps a servlet handler puts the old handler back. The scan
 * helper hands a QR text straight to the scanner fragment's callback instead of going through the
 * camera.
 */
package com.bravano.itzswipe;

import static com.bravano.itzswipe.WalletTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;
import backend.BackendRule;
import backend.WalletAccountEndpoints;
import backend.WalletMoneyEndpoints;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A merchant refunds a payment from the passbook's refund screen. Paying a merchant by scanning the merchant's QR code from the wallet. Becoming a merchant from the wallet: name, business, bank account and IFSC registered with
 * the server, kept for the merchant's bank transfers; the merchant's first QR created from the add-money page.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantTest {

    /**
     * A class rule is applied once for the whole class, not once per test, so anything a test
     * writes into the backend stays there for the next test unless setUp or the test itself undoes
     * it.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Before
    public void setUp() {
        reset();
        phone(SIM_NUMBER);
        simBound("9876543210");
        // Clears the merchant, QR and passbook records of the money endpoints, so a merchant or QR
        // made by one test does not make another test's "no QR yet" or registration path behave
        // differently.
        Backend.part(WalletMoneyEndpoints.class).reset();
    }

    @Test
    public void theUserRegistersAsAMerchant() {
        // Registration needs a signed-in session; be_merchant then opens the merchant form inside
        // HomeActivity.
        WalletHomeTest.signedIn();
        HomeActivity home = openWallet(HomeActivity.class, "be_merchant");
        ((EditText) home.findViewById(R.id.edtName)).setText("Asha Rao");
        ((EditText) home.findViewById(R.id.edtbusinessname)).setText("Asha Books");
        ((EditText) home.findViewById(R.id.edtBankAccNo)).setText("50100099887766");
        ((EditText) home.findViewById(R.id.edtIfsc)).setText("HDFC0004321");
        // The registration is asynchronous, so the test waits for the success message before it
        // reads any backend or preference state.
        click(home.findViewById(R.id.btnSubmit_MerchantReg));
        waitFor("the registration", () -> message().contains("Asha Books is registered as a merchant"));
        // The server keys merchants by the signed-in mobile, and the value is the business name,
        // not the person's name.
        assertEquals("Asha Books", Backend.part(WalletMoneyEndpoints.class).merchants.get("9876543210"));
        // The bank account number is also kept on the device in the itz_swipe_settings preferences
        // under bankAccNo, which is what later merchant bank transfers read.
        assertEquals("50100099887766", app().getSharedPreferences("itz_swipe_settings", 0).getString("bankAccNo", ""));
    }

    @Test
    public void theMerchantCreatesItsFirstQr() {
        // The money records were cleared in setUp, so this merchant starts with no QR, and the
        // lookup must take the "not found" branch.
        HomeActivity home = AddCashTest.addMoneyScreen();
        click(home.findViewById(R.id.txt_generate_qr));
        // no QR yet: the screen offers to create one
        waitFor("the QR lookup", () -> home.findViewById(R.id.btnCreateQR).getVisibility() == android.view.View.VISIBLE);
        assertEquals("Merchant QR not found.", ((TextView) home.findViewById(R.id.textTitle)).getText().toString());
        click(home.findViewById(R.id.btnCreateQR));
        waitFor("the QR", () -> home.findViewById(R.id.cardViewQR).getVisibility() == android.view.View.VISIBLE);
        // After a QR exists, the create button is hidden and the QR card is shown instead, so a
        // second create cannot be offered.
        assertEquals(android.view.View.GONE, home.findViewById(R.id.btnCreateQR).getVisibility());
        assertEquals(true, Backend.part(WalletMoneyEndpoints.class).merchantQr.containsKey("9876543210"));
    }

    @Test
    public void aScannedMerchantIsPaidFromTheWallet() throws Exception {
        // the camera reads the merchant's code: name (tag 7) and mobile (tag 8), each with its length
        HomeActivity home = scan("7ERavi Tea Stall8A9870011223");
        // The payment screen fills its wallet spinner from a server call, and paying before the
        // adapter is set would have no wallet to pay from.
        waitFor("the wallets", () -> ((android.widget.Spinner) home.findViewById(R.id.spinner_PayToMerchant)).getAdapter() != null);
        ((EditText) home.findViewById(R.id.amount_Paymerchant)).setText("120");
        click(home.findViewById(R.id.transfer_Paymerchant));
        waitFor("the payment", () -> message().contains("sent to 9870011223"));
        // Worked numbers: the payer starts at 1500.00 and pays 120, leaving 1380.00, while the
        // merchant goes from 200.00 to 320.00.
        assertEquals(new java.math.BigDecimal("1380.00"), backend().users.get("9876543210").wallets.get(0).balance);
        assertEquals(new java.math.BigDecimal("320.00"), backend().users.get("9870011223").wallets.get(0).balance);
    }

    @Test
    public void aScannedMerchantIsPaidFromTheWalletShownAsPicked() throws Exception {
        // a second wallet whose name is a part of the main wallet's name, "EbixCash Wallet"
        backend().users.get("9876543210").wallets.add(new backend.WalletAccountEndpoints.Wallet("5009", "GIFT", "Cash", "500.00"));
        // Same QR text as the plain payment test, so the payee is again 9870011223.
        HomeActivity home = scan("7ERavi Tea Stall8A9870011223");
        android.widget.Spinner wallets = home.findViewById(R.id.spinner_PayToMerchant);
        waitFor("the wallets", () -> wallets.getAdapter() != null);
        waitFor("the picked wallet's balance", () -> "1500.00".equals(((TextView) home.findViewById(R.id.getWalletBalance_PayTOMerchant)).getText().toString()));
        // The spinner row is built as name, a tab-separated colon and the balance; the main wallet
        // must stay selected even though the added wallet's name is contained in it.
        assertEquals("EbixCash Wallet\t : \t1500.00", wallets.getSelectedItem());
        ((EditText) home.findViewById(R.id.amount_Paymerchant)).setText("120");
        click(home.findViewById(R.id.transfer_Paymerchant));
        waitFor("the payment", () -> message().contains("sent to 9870011223"));
        assertEquals(new java.math.BigDecimal("1380.00"), backend().users.get("9876543210").wallets.get(0).balance);
        // Only wallet 0 is charged: 1500.00 less 120 is 1380.00, and the 500.00 of the second
        // wallet is untouched.
        assertEquals(new java.math.BigDecimal("500.00"), backend().users.get("9876543210").wallets.get(1).balance);
    }

    @Test
    public void aScannedMerchantIsPaidFromAWalletWithItsPin() throws Exception {
        // a second wallet (not ASC/MSC): paying from it asks for its transaction PIN
        backend().users.get("9876543210").wallets.add(new backend.WalletAccountEndpoints.Wallet("5009", "GIFT", "Gift Wallet", "500.00"));
        // Keeps the existing handler for this request key so the wrapper can delegate to it and
        // the finally block can restore it.
        WalletAccountEndpoints.XmlHandler pay = WalletAccountEndpoints.SERVLET_XML.get("walletToWalletRequest:305");
        AtomicReference<String> pin = new AtomicReference<>();
        // Wraps the handler to record the transactionPin element from the request XML, or an empty
        // string when the element is absent, and then answers exactly as before.
        WalletAccountEndpoints.SERVLET_XML.put("walletToWalletRequest:305", (x, r) -> {
            pin.set(x.getElementsByTagName("transactionPin").getLength() == 0 ? "" : x.getElementsByTagName("transactionPin").item(0).getTextContent());
            return pay.handle(x, r);
        });
        try {
            HomeActivity home = scan("7ERavi Tea Stall8A9870011223");
            android.widget.Spinner wallets = home.findViewById(R.id.spinner_PayToMerchant);
            // Waits for both wallets, since selecting position 1 before the second entry exists
            // would do nothing.
            waitFor("the wallets", () -> wallets.getAdapter() != null && wallets.getAdapter().getCount() == 2);
            // Choosing the second wallet is what makes the PIN field appear; the main wallet pays
            // without one.
            wallets.setSelection(1);
            EditText pinField = home.findViewById(R.id.edtTransationPIN_PaytoMerchant);
            waitFor("the PIN field", () -> pinField.getVisibility() == android.view.View.VISIBLE);
            pinField.setText("1234");
            ((EditText) home.findViewById(R.id.amount_Paymerchant)).setText("120");
            click(home.findViewById(R.id.transfer_Paymerchant));
            waitFor("the payment", () -> message().contains("sent to 9870011223"));
        } finally {
            // Restores the handler even when the payment fails, because the map is static and the
            // class-level backend would otherwise keep the wrapper for later tests.
            WalletAccountEndpoints.SERVLET_XML.put("walletToWalletRequest:305", pay);
        }
        // The typed PIN must reach the server; an empty value here means the request carried no
        // transactionPin element.
        assertEquals("1234", pin.get());
        // The gift wallet at index 1 pays: 500.00 less 120 leaves 380.00.
        assertEquals(new java.math.BigDecimal("380.00"), backend().users.get("9876543210").wallets.get(1).balance);
    }

    @Test
    public void aScannedMerchantIsPaidAnAmountWithPaise() throws Exception {
        HomeActivity home = scan("7ERavi Tea Stall8A9870011223");
        waitFor("the wallets", () -> ((android.widget.Spinner) home.findViewById(R.id.spinner_PayToMerchant)).getAdapter() != null);
        ((EditText) home.findViewById(R.id.amount_Paymerchant)).setText("120.50");
        click(home.findViewById(R.id.transfer_Paymerchant));
        waitFor("the payment", () -> message().contains("sent to 9870011223"));
        // Paise are kept: 1500.00 less 120.50 is 1379.50.
        assertEquals(new java.math.BigDecimal("1379.50"), backend().users.get("9876543210").wallets.get(0).balance);
    }

    @Test
    public void aScannedCodeThatIsNotAWalletCodeIsRefused() throws Exception {
        // a code that only holds a number
        scan("123456");
        // A code without the tagged merchant fields is refused at once on the scan, so no wait is
        // needed before reading the message.
        assertEquals("Invalid QR Code", message());
    }

    /** Signs in, opens the wallet's QR scan and lets the camera read the code. */
    private static HomeActivity scan(String code) throws Exception {
        // The QR screen is only reachable from a signed-in wallet.
        WalletHomeTest.signedIn();
        HomeActivity home = openWallet(HomeActivity.class, "qr");
        // The scanner is whatever fragment HomeActivity has put in contentFrame for the qr mode.
        com.bravano.itzswipe.payorsendmoney.QrOrMobile scanner = (com.bravano.itzswipe.payorsendmoney.QrOrMobile)
                home.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // callback is a private field, so reflection is the only way to reach the listener the
        // camera would call.
        java.lang.reflect.Field f = com.bravano.itzswipe.payorsendmoney.QrOrMobile.class.getDeclaredField("callback");
        f.setAccessible(true);
        ((com.journeyapps.barcodescanner.BarcodeCallback) f.get(scanner)).barcodeResult(new com.journeyapps.barcodescanner.BarcodeResult(
                new com.google.zxing.Result(code, null, null, com.google.zxing.BarcodeFormat.QR_CODE), null));
        // Runs the tasks the callback posted to the main looper, so the screen it opens is in
        // place when the caller looks for views.
        idle();
        return home;
    }

    @Test
    public void theMerchantRefundsAPayment() {
        WalletMoneyEndpoints server = Backend.part(WalletMoneyEndpoints.class);
        // The signed-in user must already be a merchant for the refund to go through.
        server.merchants.put("9876543210", "Asha Books");
        // Ravi paid Asha's shop Rs 120 from his wallet
        backend().users.get("9870011223").wallets.get(0).balance = new java.math.BigDecimal("80.00");
        // Sets balances as they would stand after the Rs 120 payment: the payer at 80.00 and the
        // merchant at 1620.00.
        backend().users.get("9876543210").wallets.get(0).balance = new java.math.BigDecimal("1620.00");
        WalletMoneyEndpoints.Entry paid = server.record("9876543210", "Credit", new java.math.BigDecimal("120"), "Ravi Kumar", "Received from 9870011223");
        // The refund goes back to the party on the passbook entry, so it is set to the payer's
        // mobile.
        paid.party = "9870011223";
        WalletHomeTest.signedIn();
        HomeActivity home = openWallet(HomeActivity.class, "transactions");
        // the passbook row's refund option hands over the payment (amount in paise)
        android.os.Bundle row = new android.os.Bundle();
        row.putString("request_id", paid.id);
        row.putString("customer_name", "Ravi Kumar");
        row.putString("mobno", "Credit");
        // Amount in paise: 12000 becomes 120.0 on the refund screen.
        row.putString("amount", "12000");
        row.putString("date", paid.date);
        ConfirmRefundFragment refund = new ConfirmRefundFragment();
        refund.setArguments(row);
        // The fragment is put in by hand with these arguments, in the same place in contentFrame
        // that the passbook row would use.
        home.getSupportFragmentManager().beginTransaction().addToBackStack("refund").replace(R.id.contentFrame, refund).commit();
        idle();
        assertEquals("120.0", ((TextView) home.findViewById(R.id.refund_amount_id)).getText().toString());
        click(home.findViewById(R.id.refund_btn_id));
        waitFor("the refund", () -> message().contains("Refund initiated"));
        // Worked numbers: the payer goes from 80.00 to 200.00 and the merchant from 1620.00 to
        // 1500.00, so both are back where they were before the payment.
        assertEquals(new java.math.BigDecimal("200.00"), backend().users.get("9870011223").wallets.get(0).balance);
        assertEquals(new java.math.BigDecimal("1500.00"), backend().users.get("9876543210").wallets.get(0).balance);
    }
}
