/*
 * Shows the legs of a multi-leg flight itinerary in a dialog before booking, or goes straight to
 * booking when there are fewer than two legs. The constructor keeps the itinerary and trip flags
 * and reads four airport names from preferences. init() builds the dialog title and buttons, and
 * uses the booking-confirmation layout as the body with the booking-only sections hidden.
 * populateFlightsData() adds one cell per leg to the onward or return container in that layout,
 * then fills the route headers through populateStaticLayout(). Both population methods use the
 * layout and route view fields that init() assigns, so init() must run first.
 */
package app.zenvivel.activity.flightsearchresult;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.flight.util.FlightSearchResultUtil;
import app.util.DateUtil;
import app.util.ListUtil;
import app.util.StringUtil;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.bookingConfirmation.BookingConfirmationHandlerBase;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.ShareListner;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;

import com.pelvevan.uapi.flight.common.FlightData;
import com.pelvevan.uapi.flight.common.MessageType;
import com.pelvevan.uapi.flight.search.SearchResultJourneyDetail;

public class ExpandFlightsHandler {

    private BaseDefaultActivity activity;
    private boolean isReturn;
    private SearchResultJourneyDetail itinerary;
    private boolean isInternational;
    private String onwardSourceName;
    private String onwardDestName;
    private String returnSourceName;
    private String returnDestName;
    private ContinueBookingButtonOnClickListener bookingButtonHandler;
    private String shareText;
    private View layout;

    public AlertDialog.Builder expansionBuilder;

    /**
     * isReturn and isInternational arrive as Boolean and are unboxed into primitive fields, so
     * passing null throws a NullPointerException. Each airport name falls back to an empty string
     * when its preference is absent.
     */
    public ExpandFlightsHandler(
            BaseDefaultActivity activity,
            SearchResultJourneyDetail itinerary,
            Boolean isReturn,
            Boolean isInternational, String shareText, ContinueBookingButtonOnClickListener bookingButtonHandler) {

        this.activity = activity;
        this.isReturn = isReturn;
        this.itinerary = itinerary;
        this.isInternational = isInternational;
        this.onwardSourceName = PreferenceManagerHelper.getString(activity, PreferenceKey.ONWARD_SOURCE_AIRPORT_NAME, "");
        this.onwardDestName = PreferenceManagerHelper.getString(activity, PreferenceKey.ONWARD_DESTINATION_AIRPORT_NAME, "");
        this.returnSourceName = PreferenceManagerHelper.getString(activity, PreferenceKey.RETURN_SOURCE_AIRPORT_NAME, "");
        this.returnDestName = PreferenceManagerHelper.getString(activity, PreferenceKey.RETURN_DESTINATION_AIRPORT_NAME, "");

        this.bookingButtonHandler = bookingButtonHandler;
        this.shareText = shareText;

        this.expansionBuilder = new AlertDialog.Builder(activity);
    }

