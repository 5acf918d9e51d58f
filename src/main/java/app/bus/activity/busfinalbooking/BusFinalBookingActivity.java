/*
 * Shows the final status of a bus booking on the shared order-details layout, with its flight and
 * hotel sections hidden. It reads bookingRequestId from the launching intent and hands status
 * loading, ticket sharing and web-ticket download to a BusFinalBookingStatusHandler. It also
 * exposes methods that reveal the share and rate options and show or hide the check-status button.
 * Back navigation returns to the category screen, except that one back press is absorbed while the
 * ticket status maps to D. The storage-permission result either resumes the PDF download or
 * explains the denial.
 */
package app.bus.activity.busfinalbooking;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import app.countrywise.AppTypeController;
import app.util.EnumFactory;
import app.via.library.R;
import app.zenvivel.activity.base.BottomWidgetFeedbackHandler;
import app.zenvivel.activity.base.ViaBaseDefaultActivity;
import app.zenvivel.util.GoToAppSettingsClickListener;
import app.zenvivel.util.UIUtilities;

import com.bravano.itzswipe.Utils.ItzUtilities;

public class BusFinalBookingActivity extends ViaBaseDefaultActivity {

    View flightDetailsLayout;
    View hotelDetailsLayout;
    /**
     * Null when the intent has no such extra; passed unchanged to feedback actions.
     */
    public String bookingRequestId;

    TextView shareTextView;
    TextView rateUsTextView;
    TextView contactUs;
    TextView checkStatus;
    private BottomWidgetFeedbackHandler feedBackHandler;
    private BusFinalBookingStatusHandler busFinalBookingHandler;
    private LinearLayout transactionsView;

