/*
 * Shows a bus order on the order-details screen and shares it as text. showBookingDetails first
 * renders a cached copy from the key-value store, if one exists, and then always asks the server
 * for fresh details with this handler as the response listener. onEndParsingResponse caches the
 * non-null result under the booking id and renders it again. displayItineraryDetails keeps the
 * order in absResponse and sets the status text, the e-ticket row and the cancel and share options
 * from the order status. shareTicketAction builds its message from absResponse, so it needs a
 * non-null order to have been displayed first.
 */
package app.zenvivel.activity.orderdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bus.activity.busfinalbooking.DisplayBusItinaryHandler;
import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.countrywise.CountryWiseFeatureHandler;
import app.user.additional.UserInformation;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.ShareListner;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;

import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.order.OrderDetail;
import com.pelvevan.uapi.order.OrderStatus;
import com.pelvevan.uapi.order.RetrieveOrderDetailsRequest;
import com.pelvevan.uapi.v2.bus.book.BusTravellersData;
import com.pelvevan.uapi.v2.bus.common.BusJourneyType;
import com.pelvevan.uapi.v2.bus.common.BusSegment;
import com.pelvevan.uapi.v2.bus.common.BusSegmentOrderItemsData;
import com.pelvevan.uapi.v2.bus.common.BusStop;
import com.pelvevan.uapi.v2.bus.common.BusStopType;
import com.pelvevan.uapi.v2.bus.common.SectorInfo;

import java.util.ArrayList;
import java.util.Map;

public class BusOrderDetailHandler extends OrderDetailsHandlerBase implements View.OnClickListener, ResponseParserListener<OrderDetail> {
    /**
     * Set only by the activity constructor, so the no-arg constructor leaves it null.
     */
    private TextView tvTicketStatus;
    /**
     * Last order passed to displayItineraryDetails, including null, and read later by the share
     * methods.
     */
    public OrderDetail absResponse;
    /**
     * Booking reference used as the cache key, the request path suffix, the share subject and the
     * FMN number.
     */
    private String bookingId;
    private OrderStatus tcktStatus;
    private String ticketStatus;
    /**
     * Reset to false on each showBookingDetails call and set to true only when a usable cached
     * order was rendered.
     */
    private boolean isOrderInDB = false;
    /**
     * Replaced with a new listener every time a CONFIRMED order is rendered.
     */
    public WebTicketOnClickListener webTicketOnClickListener;


    public BusOrderDetailHandler() {
    }

    public BusOrderDetailHandler(OrderDetailsActivity activity) {
        this.activity = activity;
        tvTicketStatus = (TextView) activity.findViewById(R.id.tvStatus);
    }

    @Override
    public void initUI() {
        activity.findViewById(R.id.flightDetailsLayout).setVisibility(View.GONE);
    }


    @Override
    public void showBookingDetails(String bookingRefNoFromNotification) {
        bookingId = bookingRefNoFromNotification;
        // Looks up the cached order by booking id and may return null when nothing was saved.
        final OrderDetail paramsObject = KeyValueDatabase.getOrderDetailsObject(activity, bookingId);

        isOrderInDB = false;

        // The cached copy is shown only when it has a non-empty reference id and a bus segment
        // map, so a partial or non-bus cache entry is skipped.
        if (paramsObject != null && !StringUtil.isNullOrEmpty(paramsObject.getReferenceId())&&paramsObject.getItemsData().getBusSegmentOrderItemsDataMap()!=null) {
            isOrderInDB = true;
            displayItineraryDetails(paramsObject);
        }

        // Runs even after a cached render, so the screen can be drawn twice: first from the cache,
        // then from the server.
        fetchOrderDetails(bookingId);
    }


    private void fetchOrderDetails(String bookingId) {
        this.bookingId = bookingId;
        // No user may be returned; the request then goes out without an email or mobile value.
        UserInformation user = UIUtilities.getUserInformationByLoginStatus(activity);

        final RetrieveOrderDetailsRequest request = new RetrieveOrderDetailsRequest();
        if (null != user) {
            request.setEmailOrMobile(user.getEmailId());
        }
        request.setReferenceNo(bookingId);
        // The JSON is used only as a check that the request serializes; if it comes back empty, an
        // error is shown and no call is made.
        String dataModelJason = Util.getJSON(request);
        if (StringUtil.isNullOrEmpty(dataModelJason)) {
            UIUtilities.showErrorWithOkButton(activity, activity.getString(R.string.something_went_wrong_try_again));
            return;
        }
        // Only the reference number reaches the client, as a path suffix: booking "B12" gives
        // "/B12".
        new ViaOkHttpClient<OrderDetail>(activity,
                HttpLinks.LINK.FLIGHT_ORDER_DETAIL, null, this,
                "", "", "/" + request.getReferenceNo()).execute();
    }


