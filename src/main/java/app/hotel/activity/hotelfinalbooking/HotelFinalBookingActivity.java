/*
 * Shows the confirmation screen after a hotel booking, reusing the shared order-details layout
 * with the flight and bus sections hidden. onCreate reads the booking request id and blocked flag
 * from the intent extras, creates the HotelFinalBookingHandler, wires click listeners, then has
 * the handler load saved data and finally creates the feedback handler. Share taps go to the
 * booking handler and the other feedback taps go to BottomWidgetFeedbackHandler with the request
 * id; back navigation redirects to the category screen.
 */
package app.hotel.activity.hotelfinalbooking;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.countrywise.AppTypeController;
import app.util.Constants;
import app.util.EnumFactory;
import app.via.library.R;
import app.zenvivel.activity.base.BottomWidgetFeedbackHandler;
import app.zenvivel.activity.base.HotelDefaultActivity;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.ItzUtilities;

public class HotelFinalBookingActivity extends HotelDefaultActivity {

    private HotelFinalBookingHandler hotelFinalBookingHandler;
    private TextView rateUsTextView, shareTextView;
    private LinearLayout transactionsView;
    public boolean blockingStatus;
    public String bookingRequestId;
    private BottomWidgetFeedbackHandler feedBackHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ItzUtilities.disableScreenRecording(this);
        setContentView(R.layout.activity_order_details);
        UIUtilities.setToolBar(this);
        UIUtilities.setActionBarTitle(this, R.string.ticket_detail);

        findViewById(R.id.flightDetailsLayout).setVisibility(View.GONE);
        findViewById(R.id.busDetailsLayout).setVisibility(View.GONE);

        // Intent data is read before the handler exists, and listeners are wired only after it is
        // built because the two buttons take it as their listener; wiring them earlier would
        // attach a null listener.
        initializeDataFromIntent();
        hotelFinalBookingHandler = new HotelFinalBookingHandler(this);
        checkOnClickListeners();
        hotelFinalBookingHandler.loadFromPreferences();
        // Created last; onClickListener reads it only at click time, after onCreate has finished.
        feedBackHandler = new BottomWidgetFeedbackHandler(this);
    }

    @Override
    public void initializeDataFromIntent() {
        // Extras must be present; a missing id gives null and a missing flag gives false.
        Bundle bundle = getIntent().getExtras();
        bookingRequestId = bundle.getString("bookingRequestId");
        blockingStatus = bundle.getBoolean(Constants.BLOCKED_STATUS);
    }

    public void checkOnClickListeners() {
        ((Button) findViewById(R.id.hotelBookAnotherTicket)).setOnClickListener(hotelFinalBookingHandler);
        ((Button) findViewById(R.id.hotelHomeActivity)).setOnClickListener(hotelFinalBookingHandler);

        shareTextView = (TextView) findViewById(R.id.tvShareTicket);
        // Share and rate start hidden until visibleShareAndRateUsOption reveals them.
        shareTextView.setVisibility(View.GONE);
        shareTextView.setOnClickListener(onClickListener);
        rateUsTextView = (TextView) findViewById(R.id.tvRateUs);
        rateUsTextView.setVisibility(View.GONE);
        rateUsTextView.setOnClickListener(onClickListener);
        findViewById(R.id.tvContactUs).setOnClickListener(onClickListener);
        transactionsView = (LinearLayout) findViewById(R.id.llTransaction);
        transactionsView.setOnClickListener(onClickListener);

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.llReferAndEarnFinal);
        // The tag passes this screen's name to referActionClickListener along with the tap.
        linearLayout.setTag("HotelFinalBookingActivity");
        linearLayout.setOnClickListener(referActionClickListener);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tvShareTicket) {
                hotelFinalBookingHandler.shareTicketAction(view.getId());
            } else {
                // Contact, rate and transaction taps all land here, keyed by view id, with this
                // booking's request id and the hotel order flow.
                feedBackHandler.fireAction(view.getId(), bookingRequestId, EnumFactory.PRODUCT_FLOW.VIAHOTELORDER);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Back never just closes this screen; it always redirects to the category screen.
        redirectToCategoryActivity(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            redirectToCategoryActivity(null);
        // The key event is still passed on to super after the redirect.
        return super.onKeyDown(keyCode, event);
    }

    public void visibleShareAndRateUsOption() {
        // Rate us appears only in the B2C app type; the null checks cover a call made before
        // checkOnClickListeners has run.
        if (null != rateUsTextView && AppTypeController.isB2CApp(this)) {
            rateUsTextView.setVisibility(View.VISIBLE);
        }
        if (null != shareTextView) {
            shareTextView.setVisibility(View.VISIBLE);
        }
    }
}