    /**
     * Share goes to the status handler; every other click (rate us, contact us) goes to the
     * feedback handler tagged as a bus order.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tvShareTicket) {
                busFinalBookingHandler.shareTicketAction(v.getId());
            } else {
                feedBackHandler.fireAction(v.getId(), bookingRequestId, EnumFactory.PRODUCT_FLOW.BUSORDER);
            }
        }
    };

    /**
     * Check-status button and transactions row both re-run the handler's load from preferences.
     */
    View.OnClickListener checkStatusListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            busFinalBookingHandler.loadFromPreferences();
        }
    };

    /**
     * bindViews must run before the visibility changes and listener setup that use its fields. The
     * status handler is built before loadFromPreferences starts the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ItzUtilities.disableScreenRecording(this);
        this.setContentView(R.layout.activity_order_details);
        UIUtilities.setToolBar(this);
        UIUtilities.setActionBarTitle(this, R.string.ticket_detail);
        bindViews();
        flightDetailsLayout.setVisibility(View.GONE);
        hotelDetailsLayout.setVisibility(View.GONE);
        initializeDataFromIntent();
        busFinalBookingHandler = new BusFinalBookingStatusHandler(this);
        checkOnClickListeners();
        busFinalBookingHandler.loadFromPreferences();
        feedBackHandler = new BottomWidgetFeedbackHandler(this);
    }

    private void bindViews() {
        shareTextView = (TextView) findViewById(R.id.tvShareTicket);
        rateUsTextView = (TextView) findViewById(R.id.tvRateUs);
        contactUs = (TextView) findViewById(R.id.tvContactUs);
        flightDetailsLayout = findViewById(R.id.flightDetailsLayout);
        hotelDetailsLayout = findViewById(R.id.hotelDetailsLayout);
        checkStatus = (TextView) findViewById(R.id.btBusCheckStatus);
        transactionsView = (LinearLayout) findViewById(R.id.llTransaction);
    }


    @Override
    public void initializeDataFromIntent() {
        bookingRequestId = getIntent().getStringExtra("bookingRequestId");
    }

    /**
     * Share and rate start hidden until visibleShareAndRateUsOption reveals them. The
     * refer-and-earn row carries this activity's name as its view tag for the shared refer
     * listener.
     */
    public void checkOnClickListeners() {
        shareTextView.setVisibility(View.GONE);
        shareTextView.setOnClickListener(onClickListener);
        rateUsTextView.setVisibility(View.GONE);
        rateUsTextView.setOnClickListener(onClickListener);
        contactUs.setOnClickListener(onClickListener);
        checkStatus.setOnClickListener(checkStatusListener);
        transactionsView.setOnClickListener(checkStatusListener);
        LinearLayout referAndEarnLayout = (LinearLayout) findViewById(R.id.llReferAndEarnFinal);
        referAndEarnLayout.setTag("BusFinalBookingActivity");
        referAndEarnLayout.setOnClickListener(referActionClickListener);
    }

    /**
     * Cleared by the first back press that is absorbed, so a later press navigates away.
     */
    private boolean oneTimeAskingForRating = true;

    @Override
    public void onBackPressed() {
        // Example: ticketStatus maps to D with the flag true, so the first press only clears the
        // flag and the screen stays; the second press redirects. Any other status redirects at
        // once.
        if (EnumFactory.BUS_TICKET_STATUS.D == EnumFactory.getEnumParse(busFinalBookingHandler.ticketStatus
                , EnumFactory.BUS_TICKET_STATUS.class, EnumFactory.BUS_TICKET_STATUS.DEFAULT)
                && oneTimeAskingForRating) {
            oneTimeAskingForRating = false;
        } else {
            redirectToCategoryActivity(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Same rule as onBackPressed. Returning true consumes the absorbed press so that the base
        // class does not handle it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (EnumFactory.BUS_TICKET_STATUS.D == EnumFactory.getEnumParse(busFinalBookingHandler.ticketStatus
                    , EnumFactory.BUS_TICKET_STATUS.class, EnumFactory.BUS_TICKET_STATUS.DEFAULT)
                    && oneTimeAskingForRating) {
                oneTimeAskingForRating = false;
                return true;
            } else {
                redirectToCategoryActivity(null);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void visibleShareAndRateUsOption() {

        // Rate us is shown only in the B2C app type; share is shown whenever its view exists.
        if (rateUsTextView != null&& AppTypeController.isB2CApp(this)){
            rateUsTextView.setVisibility(View.VISIBLE);
        }
        if (shareTextView != null) {
            shareTextView.setVisibility(View.VISIBLE);
        }
    }

    public void toggleCheckStatusButton(boolean show) {
        if (checkStatus != null) {
            if (show)
                checkStatus.setVisibility(View.VISIBLE);
            else
                checkStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Positive choice of the permission-denied dialog: retries the web-ticket flow, which can ask
     * for the permission again.
     */
    DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            busFinalBookingHandler.webTicketOnClickListener.gotoWebTicket();
        }
    };

    /**
     * Negative choice only dismisses the dialog.
     */
    DialogInterface.OnClickListener noClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Matches permission requests made with code 512; any other code is ignored.
            case 512:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UIUtilities.showToast(this, getString(R.string.storage_write_permission_granted), false);
                    busFinalBookingHandler.webTicketOnClickListener.downloadPdf();
                } else {
                    // No rationale to show after a denial points the user to app settings;
                    // otherwise a dialog offers a retry through okClickListener.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        GoToAppSettingsClickListener settingsListener = new GoToAppSettingsClickListener(this);
                        UIUtilities.showConfirmationAlert(this, R.string.allow_storage_access_title, R.string.allow_sms_receive_message, R.string.go_to_app_settings_button, settingsListener);
                    } else {
                        UIUtilities.showConfirmationAlert(this, getString(R.string.storage_permission_denied_title), getString(R.string.storage_permission_denied_msg)
                                , getString(R.string.dialog_button_Ok), getString(R.string.dont_redirect_button), okClickListener, noClickListener, true);
                    }
                }
                break;
        }
    }

}
