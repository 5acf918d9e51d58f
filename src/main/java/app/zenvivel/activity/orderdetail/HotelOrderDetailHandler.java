/*
 * Shows a hotel order's status screen. The constructor fetches order details for the activity's
 * booking id over HTTP, and the parsed OrderDetail arrives in onEndParsingResponse. That method
 * renders the itinerary, turns the order status into a label with optional actions, and starts the
 * map when coordinates exist. The map fragment then calls onMapReady, which places the hotel
 * marker. A blocked booking gets a pay-now button that opens the payment screen with the remaining
 * amount. MyCountDownTimer repeats the same fetch on each tick while isActive is false. The share,
 * pay and map paths all read the stored orderDetail and hotelInfo.
 */
package app.zenvivel.activity.orderdetail;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.HttpLinks;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.countrywise.CountryWiseFeatureHandler;
import app.hotel.activity.hotelfinalbooking.DisplayHotelItinaryHandler;
import app.util.EnumFactory;
import app.util.FPair;
import app.util.HelpshiftUtils;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.base.ViaBaseDefaultActivity;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.util.ShareListner;
import app.zenvivel.util.UIUtilities;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pelvevan.uapi.common.Traveller;
import com.pelvevan.uapi.flight.common.ConsolidatedFareType;
import com.pelvevan.uapi.order.OrderDetail;
import com.pelvevan.uapi.order.OrderStatus;
import com.pelvevan.uapi.order.RetrieveOrderDetailsRequest;
import com.pelvevan.uapi.v2.hotels.common.Room;
import com.pelvevan.uapi.v2.hotels.search.HotelInfo;
import com.pelvevan.uapi.v2.hotels.search.RoomResult;

public class HotelOrderDetailHandler extends OrderDetailsHandlerBase  implements ResponseParserListener<OrderDetail>, OnMapReadyCallback {
    private DisplayHotelItinaryHandler displayHotelItineary;

    private TextView tvTicketStatus, tvFMNNumber, tvStatusInfo;

    private OrderDetailsActivity activity;

    private OrderDetail orderDetail;

    private GoogleMap googleMap;

    private HotelInfo hotelInfo;

    private MyCountDownTimer countDown;

    private ProgressDialog pDialog;

    public String ticketStatus;

