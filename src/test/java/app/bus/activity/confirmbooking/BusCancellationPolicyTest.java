/*
 * Books through BusFlow up to the traveller screen for a Mumbai to Goa journey and opens the
 * cancellation-policy dialog twice. The first test opens it from the fare-policy link; the second
 * calls CancellationPolicyMessageHandler directly with an id that has no policy. Both tests read
 * the newest AlertDialog through ShadowAlertDialog, and clear resets the flow state after each.
 */
package app.bus.activity.confirmbooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.webkit.WebView;

import app.bus.BusFlow;
import app.bus.activity.passengerdetail.BusPassengerDetailActivity;
import app.via.library.R;

import backend.BackendRule;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import start.Screen;

/**
 * B9: the fare-policy link of the traveller screen fetches the bus's cancellation policy and shows
 * it; a bus without one gets the call-support text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class BusCancellationPolicyTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clear() {
        BusFlow.clearProcessState();
    }

    @Test
    public void theFarePolicyLinkShowsTheBusPolicy() {
        BusPassengerDetailActivity travellers = BusFlow.travellers(BusFlow.seatMap(BusFlow.pickBus(
                BusFlow.results(BusFlow.search("Mumbai", "1", "Goa", "3", 1, false)), "Purple Bus")), 1);
        // The link starts a fetch, so the looper is settled before the dialog is read.
        travellers.findViewById(R.id.tvFarePolicyText).performClick();
        Screen.settle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        WebView policy = dialog.findViewById(R.id.wbTerms);
        // The policy reaches the dialog as data loaded into the wbTerms WebView and is read back
        // through its Robolectric shadow.
        assertTrue(shadowOf(policy).getLastLoadData().data.contains("Cancellation more than 24 hours"));
    }

    @Test
    public void aMissingPolicyOffersTheSupportNumber() {
        BusPassengerDetailActivity travellers = BusFlow.travellers(BusFlow.seatMap(BusFlow.pickBus(
                BusFlow.results(BusFlow.search("Mumbai", "1", "Goa", "3", 1, false)), "Purple Bus")), 1);
        // Calls the handler with an id that has no policy, bypassing the link, so the fallback
        // path runs on its own.
        new CancellationPolicyMessageHandler(travellers).getCancelltionMessage("no-such-bus");
        Screen.settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The fallback shows the to_know_cancellation_policy text on screen.
        assertTrue(Screen.visibleTexts(travellers).toString().contains(travellers.getString(R.string.to_know_cancellation_policy)));
        assertTrue(dialog.isShowing());
    }
}
