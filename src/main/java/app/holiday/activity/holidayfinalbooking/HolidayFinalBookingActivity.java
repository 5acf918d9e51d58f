/*
 * Shows the final booking details for a holiday order, using a shared order-details layout with
 * only the holiday section visible. onCreate reads bookingRequestId from the intent, wires the
 * click listeners, then has HolidayFinalBookingHandler run the final request. The share and
 * rate-us links start hidden until visibleShareAndRateUsOption shows them. Back sends the user to
 * the category screen.
 */
package app.holiday.activity.holidayfinalbooking;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.countrywise.AppTypeController;
import app.util.EnumFactory;
import app.via.library.R;
import app.zenvivel.activity.base.BottomWidgetFeedbackHandler;
import app.zenvivel.activity.base.ViaBaseDefaultActivity;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.ItzUtilities;

public class HolidayFinalBookingActivity extends ViaBaseDefaultActivity {


    private TextView shareTextView;
    private TextView rateUsTextView;
    public String bookingRequestId;
    private LinearLayout transactionsView;
    private HolidayFinalBookingHandler holidayFinalBookingHandler;
    public boolean blockingStatus;
    private BottomWidgetFeedbackHandler feedBackHandler;

    /**
     * A click on the share link goes to the booking handler. Any other view wired here, such as
     * rate us, transactions or contact us, goes to the feedback handler with this booking id and
     * the hotel-order product flow.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.tvShareTicket) {
                holidayFinalBookingHandler.shareTicketAction(view.getId());
            } else {
                feedBackHandler.fireAction(view.getId(), bookingRequestId, EnumFactory.PRODUCT_FLOW.VIAHOTELORDER);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        ItzUtilities.disableScreenRecording(this);

        setContentView(R.layout.activity_order_details);
        UIUtilities.setToolBar(this);
        UIUtilities.setActionBarTitle(this, R.string.ticket_detail);
        findViewById(R.id.flightDetailsLayout).setVisibility(View.GONE);
        findViewById(R.id.busDetailsLayout).setVisibility(View.GONE);
        findViewById(R.id.hotelDetailsLayout).setVisibility(View.GONE);
        findViewById(R.id.holidayDetailsLayout).setVisibility(View.VISIBLE);
        // Runs before the handler is built and the request is sent, so bookingRequestId is already
        // set.
        initializeDataFromIntent();

        holidayFinalBookingHandler = new HolidayFinalBookingHandler(this);

        checkOnClickListeners();

        holidayFinalBookingHandler.executeFinalRequest();

        feedBackHandler = new BottomWidgetFeedbackHandler(this);


    }


    @Override
    public void initializeDataFromIntent() {
        // getExtras returns null when the intent has no extras, so this screen expects to be
        // started with a bookingRequestId extra.
        bookingRequestId = getIntent().getExtras().getString("bookingRequestId");

    }


    public void checkOnClickListeners() {
        shareTextView = findViewById(R.id.tvShareTicket);
        shareTextView.setVisibility(View.GONE);
        shareTextView.setOnClickListener(onClickListener);
        rateUsTextView = findViewById(R.id.tvRateUs);
        rateUsTextView.setVisibility(View.GONE);
        rateUsTextView.setOnClickListener(onClickListener);
        transactionsView = findViewById(R.id.llTransaction);
        transactionsView.setOnClickListener(onClickListener);
        findViewById(R.id.tvContactUs).setOnClickListener(onClickListener);
        LinearLayout referAndEarn = findViewById(R.id.llReferAndEarnFinal);
        referAndEarn.setTag("HotelFinalBookingActivity");
        // Uses referActionClickListener from the base activity, not the local onClickListener.
        referAndEarn.setOnClickListener(referActionClickListener);

    }

    @Override
    public void onBackPressed() {
        redirectToCategoryActivity(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key redirects here, and the event is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            redirectToCategoryActivity(null);

        }
        return super.onKeyDown(keyCode, event);
    }

    public void visibleShareAndRateUsOption() {
        // Rate us is shown only in the B2C app type, while share is shown whenever its view was
        // found.
        if (rateUsTextView != null && AppTypeController.isB2CApp(this)) {
            rateUsTextView.setVisibility(View.VISIBLE);
        }
        if (shareTextView != null)
            shareTextView.setVisibility(View.VISIBLE);
    }
}
