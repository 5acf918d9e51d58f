/*
 * Fills the booking-details screen from an OrderDetail by finding views by id in the host
 * activity. The sections are filled in a fixed order: itinerary segments, then passengers, then
 * the fare breakup, then extra info rows. Each section clears its container before adding rows, so
 * running it again replaces the rows instead of adding duplicates. The header airport codes are
 * kept in fields that are set while the flight section is filled.
 */
package app.zenvivel.activity.finalbooking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.util.DateUtil;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.flight.book.PaxSegmentBookingDetail;
import com.pelvevan.uapi.flight.common.ConsolidatedFareType;
import com.pelvevan.uapi.flight.common.FareType;
import com.pelvevan.uapi.flight.common.FareValue;
import com.pelvevan.uapi.flight.common.FlightData;
import com.pelvevan.uapi.flight.order.BookedFlightTravellerData;
import com.pelvevan.uapi.order.NewBaseOrderItemData;
import com.pelvevan.uapi.order.OrderDetail;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisplayItineraryHandler {

    private TextView tvSrcCode;
    private TextView tvDestCode;
    /**
     * This is the order that every inflate method reads. None of those methods changes it.
     */
    private OrderDetail absResponse;
    /**
     * Each view id used here must exist in this activity's current layout, or findViewById returns
     * null.
     */
    private BaseDefaultActivity activity;

    public DisplayItineraryHandler(BaseDefaultActivity activity, OrderDetail absResponse) {
        this.activity = activity;
        this.absResponse = absResponse;
    }

    /**
     * The four sections are filled only when there is at least one flight. Otherwise a snackbar
     * shows the call_customer_care string and the screen is left as it is.
     */
    public void displayItineraryInformation() {
        if (absResponse.getItemsData() != null && !ListUtil.isEmpty(absResponse.getItemsData().getFlights())) {
            inflateFlightsDetails();
            inflatePassengerDetails();
            inflatePricing();
            inflateExtraInfo();
        } else {
            UIUtilities.showSnackBar(activity, activity.getString(R.string.call_customer_care));
        }

    }

    private void inflateExtraInfo() {

        // HashMap doesn't keep insertion order, so the two rows may appear in either order.
        Map<String, String> ticketInformationMapForUi = new HashMap<>();
        try {
            // Any exception in this chain, such as a null payment detail, is caught, and the
            // virtual account row is simply left out.
            String refferencdId = absResponse.getPaymentDetail().getPaymentHandlerInfo().getReference();

            // The reference is shown only when it is non-empty and differs, ignoring case, from
            // the order's own reference id. This avoids printing the same number twice.
            if (!StringUtil.isNullOrEmpty(refferencdId) && !refferencdId.equalsIgnoreCase(absResponse.getReferenceId())) {
                ticketInformationMapForUi.put("Virtual Account Number", refferencdId);
            }
        } catch (Exception e) {

        }

        // This is guarded separately, so a missing time limit drops only that row and doesn't
        // affect the account row above.
        try {
            String date = DateUtil.getDateAndTimeFromMilli(absResponse.getItemsData().getTimelimit().getTimeInMillis());
            if (!StringUtil.isNullOrEmpty(date)) {
                ticketInformationMapForUi.put("Time Limit", date);
            }

        } catch (Exception e) {

        }
        LinearLayout infoLayout = activity.findViewById(R.id.llExtraBookingInfo);
        infoLayout.removeAllViews();

        for (Map.Entry<String, String> info : ticketInformationMapForUi.entrySet()) {

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            // Each row reuses the fare breakup row layout, with the label in the title view and
            // the value in the amount view.
            View view = inflater.inflate(R.layout.fare_break_up_layout, null);
            TextView tvFareTitle = view.findViewById(R.id.tvFareTitle);
            tvFareTitle.setText(info.getKey());
            TextView tvFareAmount = view.findViewById(R.id.tvFareAmount);
            tvFareAmount.setText(info.getValue());
            infoLayout.addView(view);

        }

    }

    private void inflatePricing() {
        // The section stays hidden unless the payment detail has at least one fare entry.
        if (this.absResponse.getPaymentDetail() == null)
            return;
        if (this.absResponse.getPaymentDetail().getFareDetails() == null || this.absResponse.getPaymentDetail().getFareDetails().isEmpty())
            return;
        // The total comes from the order, not from the fare map. The pricing layout is made
        // visible only when a total exists.
        FareValue finalFare = this.absResponse.getTotalFare();
        if(finalFare != null) {
            activity.findViewById(R.id.pricingLayout).setVisibility(View.VISIBLE);
            // Prices are formatted with the activity's currency and the stored country code bit,
            // which defaults to 0.
            UIUtilities.setText(activity, Util.formatPrice(finalFare.getAmount().doubleValue(), activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)), R.id.tvTotalPrice);
        }

        if(this.absResponse.getPaymentDetail() != null) {
            Map<String, FareValue> fareDetails = this.absResponse.getPaymentDetail().getFareDetails();
            if (fareDetails != null) {
                LinearLayout fareBreakupLayout = activity.findViewById(R.id.fareBreakUpLayout);
                fareBreakupLayout.removeAllViews();
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.fare_break_up_ticket_layout, null);
                TextView tvFareTitle = view.findViewById(R.id.tvFareTitle);
                tvFareTitle.setText(StringUtil.capitalizeEveryWord(ConsolidatedFareType.BASE_FARE.name(), "_"));
                TextView tvFareAmount = view.findViewById(R.id.tvFareAmount);
                // The base fare row is added first so it heads the breakup, and the loop skips it.
                // The row is added only when fareDetails has a BASE_FARE entry.
                FareValue baseFare = fareDetails.get(ConsolidatedFareType.BASE_FARE.name());
                if (baseFare != null) {
                    tvFareAmount.setText(Util.formatPrice(baseFare.getAmount() + "", activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
                    fareBreakupLayout.addView(view);
                }
                for (Map.Entry<String, FareValue> fare : fareDetails.entrySet()) {
                    // This loop adds every other fare except TOTAL, BASE_FARE and NTA. It also
                    // skips any fare whose amount is zero, so only nonzero surcharges appear.
                    if (!fare.getKey().equals(ConsolidatedFareType.TOTAL.name()) && !fare.getKey().equals(ConsolidatedFareType.BASE_FARE.name()) && !fare.getKey().equals(FareType.NTA.name()) && fare.getValue().getAmount().doubleValue() != 0.0) {
                        view = inflater.inflate(R.layout.fare_break_up_ticket_layout, null);
                        tvFareTitle = view.findViewById(R.id.tvFareTitle);
                        tvFareTitle.setText(StringUtil.capitalizeEveryWord(fare.getKey().toString(), "_"));
                        tvFareAmount = view.findViewById(R.id.tvFareAmount);
                        tvFareAmount.setText(Util.formatPrice(fare.getValue().getAmount() + "", activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
                        fareBreakupLayout.addView(view);
                    }
                }
            }
            // The NTA figure goes in its own layout, which becomes visible only when the fare map
            // has an NTA entry.
            FareValue nta = this.absResponse.getPaymentDetail().getFareDetails().get(FareType.NTA.name());
            if (nta != null) {
                activity.findViewById(R.id.ntaPricingLayout).setVisibility(View.VISIBLE);
                UIUtilities.setText(activity, Util.formatPrice(nta.getAmount().doubleValue(), activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)), R.id.tvntaPrice);
            }
        }
    }

    /**
     * Exits early when there are no travellers. This leaves any earlier passenger views in place.
     */
    private void inflatePassengerDetails() {
        NewBaseOrderItemData orderItemsData = this.absResponse.getItemsData();
        if (orderItemsData == null || orderItemsData.getTravellerDataList() == null || ListUtil.isEmpty(orderItemsData.getTravellerDataList()))
            return;
        List<BookedFlightTravellerData> passengers = orderItemsData.getTravellerDataList();
        LinearLayout passengersLayout = activity.findViewById(R.id.passengersLayout);
        if (passengersLayout.getChildCount() > 0)
            passengersLayout.removeAllViews();
        // One view per traveller is added, in list order.
        for (BookedFlightTravellerData passenger : passengers) {
            View view = getPassengersView(passenger);
            passengersLayout.addView(view);
        }

    }

    /**
     * Builds one passenger row that shows the name and the traveller's PNRs across segments,
     * joined by commas.
     */
    private View getPassengersView(BookedFlightTravellerData passenger) {
        String pnrString = "";
        String comma = "";
        for (Map.Entry<Integer, PaxSegmentBookingDetail> tickets : passenger.getSegmentBookingDetails().entrySet()) {
            // A PNR is added only when its text isn't already in the joined string. Segments with
            // PNRs AB12, AB12 and CD34 give "AB12,CD34".
            if (!StringUtil.isNullOrEmpty(tickets.getValue().getPnr()) && !pnrString.contains(tickets.getValue().getPnr())) {
                pnrString = pnrString + comma + tickets.getValue().getPnr();
                comma = ",";
            }
        }

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view  = inflater.inflate(R.layout.passenger_details, null);
        UIUtilities.setText(view, passenger.getTitle() + " " + passenger.getFirstName() + " " + passenger.getLastName(), R.id.tvPassengerName);
        if (!StringUtil.isNullOrEmpty(pnrString)) {
            // The shared PNR column title belongs to the activity. It becomes visible as soon as
            // any one passenger has a PNR.
            activity.findViewById(R.id.tvTitlePassengerPnr).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvPassengerPnr).setVisibility(View.VISIBLE);
            UIUtilities.setText(view, pnrString, R.id.tvPassengerPnr);
        }
        return view;

    }

    /**
     * The reference number is set before the flight checks, so it appears even when there are no
     * flights.
     */
    private void inflateFlightsDetails() {
        setFMNNumber();

        NewBaseOrderItemData orderItemData = this.absResponse.getItemsData();
        if (orderItemData == null || orderItemData.getFlights() == null || ListUtil.isEmpty(orderItemData.getFlights()))
            return;
        ArrayList<FlightData> it = orderItemData.getFlights();
        int n = it.size();

        LinearLayout itineraryLayout = (LinearLayout) activity.findViewById(R.id.itineraryLayout);
        if (itineraryLayout.getChildCount() > 0)
            itineraryLayout.removeAllViews();

        tvSrcCode = (TextView) activity.findViewById(R.id.tvSrcCode);
        tvDestCode = (TextView) activity.findViewById(R.id.tvDestCode);

        // The header codes come only from the first segment, using its departure and its arrival.
        // For a two-leg trip, the header therefore shows the first leg's endpoints.
        tvSrcCode.setText(it.get(0).getDepartureDetail().getCode());
        tvDestCode.setText(it.get(0).getArrivalDetail().getCode());

        // Segment views are added in list order. The index is passed along with each segment.
        for (int i = 0; i < n; i++) {
            View view = setFlightDetails(it.get(i), i);
            itineraryLayout.addView(view);
        }
    }

    /**
     * Inflates one itinerary row for a flight segment with its carrier, flight number, airports,
     * times and duration.
     */
    private View setFlightDetails(FlightData itinerary, int index) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.itinerary_details, null);
        ImageView ivFlightLogo = (ImageView) view.findViewById(R.id.ivFlightLogo);
        // The carrier logo URL is built from the carrier code and the stored country code bit, and
        // then loaded into the image view asynchronously.
        String flightIconUrl = HttpLinks.getFlightIconUrl(itinerary.getCarrier().getCode(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0));
        UIUtilities.setImageUsingGlide(flightIconUrl, ivFlightLogo);
        UIUtilities.setText(view, itinerary.getCarrier().getName(), R.id.tvFlightName);
        UIUtilities.setText(view, itinerary.getFlightNumber(), R.id.tvFlightCode);
        // The refundable badge is styled only when the flight states its refundability and the
        // FARE_RULE_ON_TICKET_NEW setting parses as true. A missing setting counts as false.
        if (itinerary.getIsRefundable() != null && StringUtil.parseBoolean(KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.FARE_RULE_ON_TICKET_NEW), false)) {
            TextView tvRefundable = (TextView) view.findViewById(R.id.tvRefundableOrNon);
            if (itinerary.getIsRefundable()) {
                tvRefundable.setTextColor(activity.getResources().getColor(R.color.green_refundable));
                tvRefundable.setText(activity.getString(R.string.refundable));
                tvRefundable.setBackgroundResource(R.drawable.rounded_shape_green);
            } else {
                tvRefundable.setTextColor(activity.getResources().getColor(R.color.via_red));
                tvRefundable.setText(activity.getString(R.string.non_refundable));
                tvRefundable.setBackgroundResource(R.drawable.rounded_corner_shape);
            }
        }
        UIUtilities.setText(view, itinerary.getDepartureDetail().getCode(), R.id.tvSource);
        Calendar departureTime = itinerary.getDepartureDetail().getTime();
        UIUtilities.setText(view, DateUtil.formattedTimeString(departureTime), R.id.tvDepartureTimeDate);
        // The date pattern gives the abbreviated weekday, the two-digit day and the abbreviated
        // month.
        UIUtilities.setText(view, DateUtil.getDate(departureTime, "EEE, dd MMM"), R.id.tvDepartureDate);
        UIUtilities.setText(view, DateUtil.getDurationString(itinerary.getFlightTime()), R.id.tvDuration);
        UIUtilities.setText(view, itinerary.getArrivalDetail().getCode(), R.id.tvDestination);
        Calendar arrivalTime = itinerary.getArrivalDetail().getTime();
        UIUtilities.setText(view, DateUtil.formattedTimeString(arrivalTime), R.id.tvArrivalTimeDate);
        UIUtilities.setText(view, DateUtil.getDate(arrivalTime, "EEE, dd MMM"), R.id.tvArrivalDate);

        return view;
    }

    /**
     * Shows the order reference id. When it exists, tapping it copies it.
     */
    private void setFMNNumber() {

        final TextView tvFMNNumber = activity.findViewById(R.id.tvFMNNumber);

        if (!StringUtil.isNullOrEmpty(this.absResponse.getReferenceId())) {
            tvFMNNumber.setText(this.absResponse.getReferenceId());
            tvFMNNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is read from the view at tap time, so it copies whatever the view
                    // is showing then.
                    UIUtilities.copyToClipboard(v.getContext(), tvFMNNumber.getText().toString());
                    UIUtilities.showSnackBar(v.getContext(), tvFMNNumber.getText().toString() + " copied.");
                }
            });
        } else {
            // When there is no reference id, the view shows a "label: not available" text and has
            // no click listener.
            tvFMNNumber.setText(activity.getResources().getString(R.string.fmn_number) + ": " + activity.getString(R.string.fmn_not_available));
        }
    }

}
