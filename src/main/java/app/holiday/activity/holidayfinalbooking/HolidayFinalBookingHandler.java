/*
 * Drives a holiday booking confirmation screen by fetching the booking's status from the server,
 * showing it, and re-fetching on a timer until the status reaches a final state or time runs out.
 * executeFinalRequest shows a progress dialog and sends the request. onEndParsingResponse receives
 * the parsed reply, starts the poll timer on the first reply, and fills in the status, package,
 * guest and hotel views. MyCountDownTimer re-sends the request on each tick. The last good
 * response and status are kept in fields shared by the UI setters, the share action and the timer.
 */
package app.holiday.activity.holidayfinalbooking;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackChargedOrder;
import app.common.eventtracker.TrackConfirmOrder;
import app.common.eventtracker.TrackFinalBookingStatus;
import app.common.eventtracker.TrackHolidayConfirmOrder;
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
import app.zenvivel.activity.base.ViaBaseDefaultActivity;
import app.zenvivel.activity.finalbooking.PaymentDetailListResponseListner;
import app.zenvivel.activity.orderdetail.WebTicketOnClickListener;
import app.zenvivel.categories.CategoryActivity;
import app.zenvivel.function.HolidayAbortFinalStatusFunction;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.EnhancedEcommerce;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.ShareListner;
import app.zenvivel.util.UIUtilities;

import java.util.Date;

public class HolidayFinalBookingHandler implements View.OnClickListener, ResponseParserListener<HolidayFinalBookingResponseObject> {

    /**
     * Polling is skipped while this is true; onEndParsingResponse resets it to false after each
     * reply.
     */
    private boolean isActive = false;

    /**
     * Set once the poll timer has been started; the final-state branches of setTicketStatus use it
     * to decide whether to cancel the timer.
     */
    private boolean isRunning = false;

    private HolidayFinalBookingActivity activity;

    /**
     * Booking reference copied from the activity at construction; used for display, requests,
     * tracking and sharing.
     */
    private String fmnNumber;

    private TextView tvFMNNumber;

    private TextView tvTicketStatus;

    private TextView tvStatusInfo;

    private TextView tvHolidayWebETicket;

    private TextView tvPackageName;

    private TextView tvPackageDuration;

    private TextView tvDate;

    private TextView tvTravellers;

    private TextView tvCity;

    private TextView tvGuestNames;

    private TextView tvHotelCity;

    private TextView tvHotelName;

    private TextView tvRoomNum;

    private LinearLayout llMoreRooms;

    private LinearLayout llMoreHotels;

    private LinearLayout llHotelNames;

    private ProgressDialog pDialog;
    /**
     * Status parsed from the latest non-empty reply; it stays null until one arrives, which the
     * timer's onFinish uses to tell whether any status was ever shown.
     */
    public EnumFactory.HOLIDAY_TICKET_STATUS ticketStatus;
    /**
     * Created at most once by runTaskE, so later replies never start a second timer.
     */
    private MyCountDownTimer countDown;
    /**
     * Latest reply with a non-empty status; the detail setters and shareTicketAction read it, so
     * sharing needs at least one such reply first.
     */
    private HolidayFinalBookingResponseObject holidayFinalBookingResponseObject;

    /**
     * Takes the booking id from the activity before binding views, because initializeUIElement
     * writes fmnNumber into its label.
     */
    public HolidayFinalBookingHandler(final HolidayFinalBookingActivity activity) {
        this.activity = activity;

        fmnNumber = activity.bookingRequestId;

        initializeUIElement();
    }

    /**
     * Maps a server status string to the enum after upper-casing it, so "confirmed" and
     * "CONFIRMED" both give CONFIRMED. An unknown value falls back to NEW through getEnumParse's
     * default. A null code throws in toUpperCase and is caught, so it also yields NEW.
     */
    public static EnumFactory.HOLIDAY_TICKET_STATUS getHolidayTicketStatus(String statusCode) {
        try {
            return (EnumFactory.HOLIDAY_TICKET_STATUS) EnumFactory.getEnumParse(statusCode.toUpperCase(), EnumFactory.HOLIDAY_TICKET_STATUS.class, EnumFactory.HOLIDAY_TICKET_STATUS.NEW);
        } catch (Exception e) {
            return EnumFactory.HOLIDAY_TICKET_STATUS.NEW;
        }
    }

