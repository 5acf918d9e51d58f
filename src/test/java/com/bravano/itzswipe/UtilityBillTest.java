/*
 * Pays a utility bill from the wallet home's utilities mode against the class's backend.
 * bescomForm starts that mode with two hand-made providers and opens the second provider's form.
 * The tests then fetch and pay a bill, check that a form longer than its list still sends every
 * field, and check the list the utilities loader hands over. Rows are read through row, which
 * treats a list without children as not yet shown.
 */
package com.bravano.itzswipe;

import static com.bravano.itzswipe.WalletTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import backend.Backend;
import backend.BackendRule;
import backend.WalletAccountEndpoints;
import backend.WalletMoneyEndpoints;

import com.bravano.itzswipe.Api.EbixCashBillUtilities;
import com.bravano.itzswipe.object.ObjUtility;
import com.bravano.itzswipe.object.ObjUtilityProvider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A utility bill paid from the wallet: the wallet home's "utilities" entry with the
 * utility's providers, the provider's form (600), the bill fetched (601) and paid (602).
 */
@RunWith(RobolectricTestRunner.class)
public class UtilityBillTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Before
    public void setUp() {
        reset();
        phone(SIM_NUMBER);
        simBound("9876543210");
        Backend.part(WalletMoneyEndpoints.class).reset();
    }

    /**
     * Returns the list's first child, or null when the list is missing from the layout or has no
     * rows yet, so waiting for non-null waits for the first row to appear.
     */
    private static View row(HomeActivity home, int list) {
        ListView rows = home.findViewById(list);
        return rows == null ? null : rows.getChildAt(0);
    }

    /** The wallet home's "utilities" entry with the electricity providers, BESCOM's form opened. */
    private static HomeActivity bescomForm() {
        WalletHomeTest.signedIn();
        ArrayList<ObjUtilityProvider> providers = new ArrayList<>();
        // Providers are built from name and service-id pairs. Position 1 below is the second pair,
        // with service id 102.
        for (String[] p : new String[][]{{"MSEDCL", "101"}, {"BESCOM", "102"}}) {
            ObjUtilityProvider provider = new ObjUtilityProvider();
            provider.name = p[0];
            provider.serviceId = p[1];
            providers.add(provider);
        }
        // The extras put the home in utilities mode with utility type 0, pass the providers and
        // set utility id 1000.
        HomeActivity home = start(HomeActivity.class, new Intent(app(), HomeActivity.class)
                .putExtra("type_of_wallet_mode", "utilities").putExtra("type_of_utility", 0)
                .putExtra("providers", providers).putExtra("utility_id", "1000"));
        ListView list = home.findViewById(R.id.utilityProvider_listView);
        // performItemClick needs a view for the clicked position, so the adapter makes one for
        // position 1.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // Lets the click's work run before the wait for the form's first row.
        idle();
        waitFor("the bill form", () -> row(home, R.id.listview1) != null);
        return home;
    }

    @Test
    public void anElectricityBillIsPaidFromTheWallet() {
        HomeActivity home = bescomForm();
        ((EditText) row(home, R.id.listview1).findViewById(R.id.edtutility_singleview)).setText("987654321098");
        click(home.findViewById(R.id.btnSaveSample));
        // The bill is fetched asynchronously, and its payment-info row repeats the consumer
        // number.
        waitFor("the bill", () -> row(home, R.id.listview_payment_info) != null);
        assertEquals("987654321098", ((EditText) row(home, R.id.listview_payment_info).findViewById(R.id.edtutility_singleview)).getText().toString());
        click(home.findViewById(R.id.btnSubmit_utilitypayment));
        // The bill of 1210.50 must leave 289.50, so this figure depends on the balance the backend
        // gives this user at reset.
        waitFor("the payment", () -> message().contains("Bill of Rs 1210.50 paid"));
        assertEquals(new BigDecimal("289.50"), backend().users.get("9876543210").wallets.get(0).balance);
    }

    @Test
    public void aBillFormLongerThanTheScreenIsSentWithAllItsFields() throws Exception {
        // the provider's form has optional fields after the consumer number, more than the list shows
        WalletAccountEndpoints.XmlHandler form = WalletAccountEndpoints.SERVLET_XML.get("utilityInputRequest:600");
        WalletAccountEndpoints.XmlHandler bill = WalletAccountEndpoints.SERVLET_XML.get("utilityInfoRequest:601");
        StringBuilder optional = new StringBuilder();
        for (String label : new String[]{"E-mail", "Phone", "Remarks"}) {
            // Three optional text fields are spliced into the form reply just before its closing
            // information tag.
            optional.append("<info type=\"text\" note=\"\" mode=\"I\" regex=\"\" length=\"40\" mandatory=\"no\" datatype=\"\" seqno=\"2\" name=\"")
                    .append(label).append("\" label=\"").append(label).append("\" listValue=\"\"></info>");
        }
        AtomicReference<Integer> sent = new AtomicReference<>();
        WalletAccountEndpoints.SERVLET_XML.put("utilityInputRequest:600", (x, r) -> form.handle(x, r).replace("</information>", optional + "</information>"));
        WalletAccountEndpoints.SERVLET_XML.put("utilityInfoRequest:601", (x, r) -> {
            // Counts the info elements in the bill request so the fields sent can be compared with
            // the form.
            sent.set(x.getElementsByTagName("info").getLength());
            return bill.handle(x, r);
        });
        // Bills are keyed by service id and consumer number; this one belongs to provider 102.
        Backend.part(WalletMoneyEndpoints.class).bills.put("102:555566667777", "400.00");
        try {
            HomeActivity home = bescomForm();
            ListView fields = home.findViewById(R.id.listview1);
            // The form has four fields: the consumer number plus the three optional ones.
            waitFor("the whole form", () -> fields.getAdapter() != null && fields.getAdapter().getCount() == 4);
            // Fewer than four rendered rows shows that some fields are off screen, which is the
            // case under test.
            assertTrue(fields.getChildCount() < 4);
            ((EditText) row(home, R.id.listview1).findViewById(R.id.edtutility_singleview)).setText("555566667777");
            click(home.findViewById(R.id.btnSaveSample));
            waitFor("the bill", () -> row(home, R.id.listview_payment_info) != null);
            // All four fields must reach the bill request, not only the rendered rows.
            assertEquals(Integer.valueOf(4), sent.get());
        } finally {
            // Restores the original handlers even on failure, so later tests see the unmodified
            // form.
            WalletAccountEndpoints.SERVLET_XML.put("utilityInputRequest:600", form);
            WalletAccountEndpoints.SERVLET_XML.put("utilityInfoRequest:601", bill);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theUtilitiesListIsHandedToItsScreen() {
        HomeActivity home = WalletHomeTest.signedIn();
        AtomicReference<Object> shown = new AtomicReference<>();
        // The loader reports its result through the callback, and the test keeps whatever object
        // it passes.
        new EbixCashBillUtilities(home, shown::set).execute();
        waitFor("the utilities", () -> shown.get() != null);
        ArrayList<String> names = new ArrayList<>();
        for (ObjUtility u : (ArrayList<ObjUtility>) shown.get()) {
            names.add(u.getName());
        }
        // The names must match in exactly this order.
        assertEquals(Arrays.asList("Mobile", "DTH", "Electricity", "Gas", "Gift Vouchers"), names);
    }
}
