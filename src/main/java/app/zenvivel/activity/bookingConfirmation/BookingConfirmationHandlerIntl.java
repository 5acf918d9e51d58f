/*
 * Builds the flight section of the booking confirmation screen. populateFlightsData clears the
 * onward and return containers and inflates one row per FlightData through getFlightsView. It
 * sends each row to the onward or return container according to FlightSearchResultUtil.isReturn,
 * and adds transit time under rows that have a layover. After the rows, it fills the route header
 * from stored airport names, then fills pricing and promo from the activity's apResponse. The
 * review response is kept in a field because getFlightsView reads it for fare rules.
 * BookingConfirmationViewHolder looks up each child view of one inflated row once.
 */
package app.zenvivel.activity.bookingConfirmation;

import android.content.Context;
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
import app.zenvivel.activity.flightsearchresult.FareRuleHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;

import com.pelvevan.uapi.flight.common.EquipmentType;
import com.pelvevan.uapi.flight.common.FlightData;
import com.pelvevan.uapi.flight.common.MessageInfo;
import com.pelvevan.uapi.flight.common.MessageType;
import com.pelvevan.uapi.flight.review.FlightReviewResponse;
import com.pelvevan.uapi.flight.search.FareRules;

import java.util.ArrayList;
import java.util.List;

public class BookingConfirmationHandlerIntl extends BookingConfirmationHandlerBase {
    public BookingConfirmationHandlerIntl(BookingConfirmationActivity mActivity, BookingConfirmationHandler bookingConfirmationHandler) {
        super(mActivity, bookingConfirmationHandler);
    }

   /**
    * Set by populateFlightsData before any row is built; getFlightsView passes this field, not a
    * parameter, to populateFareRule, so it is null if getFlightsView runs first.
    */
   private FlightReviewResponse flightReviewResponse;