    public void init() {
        // An itinerary with zero or one leg gets no details dialog. The continue-booking action
        // runs at once, the same action the dialog's positive button triggers.
        if (this.itinerary.getFlightDataList().size() < 2) {
            bookingButtonHandler.loadTravelInformationActivity();
            return;
        }

        LayoutInflater inflaterTitle = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View titleLayout = inflaterTitle.inflate(R.layout.review_itinerary_dialog_title, null);
        ((TextView) titleLayout.findViewById(R.id.tvDialogTitle)).setText(app.via.library.R.string.flight_details);
        IconTextView ivDialogIcon = (IconTextView) titleLayout.findViewById(R.id.ivDialogIcon);
        ivDialogIcon.setVisibility(View.VISIBLE);
        ivDialogIcon.setIconText(app.via.library.R.string.icon_share);

        // Tapping the share icon in the title passes the shareText given to the constructor to
        // ShareListner, with the label "Flight details".
        ivDialogIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareListner(activity, shareText, "Flight details").share();
            }
        });

        expansionBuilder.setCancelable(true);

        expansionBuilder.setPositiveButton(R.string.continue_booking, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                bookingButtonHandler.loadTravelInformationActivity();
            }
        });

        // A null listener leaves the button with the dialog's default behaviour, which is to
        // dismiss it.
        expansionBuilder.setNegativeButton(app.via.library.R.string.close, null);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The onward/return divider is made visible here and set back to invisible below for
        // one-way trips.
        layout = inflater.inflate(R.layout.activity_flight_booking_confirmation, null);
        layout.findViewById(R.id.viewOnwardAndReturnFlightDivider).setVisibility(View.VISIBLE);

        // These views are kept in fields because populateStaticLayout() fills them at the end of
        // populateFlightsData(). They must be looked up before that call, or it fails on null
        // fields.
        onwardRouteDestination = (IconTextView) layout.findViewById(R.id.tvOnwardRouteDestination);
        returnRouteDestination = (IconTextView) layout.findViewById(R.id.tvReturnRouteDestination);
        tvRturnJournery = layout.findViewById(R.id.tvRturnJournery);
        tvRturnJournerytriangle = layout.findViewById(R.id.tvRturnJournerytriangle);

        // hide these views.
        if (!isReturn) {
            layout.findViewById(R.id.returnFlightInformationLayout).setVisibility(View.GONE);
            layout.findViewById(R.id.viewOnwardAndReturnFlightDivider).setVisibility(View.INVISIBLE);
        }

        // These are booking-flow sections (toolbar, fare breakup, insurance, traveller details,
        // deal flag, buttons), hidden so only the flight legs remain.
        layout.findViewById(R.id.iToolBar).setVisibility(View.GONE);
        layout.findViewById(R.id.fareBreakupLinearLayout).setVisibility(View.GONE);
        layout.findViewById(R.id.llTravellerInsurance).setVisibility(View.GONE);
        layout.findViewById(R.id.llTravellerInformation).setVisibility(View.GONE);
        layout.findViewById(R.id.dealFlag).setVisibility(View.GONE);
        layout.findViewById(R.id.llButtonLayout).setVisibility(View.GONE);
        layout.findViewById(R.id.llBookButton).setVisibility(View.GONE);
        // Must run after layout is inflated, because each leg cell is added to containers found
        // inside it.
        populateFlightsData(itinerary);

        expansionBuilder.setCustomTitle(titleLayout);

        expansionBuilder.setView(layout);

        UIUtilities.showDialogWithGreenDivider(activity, expansionBuilder);
    }

    IconTextView onwardRouteDestination;
    IconTextView returnRouteDestination;
    View tvRturnJournery;
    View tvRturnJournerytriangle;

    /**
     * Sets the onward header to the source name, a fixed separator character and the destination
     * name. For return trips it also shows the return header and its two companion views and fills
     * them the same way.
     */
    void populateStaticLayout() {
        String onwardRoute = onwardSourceName + " \ue622 " + onwardDestName;

        onwardRouteDestination.setTextSize(15.0F);
        onwardRouteDestination.setText(onwardRoute);

        if (isReturn) {
            String returnRoute = returnSourceName + " \ue622 " + returnDestName;
            returnRouteDestination.setVisibility(View.VISIBLE);
            tvRturnJournery.setVisibility(View.VISIBLE);
            tvRturnJournerytriangle.setVisibility(View.VISIBLE);

            returnRouteDestination.setTextSize(15.0F);
            returnRouteDestination.setText(returnRoute);
        }
    }

    /**
     * Returns without adding anything when the itinerary or its flight list is empty. Each leg
     * gets a freshly inflated cell that is appended to a container in layout, so calling this
     * twice on the same layout lists every leg twice.
     */
    public void populateFlightsData(SearchResultJourneyDetail itinerary) {
        if (itinerary == null || ListUtil.isEmpty(itinerary.getFlightDataList())) {
            return;
        }
        int size = itinerary.getFlightDataList().size();
        for (int index = 0; index < size; index++) {
            FlightData data = itinerary.getFlightDataList().get(index);
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            final View cell = inflater.inflate(R.layout.activity_component_flight_detail_booking_confirmation, null);

            // Built before the carrier-code check below, so a leg with an empty code still shows
            // its flight number after a leading space.
            String flightDetail = data.getCarrier().getCode() + " " + data.getFlightNumber();

            // The logo is requested only for a non-empty carrier code. The country code preference
            // defaults to 0 when unset and goes into the icon URL.
            if (!StringUtil.isNullOrEmpty(data.getCarrier().getCode())) {
                int countryCode = PreferenceManagerHelper.getInt(activity,
                        PreferenceKey.COUNTRY_CODE_BIT, 0);
                UIUtilities.setImageUsingGlide(HttpLinks.getFlightIconUrl(data.getCarrier().getCode(), countryCode),
                        (ImageView) cell.findViewById(R.id.ivFlightLogo));
            }

            ((TextView) cell.findViewById(R.id.tvFlightNumberBC)).setText(flightDetail);
            ((TextView) cell.findViewById(R.id.tvFlightNameBC)).setText(data.getCarrier().getName());
            ((TextView) cell.findViewById(R.id.tvSourceBC)).setText(data.getDepartureDetail().getCode());
            ((TextView) cell.findViewById(R.id.tvDepartureTimeDateBC)).setText(DateUtil.formattedTimeString(data
                    .getDepartureDetail().getTime()));
            ((TextView) cell.findViewById(R.id.tvDepartureDateBC)).setText(DateUtil.getDateStringFromTimeStamp(data
                    .getDepartureDetail().getTime(), "EEE, dd MMM"));
            ((TextView) cell.findViewById(R.id.tvArrivalDateBC)).setText(DateUtil.getDateStringFromTimeStamp(data
                    .getArrivalDetail().getTime(), "EEE, dd MMM"));

            ((TextView) cell.findViewById(R.id.tvTimingsBC)).setText(DateUtil.getDurationString((int) data
                    .getFlightTime()));
            ((TextView) cell.findViewById(R.id.tvDurationBC)).setText(DateUtil.getDurationString((int) data
                    .getFlightTime()));
            ((TextView) cell.findViewById(R.id.tvArrivalTimeDateBC)).setText(DateUtil.formattedTimeString(data
                    .getArrivalDetail().getTime()));
            ((TextView) cell.findViewById(R.id.tvDestinationBC)).setText(data.getArrivalDetail().getCode());
            ((TextView) cell.findViewById(R.id.tvSourceFullName)).setText(data.getDepartureDetail().getName());
            ((TextView) cell.findViewById(R.id.tvDestinationNameFull)).setText(data.getArrivalDetail().getName());

            // The container is chosen per leg by FlightSearchResultUtil.isReturn on the leg
            // itself, not by the isReturn field.
            LinearLayout container;
            if (!FlightSearchResultUtil.isReturn(data)) {
                container = (LinearLayout) layout.findViewById(R.id.onwardFlightInformationLinearLayout);
            } else {
                container = (LinearLayout) layout.findViewById(R.id.returnFlightInformationLayout);
            }
            container.addView(cell);

            // Only layover legs get a transit-time entry, drawn into this leg's cell by the shared
            // booking-confirmation helper.
            if (data.isLayover()) {
                BookingConfirmationHandlerBase.getTransitTime(activity, cell, data.getLayoverTime());
            }

            // A hand-baggage-only leg shows that notice in place of the operated-by note. The
            // operated-by note comes from the whole itinerary, so every leg without the flag shows
            // the same text. The flag is a nullable Boolean, hence the null check before unboxing.
            String message = "";
            TextView tvWarning = (TextView) cell.findViewById(R.id.tvWarning);
            if (data.getIsOnlyHandbaggage() != null && data.getIsOnlyHandbaggage()) {
                message = activity.getString(app.via.library.R.string.only_hand_baggage);
            } else if (!StringUtil.isNullOrEmpty(itinerary.getMessageOfType(MessageType.OPERATED_BY))) {
                message = itinerary.getMessageOfType(MessageType.OPERATED_BY);
            }

            // Without a message, the warning views keep the visibility set in the cell layout.
            if (!StringUtil.isNullOrEmpty(message)) {
                View tvFlightWarning = cell.findViewById(R.id.tvFlightWarning);
                tvFlightWarning.setVisibility(View.VISIBLE);
                tvWarning.setVisibility(View.VISIBLE);
                tvWarning.setText(message);
            }

            // The refundable label is hidden on every leg in this dialog.
            TextView tvFlightRefundable = (TextView) cell.findViewById(R.id.tvFlightRefundable);
            tvFlightRefundable.setVisibility(View.GONE);

            TextView tvSourceTerminal = (TextView) cell.findViewById(R.id.tvSourceTerminal);
            // Each terminal label is shown only when its terminal value is non-empty, formatted
            // through the terminal string resource.
            if (!StringUtil.isNullOrEmpty(data.getDepartureDetail().getTerminal())) {
                tvSourceTerminal.setVisibility(View.VISIBLE);
                tvSourceTerminal.setText(activity.getString(R.string.terminal,
                        data.getDepartureDetail().getTerminal()));
            }

            TextView tvDestinationTerminal = (TextView) cell.findViewById(R.id.tvDestinationTerminal);
            if (!StringUtil.isNullOrEmpty(data.getArrivalDetail().getTerminal())) {
                tvDestinationTerminal.setVisibility(View.VISIBLE);
                tvDestinationTerminal.setText(activity.getString(R.string.terminal,
                        data.getArrivalDetail().getTerminal()));
            }
        }

        // Route headers are filled once per call, after all legs, using the view fields set in
        // init().
        populateStaticLayout();
    }
}
