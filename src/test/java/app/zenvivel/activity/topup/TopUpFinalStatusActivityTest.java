package app.zenvivel.activity.topup;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import java.math.BigDecimal;

import app.via.library.R;
import app.zenvivel.activity.paymentoption.HolidayPaymentSteps;
import backend.BackendRule;
import backend.PaymentEndpoints;
import start.Screen;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The top-up final status as the bank page hands on to it (the order's plain reference): the
 * screen asks the server for the order and shows it confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpFinalStatusActivityTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void reset() {
        HolidayPaymentSteps.reset();
    }

    @Test
    public void paidTopUpShowsConfirmed() {
        // the screen plays its jingle; the media player of this host only needs to know its length
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        PaymentEndpoints.Booking order = HolidayPaymentSteps.backend().holdBooking("TOPUP", new BigDecimal("199.00"));
        order.details.put("mobileNo", "9876543210");
        order.details.put("operator", "Airtel");
        order.status = "CONFIRMED";
        order.bankReference = "TX9001";

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopUpFinalStatusActivity.class);
        intent.putExtra("bookingRequestId", order.reference);
        TopUpFinalStatusActivity activity = Robolectric.buildActivity(TopUpFinalStatusActivity.class, intent).setup().get();
        Screen.settleUntil(() -> ((TextView) activity.findViewById(R.id.tvReferenceId)).getText().length() > 0);

        assertEquals(order.reference, ((TextView) activity.findViewById(R.id.tvReferenceId)).getText().toString());
        assertEquals("9876543210", ((TextView) activity.findViewById(R.id.tvTopUpMobileNumber)).getText().toString());
        assertEquals(activity.getString(R.string.ticket_confirmed), ((TextView) activity.findViewById(R.id.tvTopUpStatus)).getText().toString());
    }
}