    /**
     * Marks polling as started and starts a 45-second timer with a 15-second tick, so
     * MyCountDownTimer.onTick re-requests the status a few times before onFinish.
     */
    private void runTaskE() {
        isRunning = true;
        if (countDown == null) {
            // poll every 15 seconds for 45 seconds
            countDown = new MyCountDownTimer(45000L, 15000L, this.activity);
            countDown.start();
        }
    }

    /**
     * Binds every view field from the activity's layout. It must run before any response arrives,
     * since the setters use these fields without null checks.
     */
    public void initializeUIElement() {
        tvFMNNumber = this.activity.findViewById(R.id.tvHolidayFMNNumber);
        tvTicketStatus = this.activity.findViewById(R.id.tvHolidayTicketStatus);
        tvStatusInfo = this.activity.findViewById(R.id.tvStatusInfo);
        tvHolidayWebETicket = this.activity.findViewById(R.id.tvHolidayWebETicket);

        tvPackageName = this.activity.findViewById(R.id.tvPackageName);
        tvPackageDuration = this.activity.findViewById(R.id.tvPackageDuration);
        tvDate = this.activity.findViewById(R.id.tvDate);
        tvTravellers = this.activity.findViewById(R.id.tvTravellers);
        tvCity = this.activity.findViewById(R.id.tvCity);
        tvGuestNames = this.activity.findViewById(R.id.tvGuestNames);
        tvHotelCity = this.activity.findViewById(R.id.tvHotelCity);
        tvHotelName = this.activity.findViewById(R.id.tvHotelName);
        tvRoomNum = this.activity.findViewById(R.id.tvRoomNum);
        llMoreRooms = this.activity.findViewById(R.id.llMoreRooms);
        llMoreHotels = this.activity.findViewById(R.id.llMoreHotels);
        llHotelNames = this.activity.findViewById(R.id.llHotelNames);

        tvFMNNumber.setText(fmnNumber);
    }