    void populateStaticLayout() {
        // Both names default to an empty string, so a missing preference leaves a header holding
        // only the separator and whichever name was stored.
        String onwardSourceAirportName = PreferenceManagerHelper.getString(activity, PreferenceKey.ONWARD_SOURCE_AIRPORT_NAME, "");
        String onwardDestinationAirportName = PreferenceManagerHelper.getString(activity, PreferenceKey.ONWARD_DESTINATION_AIRPORT_NAME, "");
        String onwardInfo = onwardSourceAirportName + " \ue622 " + onwardDestinationAirportName;
        activity.binding.tvOnwardRouteDestination.setText(onwardInfo);

        // The return header reuses the onward names in swapped order rather than reading separate
        // return preferences.
        String returnInfo = onwardDestinationAirportName + " \ue622 " + onwardSourceAirportName;
        IconTextView tvRetrunRouteDestination = activity.binding.tvReturnRouteDestination;

        // Return views are only ever made visible here and never hidden, so a one-way trip relies
        // on their layout default visibility.
        if (activity.isReturn == true) {
            activity.binding.tvRturnJournery.setVisibility(View.VISIBLE);
            activity.binding.tvRturnJournerytriangle.setVisibility(View.VISIBLE);
            tvRetrunRouteDestination.setText(returnInfo);
            tvRetrunRouteDestination.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Populate the Flight information
     */
    @Override
    public void populateFlightsData(FlightReviewResponse flightReviewResponse) {
        // A null response or an empty flight list returns before the containers are cleared, so
        // rows from an earlier call stay on screen.
        if(flightReviewResponse == null || ListUtil.isEmpty(flightReviewResponse.getFlightDetails())) return;
        ((LinearLayout) activity.findViewById(R.id.onwardFlightInformationLinearLayout)).removeAllViews();
        ((LinearLayout) activity.findViewById(R.id.returnFlightInformationLayout)).removeAllViews();

        // Assigned before the loop because getFlightsView reads this field when it fills fare
        // rules.
        this.flightReviewResponse = flightReviewResponse;
        List<FlightData> flightDataList = flightReviewResponse.getFlightDetails();
        int size = flightDataList.size();
        for (int i = 0; i < size; i++) {
            FlightData flData = flightDataList.get(i);
            LinearLayout containerLayout;

            if (!FlightSearchResultUtil.isReturn(flData)) {
                containerLayout = activity.binding.onwardFlightInformationLinearLayout;
            } else {
                containerLayout = activity.binding.returnFlightInformationLayout;
            }
            // The loop index becomes depatureIndex, and only index 0 gets fare-rule handling, so
            // only the first flight in the list shows the refundable and fare-rule labels.
            View flightView = getFlightsView(flData, flightReviewResponse.getMessageInfo(), i);
            containerLayout.addView(flightView);
            // getTransitTime runs after addView and receives the row view, so layover time is
            // shown against the segment that has the layover.
            if (flData.isLayover()) {
                getTransitTime(activity, flightView, flData.getLayoverTime());
            }
        }

        populateStaticLayout();
        // Pricing and promo read activity.apResponse rather than the parameter, so the activity's
        // response must already be set, as the reprice and promo handlers do before refreshing.
        populatePricing(activity.apResponse.getFares());
        populatePromoLayout(activity.apResponse);
    }

    @Override
    public View getFlightsView(FlightData flightData, ArrayList<MessageInfo> mMessageInfoList, int depatureIndex) {
        // Inflated without a parent; the caller attaches the row with addView.
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.activity_component_flight_detail_booking_confirmation, null);
        // Stays FP-NA unless this is index 0 with a cached onward rule whose refundability is
        // known; it is appended to the flight number for the UI tracker, giving for example "AB
        // 123 NRF".
        String fareRuleFlag = "FP-NA";
        String flightNumber = flightData.getCarrier().getCode() + " " + flightData.getFlightNumber();

        BookingConfirmationViewHolder viewHolder = new BookingConfirmationViewHolder(v);

        // A logo URL is requested only for a non-empty carrier code, built with the stored
        // country-code value, which defaults to 0.
        if (!StringUtil.isNullOrEmpty(flightData.getCarrier().getCode())) {
            String url = HttpLinks.getFlightIconUrl(flightData.getCarrier().getCode(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0));

            UIUtilities.setImageUsingGlide(url, viewHolder.imgView);
        }
        // Bus, train and yacht show a glyph in imgViewIcon instead of the logo image; any other
        // equipment type, or none at all, shows the logo.
        if (flightData.getEquipmentType() != null) {
            viewHolder.imgViewIcon.setVisibility(View.VISIBLE);
            viewHolder.imgView.setVisibility(View.GONE);
            if (flightData.getEquipmentType() == EquipmentType.BUS) {
                viewHolder.imgViewIcon.setText(activity.getString(R.string.icon_bus));
            } else if (flightData.getEquipmentType() == EquipmentType.TRAIN) {
                viewHolder.imgViewIcon.setText(activity.getString(R.string.icon_train));
            } else if (flightData.getEquipmentType() == EquipmentType.YACHT) {
                viewHolder.imgViewIcon.setText(activity.getString(R.string.icon_yacht));
            } else {
                viewHolder.imgViewIcon.setVisibility(View.GONE);
                viewHolder.imgView.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.imgViewIcon.setVisibility(View.GONE);
            viewHolder.imgView.setVisibility(View.VISIBLE);
        }
        viewHolder.tvFlightWarning.setVisibility(View.VISIBLE);
        viewHolder.tvFlightNumberBC.setText(flightNumber);
        // The warning text is reset to empty, and its visibility is only ever switched on below,
        // so with no message it keeps its layout default.
        viewHolder.tvWarning.setText("");

        // A GENERAL message for this flight's key takes priority; the OPERATED_BY message is used
        // only when no general message exists.
        String generalWarning = FlightSearchResultUtil.getMessage(mMessageInfoList, MessageType.GENERAL, flightData.getKey());

        if (StringUtil.isNullOrEmpty(generalWarning)) {
            generalWarning = FlightSearchResultUtil.getMessage(mMessageInfoList, MessageType.OPERATED_BY, flightData.getKey());
        }
        if (!StringUtil.isNullOrEmpty(generalWarning)) {
            viewHolder.tvWarning.setVisibility(View.VISIBLE);
            viewHolder.tvWarning.setText(generalWarning);
        }

        if(depatureIndex == 0) {
            FareRuleHandler fareRuleHandler = new FareRuleHandler(activity);
            FareRules flightRule = fareRuleHandler.getFlightRule("ONWARD");

            if (flightRule != null) {
                populateFareRule(flightRule, flightReviewResponse, viewHolder.tvFareRules, viewHolder.tvFlightRefundable, false);
                // isRefundable is tri-state: true gives RF, false gives NRF, and null gives FP-NA.
                fareRuleFlag = FlightSearchResultUtil.isRefundable(flightRule) != null ? (FlightSearchResultUtil.isRefundable(flightRule) == true) ? "RF" : "NRF" : "FP-NA";
           } else {
                // With no cached onward rule, the label becomes a tap target that fetches fare
                // rules for the stored itinerary key on demand.
                viewHolder.tvFareRules.setText(R.string.fare_rule);
                viewHolder.tvFareRules.setVisibility(View.VISIBLE);
                viewHolder.tvFareRules.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This handler is built with false as a second argument and executed with
                        // the stored itinerary key for the ONWARD leg.
                        FareRuleHandler  fareRuleHandler = new FareRuleHandler(activity,false);
                        fareRuleHandler.execute(PreferenceManagerHelper.getString(activity, PreferenceKey.ITIN_KEY, ""),"ONWARD");
                    }
                });
            }
        }

