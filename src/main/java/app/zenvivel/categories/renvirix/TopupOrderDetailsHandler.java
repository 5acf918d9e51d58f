/*
 * Loads a top-up order by booking id and shows its details in a dialog. showBookingDetails, the
 * base-class hook, stores the id that getFmnNumber later returns and then calls fetchOrderDetails.
 * That method sends the booking id and the stored user id through an HttpRequestTask with this
 * handler as listener. onEndParsingResponse fills the topup_order_details layout and maps the
 * status text to a TICKET_STATUS through setTicketStatus. It keeps the shown dialog in
 * alertDialog, so a later response closes the earlier dialog first.
 */
package app.zenvivel.categories.renvirix;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.renvirix.TopupOrderDetailNetworkRequestObject;
import app.renvirix.TopupOrderDetailsRequestObject;
import app.renvirix.TopupOrderDetailsResponseObject;
import app.util.EnumFactory;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.orderdetail.OrderDetailsActivity;
import app.zenvivel.activity.orderdetail.OrderDetailsHandlerBase;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;

public class TopupOrderDetailsHandler extends OrderDetailsHandlerBase implements ResponseParserListener<TopupOrderDetailsResponseObject> {
    private BaseDefaultActivity activity;
    private String bookingId;
    private OrderDetailsActivity orderDetailsActivity;
    /**
     * tcktStatus and tvStatus are assigned in onEndParsingResponse just before setTicketStatus
     * reads them. They belong to the most recent dialog.
     */
    private EnumFactory.TICKET_STATUS tcktStatus;
    private IconTextView tvIconStatus;
    private TextView tvStatus;
    /**
     * Holds the most recently shown dialog so the next response can dismiss it.
     */
    AlertDialog alertDialog = null;

    public TopupOrderDetailsHandler(BaseDefaultActivity activity) {
        this.activity = activity;
    }

    public void fetchOrderDetails(String bookingId) {
        HttpRequestTask<TopupOrderDetailsResponseObject> httpRequestTask = new HttpRequestTask<>(HttpLinks.LINK.ORDER_DETAIL_TOPUP, activity, this, false, "");
        // The user id comes from preferences and falls back to "" when it is absent. The request
        // object is turned into JSON and wrapped before its fields become the task's name-value
        // pairs.
        httpRequestTask.setNameValuePairListFromNetworkRequestObject(new TopupOrderDetailNetworkRequestObject(new TopupOrderDetailsRequestObject(bookingId, PreferenceManagerHelper.getString(activity, PreferenceKey.VIA_USER_ID, "")).getJSON()));
        httpRequestTask.startMyTask();
    }

    @Override
    public void onEndParsingResponse(TopupOrderDetailsResponseObject result) {
        // A null result shows only a toast, and any dialog already open is left as it is.
        if (result == null) {
            UIUtilities.showToast(activity, "Order details not available.");
        } else {
            // Closing the earlier dialog keeps two order dialogs from stacking when responses
            // arrive one after another.
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
                alertDialog = null;
            }
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);

            LayoutInflater inflater = activity.getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.topup_order_details, null);
            alert.setView(dialogView);
            TextView tvReferenceId = (TextView) dialogView.findViewById(R.id.tvReferenceId);
            tvReferenceId.setText(result.getReferenceId());

            // A final copy lets the anonymous click listener capture the reference id.
            final String refId = result.getReferenceId();

            tvReferenceId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the reference id copies it to the clipboard and confirms this with a
                    // snackbar.
                    UIUtilities.copyToClipboard(activity, refId);
                    UIUtilities.showSnackBar(activity, refId + " copied");
                }
            });
            TextView tvMobileNumber = (TextView) dialogView.findViewById(R.id.tvTopUpMobileNumber);
            tvMobileNumber.setText(result.getMobileNumber());
            tvStatus = (TextView) dialogView.findViewById(R.id.tvTopUpStatus);
            // When the status is null or empty, setTicketStatus is skipped and tvStatus keeps the
            // text from the layout.
            if (!StringUtil.isNullOrEmpty(result.getStatus())) {
                // Spaces are removed before the enum lookup, so "To Deliver" becomes "ToDeliver"
                // and matches that constant. Undefined is passed as the fallback for text that
                // matches no constant.
                tcktStatus = EnumFactory.getEnumParse(result.getStatus().replace(" ", ""), EnumFactory.TICKET_STATUS.class, EnumFactory.TICKET_STATUS.Undefined);
                setTicketStatus();
            }
            TextView tvRechargeAmount = (TextView) dialogView.findViewById(R.id.tvRechargeAmount);
            // The amount is turned into a string with "" + and then formatted using the stored
            // country code bit, which defaults to 0.
            tvRechargeAmount.setText(Util.formatPrice("" + result.getRechargeAmount(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
            TextView tvOperator = (TextView) dialogView.findViewById(R.id.tvOprater);
            tvOperator.setText(result.getOperator());

            TextView tvPaymentDate = (TextView) dialogView.findViewById(R.id.tvPaymentDate);
            tvPaymentDate.setText(result.getGenerationDate());

            TextView tvMessage = (TextView) dialogView.findViewById(R.id.tvMessage);
            View tvMessageHeading = dialogView.findViewById(R.id.tvDetailsHeading);

            // The message and its heading are hidden by default and are shown only when the
            // new-API message is non-empty.
            tvMessageHeading.setVisibility(View.GONE);
            tvMessage.setVisibility(View.GONE);

            if (!StringUtil.isNullOrEmpty(result.getMessageNewApi())) {
                tvMessage.setVisibility(View.VISIBLE);
                tvMessageHeading.setVisibility(View.VISIBLE);
                tvMessage.setText(result.getMessageNewApi());
            }

            alertDialog = alert.create();
            alertDialog.show();
        }
    }

    private void setTicketStatus() {
        // Success and ToDeliver show the confirmed text in green. New, ToCancel and Cancelled show
        // the not-confirmed text and keep the layout's color. Aborted shows the not-confirmed text
        // in yellow. Every other value, including Undefined, shows the under-process text in
        // yellow.
        switch (tcktStatus) {
            case Success:
            case ToDeliver:
                tvStatus.setText(UIUtilities.fromHtml(activity.getResources().getString(R.string.ticket_confirmed)));
                tvStatus.setTextColor(ContextCompat.getColor(activity, R.color.new_bottle_green));
                break;
            case New:
            case ToCancel:
            case Cancelled:
                tvStatus.setText(UIUtilities.fromHtml(activity.getResources().getString(R.string.ticket_not_confirmed)));
                break;
            case Aborted:

                tvStatus.setText(R.string.icon_alert);
                tvStatus.setTextColor(ContextCompat.getColor(activity, com.bravano.itzswipe.R.color.yellow_ebix));
                tvStatus.setText(UIUtilities.fromHtml(activity.getResources().getString(R.string.ticket_not_confirmed)));
                break;
            default:
                tvStatus.setText(R.string.icon_alert);
                tvStatus.setTextColor(ContextCompat.getColor(activity, com.bravano.itzswipe.R.color.yellow_ebix));
                // The two leading spaces set the text apart from the start of the view.
                tvStatus.setText(UIUtilities.fromHtml("  " + activity.getString(R.string.flight_ticket_under_process)));
        }
    }

    @Override
    public void showBookingDetails(String bookingId) {
        // The id is stored before the fetch so getFmnNumber returns it at once. Before the first
        // call it returns null.
        this.bookingId = bookingId;
        fetchOrderDetails(bookingId);
    }

    @Override
    public String getFmnNumber() {
        return bookingId;
    }
}