    /**
     * Returns early if the dialog is already up, because each poll calls this through
     * executeFinalRequest and would otherwise stack dialogs. The dialog cannot be cancelled by the
     * user. It closes through dismissDialog, either from cancelTimer on a final status or from the
     * timer's onFinish.
     */
    public void showDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            return;
        }

        pDialog = new ProgressDialog(activity, ProgressDialog.THEME_TRADITIONAL);
        pDialog.setMessage("Your booking (" + fmnNumber + ") is under process, please wait..");
        pDialog.setCancelable(false);
        UIUtilities.showDialog(pDialog);
    }

    public void dismissDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * Entry point for both the first fetch and every poll: shows the wait dialog, then requests
     * status for the activity's booking id.
     */
    public void executeFinalRequest() {
        showDialog();
        executeFinalBookingStatusTask(new HolidayFinalBookingRequestObject(activity.bookingRequestId));
    }

    /**
     * Wraps the reference id in the network object with the holiday ticket details API name. The
     * task reports back to this handler through onEndParsingResponse.
     */
    private void executeFinalBookingStatusTask(HolidayFinalBookingRequestObject holidayFinalBookingRequestObject) {

        HttpRequestTask task = new HttpRequestTask<>(HttpLinks.LINK.HOLIDAY_FIANL_BOOKING_DETAIL, activity, this, "");

        HolidayFinalNetworkRequestObject networkObject = new HolidayFinalNetworkRequestObject(holidayFinalBookingRequestObject.getReferenceId(), "HOLIDAY_TICKET_DETAILS_API", "holiday");

        task.setNameValuePairListFromNetworkRequestObject(networkObject);

        task.startMyTask();

    }

    /**
     * Called from each timer tick; it re-runs the full fetch only while isActive is false.
     */
    private void pollHolidayStatus() {
        if (!isActive) {
            executeFinalRequest();
        }
    }

    /**
     * Any view given this handler as its listener sends the user back to the category screen.
     */
    @Override
    public void onClick(View view) {
        killAllAndUploadHomeActivity();
    }

    /**
     * Starts CategoryActivity with CLEAR_TOP, so an existing instance in the task is brought to
     * the front instead of stacking a new one.
     */
    public void killAllAndUploadHomeActivity() {
        Intent intent = new Intent(activity.getBaseContext(), CategoryActivity.class);
        // clear the activities above the home screen
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * The timer starts on the first reply even if that reply is null or has no status, so polling
     * still happens after an empty answer.
     */
    @Override
    public void onEndParsingResponse(HolidayFinalBookingResponseObject fmnObject) {
        if (!isRunning) {
            runTaskE();
        }
        isActive = false;

        // A null reply or an empty status leaves the screen and the stored response unchanged.
        if (fmnObject != null && !StringUtil.isNullOrEmpty(fmnObject.getStatus())) {

            holidayFinalBookingResponseObject = fmnObject;
            ticketStatus = getHolidayTicketStatus(fmnObject.getStatus());
            // Shows the raw enum name first; setTicketStatus then replaces it with a localized
            // string for every status except DEFAULT, which keeps this text.
            tvTicketStatus.setText(ticketStatus.toString());

            // The web e-ticket link is wired and shown only for CONFIRMED. It is never hidden
            // again, but a later CONFIRMED reply stops polling anyway.
            if (ticketStatus == EnumFactory.HOLIDAY_TICKET_STATUS.CONFIRMED) {
                tvHolidayWebETicket.setOnClickListener(new WebTicketOnClickListener(activity, activity.bookingRequestId));
                tvHolidayWebETicket.setVisibility(View.VISIBLE);
            }

            // Logs each parsed status, not only final ones, using the stored country code or 1 if
            // none is stored.
            TrackFinalBookingStatus trackFinalBookingStatus = new TrackFinalBookingStatus(fmnNumber, ticketStatus.name(), EnumFactory.ORDER_TYPE.HOLIDAYS_FLOW, PreferenceManagerHelper.getInt(this.activity, PreferenceKey.COUNTRY_CODE_BIT, 1));
            TrackingEventHandler.trackEvent(this.activity, trackFinalBookingStatus.getEvent_primary_tracker(), trackFinalBookingStatus.getEventMap());

            // The order of these calls does not matter among themselves, but all of them read
            // holidayFinalBookingResponseObject, which must be assigned above first.
            setTicketStatus();
            setPackageDetails();
            setGuestDetails();
            setHotelDetails();

        }
    }

    /**
     * Dismisses the dialog even when no timer exists. Cancelling a CountDownTimer also keeps its
     * onFinish from running.
     */
    private void cancelTimer() {
        dismissDialog();
        if (countDown != null) {
            countDown.cancel();
        }
    }

    /**
     * Updates the status label and, for final states, stops polling and fires the order-tracking
     * events built here.
     */
    private void setTicketStatus() {
        String wallet = PreferenceManagerHelper.getString(activity, PreferenceKey.PAYMENT_WALLET, "");
        // A missing start date defaults to 0 and becomes the epoch Date. A missing end date stays
        // null, because it is only built when the stored value is above 0.
        long from = PreferenceManagerHelper.getLong(this.activity, PreferenceKey.DATE_FROM_EVENT_TRACKER, 0L);
        Date dateFrom = new Date(from);
        long to = PreferenceManagerHelper.getLong(this.activity, PreferenceKey.DATE_TO_EVENT_TRACKER, 0L);
        Date dateTo = null;
        if (to > 0) dateTo = new Date(to);

        TrackChargedOrder chargedOrder = null;
        TrackConfirmOrder confirmOrder = null;
        TrackHolidayConfirmOrder holidayConfirmOrder = null;

        // orders that fail to build stay null
        try {
            chargedOrder = new TrackChargedOrder(
                    PreferenceManagerHelper.getString(this.activity, PreferenceKey.SOURCE_CITY_EVENT_TRACKER, ""),
                    PreferenceManagerHelper.getString(this.activity, PreferenceKey.DESTINATION_CITY_EVENT_TRACKER, ""),
                    dateFrom, dateTo, EnumFactory.PRODUCT_FLOW.VIAHOTELORDER.name(),
                    fmnNumber,"unavailable", wallet, "Via", false
            );
            confirmOrder = new TrackConfirmOrder(
                    PreferenceManagerHelper.getString(this.activity, PreferenceKey.SOURCE_CITY_EVENT_TRACKER, ""),
                    PreferenceManagerHelper.getString(this.activity, PreferenceKey.DESTINATION_CITY_EVENT_TRACKER, ""),
                    dateFrom, dateTo, EnumFactory.PRODUCT_FLOW.VIAHOTELORDER.name(), fmnNumber,"unavailable", wallet, false,
                    PreferenceManagerHelper.getInt(this.activity, PreferenceKey.COUNTRY_CODE_BIT, 1),
                    activity.mNetworkManager.getConnectionType(), activity.mNetworkManager.getNetworkOperator(),
                    UIUtilities.getCurrentLanguage(activity.getApplicationContext()),
                    UIUtilities.getAndroidOsVersion()
            );
            holidayConfirmOrder = new TrackHolidayConfirmOrder(
                    PreferenceManagerHelper.getString(this.activity, PreferenceKey.SOURCE_CITY_EVENT_TRACKER, ""),
                    PreferenceManagerHelper.getString(this.activity, PreferenceKey.DESTINATION_CITY_EVENT_TRACKER, ""),
                    dateFrom, dateTo, EnumFactory.PRODUCT_FLOW.VIAHOTELORDER.name(), fmnNumber, "unavailable", wallet, "Via", false
            );
        } catch (Exception ignored) {
        }

        // MANUAL, ABORTED, CANCELLED and CONFIRMED stop the timer and close the dialog. NEW,
        // TOCONFIRM, CHARGING, PROCESSING and CHARGED keep polling until the next reply or the
        // timer's end.
        switch (ticketStatus) {
            case NEW:
                tvTicketStatus.setText(this.activity.getResources().getString(R.string.ticket_not_confirmed));
                makeTicketInfoInvisible();
                break;
            case TOCONFIRM:
                tvTicketStatus.setText(this.activity.getResources().getString(R.string.bus_ticket_under_process));
                tvStatusInfo.setText(UIUtilities.fromHtml(this.activity.getString(R.string.holiday_to_confirm_message)));
                tvStatusInfo.setVisibility(View.VISIBLE);

                // TOCONFIRM and CONFIRMED both expose the share and rate-us options.
                this.activity.visibleShareAndRateUsOption();
                break;
            case MANUAL:
                if (isRunning) {
                    cancelTimer();
                }
                tvTicketStatus.setText(this.activity.getResources().getString(R.string.bus_ticket_under_process));
                tvStatusInfo.setText(UIUtilities.fromHtml(this.activity.getString(R.string.dont_worry_we_will_mail_message) + this.activity.getString(R.string.you_can_check_order_status)));
                tvStatusInfo.setVisibility(View.VISIBLE);

                try {
                    // Events fire in the order confirm, charged, holiday confirm. If confirmOrder
                    // is null, the first call throws and none of the three is sent.
                    TrackingEventHandler.trackEvent(this.activity, confirmOrder.getEvent_primary_tracker(), confirmOrder.getEventMap());
                    TrackingEventHandler.trackEvent(this.activity, chargedOrder.getEvent_primary_tracker(), chargedOrder.getEventMap());
                    TrackingEventHandler.trackEvent(this.activity, holidayConfirmOrder.getEvent_primary_tracker(), holidayConfirmOrder.getEventMap());
                } catch (Exception ignored) {
                }
                break;
            case ABORTED:
                if (isRunning) {
                    cancelTimer();
                }
                tvTicketStatus.setText(this.activity.getResources().getString(R.string.holiday_aborted_status));
                makeTicketInfoInvisible();
                break;
            case CANCELLED:
                if (isRunning) {
                    cancelTimer();
                }
                tvTicketStatus.setText(this.activity.getResources().getString(R.string.bus_ticket_cancled));
                makeTicketInfoInvisible();

                // On cancellation the payment details for this booking are also fetched, with
                // HolidayAbortFinalStatusFunction handling the result.
                new PaymentDetailListResponseListner(activity, fmnNumber, new HolidayAbortFinalStatusFunction(activity)).executeGetPaymentDetailRequest();

                break;
            case CONFIRMED:
                if (isRunning) {
                    cancelTimer();
                }
                tvTicketStatus.setText(this.activity.getResources().getString(R.string.ticket_confirmed));
                makeTicketInfoInvisible();

                this.activity.visibleShareAndRateUsOption();

                try {
                    TrackingEventHandler.trackEvent(this.activity, confirmOrder.getEvent_primary_tracker(), confirmOrder.getEventMap());
                    TrackingEventHandler.trackEvent(this.activity, chargedOrder.getEvent_primary_tracker(), chargedOrder.getEventMap());
                    TrackingEventHandler.trackEvent(this.activity, holidayConfirmOrder.getEvent_primary_tracker(), holidayConfirmOrder.getEventMap());
                    // Runs only if all three order events above went through without throwing.
                    EnhancedEcommerce.trackFinalBooking(activity);
                } catch (Exception ignored) {
                }
                break;
            case CHARGING:
                tvTicketStatus.setText(this.activity.getResources().getString(R.string.holiday_charging_status));
                makeTicketInfoInvisible();
                break;
            case PROCESSING:
            case CHARGED:
                tvTicketStatus.setText(this.activity.getResources().getString(R.string.holiday_charged_status));
                makeTicketInfoInvisible();
                break;
            // DEFAULT leaves both the status label and the info text exactly as set before.
            case DEFAULT:
                break;
            default:
                tvTicketStatus.setText(ticketStatus.toString());
                makeTicketInfoInvisible();
                break;
        }
    }

    /**
     * Clears the text as well as hiding it, so stale info from an earlier status does not come
     * back if the view is shown again.
     */
    private void makeTicketInfoInvisible() {
        tvStatusInfo.setText("");
        tvStatusInfo.setVisibility(View.GONE);
    }

    /**
     * Pairs cities with hotel names by index and needs both lists to be non-empty. The first pair
     * goes into the fixed label; the rest are inflated rows that reuse the room layout, with the
     * city in the number slot and the hotel in the guests slot.
     */
    private void setHotelDetails() {

        if (!ListUtil.isEmpty(holidayFinalBookingResponseObject.getCities()) && !ListUtil.isEmpty(holidayFinalBookingResponseObject.getHotelNames())) {

            llHotelNames.setVisibility(View.VISIBLE);

            tvHotelCity.setText(holidayFinalBookingResponseObject.getCities().get(0) + ":   " + holidayFinalBookingResponseObject.getHotelNames().get(0));

            // Extra rows stop at the shorter list. For example, with cities [Goa, Pune, Delhi] and
            // hotels [A, B], the label is "Goa:   A" and a single row "Pune: " / "B" is added,
            // while Delhi is dropped.
            if (holidayFinalBookingResponseObject.getCities().size() > 1 && holidayFinalBookingResponseObject.getHotelNames().size() > 1) {
                // Clears the rows from the previous poll so repeated replies do not duplicate
                // them. This only happens when both lists have more than one entry.
                llMoreHotels.removeAllViews();

                for (int i = 1; i < holidayFinalBookingResponseObject.getCities().size() && i < holidayFinalBookingResponseObject.getHotelNames().size(); i++) {

                    LayoutInflater inflater = (LayoutInflater) activity
                            .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
                    View view = inflater
                            .inflate(R.layout.hotel_room_layout, null);

                    TextView tvRoomNumber = (TextView) view.findViewById(R.id.tvRoomNumber);
                    tvRoomNumber.setText(holidayFinalBookingResponseObject.getCities().get(i) + ": ");
                    TextView tvRoomGuests = (TextView) view.findViewById(R.id.tvRoomGuests);
                    tvRoomGuests.setText(holidayFinalBookingResponseObject.getHotelNames().get(i));

                    llMoreHotels.addView(view);
                }
            }
        }
    }

    /**
     * Room 1 fills the fixed guest and room labels, and rooms 2 and up are inflated below. With 3
     * rooms, two rows are added, labelled with room_num for "2" and "3".
     */
    private void setGuestDetails() {
        if (!ListUtil.isEmpty(holidayFinalBookingResponseObject.getRooms())) {
            tvGuestNames.setText((holidayFinalBookingResponseObject.getRooms().get(0)).getGuestNamesForUi());
            tvRoomNum.setText(this.activity.getString(R.string.room_num, "1"));

            if (holidayFinalBookingResponseObject.getRooms().size() > 1) {
                // Removes the rows from earlier polls before adding them again, as in
                // setHotelDetails.
                llMoreRooms.removeAllViews();

                for (int i = 1; i < holidayFinalBookingResponseObject.getRooms().size(); i++) {

                    LayoutInflater inflater = (LayoutInflater) this.activity
                            .getSystemService(this.activity.LAYOUT_INFLATER_SERVICE);
                    View view = inflater
                            .inflate(R.layout.hotel_room_layout, null);

                    TextView tvRoomNumber = (TextView) view.findViewById(R.id.tvRoomNumber);
                    tvRoomNumber.setText(this.activity.getString(R.string.room_num, "" + (i + 1)));
                    TextView tvRoomGuests = (TextView) view.findViewById(R.id.tvRoomGuests);
                    tvRoomGuests.setText((holidayFinalBookingResponseObject.getRooms().get(i)).getGuestNamesForUi());
                    llMoreRooms.addView(view);
                }
            }
        }
    }

    /**
     * Fills the package summary. The days count is always one more than the nights, so a duration
     * of 4 passes "4" and "5" to total_nights_and_days.
     */
    private void setPackageDetails() {

        if (holidayFinalBookingResponseObject == null)
            return;

        tvPackageName.setText(holidayFinalBookingResponseObject.getPkgName());
        tvPackageDuration.setText(this.activity.getString(R.string.total_nights_and_days, holidayFinalBookingResponseObject.getDuration() + "", (holidayFinalBookingResponseObject.getDuration() + 1) + ""));
        tvDate.setText(holidayFinalBookingResponseObject.getCheckInDate() + " | " + holidayFinalBookingResponseObject.getCheckOutDate());

        String cities = "";
        String seperate = "";
        // The separator is empty for the first city and ", " afterwards, so [Goa, Pune] becomes
        // "Goa, Pune" with no leading comma.
        for (String city : holidayFinalBookingResponseObject.getCities()) {
            cities += seperate + city;
            seperate = ", ";
        }
        tvCity.setText(cities);

        // The count both picks the plural form and fills it in; the adult and child strings are
        // then joined with ", ".
        String adultStr = this.activity.getResources().getQuantityString(R.plurals.numberOfAdults, holidayFinalBookingResponseObject.getTotelAdult(), holidayFinalBookingResponseObject.getTotelAdult());
        String childStr = this.activity.getResources().getQuantityString(R.plurals.numberOfChild, holidayFinalBookingResponseObject.getTotelChild(), holidayFinalBookingResponseObject.getTotelChild());
        tvTravellers.setText(adultStr + ", " + childStr);
    }

    /**
     * Builds a plain-text message with the package name, countries with check-in, the date range,
     * and one line per traveller (title, first name, last name) across all rooms. It then hands
     * the message to ShareListner. It reads the stored response directly, so it must only be
     * reached after a status reply has been parsed.
     */
    public void shareTicketAction(int action) {
        StringBuilder message = new StringBuilder();
        message.append(holidayFinalBookingResponseObject.getPkgName() + "\n\n");
        message.append(holidayFinalBookingResponseObject.getCountries() + " - " + holidayFinalBookingResponseObject.getCheckInDate() + "\n");
        message.append(holidayFinalBookingResponseObject.getCheckInDate() + " | ");
        message.append(holidayFinalBookingResponseObject.getCheckOutDate() + "\n");
        message.append("Guests : " + "\n");
        for (GuestRoomDetails guestRoomDetails : holidayFinalBookingResponseObject.getRooms()) {
            for (Traveller traveller : guestRoomDetails.getTravellers()) {
                message.append(traveller.getTitle() + " " + traveller.getName() + " " + traveller.getLastName() + "\n");
            }
        }
        message.append("\n");

        String ticketUrl = "";
        // Only the B2C app adds the ticket link line and a URL built from the app's country bit
        // and the booking id. In other app types, ticketUrl stays empty and the message ends after
        // the guests.
        if (AppTypeController.isB2CApp(this.activity)) {
            message.append("Please find your ticket below: " + "\n\n");
            B2CIndiaApp b2CApp = (B2CIndiaApp) this.activity.getApplicationContext();
            ticketUrl = CountryWiseFeatureHandler.getTicketUrl(b2CApp.countryBit, fmnNumber);
        }
        ShareListner shareListner = new ShareListner(this.activity, message.toString() + ticketUrl + "\n\n", "Your ticket : " + fmnNumber);
        shareListner.share();
    }

    /**
     * Inner class, so it reads and changes the handler's dialog, status and views directly. It is
     * only stopped early by cancelTimer.
     */
    public class MyCountDownTimer extends CountDownTimer {

        private ViaBaseDefaultActivity activity;

        public MyCountDownTimer(long millisInFuture, long countDownInterval, ViaBaseDefaultActivity activity) {
            super(millisInFuture, countDownInterval);
            this.activity = activity;
        }

        /**
         * Reached only if no final status cancelled the timer within 45 seconds. It closes the
         * wait dialog and falls back to the not-confirmed text when no status was ever parsed.
         */
        @Override
        public void onFinish() {
            dismissDialog();
            setHolidayStatusText(ticketStatus == null ? null : ticketStatus.toString());
        }

        /**
         * A non-empty status only makes the label visible and keeps its current text. A null or
         * empty status replaces it with ticket_not_confirmed.
         */
        private void setHolidayStatusText(String status) {
            tvTicketStatus.setVisibility(View.VISIBLE);
            if (!StringUtil.isNullOrEmpty(status)) {
                return;
            } else {
                tvTicketStatus.setText(activity.getResources().getString(R.string.ticket_not_confirmed));
            }
        }

        /**
         * Each tick re-requests the status while no request is flagged as active, so results keep
         * arriving through onEndParsingResponse.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            if (!isActive) {
                pollHolidayStatus();
            }
        }
    }

}