        String fareRuleARuleBRule = flightNumber + " " +fareRuleFlag;
        activity.addToUITracker(fareRuleARuleBRule);

        // setPadding takes raw pixel values, so this spacing does not scale with screen density.
        viewHolder.tvFlightRefundable.setPadding(20, 5, 20, 5);
        viewHolder.tvFareRules.setPadding(20, 5, 20, 5);

        viewHolder.tvFlightNameBC.setText(flightData.getCarrier().getName());
        viewHolder.tvSourceFullName.setText(flightData.getDepartureDetail().getName());
        viewHolder.tvDestinationNameFull.setText(flightData.getArrivalDetail().getName());

        viewHolder.tvSourceBC.setText("(" + flightData.getDepartureDetail().getCode() + ") ");
        viewHolder.tvDepartureTimeDateBC.setText(DateUtil.formattedTimeString(flightData.getDepartureDetail().getTime()));
        // The departure time and then the departure date are added to the UI tracker after the
        // flight-number entry, keeping that order per row.
        activity.addToUITracker(DateUtil.formattedTimeString(flightData.getDepartureDetail().getTime()));
        viewHolder.tvDepartureDateBC.setText(DateUtil.getDateStringFromTimeStamp(flightData.getDepartureDetail().getTime(), "EEE, dd MMM"));
        activity.addToUITracker(DateUtil.getDateStringFromTimeStamp(flightData.getDepartureDetail().getTime(), "EEE, dd MMM"));
        viewHolder.tvArrivalDateBC.setText(DateUtil.getDateStringFromTimeStamp(flightData.getArrivalDetail().getTime(), "EEE, dd MMM"));
        // tvTimingsBC and tvDurationBC both show the same flight time, cast to int before it is
        // formatted.
        viewHolder.tvTimingsBC.setText(DateUtil.getDurationString((int) flightData.getFlightTime()));
        viewHolder.tvDurationBC.setText(DateUtil.getDurationString((int) flightData.getFlightTime()));
        viewHolder.tvArrivalTimeDateBC.setText(DateUtil.formattedTimeString(flightData.getArrivalDetail().getTime()));
        viewHolder.tvDestinationBC.setText(" (" + flightData.getArrivalDetail().getCode() + ")");