    /**
     * Opens a Helpshift chat tagged as a hotel order, sending the booking number under the FMN key
     * and the product flow under the PRODUCT key; fmnNumber is read at click time, so it holds the
     * value set in the constructor even though the field is declared below.
     */
    DialogInterface.OnClickListener chatWithUsClickListner = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            HelpshiftUtils.chatWithUs(activity, fmnNumber, EnumFactory.HELPSHIFT_TAG.VIAHOTELORDER.tag, new FPair<>(EnumFactory.HELPSHIFT_KEYS.FMN, fmnNumber), new FPair<>(EnumFactory.HELPSHIFT_KEYS.PRODUCT, EnumFactory.PRODUCT_FLOW.VIAHOTELORDER.name()));
        }
    };

    private String fmnNumber;
    /**
     * isActive gates polling: onTick and pollFlightStatus fetch only while it is false, and every
     * parsed response resets it to false.
     */
    private boolean isActive = false, isRunning = false;

    public HotelOrderDetailHandler(OrderDetailsActivity activity) {
        this.activity = activity;
        tvTicketStatus = (TextView) activity.findViewById(R.id.tvHotelTicketStatus);
        tvStatusInfo = (TextView) activity.findViewById(R.id.tvStatusInfo);
        displayHotelItineary = new DisplayHotelItinaryHandler(activity);
        fmnNumber = activity.bookingId;
        // The first order fetch starts as soon as the handler is built, and its result reaches
        // onEndParsingResponse because this handler is the listener.
        loadFromPreferences();
    }

    /**
     * Separate from the constructor: the FMN text view is filled only when a caller invokes this.
     */
    public void initializeUIElement(){
        tvFMNNumber = (TextView) activity.findViewById(R.id.tvHotelFMNNumber);
        tvFMNNumber.setText(fmnNumber);
    }

    public void showDialog() {
        // Returning early keeps repeated calls from stacking a second dialog over one that is
        // still showing.
        if (pDialog != null && pDialog.isShowing()) {
            return;
        }

        pDialog = new ProgressDialog(activity, ProgressDialog.THEME_TRADITIONAL);
        pDialog.setMessage("Your booking (" + fmnNumber + ") is under process, please wait..");
        // Cancelable, so the user can close the wait message; nothing here ties closing it to the
        // running fetch.
        pDialog.setCancelable(true);
        UIUtilities.showDialog(pDialog);
    }

    public void dismissDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * Drives polling: each tick re-fetches the order unless isActive is set, and on finish it
     * clears the progress dialog and reveals the status label and divider, looking views up
     * through its own activity reference.
     */
    public class MyCountDownTimer extends CountDownTimer {
        private ViaBaseDefaultActivity activity;

        public MyCountDownTimer(long startTime, long interval, ViaBaseDefaultActivity activity) {
            super(startTime, interval);
            this.activity = activity;
        }

        @Override public void onFinish() {
            dismissDialog();
            // ticketStatus is whatever the last accepted response set; it is still null if no
            // response with a status has arrived, which gives the not-confirmed text.
            setFlightStatusText(ticketStatus);
            RelativeLayout rlDivider = (RelativeLayout) activity.findViewById(R.id.rlDivider);
            rlDivider.setVisibility(View.VISIBLE);
        }

        private void setFlightStatusText(String status) {
            tvTicketStatus.setVisibility(View.VISIBLE);
            // Only an empty status overwrites the label; otherwise the text already set by
            // onEndParsingResponse is kept and simply made visible.
            if (StringUtil.isNullOrEmpty(status)) {
                tvTicketStatus.setText(activity.getResources().getString(R.string.ticket_not_confirmed));
            }
        }

        @Override public void onTick(long millisUntilFinished) {
            if (!isActive) {
                pollFlightStatus();
            }
        }
    }

    public void loadFromPreferences(){
        RetrieveOrderDetailsRequest orderDetailsRequest = new RetrieveOrderDetailsRequest();
        orderDetailsRequest.setReferenceNo(activity.bookingId);
        executeFinalBookingStatusTask(orderDetailsRequest);
    }

    /**
     * The reference number is appended as a path segment, e.g. booking ABC123 is fetched at the
     * order detail link plus "/ABC123".
     */
    private void executeFinalBookingStatusTask(RetrieveOrderDetailsRequest request) {
        ViaOkHttpClient<OrderDetail> client = new ViaOkHttpClient<OrderDetail>(activity,
                HttpLinks.LINK.FLIGHT_ORDER_DETAIL, null,
                this, "", "","/"+request.getReferenceNo());
        client.execute();
    }

    private void pollFlightStatus() {
        if (!isActive) {
            loadFromPreferences();
        }
    }

    /**
     * Clears isActive so the next tick may fetch again, then stores the response for the pay and
     * share paths.
     */
    @Override public void onEndParsingResponse(OrderDetail response) {
        isActive = false;
        orderDetail = response;
        // A response without a status or with an empty ticketStatus is stored but changes nothing
        // on screen; the label, itinerary and map keep their previous state.
        if (orderDetail != null && orderDetail.getStatus() != null
        && !StringUtil.isNullOrEmpty(orderDetail.getStatus().ticketStatus)) {
            // hotelInfo is replaced only when the nested hotel data is present, so a response
            // lacking it leaves the earlier hotelInfo in place for the map.
            if(orderDetail.getItemsData()!=null && orderDetail.getItemsData().getHotels()!=null
                    && orderDetail.getItemsData().getHotels().getHotelInfo()!=null){
                hotelInfo = orderDetail.getItemsData().getHotels().getHotelInfo();
            }
            OrderStatus status = orderDetail.getStatus();
            ticketStatus = orderDetail.getStatus().ticketStatus;
            displayHotelItineary.displayItineraryInformation(orderDetail);
            // The raw status text remains the label for any status the switch does not handle; the
            // cases below replace it.
            tvTicketStatus.setText(ticketStatus);

            switch (status) {
            case CONFIRMED:
                tvTicketStatus.setText(activity.getResources().getString(R.string.ticket_confirmed));
                // Only a confirmed order gets the cancel button, the share and rate options and
                // the web-ticket link.
                activity.showCancelButton();
                activity.visibleShareAndRateUsOption();
                final TextView eTicket = (TextView) activity.findViewById(R.id.tvHotelETicket);
                eTicket.setVisibility(View.GONE);
                eTicket.setVisibility(View.VISIBLE);
                eTicket.setText(UIUtilities.fromHtml("Web Ticket"));
                eTicket.setOnClickListener(new WebTicketOnClickListener(activity, activity.bookingId));
                break;

            case PAYMENTINPROGRESS:
                // Payment in progress shows a one-button alert as well as updating the label.
                UIUtilities.showAlert(activity, activity.getString(R.string.manual),
                        activity.getString(R.string.ticket_under_process),
                        activity.getString(R.string.dialog_button_Ok), null);
                tvTicketStatus.setText(activity.getResources().getString(R.string.bus_ticket_under_process));
                break;
            case FAILED:
            case CANCELLED:
                tvTicketStatus.setText(activity.getResources().getString(R.string.ticket_not_confirmed));
                break;
            case BLOCKED:
                tvTicketStatus.setText(UIUtilities
                        .fromHtml(activity.getString(R.string.status_blocked) + " <span><font color='red'><small>" + response.getStatusMessage()
                                + "</small></font></span>"));
                // The pay-now button is offered only for blocked bookings, and only if the feature
                // flag allows it.
                showBookingButton();
                break;
            }

            // The map is shown only when both coordinates exist; otherwise llMap keeps its current
            // visibility.
            if(hotelInfo!=null && hotelInfo.getLatitude()!=null && hotelInfo.getLongitude()!=null) {
                initializeMap();
            }
        }
    }

    View.OnClickListener payNowOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // This is the amount still owed. A negative value aborts with a toast, while zero
            // still opens the payment screen.
            double amountToCharge = orderDetail.getAmount(ConsolidatedFareType.REMAINING_AMOUNT_TO_CHARGE.name());
            if (amountToCharge < 0) {
                UIUtilities.showToast(activity, activity.getResources().getString(R.string.something_went_worng));
                return;
            }

            Intent intent = new Intent(activity, BookingPaymentOptionActivity.class);

            // CLEAR_TOP together with SINGLE_TOP reuses an existing payment screen on the back
            // stack instead of stacking another one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("product_flow", EnumFactory.PRODUCT_FLOW.VIAHOTELORDER.toString());
            intent.putExtra("paymentFlow"
                    , Util.getJSON(KeyValueDatabase.getHotelPaymentConfigurationResponse(activity, GKeyValueDatabase.KEY.PAYMENT_HOTEL_ATTR)));
            // Passed as text, e.g. 1500.0 becomes "1500.0".
            intent.putExtra("amountToCharge", amountToCharge + "");
            intent.putExtra("bookingId", orderDetail.getReferenceId());
            intent.putExtra("IS_POST_PAYMENT", true);
            // Request code 1; the result goes to the activity's onActivityResult, not to this
            // handler.
            activity.startActivityForResult(intent, 1);
        }
    };

    private void showBookingButton() {
        // The flag is parsed with true as the fallback argument, and the button is skipped when it
        // parses as false.
        if (!UIUtilities.parseBoolean(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.HOTEL_BLOCKED_BOOK_ENABLED),
                true)) {
            return;
        }
        final TextView tvBook = (TextView) activity.findViewById(R.id.tvPayNow);
        tvBook.setText(R.string.pay_now);
        tvBook.setVisibility(View.VISIBLE);
        tvBook.setOnClickListener(payNowOnClickListener);
    }

    /**
     * Expects orderDetail from an earlier response, and shareOption is not read. The text lists
     * the hotel name, the address with the departure date and the arrival date, then one line per
     * guest with title, first name and last name.
     */
    @Override public void shareTicketAction(int shareOption) {
        StringBuilder shareText = new StringBuilder();
        shareText.append(orderDetail.getItemsData().getHotelName() + "\n\n");
        shareText.append(orderDetail.getItemsData().getHotelAddress() + " - " + OrderDetail.getDepartureDate(orderDetail) + "\n");
        shareText.append(OrderDetail.getArrivalDate(orderDetail) + " | ");

        shareText.append("Guests : \n");
        for (RoomResult result : orderDetail.getItemsData().getHotelRoomResults()) {
            // Rooms without an allocation, and allocations without passenger info, are skipped
            // rather than dereferenced.
            if (result.getRoomAllocation() == null) {
                continue;
            }
            for (Room room : result.getRoomAllocation()) {
                if (room.getPaxInfo() == null) {
                    continue;
                }
                for (Traveller traveller : room.getPaxInfo()) {
                    shareText.append(traveller.getTitle() + " " + traveller.getFirstName() + " " + traveller.getLastName() + "\n");
                }
            }
        }
        shareText.append("\n");

        String ticketUrl="";

        // Only B2C apps append the ticket link, built from the application's country bit and the
        // booking number; other app types share the text alone.
        if(AppTypeController.isB2CApp(activity)){
            shareText.append("Please find your ticket below: \n\n");
            ticketUrl= CountryWiseFeatureHandler.getTicketUrl(((B2CIndiaApp) activity.getApplicationContext()).countryBit,fmnNumber);
        }

        new ShareListner(activity, shareText.toString() + ticketUrl + "\n\n"
                , "Ticket details : " + fmnNumber).share();
    }

    private void initializeMap(){
        activity.findViewById(R.id.llMap).setVisibility(View.VISIBLE);
        // If the fragment is not found, getMapAsync is skipped and the map section stays visible
        // but empty.
        MapFragment mapFragment = (MapFragment) activity.getFragmentManager()
                .findFragmentById(R.id.map);
        if (mapFragment != null) {
            // The map arrives asynchronously in onMapReady, which reads hotelInfo at that moment.
            mapFragment.getMapAsync(this);
        }
    }

    @Override public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        try {

            // The description passes through HTML parsing three times, back to a string each time,
            // which unwraps up to three layers of escaped markup into plain snippet text; a null
            // description goes through checkNullEmpty first.
            googleMap.addMarker(new MarkerOptions().position(
                    new LatLng(hotelInfo.getLatitude(), hotelInfo.getLongitude()))
                    .snippet("" + UIUtilities.fromHtml(UIUtilities.fromHtml(
                            UIUtilities.fromHtml(StringUtil.checkNullEmpty(hotelInfo.getDescription()))
                                    .toString()).toString())));

            // Centres on the hotel at zoom level 12.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(hotelInfo.getLatitude(), hotelInfo.getLongitude())
                    , 12));

        } catch (Exception ign) {
        }
    }

    public void setMyLocationEnabled(boolean isMyLocationEnable) {
        // Does nothing until onMapReady has stored the map.
        if (googleMap != null) {
            googleMap.setMyLocationEnabled(isMyLocationEnable);
        }
    }

    @Override
    public String getFmnNumber() {
        return fmnNumber;
    }
}
