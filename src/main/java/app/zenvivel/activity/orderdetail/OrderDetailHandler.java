/*
 * Shows a flight order's details on the owning activity: any cached copy is shown at once, then a
 * fresh copy is requested over HTTP. showBookingDetails reads the key-value cache, records in
 * isOrderInDB whether it drew anything, and then always calls fetchOrderDetails. The HTTP client
 * calls back onEndParsingResponse, which saves the response to the cache and draws it only if no
 * cached copy was already drawn. displayItineraryDetails stores the order in absResponse, which
 * the pay-now listener and the share methods read later, so they depend on an order having been
 * drawn first.
 */
package app.zenvivel.activity.orderdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.HttpLinks;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.countrywise.CountryWiseFeatureHandler;
import app.user.additional.UserInformation;
import app.util.CommonUtil;
import app.util.DateUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.finalbooking.DisplayItineraryHandler;
import app.zenvivel.activity.postbooking.FlightPostBookingHandler;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.ShareListner;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;

import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.flight.common.FlightData;
import com.pelvevan.uapi.flight.order.BookedFlightTravellerData;
import com.pelvevan.uapi.order.OrderDetail;
import com.pelvevan.uapi.order.OrderStatus;
import com.pelvevan.uapi.order.RetrieveOrderDetailsRequest;

/**
 * Acts both as the click listener whose onClick returns to the home screen and as the parser
 * listener that receives the fetched OrderDetail.
 */
