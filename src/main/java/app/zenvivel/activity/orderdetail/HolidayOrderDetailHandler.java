/*
 * Fetches a holiday booking's final status from the server by its booking id and fills the order
 * detail screen with the result. The constructor binds the views first, then shows a progress
 * dialog and starts an HTTP task with this handler as its listener. When the parsed response
 * arrives in onEndParsingResponse, the dialog is closed and the response is stored. The status
 * string is mapped to an enum and a tracking event is sent. Then the status, package, guest and
 * hotel sections are filled in that order. The stored response is shared state that
 * shareTicketAction reads later to build the share text.
 */
package app.zenvivel.activity.orderdetail;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackFinalBookingStatus;
import app.countrywise.AppTypeController;
import app.countrywise.CountryWiseFeatureHandler;
import app.holiday.holidayfmn.request.HolidayFinalBookingRequestObject;
import app.holiday.holidayfmn.request.HolidayFinalNetworkRequestObject;
import app.holiday.holidayfmn.response.GuestRoomDetails;
import app.holiday.holidayfmn.response.HolidayFinalBookingResponseObject;
import app.holiday.holidayfmn.response.Traveller;
import app.util.EnumFactory;
import app.util.ListUtil;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.B2CIndiaApp;
import app.zenvivel.activity.base.HttpRequestTask;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.ShareListner;
import app.zenvivel.util.UIUtilities;

/**
 * Implements ResponseParserListener so the HTTP task started here can hand its parsed
 * HolidayFinalBookingResponseObject back through onEndParsingResponse.
 */
