/*
 * Shows the final status of a flight booking, using the order-details layout with the bus and
 * hotel sections hidden. The booking id and blocked flag are read from intent extras in onCreate,
 * and then a FinalBookingStatusHandler loads the booking. This activity wires the buttons: share
 * and review go through local actions, while transaction, contact and rate text views go to a
 * feedback handler. The back key and back press both redirect to the category screen. After a
 * storage permission result, the activity either starts a PDF download through the handler or
 * shows one of two dialogs, one of which offers the web ticket instead.
 */
package app.zenvivel.activity.finalbooking;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import app.countrywise.AppTypeController;
import app.countrywise.CountryWiseFeatureHandler;
import app.util.Constants;
import app.util.EnumFactory;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.activity.base.BottomWidgetFeedbackHandler;
import app.zenvivel.activity.base.ViaBaseDefaultActivity;
import app.zenvivel.util.GoToAppSettingsClickListener;
import app.zenvivel.util.UIUtilities;

public class FinalBookingStatusActivity extends ViaBaseDefaultActivity {
    private FinalBookingStatusHandler finalBookingHandler;
    private BottomWidgetFeedbackHandler feedBackHandler;
    private TextView rateUsTextView;
    private TextView shareTextView;
    private LinearLayout transactionsView;
    /**
     * This is the id read from the "bookingRequestId" extra. It is passed to the feedback handler
     * when a feedback action fires.
     */
    public String bookingRequestId;
    private TextView checkStatus;
    public boolean blockedStatus;
    /**
     * The share text view goes to the handler's share action. Every other registered view id goes
     * to the feedback handler with the booking id and the AIRORDER flow.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tvShareTicket) {
                finalBookingHandler.shareTicketAction(v.getId());
            } else {
                feedBackHandler.fireAction(v.getId(), bookingRequestId, EnumFactory.PRODUCT_FLOW.AIRORDER);
            }
        }
    };
    View.OnClickListener shareAndReviewClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            shareAndReviewClickAction(v.getId());
        }
    };
    /**
     * Check status reloads the booking through the handler.
     */
    View.OnClickListener checkStatusListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finalBookingHandler.loadFromPreferences();
        }
    };
    /**
     * This is the positive choice of the denied-permission dialog. It opens the ticket on the web
     * instead of downloading the PDF.
     */
    DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            finalBookingHandler.webTicketOnClickListener.gotoWebTicket();
        }
    };
    DialogInterface.OnClickListener noClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // The layout is shared with other order types. Hiding the bus and hotel sections leaves
        // only the flight content visible.
        findViewById(R.id.busDetailsLayout).setVisibility(View.GONE);
        findViewById(R.id.hotelDetailsLayout).setVisibility(View.GONE);
        initializeDataFromIntent();
        UIUtilities.setToolBar(this);

        UIUtilities.setActionBarTitle(this, R.string.ticket_detail);

        // The handler is created after the intent extras are read and the toolbar is set. It then
        // loads the booking at once.
        finalBookingHandler = new FinalBookingStatusHandler(FinalBookingStatusActivity.this);
        finalBookingHandler.loadFromPreferences();
        checkOnClickListeners();
        feedBackHandler = new BottomWidgetFeedbackHandler(this);
    }

    @Override
    public void initializeDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        bookingRequestId = bundle.getString("bookingRequestId");
        blockedStatus = bundle.getBoolean(Constants.BLOCKED_STATUS);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back redirects here and is consumed; other keys get the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            redirectToCategoryActivity(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        redirectToCategoryActivity(null);
    }

    /**
     * The share and rate text views start hidden. visibleShareAndRateUsOption reveals them later.
     */
    public void checkOnClickListeners() {
        ((Button) findViewById(R.id.bShareTicket)).setOnClickListener(shareAndReviewClickListener);
        ((Button) findViewById(R.id.bRateUs)).setOnClickListener(shareAndReviewClickListener);
        shareTextView = findViewById(R.id.tvShareTicket);
        shareTextView.setVisibility(View.GONE);
        shareTextView.setOnClickListener(onClickListener);
        rateUsTextView = findViewById(R.id.tvRateUs);
        rateUsTextView.setVisibility(View.GONE);
        rateUsTextView.setOnClickListener(onClickListener);
        transactionsView = findViewById(R.id.llTransaction);
        transactionsView.setOnClickListener(onClickListener);
        findViewById(R.id.tvContactUs).setOnClickListener(onClickListener);
        checkStatus = findViewById(R.id.btCheckStatus);
        checkStatus.setOnClickListener(checkStatusListener);

        LinearLayout referAndEarn = findViewById(R.id.llReferAndEarnFinal);
        // The tag carries this screen's class name and is set on the refer-and-earn view before
        // its listener is attached.
        referAndEarn.setTag("FinalBookingStatusActivity");
        referAndEarn.setOnClickListener(referActionClickListener);
    }

    private void shareAndReviewClickAction(int id) {
        if (id == R.id.bShareTicket) {
            // The shared content is the handler's fmnNumber together with a ticket URL built from
            // the app's country bit and that same number.
            UIUtilities.shareUS(this, finalBookingHandler.fmnNumber, CountryWiseFeatureHandler.getTicketUrl
                    (((B2CIndiaApp) getApplicationContext()).countryBit, finalBookingHandler.fmnNumber));
        } else if (id == R.id.bRateUs) {
            UIUtilities.rateUs(this);
        }
    }

    public void visibleShareAndRateUsOption() {
        // The null checks allow this call before checkOnClickListeners has run. Rate-us is shown
        // only in the B2C app.
        if (rateUsTextView != null && AppTypeController.isB2CApp(this)) {
            rateUsTextView.setVisibility(View.VISIBLE);
        }
        if (shareTextView != null) {
            shareTextView.setVisibility(View.VISIBLE);
        }
    }

    public void toggleCheckStatusButton(boolean showCheckStatus) {
        if (checkStatus != null) {
            if (showCheckStatus) {
                checkStatus.setVisibility(View.VISIBLE);
            } else {
                checkStatus.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        switch (requestCode) {
            // write external storage permission request
            case 512: {
                // An empty results array counts as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UIUtilities.showToast(this, getString(R.string.storage_write_permission_granted), false);
                    finalBookingHandler.webTicketOnClickListener.downloadPdf();
                } else {
                    // shouldShowRequestPermissionRationale returns false when the user has chosen
                    // not to be asked again. In that case the only way left is the app settings
                    // screen.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(FinalBookingStatusActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        DialogInterface.OnClickListener onOkButtonClick = new GoToAppSettingsClickListener(FinalBookingStatusActivity.this);
                        UIUtilities.showConfirmationAlert(FinalBookingStatusActivity.this, R.string.allow_storage_access_title, R.string.allow_sms_receive_message, R.string.go_to_app_settings_button, onOkButtonClick);
                    } else {
                        // Otherwise, the dialog offers the web ticket through okClickListener, and
                        // the dismiss button does nothing.
                        UIUtilities.showConfirmationAlert(FinalBookingStatusActivity.this, getString(R.string.storage_permission_denied_title), getString(R.string.storage_permission_denied_msg),
                                getString(R.string.dialog_button_Ok), getString(R.string.dont_redirect_button), okClickListener, noClickListener, true);
                    }
                }
                return;
            }
        }
    }
}
