/*
 * Shows the final status of one money transfer order by reusing the shared order-details layout,
 * hiding its flight, bus and hotel sections and showing only the money transfer section. onCreate
 * reads the booking id and the order_activity flag from the intent first, because the handler
 * receives that id when it is built and reads the flag when it fetches. It then wires the buttons,
 * creates the feedback handler and starts the fetch. The flag also decides whether back simply
 * closes the screen or returns to the category screen.
 */
package app.zenvivel.activity.moneytransfer;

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

public class MoneyTransferFinalStatusActivity extends ViaBaseDefaultActivity {

    private TextView shareTextView, rateUsTextView;
    private MoneyTransferFinalStatusHandler moneyTransferFinalStatusHandler;
    private LinearLayout transactionsView;
    /**
     * Booking id taken from the intent; the handler uses it as the reference id in the
     * order-detail request path.
     */
    public String bookingRequestId;
    private BottomWidgetFeedbackHandler feedBackHandler;
    /**
     * Shared by the contact, share, rate-us and transactions views, so actions are told apart only
     * by view id.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The share button has no action here; every other button goes to the feedback handler
            if (v.getId() != R.id.tvShareTicket) {
                feedBackHandler.fireAction(v.getId(), bookingRequestId, EnumFactory.PRODUCT_FLOW.MONEYTRANSFERORDER);
            }
        }
    };

    /**
     * True when the screen is opened with order_activity set; the handler then skips its progress
     * dialog and never starts status polling.
     */
    public boolean isOrderActivity = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        UIUtilities.setToolBar(this);
        UIUtilities.setActionBarTitle(this, R.string.order_detail);
        {
            findViewById(R.id.flightDetailsLayout).setVisibility(View.GONE);
            findViewById(R.id.busDetailsLayout).setVisibility(View.GONE);
            findViewById(R.id.hotelDetailsLayout).setVisibility(View.GONE);
            findViewById(R.id.llMoneyTransfer).setVisibility(View.VISIBLE);
        }
        // Must run before the handler is built, since both the booking id and isOrderActivity are
        // read from it.
        initializeDataFromIntent();

        moneyTransferFinalStatusHandler = new MoneyTransferFinalStatusHandler(this, bookingRequestId);

        checkOnClickListeners();

        feedBackHandler = new BottomWidgetFeedbackHandler(this);
        moneyTransferFinalStatusHandler.fetchOrderDetails();
    }

    @Override
    public void initializeDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // Read with a plain key lookup, so a missing extra leaves bookingRequestId null and the
        // request path becomes "/null".
        bookingRequestId = bundle.getString("bookingRequestId");
        isOrderActivity = bundle.getBoolean("order_activity", false);
    }

    /**
     * Share and rate-us start hidden; only rate-us can be shown again through
     * visibleShareAndRateUsOption.
     */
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

        LinearLayout referLayout = (LinearLayout) findViewById(R.id.llReferAndEarnFinal);
        // The refer layout is tagged with this class's simple name before being handed the
        // inherited referActionClickListener.
        referLayout.setTag(MoneyTransferFinalStatusActivity.class.getSimpleName());
        referLayout.setOnClickListener(referActionClickListener);
    }

    @Override
    public void onBackPressed() {
        if (this.isOrderActivity) {
            finish();
        } else {
            redirectToCategoryActivity(null);
        }
    }

    /**
     * The null check covers calls made before checkOnClickListeners has bound the view, and
     * rate-us appears only in the B2C app type.
     */
    public void visibleShareAndRateUsOption() {
        if (rateUsTextView != null) {
            if (AppTypeController.isB2CApp(this)) {
                rateUsTextView.setVisibility(View.VISIBLE);
            }
        }
    }
}
