/*
 * Shows the details of one booking: onCreate reads the booking reference and product type from the
 * intent, keeps only that product's section visible, wires the share, feedback, refer, cancel and
 * upload listeners, then picks a product handler by type, which builds its UI and, for most types,
 * loads the booking at once. The activity and its handler share bookingId, orderType and the
 * views; public methods here reveal share, cancel and approval controls. The storage-permission
 * answer for the ticket PDF comes back through onRequestPermissionsResult, which either downloads
 * the PDF or falls back to the web ticket page.
 */
package app.zenvivel.activity.orderdetail;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import app.countrywise.AppTypeController;
import app.util.EnumFactory;
import app.via.library.R;
import app.zenvivel.activity.authorization.AuthorizationRequestHandler;
import app.zenvivel.activity.base.BottomWidgetFeedbackHandler;
import app.zenvivel.activity.base.ViaBaseDefaultActivity;
import app.zenvivel.activity.uploaddocs.UploadAlertDialogFragment;
import app.zenvivel.categories.renvirix.TopupOrderDetailsHandler;
import app.zenvivel.util.EnumUtil;
import app.zenvivel.util.GoToAppSettingsClickListener;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.ProductType;

/**
 * Details of one order from the order list or the transactions. Started with the extras
 * "fmnNumber" (the booking reference) and "order_type" (a ProductType name); the product handler
 * chosen by the type fills the screen (R.layout.activity_order_details, the sections of the other
 * products hidden) and answers share, approve/decline and reload.
 */
public class OrderDetailsActivity extends ViaBaseDefaultActivity {
    /**
     * Booking reference from the "fmnNumber" extra; every listener here passes it on, and
     * OrderDetailsHandlerBase.getFmnNumber returns it to the product handlers.
     */
    public String bookingId;
    /**
     * ProductType.FLIGHT is passed as the parse fallback, and both switches below send any type
     * they don't list to the flight handler and flow.
     */
    public ProductType orderType;
    /**
     * Assigned only at the end of onCreate; the share and check-status listeners dereference it,
     * so they rely on onCreate having finished.
     */
    public IOrderDetailsHandler mHandler;
    public View uploadDocs;
    private BottomWidgetFeedbackHandler feedBackHandler;
    private TextView rateUsTextView;
    private TextView shareTextView;