    @Override
    public void onClick(View v) {
        // Any click routed to this handler leaves the screen for the home activity.
        activity.killAllAndUploadHomeActivity();
    }

    @Override
    public void onEndParsingResponse(OrderDetail mfOrder) {
        // Only non-null results are cached, but null is still passed on, which leads to the
        // snackbar and closing the screen.
        if (null != mfOrder) {
            KeyValueDatabase.saveOrderDetails(activity, new GKeyValueDatabase(bookingId, Util.getJSON(mfOrder)));
        }
        displayItineraryDetails(mfOrder);
    }

    private void displayItineraryDetails(OrderDetail absResponse) {
        this.absResponse = absResponse;
        // A missing order or an empty UI status is treated as "booking not available".
        if (absResponse != null && !StringUtil.isNullOrEmpty(absResponse.getStatusForUI())) {
            tcktStatus = absResponse.getStatus();
            ticketStatus = tcktStatus.name();
            new DisplayBusItinaryHandler(activity).displayItineraryInformation(absResponse);
            // The raw enum name is shown first, then the switch below replaces it with a localized
            // message.
            tvTicketStatus.setText(ticketStatus);
            LinearLayout llBusTicket = (LinearLayout) activity.findViewById(R.id.llBusETicket);
            IconTextView icnIconTextView=(IconTextView) activity.findViewById(R.id.itvBusPdf);
            TextView textView=(TextView) activity.findViewById(R.id.tvBusETicket);
            // The row and PDF icon are hidden and the label reset on every render, so the row
            // stays hidden unless the order is CONFIRMED.
            llBusTicket.setVisibility(View.GONE);
            icnIconTextView.setVisibility(View.GONE);
            textView.setText(activity.getResources().getString(R.string.web_ticket));
            if (tcktStatus==OrderStatus.CONFIRMED) {
                // The PDF flag comes from the key-value store, with false as the fallback value.
                boolean isPdfEnabled = UIUtilities.parseBoolean(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.IS_PDF_ENABLED), false);
                 if(isPdfEnabled){
                     textView.setText(activity.getResources().getString(R.string.download_ticket));
                     icnIconTextView.setVisibility(View.VISIBLE);
                 }
                llBusTicket.setVisibility(View.VISIBLE);
                webTicketOnClickListener=new WebTicketOnClickListener(activity,bookingId,ProductType.BUS);
                llBusTicket.setOnClickListener(webTicketOnClickListener);
            }
            // For example, FAILED shows "not confirmed", while any status not listed, such as an
            // in-process state, falls through to "under process".
            switch (tcktStatus) {
                case PAYMENTINPROGRESS:
                case ABORTED:
                case FAILED:
                    tvTicketStatus.setText(activity.getResources().getString(R.string.ticket_not_confirmed));
                    break;
                case CANCELLED:
                    tvTicketStatus.setText(activity.getResources().getString(R.string.bus_ticket_cancled));
                    break;
                case CONFIRMED:
                    // Only confirmed tickets get the cancel button and the share and rate-us
                    // options.
                    activity.showCancelButton();
                    tvTicketStatus.setText(activity.getResources().getString(R.string.ticket_confirmed));
                    activity.visibleShareAndRateUsOption();
                    break;

                default:
                    tvTicketStatus.setText(activity.getResources().getString(R.string.bus_ticket_under_process));
                    break;
            }

        } else {
            UIUtilities.showSnackBar(activity, activity.getString(R.string.booking_not_available_check));
            activity.finish();
        }
    }

    /**
     * Starts a confirm-booking request with a new handler on each click.
     */
    View.OnClickListener issueOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new ConfirmBookingHandler(activity).requestConfirmBooking();
        }
    };

    /**
     * The message holds the one-way block, a return block when the map has more than one entry,
     * the passengers' first names taken only from the one-way segment, the total fare, and a
     * ticket URL for the B2C app.
     */
    @Override
    public void shareTicketAction(int currentPosition) {
        StringBuilder shareMessage = new StringBuilder();
        // Keyed by BusJourneyType names such as "ONEWAY" and "RETURN".
        Map<String, BusSegmentOrderItemsData> busSegmentOrderItemsData = absResponse.getItemsData().getBusSegmentOrderItemsDataMap();
        shareSegmentDetail(BusJourneyType.ONEWAY.name(), busSegmentOrderItemsData, shareMessage);
        if (busSegmentOrderItemsData.size() > 1) {
            shareSegmentDetail(BusJourneyType.RETURN.name(), busSegmentOrderItemsData, shareMessage);
        }
        shareMessage.append(activity.getString(R.string.passengers) + " \n");
        for (BusTravellersData busTravellersData : busSegmentOrderItemsData.get(BusJourneyType.ONEWAY.name()).getBusTravellersData()) {
            shareMessage.append(busTravellersData.getFirstName()).append("\n");
        }
        shareMessage.append("\n");
        // Formats the fare using the activity's currency object and the saved country code bit,
        // which defaults to 0.
        shareMessage.append(activity.getString(R.string.amount, " : ")).append(Util.formatPrice(absResponse.getTotalFare().getAmount().doubleValue(), activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0))).append("\n\n");
        // Stays empty outside the B2C app, so nothing is appended after the message.
        String url = "";
        if (AppTypeController.isB2CApp(activity)) {
            shareMessage.append("Please find your ticket below: \n\n");
            url = CountryWiseFeatureHandler.getTicketUrl(((B2CIndiaApp) activity.getApplicationContext()).countryBit, bookingId);
        }
        // Passes the message and the subject "Ticket details : " followed by the booking id.
        ShareListner shareListner = new ShareListner(activity, shareMessage.toString() + url + "\n\n", "Ticket details : " + bookingId);
        shareListner.share();
    }

    /**
     * Appends one segment's block, using the same key for the order items map and for the search
     * request segments. The operator and times come from the order, and the cities come from the
     * original search.
     */
    private void
    shareSegmentDetail(String segmentType, Map<String, BusSegmentOrderItemsData> busSegmentOrderItemsData, StringBuilder shareMessage) {
        // "ONEWAY" produces the header "ONEWAYBus Ticket:".
        shareMessage.append(segmentType.toUpperCase() + "Bus Ticket:\n");
        shareMessage.append(busSegmentOrderItemsData.get(segmentType).getBusData().getOperatorName()).append("\n\n");
        BusSegment busSegment = (BusSegment) absResponse.getGlobalSearchQuery().getBusSearchRequest().getSegments().get(segmentType);
        SectorInfo sector = busSegment.getSectorInfo();
        shareMessage.append(sector.getSource().getCity()).append(" - ").append(sector.getDestination().getCity() + "\n");
        shareMessage.append(busSegmentOrderItemsData.get(segmentType).getBusData().getDepartureTimeForDisplay()).append(" | ").append(busSegmentOrderItemsData.get(segmentType).getBusData().getArrivalTimeForDisplay()).append("\n");
        if (!StringUtil.isNullOrEmpty(absResponse.getOrderId() + "")) {
            shareMessage.append(activity.getString(R.string.ticket_no) + absResponse.getOrderId() + "\n");
        }
        // Uses the first PICKUP stop for its name, time and landmark, so it needs at least one
        // pickup stop in the segment.
        shareMessage.append(activity.getString(R.string.pickup)).append(((BusStop) ((ArrayList) busSegmentOrderItemsData.get(segmentType).getBusData().getBusStops().get(BusStopType.PICKUP)).get(0)).getName()).
                append(activity.getString(R.string.at_with_space, "", "")).append(((BusStop) ((ArrayList) busSegmentOrderItemsData.get(segmentType).getBusData().getBusStops().get(BusStopType.PICKUP)).get(0)).getTime()).append("," + activity.getString(R.string.landmark)).append(((BusStop) ((ArrayList) busSegmentOrderItemsData.get(segmentType).getBusData().getBusStops().get(BusStopType.PICKUP)).get(0)).getLandmark()).append("\n\n");

    }

    /**
     * Returns the booking reference as the FMN number.
     */
    @Override
    public String getFmnNumber() {
        return bookingId;
    }


}
