/*
 * Shows the order-detail screen set up for a mobile top-up. It hides the flight, bus and hotel
 * sections and shows the top-up one. It then reads the booking id and an origin flag from the
 * intent and hands the id and a sound player to TopUpFinalStatusHandler, which fills in and polls
 * the status. The handler calls visibleShareAndRateUsOption back once the order succeeds. The
 * origin flag decides both back navigation and whether the handler polls at all.
 */
package app.zenvivel.activity.topup;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.countrywise.AppTypeController;
import app.util.EnumFactory;
import app.via.library.R;
import app.zenvivel.activity.base.BottomWidgetFeedbackHandler;
import app.zenvivel.activity.base.ViaBaseDefaultActivity;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.ViaTextViewRegular;

public class TopUpFinalStatusActivity extends ViaBaseDefaultActivity{



    /**
     * Set from the intent before the handler is built; the handler reads it as either
     * payment-response JSON or a plain order reference.
     */
    public String bookingRequestId;

    private ViaTextViewRegular btnDownload;

    private BottomWidgetFeedbackHandler feedBackHandler;
    private MediaPlayer mediaPlayer;

    private TextView shareTextView;
    private TextView rateUsTextView;


    private LinearLayout transactionsView;
    private TopUpFinalStatusHandler topUpFinalStatusHandler;

    /**
     * A single listener is shared by the share, rate-us, contact-us and transactions views, so it
     * tells them apart by view id.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          // Taps on share are dropped; every other id goes to the feedback handler with the
          // booking id and the top-up flow.
          if(view.getId() != R.id.tvShareTicket) {
                feedBackHandler.fireAction(view.getId(), bookingRequestId, EnumFactory.PRODUCT_FLOW.TOPUP_FLOW);
            }

        }
    };


    /**
     * True when the screen was opened with the order_activity extra; then back just finishes, and
     * pending statuses are shown without polling.
     */
    public boolean isOrderActivity = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);


            UIUtilities.setToolBar(this);
            UIUtilities.setActionBarTitle(this, R.string.order_detail);


        findViewById(R.id.flightDetailsLayout).setVisibility(View.GONE);
        findViewById(R.id.busDetailsLayout).setVisibility(View.GONE);
        findViewById(R.id.hotelDetailsLayout).setVisibility(View.GONE);
        findViewById(R.id.llTopUp).setVisibility(View.VISIBLE);


            // Must run before the handler is created, since the handler takes bookingRequestId in
            // its constructor.
            initializeDataFromIntent();


        // The handler's constructor starts this player at once, so the sound plays as the screen
        // opens.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.bharat_connect);


        topUpFinalStatusHandler = new TopUpFinalStatusHandler(this, bookingRequestId, mediaPlayer);


        checkOnClickListeners();



        // Assigned after the listeners are attached; this is fine because a click can only arrive
        // once onCreate has returned.
        feedBackHandler = new BottomWidgetFeedbackHandler(this);


        // Runs last so that every view and listener the result may touch already exists.
        topUpFinalStatusHandler.fetchOrderDetails();


    }


    @Override
    public void initializeDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        bookingRequestId = bundle.getString("bookingRequestId");
        // Defaults to false when the extra is absent.
        isOrderActivity = bundle.getBoolean("order_activity", false);
    }


    public void checkOnClickListeners() {
        shareTextView = (TextView) findViewById(R.id.tvShareTicket);
        shareTextView.setVisibility(View.GONE);
        shareTextView.setOnClickListener(onClickListener);

        rateUsTextView = (TextView) findViewById(R.id.tvRateUs);
        rateUsTextView.setVisibility(View.GONE);
        rateUsTextView.setOnClickListener(onClickListener);


        findViewById(R.id.tvContactUs).setOnClickListener(onClickListener);

        transactionsView = (LinearLayout) findViewById(R.id.llTransaction);
        transactionsView.setOnClickListener(onClickListener);

        LinearLayout referLayoutView = (LinearLayout) findViewById(R.id.llReferAndEarnFinal);
        // Tagged with this screen's name before the base class's refer listener is attached.
        referLayoutView.setTag("TopUpFinalStatusActivity");
        referLayoutView.setOnClickListener(referActionClickListener);
    }





    @Override
    public void onBackPressed() {
        if (isOrderActivity) {
            finish();
        } else {
            redirectToCategoryActivity(null);
        }
    }


    public void visibleShareAndRateUsOption() {
        // Only rate-us is ever revealed, and only in the B2C app; the null check covers a call
        // made before checkOnClickListeners has run.
        if (rateUsTextView != null && AppTypeController.isB2CApp(this)) {
            rateUsTextView.setVisibility(View.VISIBLE);
        }
    }




}