public class HolidayOrderDetailHandler extends OrderDetailsHandlerBase implements
        ResponseParserListener<HolidayFinalBookingResponseObject>{

    private OrderDetailsActivity activity;
    private TextView tvFMNNumber, tvTicketStatus, tvHolidayWebETicket, tvPackageName,
                tvPackageDuration, tvDate, tvTravellers, tvCity, tvGuestNames, tvRoomNum,
                tvHotelCity, tvHotelName;
    private LinearLayout llMoreRooms, llMoreHotels, llHotelNames;
    /**
     * Copied from activity.bookingId when the handler is built; used for the clipboard copy, the
     * dialog message, the tracking event and the share subject.
     */
    private String fmnNumber;
    /**
     * Stays null until a response with a non-empty status has been received.
     */
    public EnumFactory.HOLIDAY_TICKET_STATUS ticketStatus;
    private boolean isActive = false;
    private ProgressDialog pDialog;
    /**
     * Assigned only when a response carries a non-empty status; the fill methods and
     * shareTicketAction all read from it.
     */
    private HolidayFinalBookingResponseObject holidayFinalBookingResponseObject;
    private boolean isRunning = false;

    /**
     * Order matters: the views must be bound before the request starts, because the response
     * callback writes straight into them.
     */
    public HolidayOrderDetailHandler(OrderDetailsActivity activity){
        this.activity =activity;
        this.fmnNumber = activity.bookingId;
        initializeUIElement();
        executeFinalRequest();

    }

    /**
     * Upper-cases the input so that, for example, "confirmed" becomes "CONFIRMED" before parsing,
     * and passes NEW as the fallback argument. The catch turns any exception into NEW, including
     * the NullPointerException that toUpperCase throws on a null string.
     */
    public static EnumFactory.HOLIDAY_TICKET_STATUS getHolidayTicketStatus(String statusStr) {
        try {
            return (EnumFactory.HOLIDAY_TICKET_STATUS) EnumFactory.getEnumParse(statusStr.toUpperCase(),
                    EnumFactory.HOLIDAY_TICKET_STATUS.class, EnumFactory.HOLIDAY_TICKET_STATUS.NEW);
        } catch (Exception e){
            return EnumFactory.HOLIDAY_TICKET_STATUS.NEW;
        }

    }

    public void initializeUIElement(){
        tvFMNNumber = (TextView) activity.findViewById(R.id.tvHolidayFMNNumber);
        tvTicketStatus = (TextView) activity.findViewById(R.id.tvHolidayTicketStatus);
        tvHolidayWebETicket = (TextView) activity.findViewById(R.id.tvHolidayWebETicket);
        tvPackageName = (TextView) activity.findViewById(R.id.tvPackageName);
        tvPackageDuration = (TextView) activity.findViewById(R.id.tvPackageDuration);
        tvDate = (TextView) activity.findViewById(R.id.tvDate);
        tvTravellers = (TextView) activity.findViewById(R.id.tvTravellers);
        tvCity = (TextView) activity.findViewById(R.id.tvCity);
        tvGuestNames = (TextView) activity.findViewById(R.id.tvGuestNames);
        tvHotelCity = (TextView) activity.findViewById(R.id.tvHotelCity);
        tvHotelName = (TextView) activity.findViewById(R.id.tvHotelName);
        tvRoomNum = (TextView) activity.findViewById(R.id.tvRoomNum);
        llMoreRooms = (LinearLayout) activity.findViewById(R.id.llMoreRooms);
        llMoreHotels = (LinearLayout) activity.findViewById(R.id.llMoreHotels);
        llHotelNames = (LinearLayout) activity.findViewById(R.id.llHotelNames);

        // Shows the booking id until a response arrives; setPackageDetails later replaces this
        // text with the response's reference id.
        tvFMNNumber.setText(fmnNumber);
        tvFMNNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtilities.copyToClipboard(activity, fmnNumber);
                UIUtilities.showSnackBar(activity, fmnNumber +" copied");
            }
        });
    }

    /**
     * The early return stops a second dialog from being stacked over one that is already showing.
     */
    public void showDialog(){
        if (pDialog != null && pDialog.isShowing()){
            return;
        }
        pDialog = new ProgressDialog(activity, ProgressDialog.THEME_TRADITIONAL);
        pDialog.setMessage("Your booking (" + fmnNumber + ") is under process, please wait..");
        pDialog.setCancelable(true);
        UIUtilities.showDialog(pDialog);
    }

    public void dismissDialog(){
        if (pDialog != null && pDialog.isShowing()){
            pDialog.dismiss();
        }
    }

    /**
     * The dialog is shown before the task starts, so it is already up when the response callback
     * dismisses it.
     */
    public void executeFinalRequest(){
        showDialog();
        executeFinalBookingStatusTask(new HolidayFinalBookingRequestObject(activity.bookingId));
    }

    private void executeFinalBookingStatusTask(HolidayFinalBookingRequestObject finalBookingRequestObject){
        // The task reports back to this handler; its last argument is passed as an empty string.
        HttpRequestTask<HolidayFinalBookingResponseObject> finalBookingTask =
                new HttpRequestTask<>(HttpLinks.LINK.HOLIDAY_FIANL_BOOKING_DETAIL,
                        activity, this, "");

        // Wraps the reference id with a fixed API name and product tag. It is then turned into the
        // task's name-value pairs, which must happen before startMyTask.
        HolidayFinalNetworkRequestObject holidayFinalRequestNetworkObject =
                new HolidayFinalNetworkRequestObject(finalBookingRequestObject.getReferenceId(),
                        "HOLIDAY_TICKET_DETAILS_API", "holiday");

        finalBookingTask.setNameValuePairListFromNetworkRequestObject(holidayFinalRequestNetworkObject);
        finalBookingTask.startMyTask();
    }

    @Override
    public void onEndParsingResponse(HolidayFinalBookingResponseObject finalBookingResponseObject) {
        // Dismissing comes first so the dialog closes even when the response is null or has no
        // status and the method returns early.
        dismissDialog();
        isActive = false;

        // On a null or status-less response nothing on screen changes, and any earlier stored
        // response and ticketStatus are kept.
        if (finalBookingResponseObject == null || StringUtil.isNullOrEmpty(finalBookingResponseObject.getStatus())){
            return;
        }
        holidayFinalBookingResponseObject = finalBookingResponseObject;
        ticketStatus = getHolidayTicketStatus(finalBookingResponseObject.getStatus());

        // Shows the raw enum name first. setTicketStatus then replaces it with a readable string
        // for most statuses, but DEFAULT keeps this raw text.
        tvTicketStatus.setText(ticketStatus.toString());


        // The web e-ticket link is only wired and shown for CONFIRMED. Nothing in this class hides
        // it again.
        if (ticketStatus == EnumFactory.HOLIDAY_TICKET_STATUS.CONFIRMED){
            tvHolidayWebETicket.setOnClickListener(new WebTicketOnClickListener(activity, activity.bookingId));
            tvHolidayWebETicket.setVisibility(View.VISIBLE);
        }

        // The country code preference falls back to 1 when it has not been stored.
        TrackFinalBookingStatus trackFinalBookingStatus = new TrackFinalBookingStatus(fmnNumber,
                ticketStatus.name(), EnumFactory.ORDER_TYPE.HOLIDAYS_FLOW,
                PreferenceManagerHelper.getInt(activity,
                        PreferenceKey.COUNTRY_CODE_BIT, 1));
        TrackingEventHandler.trackEvent(activity,
                trackFinalBookingStatus.getEvent_primary_tracker(),
                trackFinalBookingStatus.getEventMap());
        // setPackageDetails runs after setTicketStatus and overwrites tvFMNNumber with the
        // reference id from the response.
        setTicketStatus();
        setPackageDetails();
        setGuestDetails();
        setHotelDetails();

    }

    /**
     * Maps each status to a string resource. MANUAL and TOCONFIRM share the under-process text,
     * and CHARGED and PROCESSING share the charged text. Only CONFIRMED also calls the activity to
     * show the cancel button and the share and rate-us options.
     */
    private void setTicketStatus(){
        switch (ticketStatus){
            case MANUAL:
                tvTicketStatus.setText(
                        activity.getResources().getString(R.string.bus_ticket_under_process));
                break;
            case TOCONFIRM:
                tvTicketStatus.setText(
                        activity.getResources().getString(R.string.bus_ticket_under_process));
                break;
            case CONFIRMED:
                activity.showCancelButton();
                tvTicketStatus.setText(
                        activity.getResources().getString(R.string.ticket_confirmed));
                activity.visibleShareAndRateUsOption();
                break;
            case ABORTED:
                tvTicketStatus.setText(
                        activity.getResources().getString(R.string.holiday_aborted_status));
                break;
            case CHARGED:
            case PROCESSING:
                tvTicketStatus.setText(
                        activity.getResources().getString(R.string.holiday_charged_status));
                break;
            case CHARGING:
                tvTicketStatus.setText(
                        activity.getResources().getString(R.string.holiday_charging_status));
                break;
            case CANCELLED:
                tvTicketStatus.setText(
                        activity.getResources().getString(R.string.bus_ticket_cancled));
                break;
            case NEW:
                tvTicketStatus.setText(
                        activity.getResources().getString(R.string.ticket_not_confirmed));
                break;
            // DEFAULT leaves the enum name that onEndParsingResponse already set.
            case DEFAULT:
                break;
            // Any other enum constant falls back to showing its name.
            default:
                tvTicketStatus.setText(ticketStatus.toString());
                break;

        }
    }

    /**
     * Pairs cities with hotel names by index. The first pair goes into tvHotelCity and each later
     * pair becomes an inflated row. The loop stops at the shorter list, so 3 cities and 2 hotels
     * give the first pair plus one row, and the third city gets no row. The section stays hidden
     * if either list is empty.
     */
    private void setHotelDetails() {
        if (ListUtil.isEmpty(holidayFinalBookingResponseObject.getCities()) ||
                ListUtil.isEmpty(holidayFinalBookingResponseObject.getHotelNames())) {
            return;
        }
        llHotelNames.setVisibility(View.VISIBLE);
        tvHotelCity.setText(holidayFinalBookingResponseObject.getCities().get(0) + ":   " + holidayFinalBookingResponseObject.getHotelNames().get(0));

        if (holidayFinalBookingResponseObject.getCities().size() > 1 && holidayFinalBookingResponseObject.getHotelNames().size() > 1) {
            // Clearing first keeps rows from doubling if another response is processed.
            llMoreHotels.removeAllViews();

            for (int i = 1; i < holidayFinalBookingResponseObject.getCities().size() && i < holidayFinalBookingResponseObject.getHotelNames().size(); i++) {
                LayoutInflater inflater = (LayoutInflater) activity.
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // Reuses the room row layout: tvRoomNumber holds the city and tvRoomGuests holds
                // the hotel name.
                View view = inflater.inflate(R.layout.hotel_room_layout, null);
                TextView roomText = (TextView) view.findViewById(R.id.tvRoomNumber);
                roomText.setText(holidayFinalBookingResponseObject.getCities().get(i) + ": ");
                TextView guestNameText = (TextView) view.findViewById(R.id.tvRoomGuests);

                guestNameText.setText(holidayFinalBookingResponseObject.getHotelNames().get(i));
                llMoreHotels.addView(view);
            }
        }
    }

    /**
     * Room 1 goes into the fixed views, and every later room gets an inflated row labelled with
     * its 1-based number. For 3 rooms that gives rows formatted with 2 and 3 through
     * R.string.room_num.
     */
    private void setGuestDetails() {
        if (ListUtil.isEmpty(holidayFinalBookingResponseObject.getRooms())){
            return;
        }
        tvGuestNames.setText(holidayFinalBookingResponseObject.getRooms().get(0).getGuestNamesForUi());
        tvRoomNum.setText(activity.getString(R.string.room_num, 1));
        if (holidayFinalBookingResponseObject.getRooms().size() > 1) {
            // Clearing first keeps earlier room rows from piling up on a repeated response.
            llMoreRooms.removeAllViews();

            for (int i = 1; i < holidayFinalBookingResponseObject.getRooms().size(); i++) {
                LayoutInflater inflater = (LayoutInflater) activity.
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View view = inflater.inflate(R.layout.hotel_room_layout, null);

                TextView roomText = (TextView) view.findViewById(R.id.tvRoomNumber);
                roomText.setText(activity.getString(R.string.room_num, i + 1));

                TextView guestNameText = (TextView) view.findViewById(R.id.tvRoomGuests);
                guestNameText.setText(
                        holidayFinalBookingResponseObject.getRooms().get(i).getGuestNamesForUi());
                llMoreRooms.addView(view);

            }
        }
    }

    private void setPackageDetails(){
        if (holidayFinalBookingResponseObject == null){
            return;
        }
        tvFMNNumber.setText(holidayFinalBookingResponseObject.getReferenceId());
        tvPackageName.setText(holidayFinalBookingResponseObject.getPkgName());
        tvPackageDuration.setText(activity.getString(R.string.total_nights_and_days,
                holidayFinalBookingResponseObject.getDuration() + "",
                holidayFinalBookingResponseObject.getDuration() + 1 + ""));
        tvDate.setText(holidayFinalBookingResponseObject.getCheckInDate() + " | " +
                holidayFinalBookingResponseObject.getCheckOutDate());
        // Puts the separator before every city after the first, so [Goa, Pune] becomes "Goa, Pune"
        // and an empty list gives an empty string.
        String cities = "";
        String comma = "";
        for (String city : holidayFinalBookingResponseObject.getCities()) {
            cities += comma + city;
            comma = ", ";
        }
        tvCity.setText(cities);

        // The count picks the plural form and also fills the number placeholder, so 1 adult uses
        // the singular form.
        String adultText = activity.getResources().getQuantityString(R.plurals.numberOfAdults, holidayFinalBookingResponseObject.getTotelAdult(), holidayFinalBookingResponseObject.getTotelAdult());

        String childText = activity.getResources().getQuantityString(R.plurals.numberOfChild, holidayFinalBookingResponseObject.getTotelChild(), holidayFinalBookingResponseObject.getTotelChild());

        tvTravellers.setText(adultText + ", " + childText);


    }

    /**
     * Builds plain share text from the stored response: the package name, the check-in and
     * check-out dates, then one line per traveller across all rooms. The subject line uses
     * fmnNumber. It reads holidayFinalBookingResponseObject directly, so a response must already
     * have been received.
     */
    @Override
    public void shareTicketAction(int option) {
        String shareBody = "";
        StringBuilder sb = new StringBuilder();
        sb.append(holidayFinalBookingResponseObject.getPkgName() + "\n\n");
        sb.append(holidayFinalBookingResponseObject.getCheckInDate() + " | ");
        sb.append(holidayFinalBookingResponseObject.getCheckOutDate() + "\n");

        sb.append("\nGuests : \n");
        for (GuestRoomDetails room : holidayFinalBookingResponseObject.getRooms()) {
            for (Traveller traveler : room.getTravellers()) {
                sb.append( traveler.getTitle() + " " + traveler.getName() + " " + traveler.getLastName() +  "\n");
            }
        }
        sb.append("\n");

        String url = "";
        // Only in the B2C app are the lead-in line and the country-specific ticket URL added.
        // Otherwise url stays empty and the body ends with blank lines.
        if (AppTypeController.isB2CApp(activity)){
            sb.append("Please find your ticket below: " +
                    "\n\n");
            url = CountryWiseFeatureHandler.getTicketUrl(
                    ((B2CIndiaApp)activity.getApplicationContext()).countryBit, fmnNumber);
        }

        shareBody = sb.toString() + url + "\n\n";

        ShareListner shareListner = new ShareListner(
                activity, shareBody, "Your ticket : " + fmnNumber);
        shareListner.share();
    }
}