    /**
     * Only the two share views and bRateUs are matched by id; tvRateUs, llTransaction and
     * tvContactUs all fall through to the feedback handler.
     */
    View.OnClickListener shareAndFeedbackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tvShareTicket || id == R.id.bShareTicket) {
                // The handler receives the tapped view's id, so it can tell the text link from the
                // button.
                mHandler.shareTicketAction(id);
            } else if (id == R.id.bRateUs) {
                UIUtilities.rateUs(OrderDetailsActivity.this);
            } else {
                // The feedback handler gets this booking and the flow derived from orderType, e.g.
                // HOTEL gives VIAHOTELORDER.
                feedBackHandler.fireAction(id, bookingId, getProductFlow());
            }
        }
    };

    View.OnClickListener uploadDocsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UploadAlertDialogFragment dialog = new UploadAlertDialogFragment();
            Bundle args = new Bundle();
            // The dialog reads the booking from its arguments under "bookingId".
            args.putString("bookingId", bookingId);
            dialog.setArguments(args);
            dialog.show(getFragmentManager(), "upload_docs");
        }
    };

    /**
     * Positive button of the permission-denied dialog: instead of the PDF, the booking's ticket
     * page opens in the browser.
     */
    DialogInterface.OnClickListener webTicketClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            new WebTicketOnClickListener(OrderDetailsActivity.this, bookingId).gotoWebTicket();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // Must run before showProductSection and the handler switch, since both read orderType.
        initializeDataFromIntent();
        UIUtilities.setToolBar(this);
        UIUtilities.setActionBarTitle(this, R.string.ticket_detail);

        uploadDocs = findViewById(R.id.llUploadDocs);
        uploadDocs.setOnClickListener(uploadDocsClickListener);
        findViewById(R.id.btCancelBooking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancellation is done on the booking's ticket page
                new WebTicketOnClickListener(OrderDetailsActivity.this, bookingId).gotoWebTicket();
            }
        });
        feedBackHandler = new BottomWidgetFeedbackHandler(this);
        checkOnClickListeners();
        showProductSection();

        // For example, "TOPUP" and "BILLPAYMENT" share TopupOrderDetailsHandler, while "FLIGHT" or
        // any unlisted type gets OrderDetailHandler.
        switch (orderType) {
            case BUS:
                mHandler = new BusOrderDetailHandler(this);
                break;
            case HOTEL:
                // initializeUIElement runs before the common initUI call below.
                HotelOrderDetailHandler hotelHandler = new HotelOrderDetailHandler(this);
                hotelHandler.initializeUIElement();
                mHandler = hotelHandler;
                break;
            case HOLIDAYS:
                mHandler = new HolidayOrderDetailHandler(this);
                break;
            case TOPUP:
            case BILLPAYMENT:
                mHandler = new TopupOrderDetailsHandler(this);
                break;
            default:
                mHandler = new OrderDetailHandler(this);
        }
        // Runs for every handler before any booking load.
        mHandler.initUI();
        // the hotel and holiday handlers load as they are made
        if (orderType != ProductType.HOTEL && orderType != ProductType.HOLIDAYS) {
            mHandler.showBookingDetails(bookingId);
        }
    }

    @Override
    public void initializeDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        // getString on the bundle returns null when the extra is absent, and that null then flows
        // into every listener.
        bookingId = bundle.getString("fmnNumber");
        // written as a name, or (transactions outside India) as the enum itself
        Object type = bundle.get("order_type");
        // For example, the enum BUS becomes "BUS", giving BUS; a missing extra passes null and
        // gets FLIGHT.
        orderType = EnumUtil.getEnumParse(type == null ? null : type.toString(), ProductType.class, ProductType.FLIGHT);
    }

    /**
     * Only the section of this order's product stays visible.
     */
    private void showProductSection() {
        // For example, BUS leaves only busDetailsLayout showing; TOPUP or BILLPAYMENT hide all
        // four sections.
        findViewById(R.id.flightDetailsLayout).setVisibility(orderType == ProductType.FLIGHT ? View.VISIBLE : View.GONE);
        findViewById(R.id.busDetailsLayout).setVisibility(orderType == ProductType.BUS ? View.VISIBLE : View.GONE);
        findViewById(R.id.hotelDetailsLayout).setVisibility(orderType == ProductType.HOTEL ? View.VISIBLE : View.GONE);
        findViewById(R.id.holidayDetailsLayout).setVisibility(orderType == ProductType.HOLIDAYS ? View.VISIBLE : View.GONE);
        // Book another hotel / Home belong to the hotel's final status, which wires them.
        findViewById(R.id.hotelBookAnotherTicket).setVisibility(View.GONE);
        findViewById(R.id.hotelHomeActivity).setVisibility(View.GONE);
    }

    private EnumFactory.PRODUCT_FLOW getProductFlow() {
        // Mirrors the handler switch in onCreate, but TOPUP and BILLPAYMENT map to separate flows
        // here.
        switch (orderType) {
            case BUS:
                return EnumFactory.PRODUCT_FLOW.BUSORDER;
            case HOTEL:
                return EnumFactory.PRODUCT_FLOW.VIAHOTELORDER;
            case HOLIDAYS:
                return EnumFactory.PRODUCT_FLOW.HOLIDAYS_FLOW;
            case TOPUP:
                return EnumFactory.PRODUCT_FLOW.TOPUP_FLOW;
            case BILLPAYMENT:
                return EnumFactory.PRODUCT_FLOW.BILL_PAYMENT_ORDER;
            default:
                return EnumFactory.PRODUCT_FLOW.AIRORDER;
        }
    }

    /**
     * Called from onCreate before mHandler exists; the listeners only reach it when clicked.
     */
    public void checkOnClickListeners() {
        ((Button) findViewById(R.id.bShareTicket)).setOnClickListener(shareAndFeedbackClickListener);
        ((Button) findViewById(R.id.bRateUs)).setOnClickListener(shareAndFeedbackClickListener);
        shareTextView = findViewById(R.id.tvShareTicket);
        // Share and rate-us stay hidden until visibleShareAndRateUsOption runs.
        shareTextView.setVisibility(View.GONE);
        shareTextView.setOnClickListener(shareAndFeedbackClickListener);
        rateUsTextView = findViewById(R.id.tvRateUs);
        rateUsTextView.setVisibility(View.GONE);
        rateUsTextView.setOnClickListener(shareAndFeedbackClickListener);
        findViewById(R.id.llTransaction).setOnClickListener(shareAndFeedbackClickListener);
        findViewById(R.id.tvContactUs).setOnClickListener(shareAndFeedbackClickListener);
        findViewById(R.id.btCheckStatus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the handler to load the booking again, which refreshes its status on
                // screen.
                mHandler.showBookingDetails(bookingId);
            }
        });
        View referAndEarn = findViewById(R.id.llReferAndEarnFinal);
        // The refer-and-earn listener receives this screen's name through the view tag.
        referAndEarn.setTag("OrderDetailsActivity");
        referAndEarn.setOnClickListener(referActionClickListener);
    }

    public void visibleShareAndRateUsOption() {
        // Rate-us is offered only in the B2C app.
        if (rateUsTextView != null && AppTypeController.isB2CApp(this)) {
            rateUsTextView.setVisibility(View.VISIBLE);
        }
        if (shareTextView != null) {
            shareTextView.setVisibility(View.VISIBLE);
        }
    }

    public void showCancelButton() {
        // Shows btCancelBooking, whose listener sends the user to the web ticket page.
        findViewById(R.id.btCancelBooking).setVisibility(View.VISIBLE);
    }

    /**
     * An order waiting for the corporate approver: approve and decline buttons, each posting its
     * action for this booking.
     */
    public void setDeclineAndApproveBookingButtons() {
        findViewById(R.id.llAuthorization).setVisibility(View.VISIBLE);
        // The two listeners differ only in the action string, "accept" or "decline", sent for this
        // booking.
        findViewById(R.id.btApproveBooking).setOnClickListener(new AuthorizationRequestHandler(this, "accept", bookingId));
        findViewById(R.id.btDeclineBooking).setOnClickListener(new AuthorizationRequestHandler(this, "decline", bookingId));
    }

    public void hideDeclineAndApproveBookingButtons() {
        findViewById(R.id.llAuthorization).setVisibility(View.GONE);
    }

    public void killAllAndUploadHomeActivity() {
        // Passes null as the argument to the inherited category redirect.
        redirectToCategoryActivity(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request from WebTicketOnClickListener is handled; any other code stops
        // after the superclass call.
        if (requestCode != WebTicketOnClickListener.WRITE_STORAGE_REQUEST) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            UIUtilities.showToast(this, getString(R.string.storage_write_permission_granted), false);
            // Built with orderType, so the listener takes its PDF path rather than the browser
            // path.
            new WebTicketOnClickListener(this, bookingId, orderType).downloadPdf();
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            UIUtilities.showConfirmationAlert(this, R.string.allow_storage_access_title, R.string.allow_sms_receive_message,
                    R.string.go_to_app_settings_button, new GoToAppSettingsClickListener(this));
        } else {
            // Ordinary denial: the dialog offers the web ticket instead; the second button has no
            // listener and just closes it.
            UIUtilities.showConfirmationAlert(this, getString(R.string.storage_permission_denied_title), getString(R.string.storage_permission_denied_msg),
                    getString(R.string.dialog_button_Ok), getString(R.string.dont_redirect_button), webTicketClickListener, null, true);
        }
    }
}
