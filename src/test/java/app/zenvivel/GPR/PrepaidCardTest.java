/*
 * Robolectric tests of the prepaid (GPR) card screens against the card service that BackendRule
 * provides. homeWithWallet fills the shared preferences as a signed-in wallet with a kept card
 * CRN, and applyFromTheDrawer opens the card screen from the drawer action. The tests then block
 * the card, change limits, replace it, order a physical card and try a wrong OTP, each confirmed
 * with the OTP the server issued. They finish by checking the server's card record and the dialog
 * or toast shown. The @After method puts the shared server card back to its starting state, since
 * several tests change it.
 */
package app.zenvivel.GPR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import app.common.PreferenceKey;
import app.via.library.R;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.login.Account;
import app.zenvivel.util.PreferenceManagerHelper;

import backend.AccountEndpoints;
import backend.Backend;
import backend.BackendRule;

import com.bravano.itzswipe.Utils.SettingPreferences;
import com.bravano.itzswipe.object.ObjProfileDetails;
import com.bravano.itzswipe.object.ObjWallet;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.Screen;

/**
 * The prepaid (GPR) card: the drawer's "Apply GPR card" asks the card service and opens the
 * card screen (card picture, limits, block with an SMS OTP); the drawer row's details open the
 * virtual card and its physical card request; the row's switch unblocks the card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class PrepaidCardTest {

    /**
     * A class rule, so the card records in AccountEndpoints outlive each test and must be reset by
     * hand after each one.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * The one card the tests start from, kept as the CRN on each home.
     */
    private static final String CRN = "CRN5004417";

    @After
    public void clearProcessState() {
        // Drops every card except CRN, such as the replacement card a test may have created, and
        // then restores its status, docket and e-commerce limit. Without this, a test that runs
        // after the block or limit test would start from a different card.
        server().cards.keySet().retainAll(java.util.Collections.singleton(CRN));
        server().cards.get(CRN).status = "Active";
        server().cards.get(CRN).docket = null;
        server().cards.get(CRN).limits.put("ecom_limit", "50000");
        Account.clearProcessState();
        com.bravano.itzswipe.WalletTestSupport.reset();
    }

    private static AccountEndpoints server() {
        // Gives the card service's in-memory records, which the tests both read and set.
        return Backend.part(AccountEndpoints.class);
    }

    /**
     * The home with the wallet signed in (as the wallet's sign-in leaves it) and the card's CRN
     * kept: nothing in the tree stores the CRN of a first card, so the test keeps it as the card
     * screens read it.
     */
    private static CategoryActivity homeWithWallet(String mobile) {
        Account.retrofitOnTheMainThread();
        CategoryActivity home = Account.startHome();
        ObjProfileDetails profile = new ObjProfileDetails();
        // The wallet stores the mobile with a "91" prefix, so the given ten digits are stored that
        // way.
        profile.setMobileNo("91" + mobile);
        SettingPreferences.setProfileLoginValueInPref(Account.app(), "profile", profile);
        SettingPreferences.setValueInPref(Account.app(), "userName", "91" + mobile);
        ObjWallet wallet = new ObjWallet();
        wallet.family = "ASC";
        wallet.balance = "1250.00";
        // One wallet with a balance, kept as the wallet list in a mutable ArrayList.
        SettingPreferences.setWalletListInPref(Account.app(), "walletList", new java.util.ArrayList<>(java.util.Collections.singletonList(wallet)));
        // Without this CRN the card screens have no card to ask the service for.
        PreferenceManagerHelper.putString(Account.app(), PreferenceKey.CRN_GPR, CRN);
        return home;
    }

    private static GPRUtilities applyFromTheDrawer(CategoryActivity home) {
        // Sets the drawer action and runs it, as a tap on the drawer row would.
        home.currentDrawerAction = NavDrawerItem.DRAWER_ACTON.APPLY_GPR_CARD;
        home.takeDrawerAction();
        // Waits for the card service's answer to start the card screen before following it.
        assertTrue(Screen.settleUntil(() -> shadowOf(home).peekNextStartedActivity() != null));
        GPRUtilities card = Account.follow(home, GPRUtilities.class);
        // Returns only once switch_block is checked, so the tests that click it start from the
        // checked state.
        assertTrue(Screen.settleUntil(() -> ((Switch) card.findViewById(R.id.switch_block)).isChecked()));
        return card;
    }

    private static Dialog otpDialog() {
        // Only a dialog that holds the edtOtpGpr field counts, so an earlier dialog of another
        // kind does not end the wait.
        assertTrue(Screen.settleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.bravano.itzswipe.R.id.edtOtpGpr) != null));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theCardScreenShowsTheCardAndBlocksItWithTheSmsOtp() {
        CategoryActivity home = homeWithWallet(Account.MOBILE);
        GPRUtilities card = applyFromTheDrawer(home);
        // The virtual card page loads after the screen opens, so the test waits for a URL before
        // comparing it.
        assertTrue(Screen.settleUntil(() -> shadowOf((android.webkit.WebView) card.findViewById(R.id.webView_virtual_card)).getLastLoadedUrl() != null));
        assertEquals("https://merchant-api.example/gpr/card/" + CRN + "?displayCardNumber=1",
                shadowOf((android.webkit.WebView) card.findViewById(R.id.webView_virtual_card)).getLastLoadedUrl());
        // A card with no docket shows the physical card button. The @After method keeps docket
        // null for this reason.
        assertEquals(View.VISIBLE, card.findViewById(R.id.btn_physical_card_apply).getVisibility());

        card.findViewById(R.id.switch_block).performClick();
        Dialog otp = otpDialog();
        ((EditText) otp.findViewById(com.bravano.itzswipe.R.id.edtOtpGpr)).setText(server().cardOtpFor(Account.MOBILE));
        otp.findViewById(com.bravano.itzswipe.R.id.btnOk).performClick();

        // The server's record is checked, not only the screen, which shows the block reached the
        // service.
        assertTrue(Screen.settleUntil(() -> "Blocked".equals(server().cards.get(CRN).status)));
        Screen.settle();
        assertEquals("Your card is blocked", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
    }

    @Test
    public void theUsageLimitIsChangedWithTheSmsOtp() {
        GPRUtilities card = applyFromTheDrawer(homeWithWallet(Account.MOBILE));
        card.findViewById(R.id.txt_usage_control).performClick();
        Screen.settle();
        android.widget.SeekBar ecom = card.bottomSheetDialogUsage.findViewById(R.id.seekbar_ecom);
        // 50000 is the ecom_limit that @After restores, so the seek bar starts at the server's
        // value.
        assertEquals(50000, ecom.getProgress());
        // setProgress clamps to the bar's range, so the 120000 below is reached only if the bar's
        // maximum allows it.
        ecom.setProgress(120000);
        card.bottomSheetDialogUsage.findViewById(R.id.btn_update_usage).performClick();
        Dialog otp = otpDialog();
        ((EditText) otp.findViewById(com.bravano.itzswipe.R.id.edtOtpGpr)).setText(server().cardOtpFor(Account.MOBILE));
        otp.findViewById(com.bravano.itzswipe.R.id.btnOk).performClick();

        assertTrue(Screen.settleUntil(() -> "120000".equals(server().cards.get(CRN).limits.get("ecom_limit"))));
        Screen.settle();
        assertEquals("Your card usage limits are updated",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(com.bravano.itzswipe.R.id.txtMessage)).getText().toString());
    }

    @Test
    public void aReplacementCardTakesThePlaceOfTheCardAndItsPinPageOpens() {
        GPRUtilities card = applyFromTheDrawer(homeWithWallet(Account.MOBILE));
        card.findViewById(R.id.txt_replacement).performClick();
        card.bottomSheetDialogReplacement.findViewById(R.id.btn_confirm_replacement).performClick();
        // CRN is used as the default, so a missing preference also counts as unchanged and the
        // wait goes on until a new CRN is stored.
        assertTrue(Screen.settleUntil(() -> !CRN.equals(PreferenceManagerHelper.getString(card, PreferenceKey.CRN_GPR, CRN))));
        String replacement = PreferenceManagerHelper.getString(card, PreferenceKey.CRN_GPR, "");
        assertEquals("Replaced", server().cards.get(CRN).status);
        // The replacement card is recorded under the same mobile as the old one.
        assertEquals(Account.MOBILE, server().cards.get(replacement).mobile);

        card.findViewById(R.id.txt_change_pin).performClick();
        assertTrue(Screen.settleUntil(card.bottomSheetDialogSetPin::isShowing));
        // The PIN page opens for the replacement CRN, which shows the screen switched to the new
        // card.
        assertEquals("https://merchant-api.example/gpr/pin/" + replacement,
                shadowOf((android.webkit.WebView) card.bottomSheetDialogSetPin.findViewById(R.id.view_change_pin)).getLastLoadedUrl());
    }

    /** The card screen's own physical card button: after its OK the screen reopens on the same card. */
    @Test
    public void thePhysicalCardOrderedOnTheCardScreenKeepsTheCardShown() {
        GPRUtilities card = applyFromTheDrawer(homeWithWallet(Account.MOBILE));
        // The button's OK dialog reopens the screen, and that new screen is followed below.
        card.findViewById(R.id.btn_physical_card_apply).performClick();
        assertTrue(Screen.settleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.bravano.itzswipe.R.id.btnOk) != null));
        ShadowDialog.getLatestDialog().findViewById(com.bravano.itzswipe.R.id.btnOk).performClick();

        GPRUtilities again = Account.follow(card, GPRUtilities.class);
        android.webkit.WebView page = again.findViewById(R.id.webView_virtual_card);
        assertTrue(Screen.settleUntil(() -> shadowOf(page).getLastLoadedUrl() != null));
        assertEquals("https://merchant-api.example/gpr/card/" + CRN + "?displayCardNumber=1", shadowOf(page).getLastLoadedUrl());
        // After the order the card has a docket, so the reopened screen hides the physical card
        // button.
        assertEquals(View.GONE, again.findViewById(R.id.btn_physical_card_apply).getVisibility());
    }

    @Test
    public void aWrongOtpLeavesTheCardActive() {
        GPRUtilities card = applyFromTheDrawer(homeWithWallet(Account.MOBILE));
        card.findViewById(R.id.switch_block).performClick();
        Dialog otp = otpDialog();
        String sent = server().cardOtpFor(Account.MOBILE);
        ((EditText) otp.findViewById(com.bravano.itzswipe.R.id.edtOtpGpr)).setText("000000".equals(sent) ? "111111" : "000000");
        otp.findViewById(com.bravano.itzswipe.R.id.btnOk).performClick();
        // Waits for a dialog with the standard message view, which is where the refusal appears.
        assertTrue(Screen.settleUntil(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null));

        assertEquals("Invalid OTP", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals("Active", server().cards.get(CRN).status);
    }

    @Test
    public void aMobileWithoutACardIsToldSo() {
        // A mobile the card service has no card for.
        CategoryActivity home = homeWithWallet("9988776655");
        home.currentDrawerAction = NavDrawerItem.DRAWER_ACTON.APPLY_GPR_CARD;
        home.takeDrawerAction();
        assertTrue(Screen.settleUntil(() -> ShadowToast.getTextOfLatestToast() != null));

        assertEquals("The prepaid card is not offered for this mobile number", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the refusal stays on the home screen.
        assertEquals(null, shadowOf(home).peekNextStartedActivity());
    }

    @Test
    public void theDrawerRowOpensTheVirtualCardWhoseButtonOrdersThePhysicalCardAndItsSwitchUnblocks() {
        CategoryActivity home = homeWithWallet(Account.MOBILE);
        ListView drawer = home.findViewById(R.id.list_slidermenu);
        // Builds the drawer's first row from its adapter. Its arrow shows the row's second layout
        // with the details link and the switch.
        View row = drawer.getAdapter().getView(0, null, drawer);
        row.findViewById(R.id.imgBottomArrow).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.secondLayout).getVisibility());

        row.findViewById(R.id.text_view_details).performClick();
        VirtualCardActivity virtual = Account.follow(home, VirtualCardActivity.class);
        // The virtual card page's URL is kept in preferences, and it must end with this card's CRN
        // and the display flag.
        assertTrue(Screen.settleUntil(() -> PreferenceManagerHelper.getString(virtual, PreferenceKey.VIRTUAL_CARD_GPR, "").endsWith(CRN + "?displayCardNumber=1")));
        virtual.findViewById(R.id.btn_physical_card).performClick();
        PhysicalCardIssuance physical = Account.follow(virtual, PhysicalCardIssuance.class);
        physical.findViewById(R.id.btn_physical_card_apply).performClick();
        // The server sets a docket on the card once the physical card is ordered.
        assertTrue(Screen.settleUntil(() -> server().cards.get(CRN).docket != null));
        Screen.settle();
        String docket = server().cards.get(CRN).docket;
        // The same docket is kept in preferences for later screens.
        assertEquals(docket, PreferenceManagerHelper.getString(physical, PreferenceKey.PHYSICAL_CARD_DOCKET_NO, ""));
        Dialog issued = ShadowDialog.getLatestDialog();
        assertEquals("Your physical card is on its way, docket number " + docket,
                ((TextView) issued.findViewById(com.bravano.itzswipe.R.id.txtMessage)).getText().toString());
        issued.findViewById(com.bravano.itzswipe.R.id.btnOk).performClick();
        // OK on the issued dialog closes the issuance screen.
        assertTrue(physical.isFinishing());

        // The card is set to Blocked on the server directly, so the row's switch has something to
        // unblock.
        server().cards.get(CRN).status = "Blocked";
        Switch block = row.findViewById(R.id.swtch_block);
        assertFalse(block.isChecked());
        block.performClick();
        assertTrue(Screen.settleUntil(() -> "Active".equals(server().cards.get(CRN).status)));
        Screen.settle();
        assertEquals("Status Change", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
    }

    /** A status change the card service refuses (no card CRN kept) is not shown as made. */
    @Test
    public void aRefusedStatusChangeOnTheDrawerRowIsNotShownAsMade() {
        // No homeWithWallet here, so no card CRN is kept and the service refuses the change.
        Account.retrofitOnTheMainThread();
        CategoryActivity home = Account.startHome();
        ListView drawer = home.findViewById(R.id.list_slidermenu);
        View row = drawer.getAdapter().getView(0, null, drawer);
        Switch block = row.findViewById(R.id.swtch_block);
        // The dialog shown before the click, to tell whether the click led to a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        block.performClick();
        // Waits for either sign: the switch back off or a new dialog. Both are then checked, so
        // only an unchanged switch with no new dialog passes.
        assertTrue(Screen.settleUntil(() -> !block.isChecked() || ShadowDialog.getLatestDialog() != before));

        assertFalse(block.isChecked());
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }
}