        // The stops text is the plural string for the stop count followed directly by the stop
        // airport codes; with zero stops the view keeps its layout visibility.
        if (flightData.getNoOfStops() > 0) {
            viewHolder.tvStops.setVisibility(View.VISIBLE);
            viewHolder.tvStops.setText(activity.getResources().getQuantityString(R.plurals.number_of_stops, flightData.getNoOfStops(), flightData.getNoOfStops()) + flightData.getNoOfStopsWithAirportCode());
        }

        // Terminal labels appear only for a non-empty terminal, formatted through the terminal
        // string resource.
        if (!StringUtil.isNullOrEmpty(flightData.getDepartureDetail().getTerminal())) {
            viewHolder.tvSourceTerminal.setVisibility(View.VISIBLE);
            viewHolder.tvSourceTerminal.setText(activity.getString(R.string.terminal, flightData.getDepartureDetail().getTerminal()));
        }
        if (!StringUtil.isNullOrEmpty(flightData.getArrivalDetail().getTerminal())) {
            viewHolder.tvDestinationTerminal.setVisibility(View.VISIBLE);
            viewHolder.tvDestinationTerminal.setText(activity.getString(R.string.terminal, flightData.getArrivalDetail().getTerminal()));
        }
        return v;
    }

    /**
     * Design Pattern - View Holder Pattern
     */

    class BookingConfirmationViewHolder {
        ImageView imgView;
        IconTextView imgViewIcon;
        View tvFlightWarning;
        TextView tvFlightNumberBC, tvFlightRefundable, tvWarning;

        TextView tvFlightNameBC, tvSourceFullName, tvDestinationNameFull;
        TextView tvSourceBC, tvDepartureTimeDateBC, tvDepartureDateBC;
        TextView tvArrivalDateBC, tvTimingsBC, tvDurationBC, tvArrivalTimeDateBC;
        TextView tvDestinationBC,tvStops,tvSourceTerminal,tvDestinationTerminal,tvFareRules;

        public BookingConfirmationViewHolder(View view) {
            bindViewById(view);
        }

        /**
         * Each cast assumes the view with that id in the inflated layout has the listed type; a
         * mismatch throws ClassCastException while the holder is being built.
         */
        private void bindViewById(View view) {
            imgView = (ImageView) view.findViewById(R.id.ivFlightLogo);
            imgViewIcon = (IconTextView) view.findViewById(R.id.ivFlightLogoIcon);
            tvFlightWarning = (View) view.findViewById(R.id.tvFlightWarning);
            tvFlightNumberBC = (TextView) view.findViewById(R.id.tvFlightNumberBC);
            tvWarning = (TextView) view.findViewById(R.id.tvWarning);
            tvFlightRefundable = (TextView) view.findViewById(R.id.tvFlightRefundable);
            tvFlightNameBC = (TextView) view.findViewById(R.id.tvFlightNameBC);
            tvSourceFullName = (TextView) view.findViewById(R.id.tvSourceFullName);
            tvDestinationNameFull = (TextView) view.findViewById(R.id.tvDestinationNameFull);
            tvSourceBC = (TextView) view.findViewById(R.id.tvSourceBC);
            tvDepartureTimeDateBC = (TextView) view.findViewById(R.id.tvDepartureTimeDateBC);
            tvDepartureDateBC = (TextView) view.findViewById(R.id.tvDepartureDateBC);
            tvArrivalDateBC = (TextView) view.findViewById(R.id.tvArrivalDateBC);
            tvTimingsBC = (TextView) view.findViewById(R.id.tvTimingsBC);
            tvDurationBC = (TextView) view.findViewById(R.id.tvDurationBC);
            tvArrivalTimeDateBC = (TextView) view.findViewById(R.id.tvArrivalTimeDateBC);
            tvDestinationBC = (TextView) view.findViewById(R.id.tvDestinationBC);
            tvStops = (TextView) view.findViewById(R.id.tvStops);
            tvSourceTerminal = (TextView) view.findViewById(R.id.tvSourceTerminal);
            tvDestinationTerminal = (TextView) view.findViewById(R.id.tvDestinationTerminal);
            tvFareRules = (TextView) view.findViewById(R.id.tvFareRule);
        }
    }

}
