/*
 * Two Robolectric tests share linkTheCard, which signs in, opens the profile's manage-account
 * screen, picks the second transaction system and submits a card number with its key. The first
 * test checks the link the backend stores. The second wraps the static XML handler for the link
 * request to capture the mobile number the app sends, then restores the handler.
 */
package com.bravano.itzswipe;

import static com.bravano.itzswipe.WalletTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.Spinner;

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
 * Linking another account (an ItzCash card) to the wallet from the profile's "Manage account".
 */
@RunWith(RobolectricTestRunner.class)
public class LinkAccountTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Before
    public void setUp() {
        reset();
        phone(SIM_NUMBER);
        simBound("9876543210");
        Backend.part(WalletMoneyEndpoints.class).reset();
    }

    @Test
    public void anItzCashCardIsLinkedToTheWallet() {
        linkTheCard();
        // The backend stores a link as the system prefix and the card number, "ITZ:" plus
        // 6000123412341234.
        assertEquals("ITZ:6000123412341234", Backend.part(WalletMoneyEndpoints.class).linkedAccounts.get("9876543210").get(0));
    }

    @Test
    public void theLinkCarriesTheUsersOwnMobileNumber() throws Exception {
        // The existing handler is kept, so the wrapper can delegate to it and the finally block
        // can put it back.
        WalletAccountEndpoints.XmlHandler link = WalletAccountEndpoints.SERVLET_XML.get("linkAccountWalletRequest:304");
        AtomicReference<String> mobile = new AtomicReference<>();
        // The wrapper records mobileNo from the request XML and then hands the request to the
        // existing handler, so the link still succeeds.
        WalletAccountEndpoints.SERVLET_XML.put("linkAccountWalletRequest:304", (x, r) -> {
            mobile.set(x.getElementsByTagName("mobileNo").item(0).getTextContent());
            return link.handle(x, r);
        });
        try {
            linkTheCard();
        } finally {
            // SERVLET_XML is static and shared by every test, so the wrapper is removed even if
            // the link fails.
            WalletAccountEndpoints.SERVLET_XML.put("linkAccountWalletRequest:304", link);
        }
        // The app sends the user's own number with the 91 country prefix.
        assertEquals("919876543210", mobile.get());
    }

    /** Signs in and links the ItzCash card 6000123412341234 from the profile's "Manage account". */
    private static void linkTheCard() {
        HomeActivity home = WalletHomeTest.signedIn();
        click(home.findViewById(R.id.linear_manage_ac_profile));
        click(home.findViewById(R.id.btnlinkAccount));
        Spinner systems = home.findViewById(R.id.sp_WalletName_linkac);
        // More than one system must be listed, because the test selects position 1.
        waitFor("the transaction systems", () -> systems.getAdapter() != null && systems.getAdapter().getCount() > 1);
        systems.setSelection(1);
        idle();
        assertEquals("ItzCash Card", systems.getSelectedItem().toString());
        ((EditText) home.findViewById(R.id.edtAccntNo)).setText("6000123412341234");
        ((EditText) home.findViewById(R.id.edtTransactionKey)).setText("4321");
        click(home.findViewById(R.id.btnSubmit));
        // The link is done only once the success alert names the card.
        waitFor("the link", () -> message().contains("Account 6000123412341234 is linked to your wallet"));
    }
}