public class OrderDetailHandler extends OrderDetailsHandlerBase implements
        View.OnClickListener, ResponseParserListener<OrderDetail> {

    /**
     * Set true only when a cached order was drawn during the current showBookingDetails call;
     * onEndParsingResponse then skips drawing the network copy. Both entry points reset it before
     * fetching.
     */
    private boolean isOrderInDB = false;
    /**
     * Last order passed to displayItineraryDetails; null until then, and read by
     * setBaseResponseToInfo, the share builders and the pay-now click.
     */
    public OrderDetail absResponse;
    /**
     * Replaced each time a confirmed order, or a blocked order outside the India flow, is drawn.
     */
    public WebTicketOnClickListener webTicketOnClickListener;
    private String bookingId;
    private OrderStatus ticketStatus;

    /**
     * Stores the activity in the inherited field that every other method reads; the no-arg
     * constructor leaves that field as the base class sets it.
     */
    public OrderDetailHandler(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    public OrderDetailHandler() {
    }

    @Override
    public void initUI() {
        // Keeps the itinerary hidden until displayItineraryDetails makes it visible after its
        // checks pass.
        activity.findViewById(R.id.itineraryContainerLayout).setVisibility(View.GONE);
    }


    @Override
    public void showBookingDetails(String fmnNo) {
        bookingId = fmnNo;

        // Cache lookup keyed by booking id. A hit is drawn immediately, but the network fetch
        // below still runs so the stored copy gets refreshed.
        OrderDetail orderDetails = KeyValueDatabase.getOrderDetailsObject(activity,
                bookingId);

        isOrderInDB = false;
        if (orderDetails != null) {
            isOrderInDB = true;
            displayItineraryDetails(orderDetails);
        }

        fetchOrderDetails(bookingId);
    }

    private void fetchOrderDetails(String bookingId) {
        this.bookingId = bookingId;

        UserInformation userInformation = UIUtilities.getUserInformationByLoginStatus(activity);

        RetrieveOrderDetailsRequest request = new RetrieveOrderDetailsRequest();

        // The email is attached only when user information is available; otherwise the request
        // carries only the reference number.
        if (userInformation != null) request.setEmailOrMobile(userInformation.getEmailId());
        request.setReferenceNo(bookingId);

        // The serialized request acts only as a guard here; the call below passes just the
        // reference number, as a path suffix, so reference ABC123 becomes "/ABC123".
        if (StringUtil.isNullOrEmpty(Util.getJSON(request))) {
            UIUtilities.showErrorWithOkButton(activity, activity
                    .getString(R.string.something_went_wrong_try_again));
            return;
        }

        // Passing this as the listener routes the parsed result to onEndParsingResponse.
        new ViaOkHttpClient<OrderDetail>(activity, HttpLinks.LINK.FLIGHT_ORDER_DETAIL, null, this,
                "", "", "/" + request.getReferenceNo()).execute();
    }

    @Override
    public void onClick(View view) {
        activity.killAllAndUploadHomeActivity();
    }

    @Override
    public void onEndParsingResponse(OrderDetail response) {
        // A null response stops here, so nothing is cached or shown.
        if (response == null)
            return;

        if (response != null) {
            // Saving happens before the error check, so a response carrying an error detail also
            // replaces the cache entry for bookingId.
            KeyValueDatabase.saveOrderDetails(activity, new GKeyValueDatabase(
                    bookingId, Util.getJSON(response)));
        }
        // An error detail is shown as a snackbar and ends handling: no drawing and no upload
        // prompt.
        if (!StringUtil.isNullOrEmpty(response.getErrorDetail())) {
            UIUtilities.showSnackBar(activity, response.getErrorDetail());

            return;
        }

        // When the cached copy is already on screen, the fresh response only updates the cache;
        // the screen keeps the cached data until the next load.
        if (!isOrderInDB)
            displayItineraryDetails(response);

        // The upload prompt appears only when the order needs documents and the config value is
        // the text "true", ignoring case; Boolean.parseBoolean yields false for null or any other
        // text.
        if (response.isDocRequired() && Boolean.parseBoolean(KeyValueDatabase.getValueFor(activity,
                GKeyValueDatabase.KEY.FILE_UPLOAD_ON_TICKET_DETAIL_REQUIRED))) {

            TextView uploadInstructions = (TextView)activity.findViewById(R.id.upload_instruction);
            uploadInstructions.setText(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.FILE_UPLOAD_INSTRUCTIONS));
            activity.uploadDocs.setVisibility(View.VISIBLE);
        }

    }

    private void displayItineraryDetails(OrderDetail response) {
        // receiving actual Response Object;
        absResponse = response;

        //additional check incase of troubles with status
        try {
            // The try also covers getItemsData() returning null, which would throw inside this
            // condition; either failure shows the same message and closes the activity.
            if (absResponse != null && absResponse.getStatus() != null
                    && absResponse.getItemsData().getFlights() != null) {
                //proceed
            } else {
                UIUtilities.showSnackBar(activity, activity
                        .getString(R.string.booking_not_available_check));
                activity.finish();
                return;
            }
        } catch (Exception e) {
            UIUtilities.showSnackBar(activity, activity
                    .getString(R.string.booking_not_available_check));
            activity.finish();
            return;
        }

        // Shown as a dialog such as "Error Code:E42, detail text". absResponse is already set at
        // this point, but no views are filled.
        if (absResponse.getErrorNewApi() != null) {
            com.pelvevan.uapi.common.error.Error errorNewApi = absResponse.getErrorNewApi();
            UIUtilities.showErrorWithOkButton(activity, "Error Code:" + errorNewApi.getErrorCode()
                    + ", " + errorNewApi.getDetail());
            return;
        }

        ticketStatus = absResponse.getStatus();

        ((TextView) activity.findViewById(R.id.tvFMNNumber)).setText(bookingId);

        TextView ticketStatusTextView = (TextView) activity.findViewById(R.id.tvTicketStatus);

        // Default label is the prefix plus the enum name; several branches below overwrite it.
        ticketStatusTextView.setText(activity.getResources().getString(R.string.ticket_status) +
                        ticketStatus.name());

        ticketStatusTextView.setVisibility(View.VISIBLE);

        LinearLayout flightETicketLayout = (LinearLayout) activity.findViewById(R.id.llFlightETicket);
        TextView flightETicketTextView = (TextView) activity.findViewById(R.id.tvFlightEticket);
        IconTextView flightPdfIconTextView = (IconTextView) activity.findViewById(R.id.itvFlightPdf);

        // Resets the e-ticket row to its defaults (no PDF icon, web-ticket text, hidden), so a
        // second draw of the same screen starts from a known state.
        flightPdfIconTextView.setVisibility(View.GONE);
        flightETicketTextView.setText(activity.getResources().getString(R.string.web_ticket));
        flightETicketLayout.setVisibility(View.GONE);

        // Only confirmed orders get the e-ticket row. The PDF download text and icon need the PDF
        // flag, which counts as false when unset.
        if (ticketStatus == OrderStatus.CONFIRMED) {
            if (UIUtilities.parseBoolean(KeyValueDatabase.getValueFor(activity,
                    GKeyValueDatabase.KEY.IS_PDF_ENABLED),false)) {

                flightETicketTextView.setText(activity.getResources().getString(R.string.download_ticket));
                flightPdfIconTextView.setVisibility(View.VISIBLE);

            }
            flightETicketLayout.setVisibility(View.VISIBLE);

            // The listener receives the booking id and the order's ticket PNRs.
            webTicketOnClickListener = new WebTicketOnClickListener(activity,bookingId, ProductType.FLIGHT,absResponse.getTicketPnrs());
            flightETicketLayout.setOnClickListener(webTicketOnClickListener);
        }

        activity.findViewById(R.id.itineraryContainerLayout).setVisibility(View.VISIBLE);

        TextView message = (TextView) activity.findViewById(R.id.tvTicketStatusMessage);
        message.setVisibility(View.GONE);

        // Fills in the itinerary views from absResponse.
        DisplayItineraryHandler displayItineraryHandler = new DisplayItineraryHandler(activity,
                absResponse);
        displayItineraryHandler.displayItineraryInformation();


        // Indonesia B2B flow: the status shows as the bare enum name. Confirmed orders get cancel
        // and share options; blocked orders get pay-now and a clickable status note.
        // setBaseResponseToInfo is not called on this path.
        if (CountryWiseFeatureController.isIndonesiaAppFlow(activity)
                && AppTypeController.isB2BApp(activity)) {
            ticketStatusTextView.setText(ticketStatus.name());
            if (ticketStatus == OrderStatus.CONFIRMED) {
                activity.showCancelButton();
                activity.visibleShareAndRateUsOption();
            }

            if (ticketStatus == OrderStatus.BLOCKED) {
                showBookingButton();
                TextView tvStatusInfo = (TextView) activity.findViewById(R.id.tvStatusInfo);
                tvStatusInfo.setText(UIUtilities.fromHtml(activity
                        .getString(R.string.block_atm_booking)));

                tvStatusInfo.setVisibility(View.VISIBLE);
                tvStatusInfo
                        .setOnClickListener(new WebTicketOnClickListener(
                                activity, bookingId, ProductType.FLIGHT, absResponse.getTicketPnrs()));
            }

        } else {
            // All other flows choose the status label and the extra actions per status.
            switch (ticketStatus) {

                // A pending authorization also shows decline and approve buttons on the activity.
                case AUTHORIZATION_PENDING:
                    ticketStatusTextView.setText(activity.getResources().getString(R.string.ticket_status) +
                                    OrderStatus.AUTHORIZATION_PENDING.ticketStatus);

                    activity.setDeclineAndApproveBookingButtons();
                    break;
                case AUTHORIZATION_DONE:
                    ticketStatusTextView.setText(activity.getResources().getString(R.string.ticket_status) + OrderStatus.AUTHORIZATION_DONE.ticketStatus);
                    break;
                case FAILED:
                    ticketStatusTextView.setText(activity.getResources().getString(R.string.ticket_status) + OrderStatus.FAILED.ticketStatus);
                    break;
                // Blocked orders are labelled in red, with the "booked" text in the Indonesia
                // flow. Outside the India flow the status note opens the web ticket, and every
                // flow gets the pay-now button, subject to its flag.
                case BLOCKED:
                    if (!CountryWiseFeatureController.isIndonesiaAppFlow(activity)) {
                        ticketStatusTextView.setText(UIUtilities
                                .fromHtml("<span><font color='red'>"
                                        + activity.getString(R.string.status_blocked)
                                        + "<small>"));
                    } else {
                        ticketStatusTextView.setText(UIUtilities
                                .fromHtml("<span><font color='red'>"
                                        + activity.getString(R.string.booked)
                                        + "<small>"));

                    }

                    if (!CountryWiseFeatureController.isIndiaAppFlow(activity)) {
                        TextView tvStatusInfo = (TextView) activity.findViewById(R.id.tvStatusInfo);
                        tvStatusInfo.setVisibility(View.VISIBLE);
                        tvStatusInfo.setText(UIUtilities.fromHtml(activity
                                .getString(R.string.block_atm_booking)));

                        webTicketOnClickListener = new WebTicketOnClickListener(
                                activity,
                                bookingId,
                                ProductType.FLIGHT, absResponse.getTicketPnrs());

                        tvStatusInfo.setOnClickListener(webTicketOnClickListener);
                    }

                    showBookingButton();

                    break;

                // Confirmed keeps the default prefix-plus-name label and adds cancel and share
                // options.
                case CONFIRMED:
                    activity.showCancelButton();
                    activity.visibleShareAndRateUsOption();
                    break;

                case ABORTED:
                case CANCELLED:
                    ticketStatusTextView.setText(activity.getResources().getString(R.string.ticket_status) + activity.getResources().getString(R.string.ticket_not_confirmed));
                    break;
                // Any status without its own case is shown as under process.
                default:
                    ticketStatusTextView.setText(activity.getResources().getString(R.string.ticket_status) + activity.getResources().getString(R.string.flight_ticket_under_process));
            }
            // Runs after the switch, so for blocked orders it can replace the status note text set
            // above, while the click listener set there stays.
            setBaseResponseToInfo();
        }

    }


    /**
     * The flag defaults to true when unset, so the Pay Now button appears unless the config value
     * parses as false.
     */
    private void showBookingButton() {

        if (CommonUtil.parseBoolean(KeyValueDatabase.getValueFor(activity,
                GKeyValueDatabase.KEY.POST_BOOKING_ENABLED),true)) {

            TextView btCheckStatus = (TextView) activity.findViewById(R.id.btCheckStatus);
            btCheckStatus.setText(R.string.pay_now);
            btCheckStatus.setVisibility(View.VISIBLE);
            btCheckStatus.setOnClickListener(payNowOnClickListener);
        }

    }

    /**
     * Reads activity.bookingId, not this handler's field, and absResponse as it is at click time,
     * then starts a reprice through FlightPostBookingHandler.
     */
    View.OnClickListener payNowOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //show option to pay now
            FlightPostBookingHandler postBookingHandler = new FlightPostBookingHandler(
                    activity, activity.bookingId, absResponse);
            postBookingHandler.executeReprice();
        }
    };

    /**
     * Joins the API message with the booked-user text, with no separator, and renders the result
     * as HTML. Nothing happens when the message is empty.
     */
    private void setBaseResponseToInfo() {

        StringBuilder bookingInfo = new StringBuilder();

        if (!StringUtil.isNullOrEmpty(absResponse.getMessageNewApi())) {
            bookingInfo.append(absResponse.getMessageNewApi());
            if (!StringUtil.isNullOrEmpty(absResponse.getBookedUserDisplayData())) {
                bookingInfo.append(absResponse.getBookedUserDisplayData());
            }
            TextView tvStatusInfo = (TextView) activity.findViewById(R.id.tvStatusInfo);
            tvStatusInfo.setVisibility(View.VISIBLE);
            tvStatusInfo.setText(UIUtilities.fromHtml(bookingInfo.toString()));
        }
    }

    /**
     * One block per flight segment, e.g. "CityA - CityB, CarrierX-123" on one line, then the
     * departure and arrival date-times joined by " | ", then a blank line.
     */
    private String getFlightsForShare() {
        StringBuilder flightDetail = new StringBuilder("Flight Details: \n\n");
        for (FlightData flightData : absResponse.getItemsData().getFlights()) {
            String temp = flightData.getDepartureDetail().getCity() + " - " + flightData.
                    getArrivalDetail().getCity() + ", ";
            flightDetail.append(temp).append(flightData.getCarrier().getName()).append("-").append(flightData.getFlightNumber()).append("\n");
            flightDetail.append(DateUtil.getDateAndTimeFromMilli(flightData.getDepartureDetail().getTime().getTimeInMillis())).append(" | ").append(DateUtil.getDateAndTimeFromMilli(flightData.getArrivalDetail().getTime().getTimeInMillis()));
            flightDetail.append("\n\n");
        }
        return flightDetail.toString();
    }

    /**
     * One line per traveller: name, "--", then the PNR of the first segment only, so each
     * traveller needs at least one segment booking.
     */
    private String getPassengersForShare() {

        StringBuilder passengers = new StringBuilder("Passengers: \n");
        for (BookedFlightTravellerData bookedFlightTravellerData : absResponse.getItemsData().getTravellerDataList()) {
            passengers.append(bookedFlightTravellerData.getFirstName()).append(" ").append(bookedFlightTravellerData.getLastName()).append("--").append(bookedFlightTravellerData.getSegmentBookingDetails().get(0).getPnr()).append("\n");
        }
        passengers.append("\n");
        return passengers.toString();
    }

    /**
     * Share text is flights, then passengers, then the amount when a total fare exists, then the
     * ticket link for B2C apps. It is shared with the subject "Your ticket : " plus the booking
     * id.
     */
    @Override
    public void shareTicketAction(int meadium) {

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(getFlightsForShare());
        stringBuilder.append(getPassengersForShare());

        if (absResponse.getTotalFare() != null)
            stringBuilder.append("Amount: " + absResponse.getTotalFare().getAmount()).append("\n\n");

        // Stays empty outside B2C, so the message then ends right after the body with two
        // newlines.
        String ticketUrl = "";
        if (AppTypeController.isB2CApp(activity)) {
            stringBuilder.append("Please find your ticket below: \n\n");
            // The application context is cast to B2CIndiaApp only inside the B2C branch, to read
            // the country bit that selects the ticket URL.
            int countryBit = ((B2CIndiaApp) activity.getApplicationContext()).countryBit;

            ticketUrl = CountryWiseFeatureHandler.getTicketUrl(countryBit, bookingId);
        }

        new ShareListner(activity, stringBuilder.toString() + ticketUrl + "\n\n", "Your ticket : " + bookingId).share();
    }

    /**
     * Skips the cache: with isOrderInDB false, the fetched response is always drawn.
     */
    @Override
    public void showBookingDetailDirectly(String fmnNo) {
        isOrderInDB = false;
        fetchOrderDetails(fmnNo);
    }

    /**
     * Returns the id most recently set by either entry point.
     */
    @Override
    public String getFmnNumber() {
        return bookingId;
    }
}
