package app.holiday.activity.holidayfinalbooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import app.common.HttpLinks;
import app.holiday.HolidayFlow;
import app.holiday.activity.holidaypassengerdetails.HolidayPassengerDetailActivity;
import app.holiday.holidayfmn.request.HolidayBookingRequestObject;
import app.holiday.holidayfmn.request.HolidayFmnNetworkRequestObject;
import app.holiday.holidayfmn.response.HolidayFMNResponseObject;
import app.holiday.holidaypassengerdetails.response.HolidayRoomBookingDetailResponse;
import app.util.Constants;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.HttpRequestTask;

import backend.BackendRule;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import start.Screen;

/** Ho8: the holiday ticket of a booking, polled until it is confirmed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class HolidayFinalBookingTest {

    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @After
    public void clearProcessState() {
        HolidayFlow.clearProcessState();
    }

    // Ho8: the guest screen hands the booking to payment, which books it under a reference
    // (the FMN request the payment screen sends); the ticket screen of that reference shows the
    // package and guests and follows the status until it is confirmed.
    @Test
    public void ticketOfTheBookingIsShownUntilConfirmed() {
        HolidayPassengerDetailActivity guests = HolidayFlow.bookForOne();
        Intent payment = HolidayFlow.payForOne(guests);
        HolidayRoomBookingDetailResponse rooms = Util.parseGson(payment.getStringExtra(Constants.HOLIDAY_ROOMS_DETAIL_RESPONSE),
                HolidayRoomBookingDetailResponse.class);
        HolidayBookingRequestObject request = Util.parseGson(payment.getStringExtra(Constants.HOLIDAY_BOOKING_REQUEST),
                HolidayBookingRequestObject.class);

        AtomicReference<HolidayFMNResponseObject> fmn = new AtomicReference<>();
        HttpRequestTask<HolidayFMNResponseObject> task = new HttpRequestTask<>(HttpLinks.LINK.HOLIDAY_FMN_NUMBER, guests, fmn::set, "");
        task.setNameValuePairListFromNetworkRequestObject(new HolidayFmnNetworkRequestObject(request.getContactDetails().getEmail(),
                rooms.getPackageData().getPackageId(), rooms.getTravelDate(), request.getJSON()));
        task.startMyTask();
        assertTrue(Screen.settleUntil(() -> fmn.get() != null));
        String reference = fmn.get().getReferenceId();
        assertEquals("NEW", fmn.get().getStatus());

        Intent ticketIntent = new Intent(guests, HolidayFinalBookingActivity.class).putExtra("bookingRequestId", reference);
        HolidayFinalBookingActivity ticket = Robolectric.buildActivity(HolidayFinalBookingActivity.class, ticketIntent).setup().get();
        TextView status = ticket.findViewById(R.id.tvHolidayTicketStatus);
        assertTrue(Screen.settleUntil(() -> ticket.getString(R.string.ticket_confirmed).contentEquals(status.getText())));
        assertEquals(reference, ((TextView) ticket.findViewById(R.id.tvHolidayFMNNumber)).getText().toString());
        assertEquals("Goa Beach Escape", ((TextView) ticket.findViewById(R.id.tvPackageName)).getText().toString());
        assertTrue(((TextView) ticket.findViewById(R.id.tvGuestNames)).getText().toString().contains("Mr Sam Kumar"));
        assertEquals("Goa:   Sea Breeze Resort", ((TextView) ticket.findViewById(R.id.tvHotelCity)).getText().toString());
    }
}
