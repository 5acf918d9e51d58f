/*
 * Builds the flight booking confirmation screen from the chosen onward and optional return
 * itineraries, and shows fare rules and baggage on request. init clears the two flight containers,
 * adds one row per flight through populateFlightsData, then calls populateStaticLayout for the
 * route headers, passenger count, total price, fare breakdown and terms text. A fare rule link on
 * the first flight of each leg starts a FareRuleHandler, and openFareRuleDialog builds the baggage
 * table and per-flight rule cards into a dialog. All state lives on the
 * BookingConfirmationActivity, whose flags (isReturn, isRT, isInternational, isGDSRT,
 * isNtaFareVisible, cfareBasis and others) decide what is shown. toggleNtaOption flips NTA
 * visibility and redraws the pricing.
 */
package app.zenvivel.activity.bookingConfirmation;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.flight.util.FlightSearchResultUtil;
import app.util.CommonUtil;
import app.util.Constants;
import app.util.DateUtil;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.PassengerCount;
import app.zenvivel.TermsCondition;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.flightsearchresult.FareRuleHandler;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;
import app.zenvivel.views.IconTextView;
import app.zenvivel.views.progressbar.ViaDotsProgressBar;

import com.pelvevan.uapi.common.PaxType;
import com.pelvevan.uapi.flight.common.ConsolidatedFareType;
import com.pelvevan.uapi.flight.common.FareType;
import com.pelvevan.uapi.flight.common.FareValue;
import com.pelvevan.uapi.flight.common.FlightData;
import com.pelvevan.uapi.flight.common.MessageType;
import com.pelvevan.uapi.flight.search.Cancellation;
import com.pelvevan.uapi.flight.search.DateChange;
import com.pelvevan.uapi.flight.search.FareRule;
import com.pelvevan.uapi.flight.search.FareRules;
import com.pelvevan.uapi.flight.search.FeeRange;
import com.pelvevan.uapi.flight.search.SearchResultJourneyDetail;
import com.pelvevan.uapi.flight.ssr.v2.BaggageInformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes straight into the activity's views and binding, so it must be used on the UI thread and
 * only after the activity's layout exists.
 */
public class ConfirmationsStaticDetailHandler {
    /**
     * Required: its fares are read without a null check when the totals and breakdown are built.
     */
    private SearchResultJourneyDetail selectedOnwardPricedItinerary;
    /**
     * May be null for one-way trips; each use either checks for null or runs only under
     * return-trip flags.
     */
    private SearchResultJourneyDetail selectedReturnPricedItinerary;
    private BookingConfirmationActivity activity;

    /**
     * Only stores references; nothing is drawn until init is called.
     */
    public ConfirmationsStaticDetailHandler(BookingConfirmationActivity activity, SearchResultJourneyDetail selectedOnwardPricedItinerary, SearchResultJourneyDetail selectedReturnPricedItinerary) {

        this.activity = activity;
        this.selectedOnwardPricedItinerary = selectedOnwardPricedItinerary;
        this.selectedReturnPricedItinerary = selectedReturnPricedItinerary;



    }

    /**
     * The progress bar is shown at the start, and no line here hides it again.
     */
    public void init() {
        activity.findViewById(R.id.llConfirmationProgressBar).setVisibility(View.VISIBLE);
        ViaDotsProgressBar bookingProgress = (ViaDotsProgressBar) activity.findViewById(R.id.confirmationProgress);
        bookingProgress.showNow();
        activity.findViewById(R.id.viewOnwardAndReturnFlightDivider).setVisibility(View.VISIBLE);


        // INVISIBLE rather than GONE keeps the divider's space in the layout for one-way trips.
        if (!activity.isReturn) {
            activity.findViewById(R.id.returnFlightInformationLayout).setVisibility(View.GONE);
            activity.findViewById(R.id.viewOnwardAndReturnFlightDivider).setVisibility(View.INVISIBLE);
        }
        ((LinearLayout) activity.findViewById(R.id.onwardFlightInformationLinearLayout)).removeAllViews();
        ((LinearLayout) activity.findViewById(R.id.returnFlightInformationLayout)).removeAllViews();
        // Both containers are emptied first, so calling init again replaces the rows instead of
        // adding duplicates.
        populateFlightsData(selectedOnwardPricedItinerary, true);
        // The return leg is drawn only when the activity is in return mode and a return itinerary
        // exists.
        if (activity.isReturn && selectedReturnPricedItinerary != null) {
            populateFlightsData(selectedReturnPricedItinerary, false);
        }
        populateStaticLayout();
    }

    /**
     * Airport names come from saved preferences rather than from the itineraries, and missing keys
     * fall back to empty strings.
     */
    void populateStaticLayout() {
        String ifrom = PreferenceManagerHelper.getString(activity, PreferenceKey.ONWARD_SOURCE_AIRPORT_NAME, "");
        String ito = PreferenceManagerHelper.getString(activity, PreferenceKey.ONWARD_DESTINATION_AIRPORT_NAME, "");
        String rfrom = PreferenceManagerHelper.getString(activity, PreferenceKey.RETURN_SOURCE_AIRPORT_NAME, "");
        String rto = PreferenceManagerHelper.getString(activity, PreferenceKey.RETURN_DESTINATION_AIRPORT_NAME, "");

        // Source and destination names are joined by a fixed separator string.
        String itineraryDesc1 = ifrom
                + " \ue622 " + ito;
        activity.binding.tvOnwardRouteDestination.setText(itineraryDesc1);
        // Return headers and their markers are made visible only in return mode; otherwise they
        // keep their layout defaults.
        if (activity.isReturn) {
            String itineraryDesc2 = rfrom
                    + " \ue622 " + rto;
            IconTextView tvDestinationRT = activity.binding.tvReturnRouteDestination;
            activity.binding.tvRturnJournery.setVisibility(View.VISIBLE);
            activity.binding.tvRturnJournerytriangle.setVisibility(View.VISIBLE);
            tvDestinationRT.setText(itineraryDesc2);
            tvDestinationRT.setVisibility(View.VISIBLE);
        }

        ((TextView) activity.findViewById(R.id.tvPassengerCountBC)).setText(CommonUtil.getPassengersString(PassengerCount.getAdultCount(activity), PassengerCount.getChildCount(activity), PassengerCount.getInfantCount(activity)));
        // The onward total and the return total (0 when there is no return) are summed as doubles
        // and turned into a string, so for example 5200 + 4800 gives "10000.0", which is then
        // passed to Util.formatPrice.
        StringBuilder totalAmount = new StringBuilder();

        totalAmount.append((FlightSearchResultUtil.getTotalFare(selectedOnwardPricedItinerary.getFares())
                + (selectedReturnPricedItinerary == null ? 0d : FlightSearchResultUtil.getTotalFare(selectedReturnPricedItinerary.getFares()))) + "");
        String amount = totalAmount.toString();
        // When the trip is a round trip in return mode and activity.totalItineraryPrice is set,
        // the summed fare is shown struck through and totalItineraryPrice is shown as the total;
        // otherwise the summed fare is the total and the struck line is hidden.
        if (activity.isRT && activity.isReturn && !(StringUtil.isNullOrEmpty(activity.totalItineraryPrice))) {

            activity.binding.tvCrossAmount.setVisibility(View.VISIBLE);
            activity.binding.tvCrossAmount.setText(amount);
            activity.binding.tvCrossAmount.setPaintFlags(activity.binding.tvCrossAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // This overwrites the raw text set two lines above with the formatted price; the
            // strike-through flag stays on the view.
            UIUtilities.setText(activity, Util.formatPrice("" + amount, activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)), R.id.tvCrossAmount);
            UIUtilities.setText(activity, Util.formatPrice(activity.totalItineraryPrice, activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)), R.id.tvTotalAmountBC);

        } else {
            activity.binding.tvCrossAmount.setVisibility(View.GONE);
            UIUtilities.setText(activity, Util.formatPrice(amount, activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)), R.id.tvTotalAmountBC);
        }
        // The fare breakdown and terms run last because they write other views and do not depend
        // on the totals above.
        setFareDetailMap();
        setTermAndCondition();


    }

    /**
     * Rebuilds the breakdown list: a base fare row first, then one row per other fare type, and
     * finally the NTA panel. Each amount is onward plus return, so an onward base fare of 4000 and
     * a return one of 3500 show as 7500. Any exception ends the method and is dropped, leaving the
     * rows already added in place.
     */
    private void setFareDetailMap() {
        try {
            // Clearing first lets toggleNtaOption call this again without doubling rows.
            activity.binding.fareBreakUpLayout.removeAllViews();
            LayoutInflater layoutInflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            HashMap<String, FareValue> onwardTotalFareDetailMap = selectedOnwardPricedItinerary.getFares().getTotalFareDetail();
            // A null return map means each amount below adds 0 for the return leg.
            HashMap<String, FareValue> returnTotalFareDetailMap = selectedReturnPricedItinerary == null ? null : selectedReturnPricedItinerary.getFares().getTotalFareDetail();


            if (onwardTotalFareDetailMap != null && !onwardTotalFareDetailMap.isEmpty()) {
                // Inflated with no parent, then added by hand to the breakdown layout.
                View baseFareView = layoutInflater.inflate(R.layout.fare_break_up_ticket_layout, null);
                ((TextView) baseFareView.findViewById(R.id.tvFareTitle)).setText(StringUtil.capitalizeEveryWord(ConsolidatedFareType.BASE_FARE.name(), "_"));
                ((TextView) baseFareView.findViewById(R.id.tvFareAmount)).setText(Util.formatPrice((onwardTotalFareDetailMap.get(ConsolidatedFareType.BASE_FARE.name()).getAmount() + (returnTotalFareDetailMap == null ? 0d : returnTotalFareDetailMap.get(ConsolidatedFareType.BASE_FARE.name()).getAmount())) + "", activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
                activity.binding.fareBreakUpLayout.addView(baseFareView);
                for (String fareTypeName : onwardTotalFareDetailMap.keySet()) {
                    // TOTAL and BASE_FARE are skipped because the total is shown elsewhere and
                    // base fare has its own row; NTA gets its own panel below.
                    if ((fareTypeName.equals(ConsolidatedFareType.TOTAL.name()) || fareTypeName.equals(ConsolidatedFareType.BASE_FARE.name()) || fareTypeName.equals(FareType.NTA.name())))
                        continue;
                    if (isFareTypeVisible(fareTypeName)) {
                        View ticketFaresView = layoutInflater.inflate(R.layout.fare_break_up_ticket_layout, null);
                        TextView tvFareTitle = (TextView) ticketFaresView.findViewById(R.id.tvFareTitle);
                        // Looks up the same key in the return map, so the return map is expected
                        // to hold every key the onward map has.
                        Double amount = onwardTotalFareDetailMap.get(fareTypeName).getAmount() + (returnTotalFareDetailMap == null ? 0d : returnTotalFareDetailMap.get(fareTypeName).getAmount());
                        String fareTypeDisplayNameDesc = fareTypeName;
                        // In the B2C app, fare types that add up to exactly zero get no row; other
                        // app types still show them.
                        if (amount == 0d && AppTypeController.isB2CApp(activity)) {
                            continue;
                        }
                        tvFareTitle.setText(StringUtil.capitalizeEveryWord(fareTypeDisplayNameDesc, "_"));
                        ((TextView) ticketFaresView.findViewById(R.id.tvFareAmount)).setText(Util.formatPrice("" + amount, activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
                        activity.binding.fareBreakUpLayout.addView(ticketFaresView);
                    }
                }
            }

            // Hiding the NTA panel and returning here means the panel is never filled while NTA is
            // hidden.
            if (!isFareTypeVisible(FareType.NTA.name())) {
                activity.binding.ntaFareLinearLayout.setVisibility(View.GONE);
                return;
            }

            FareValue ntaFare = onwardTotalFareDetailMap.get(FareType.NTA.name());
            FareValue rtNTAFare = returnTotalFareDetailMap == null ? null : returnTotalFareDetailMap.get(FareType.NTA.name());

            // A missing NTA entry on either leg adds nothing, so a one-way trip uses only the
            // onward value.
            double totalNtaFareAmount = 0d;
            if (ntaFare != null) totalNtaFareAmount += ntaFare.getAmount();
            if (rtNTAFare != null) totalNtaFareAmount += rtNTAFare.getAmount();

            // The panel is made visible only for a non-zero sum; with a zero sum its visibility is
            // left as it was.
            if (totalNtaFareAmount != 0d) {
                activity.binding.ntaFareLinearLayout.setVisibility(View.VISIBLE);
                UIUtilities.setText(activity, Util.formatPrice(totalNtaFareAmount, activity.getCurrencyObject(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)), R.id.tvntaPrice);
            }

        } catch (Exception e) {

        }

    }

    /**
     * A fare type is hidden only when its upper-cased name is in activity.fareTypesInvisbleList
     * and NTA display is off. For example "nta" becomes "NTA"; if the list holds it and
     * isNtaFareVisible is false, the result is false, and if the flag is true the result is true.
     */
    private boolean isFareTypeVisible(String faretype) {
        if (activity.fareTypesInvisbleList.contains(faretype.toUpperCase())) {
            if (activity.isNtaFareVisible) {
                return true;
            }
            else
                return false;

        } else {

            return true;
        }
    }

    /**
     * Also sets the action bar title. Any exception is dropped, so later steps such as the deals
     * text may not run.
     */
    private void setTermAndCondition() {
        try {
            UIUtilities.setActionBarTitle(activity, R.string.confirm_booking);
            // The text is built as HTML so that <br/> breaks survive Html.fromHtml below.
            String info = "" + activity.getString(R.string.terms_fares);
            // For manual combinations the terms box starts unchecked and the stored info message
            // is added on a new line.
            if (activity.isManualCombination) {
                activity.binding.cbTermsCond.setChecked(false);
                info = info + "<br/>" + KeyValueDatabase.getValueFor(activity, GKeyValueDatabase.KEY.INFO_MESSAGE);

            }
            // Outside the India app flow the box is also unchecked, so the checked state is kept
            // only inside that flow and only when the booking is not a manual combination.
            if (!CountryWiseFeatureController.isIndiaAppFlow(activity))
                activity.binding.cbTermsCond.setChecked(false);
            activity.binding.tncText.setText(Html.fromHtml(info));
            // TermsCondition is set as the movement method so links inside the terms text respond
            // to taps in the flight flow.
            activity.binding.tncText.setMovementMethod(new TermsCondition(activity, Constants.FLOW.FLIGHT));

            if (CountryWiseFeatureController.isIndiaAppFlow(activity) && AppTypeController.isB2CApp(activity))
                activity.binding.tvDeal.setText(activity.getResources().getString(R.string.get_deals));
        } catch (Exception ex) {

        }
    }

    /**
     * Adds one inflated detail row per flight, in list order. A null itinerary or an empty flight
     * list adds nothing. The onward flag only controls the fare rule links.
     */
    public void populateFlightsData(SearchResultJourneyDetail itinerary, boolean onward) {
        if (itinerary == null || ListUtil.isEmpty(itinerary.getFlightDataList())) return;
        int count = itinerary.getFlightDataList().size();
        for (int l = 0; l < count; l++) {
            FlightData flightData = itinerary.getFlightDataList().get(l);
            // A new inflater and row are fetched on each pass, so each flight gets its own view
            // tree.
            LayoutInflater layoutInflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View flightItinerary = layoutInflater.inflate(R.layout.activity_component_flight_detail_booking_confirmation, null);

            // The label is the carrier code and flight number joined by a space.
            String flightName = flightData.getCarrier().getCode() + " " + flightData.getFlightNumber();

            String flightLogoUrl = null;
            // The logo is loaded only when a carrier code exists; otherwise the image view keeps
            // whatever the layout gives it.
            if (!StringUtil.isNullOrEmpty(flightData.getCarrier().getCode())) {
                flightLogoUrl = HttpLinks.getFlightIconUrl(flightData.getCarrier().getCode(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0));
                ImageView imageView = (ImageView) flightItinerary.findViewById(R.id.ivFlightLogo);
                UIUtilities.setImageUsingGlide(flightLogoUrl, imageView);
            }

            ((TextView) flightItinerary.findViewById(R.id.tvFlightNumberBC)).setText(flightName);
            ((TextView) flightItinerary.findViewById(R.id.tvFlightNameBC)).setText(flightData.getCarrier().getName());
            ((TextView) flightItinerary.findViewById(R.id.tvSourceBC)).setText(flightData.getDepartureDetail().getCode());
            ((TextView) flightItinerary.findViewById(R.id.tvDepartureTimeDateBC)).setText(DateUtil.formattedTimeString((flightData.getDepartureDetail().getTime())));
            ((TextView) flightItinerary.findViewById(R.id.tvDepartureDateBC)).setText(DateUtil.getDateStringFromTimeStamp(flightData.getDepartureDetail().getTime(), "EEE, dd MMM"));
            ((TextView) flightItinerary.findViewById(R.id.tvArrivalDateBC)).setText(DateUtil.getDateStringFromTimeStamp(flightData.getArrivalDetail().getTime(), "EEE, dd MMM"));
            ((TextView) flightItinerary.findViewById(R.id.tvTimingsBC)).setText(DateUtil.getDurationString((int) flightData.getFlightTime()));
            ((TextView) flightItinerary.findViewById(R.id.tvDurationBC)).setText(DateUtil.getDurationString((int) flightData.getFlightTime()));
            ((TextView) flightItinerary.findViewById(R.id.tvArrivalTimeDateBC)).setText(DateUtil.formattedTimeString(flightData.getArrivalDetail().getTime()));
            ((TextView) flightItinerary.findViewById(R.id.tvDestinationBC)).setText(flightData.getArrivalDetail().getCode());
            ((TextView) flightItinerary.findViewById(R.id.tvSourceFullName)).setText(flightData.getDepartureDetail().getName());
            ((TextView) flightItinerary.findViewById(R.id.tvDestinationNameFull)).setText(flightData.getArrivalDetail().getName());
            int linearLayoutId;
            // The container is chosen by the flight's own return marker, not by the onward
            // parameter, so a return-marked flight in the onward itinerary still goes to the
            // return container.
            if (!FlightSearchResultUtil.isReturn(flightData)) {
                linearLayoutId = R.id.onwardFlightInformationLinearLayout;
            } else {
                linearLayoutId = R.id.returnFlightInformationLayout;
            }
            ((LinearLayout) activity.findViewById(linearLayoutId)).addView(flightItinerary);
            // Transit time is added only for flights marked as layovers, and uses the row that was
            // just added.
            if (flightData.isLayover()) {
                BookingConfirmationHandlerBase.getTransitTime(activity, flightItinerary, flightData.getLayoverTime());
            }


            TextView tvWarning = (TextView) flightItinerary.findViewById(R.id.tvWarning);

            // The hand-baggage notice takes priority; the OPERATED_BY message belongs to the whole
            // itinerary, so it repeats on every flight row that has no hand-baggage notice.
            String warningText = "";
            if (flightData.getIsOnlyHandbaggage() != null && flightData.getIsOnlyHandbaggage()) {
                warningText = activity.getString(R.string.only_hand_baggage);
            } else if (!StringUtil.isNullOrEmpty(itinerary.getMessageOfType(MessageType.OPERATED_BY))) {
                warningText = itinerary.getMessageOfType(MessageType.OPERATED_BY);
            }

            if (!StringUtil.isNullOrEmpty(warningText)) {
                flightItinerary.findViewById(R.id.tvFlightWarning).setVisibility(View.VISIBLE);
                tvWarning.setVisibility(View.VISIBLE);
                tvWarning.setText(warningText);

            }

            // Each terminal label is shown only when a terminal value exists; otherwise its layout
            // visibility stays.
            TextView sourceTerminal = (TextView) flightItinerary.findViewById(R.id.tvSourceTerminal);
            if (!StringUtil.isNullOrEmpty(flightData.getDepartureDetail().getTerminal())) {
                sourceTerminal.setVisibility(View.VISIBLE);
                sourceTerminal.setText(activity.getString(R.string.terminal, flightData.getDepartureDetail().getTerminal()));
            }
            TextView destinationTerminal = (TextView) flightItinerary.findViewById(R.id.tvDestinationTerminal);
            if (!StringUtil.isNullOrEmpty(flightData.getArrivalDetail().getTerminal())) {
                destinationTerminal.setVisibility(View.VISIBLE);
                destinationTerminal.setText(activity.getString(R.string.terminal, flightData.getArrivalDetail().getTerminal()));
            }

            TextView stops = (TextView) flightItinerary.findViewById(R.id.tvStops);
            // The plural resource picks the wording from the stop count, for example one stop
            // versus two stops.
            if (flightData.getNoOfStops() > 0) {
                stops.setVisibility(View.VISIBLE);
                stops.setText(activity.getResources().getQuantityString(
                        R.plurals.number_of_stops, flightData.getNoOfStops(),
                        flightData.getNoOfStops()));
            } else {
                stops.setVisibility(View.GONE);
            }
            // Colour and underline are set on every row, but the link text and click action are
            // set only on the first flight of a leg.
            TextView tvFareRule = (TextView) flightItinerary.findViewById(R.id.tvFareRule);
            tvFareRule.setTextColor(activity.getResources().getColor(R.color.new_bottle_green));
            tvFareRule.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            // Only the first onward flight gets the link, so one tap covers the whole onward leg.
            if (onward && l == 0) {
                tvFareRule.setText(R.string.fare_rule);
                flightItinerary.findViewById(R.id.tvFlightWarning).setVisibility(View.VISIBLE);

                tvFareRule.setVisibility(View.VISIBLE);

                tvFareRule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Round trips use cfareBasis when it is set, falling back to ofareBasis;
                        // other trips pass the onward itinerary key. Each tap starts a new
                        // FareRuleHandler tagged ONWARD.
                        if (activity.isRT) {

                            if (!StringUtil.isNullOrEmpty(activity.cfareBasis))
                                new FareRuleHandler(activity, false).execute(activity.cfareBasis, "ONWARD");
                            else
                                new FareRuleHandler(activity, false).execute(activity.ofareBasis, "ONWARD");
                        } else
                            new FareRuleHandler(activity, false).execute(selectedOnwardPricedItinerary.getKey(), "ONWARD");
                    }
                });
            }
            // The return leg gets its own link only when cfareBasis is empty; with cfareBasis set,
            // the onward link covers both legs.
            if (!onward && l == 0 && StringUtil.isNullOrEmpty(activity.cfareBasis)) {
                tvFareRule.setText(R.string.fare_rule);
                flightItinerary.findViewById(R.id.tvFlightWarning).setVisibility(View.VISIBLE);
                tvFareRule.setVisibility(View.VISIBLE);
                tvFareRule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Round trips request rfareBasis. Other trips request the return itinerary
                        // key only when the trip is not international; international non-round
                        // trips do nothing on tap.
                        if (activity.isRT) {
                            if (StringUtil.isNullOrEmpty(activity.cfareBasis))
                                new FareRuleHandler(activity, false).execute(activity.rfareBasis, "RETURN");
                        } else if (!activity.isInternational)
                            new FareRuleHandler(activity, false).execute(selectedReturnPricedItinerary.getKey(), "RETURN");
                    }
                });
            }
        }
    }

    /**
     * Shows the fare rules as a dialog with an OK button that only closes it. The body holds a
     * baggage table and one rule card per flight, both built by getFareRules. Any exception is
     * dropped and no dialog is shown.
     */
    public void openFareRuleDialog(FareRules fareRules, boolean isOnward) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            builder.setPositiveButton(activity.getString(R.string.dialog_button_Ok), null);
            builder.setCustomTitle(UIUtilities.setCustomDialogTitle(activity, activity.getString(R.string.farepolicyperpax)));

            LayoutInflater layoutInflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated against a throwaway LinearLayout with attachToRoot false, so layout
            // parameters resolve without attaching the view.
            final View otherDetailsView = layoutInflater.inflate(
                    R.layout.fare_rules, new LinearLayout(activity), false);
            List<FlightData> flightDataList = null;
            // With a round trip and cfareBasis set, one combined rule covers both legs, so onward
            // and return flights are merged in order and selectedReturnPricedItinerary must be
            // non-null.
            if (activity.isRT && !StringUtil.isNullOrEmpty(activity.cfareBasis)) {

                flightDataList = new ArrayList<>();
                flightDataList.addAll(selectedOnwardPricedItinerary.getFlightDataList());
                flightDataList.addAll(selectedReturnPricedItinerary.getFlightDataList());
            } else {
                // isOnward true takes the return itinerary's flights and false takes the onward's;
                // the baggage and rule matching below test isOnward together with each flight's
                // return marker.
                if (isOnward) {
                    flightDataList = selectedReturnPricedItinerary.getFlightDataList();
                } else {
                    flightDataList = selectedOnwardPricedItinerary.getFlightDataList();
                }
            }


            // The returned string is not used; the views are filled as a side effect.
            getFareRules(fareRules.getFareRules(), flightDataList, isOnward, otherDetailsView);

            builder.setView(otherDetailsView);

            UIUtilities.showDialogWithGreenDivider(activity, builder);
        } catch (Exception e) {

        }
    }

    /**
     * The header shows the first flight's carrier name, so the list must be non-empty or the
     * exception is caught and nothing below runs. Baggage rows are added before the rule cards.
     * The returned string only ever holds the line break appended here.
     */
    private String getFareRules(List<FareRule> fareRules, List<FlightData> flightData, boolean isOnward, View fareRuleView) {

        StringBuilder builder = new StringBuilder("");
        try {
            ((TextView) fareRuleView.findViewById(R.id.flightName)).setText(flightData.get(0).getCarrier().getName());

            builder.append("<br/>");
            addBaggageInfo(flightData, isOnward, fareRuleView);

            LinearLayout otherDetailsView = fareRuleView.findViewById(R.id.llFareRules);

            if (!ListUtil.isEmpty(flightData)) {
                for (FlightData flightDetail : flightData) {
                    setFareRule(flightData, flightDetail, fareRules, otherDetailsView, isOnward);
                }
            }
        } catch (Exception ex) {

        }
        return builder.toString();
    }

    /**
     * Adds a header row for each flight, plus baggage sub-rows when the flight passes the leg
     * test. Any exception stops the table partway and is dropped.
     */
    private void addBaggageInfo(List<FlightData> flightData, boolean isOnward, View fareRuleView) {
        try {
            LayoutInflater layoutInflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            LinearLayout baggageTable = fareRuleView.findViewById(R.id.baggageTable);
            if (!ListUtil.isEmpty(flightData)) {
                for (FlightData flightDetail : flightData) {
                    final View viewRow = layoutInflater.inflate(R.layout.baggage_table, new LinearLayout(activity), false);
                    baggageTable.addView(viewRow);
                    LinearLayout baggageRowTemp = viewRow.findViewById(R.id.baggageRows);
                    LinearLayout baggageDetails = viewRow.findViewById(R.id.baggageDetails);
                    ((TextView) viewRow.findViewById(R.id.flightDetail)).setText(getFlightDetails(flightDetail));
                    // Baggage shows when the call is not for onward and the flight is not a return
                    // flight, or always for international or GDSRT bookings; the else branch
                    // covers onward calls for return flights. Other flights keep only their header
                    // row.
                    if ((!isOnward && !FlightSearchResultUtil.isReturn(flightDetail)) || activity.isInternational || activity.isGDSRT) {
                        // The outer map key is the baggage type label; each value maps passenger
                        // type to its allowance.
                        HashMap<String, HashMap<PaxType, BaggageInformation>> baggage = flightDetail.getAmenities().getBaggage();

                        if (baggage != null && !baggage.isEmpty()) {
                            baggageDetails.setVisibility(View.VISIBLE);
                            for (Map.Entry<String, HashMap<PaxType, BaggageInformation>> e : baggage.entrySet()) {
                                final View baggageSubRow = layoutInflater.inflate(R.layout.fare_rule_baggage_row, new LinearLayout(activity), false);
                                ((TextView) baggageSubRow.findViewById(R.id.tvBaggageType)).setText(e.getKey().toString());
                                for (Map.Entry<PaxType, BaggageInformation> paxBaggage : e.getValue().entrySet()) {
                                    // Passenger types are matched by enum name; any type other
                                    // than ADULT, CHILD and INFANT is skipped, and missing types
                                    // leave their column as laid out.
                                    if (paxBaggage.getKey().name().equals("ADULT"))
                                        ((TextView) baggageSubRow.findViewById(R.id.tvAdtBaggage)).setText(getBaggageQuantityAndUnit(paxBaggage));
                                    else if (paxBaggage.getKey().name().equals("CHILD"))
                                        ((TextView) baggageSubRow.findViewById(R.id.tvChildBaggage)).setText(getBaggageQuantityAndUnit(paxBaggage));
                                    else if (paxBaggage.getKey().name().equals("INFANT"))
                                        ((TextView) baggageSubRow.findViewById(R.id.tvInfantBaggage)).setText(getBaggageQuantityAndUnit(paxBaggage));
                                }
                                baggageRowTemp.addView(baggageSubRow);
                            }

                        }
                    } else if (isOnward && FlightSearchResultUtil.isReturn(flightDetail)) {
                        HashMap<String, HashMap<PaxType, BaggageInformation>> baggage = flightDetail.getAmenities().getBaggage();
                        if (baggage != null && !baggage.isEmpty()) {
                            baggageDetails.setVisibility(View.VISIBLE);
                            for (Map.Entry<String, HashMap<PaxType, BaggageInformation>> e : baggage.entrySet()) {
                                final View agageSubRow = layoutInflater.inflate(R.layout.fare_rule_baggage_row, new LinearLayout(activity), false);
                                ((TextView) agageSubRow.findViewById(R.id.tvBaggageType)).setText(e.getKey().toString());
                                for (Map.Entry<PaxType, BaggageInformation> paxBaggage : e.getValue().entrySet()) {
                                    if (paxBaggage.getKey().name().equals("ADULT"))
                                        ((TextView) agageSubRow.findViewById(R.id.tvAdtBaggage)).setText(getBaggageQuantityAndUnit(paxBaggage));
                                    else if (paxBaggage.getKey().name().equals("CHILD"))
                                        ((TextView) agageSubRow.findViewById(R.id.tvChildBaggage)).setText(getBaggageQuantityAndUnit(paxBaggage));
                                    else if (paxBaggage.getKey().name().equals("INFANT"))
                                        ((TextView) agageSubRow.findViewById(R.id.tvInfantBaggage)).setText(getBaggageQuantityAndUnit(paxBaggage));
                                }
                                baggageRowTemp.addView(agageSubRow);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Returns quantity and unit joined by a space, for example 15 and "KG" give "15 KG"; if either
     * is null, the free-text description is returned instead, which may itself be null.
     */
    private String getBaggageQuantityAndUnit(Map.Entry<PaxType, BaggageInformation> paxBaggage) {
        if (paxBaggage.getValue().getQuantity() == null || paxBaggage.getValue().getUnit() == null)
            return paxBaggage.getValue().getDesc();
        else
            return paxBaggage.getValue().getQuantity() + " " + paxBaggage.getValue().getUnit();
    }


    /**
     * The baggage_for text, two spaces, then carrier name, carrier code and flight number joined
     * by single spaces.
     */
    private String getFlightDetails(FlightData flightDetail) {
        return activity.getResources().getString(R.string.baggage_for) + "  " + flightDetail.getCarrier().getName() + " " + flightDetail.getCarrier().getCode() + " " + flightDetail.getFlightNumber();
    }


    /**
     * Same format as getFlightDetails, but with the fare_rule prefix and a colon.
     */
    private String getFlightNameForFareRule(FlightData flightDetail) {

        return activity.getResources().getString(R.string.fare_rule) + ":  " + flightDetail.getCarrier().getName() + " " + flightDetail.getCarrier().getCode() + " " + flightDetail.getFlightNumber();
    }


    /**
     * Builds one rule card for a flight and adds it to the list. The card is added only when the
     * rule list is empty, when a matching rule is found, or when a match has plain rules text; a
     * flight with no matching rule gets no card.
     */
    private void setFareRule(List<FlightData> flightData, FlightData flightDetail, List<FareRule> fareRules, LinearLayout otherDetailsView, boolean isOnward) {
        LayoutInflater layoutInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View viewRow = layoutInflater.inflate(R.layout.new_fare_rule_layout, new LinearLayout(activity), false);
        TextView otherDetails = viewRow.findViewById(R.id.otherDetails);
        ((TextView) viewRow.findViewById(R.id.fareRuleFlightDetail)).setText(getFlightNameForFareRule(flightDetail));

        StringBuilder splRS = new StringBuilder("");
        // The refundable line first follows the flight's own flag; a structured cancellation rule
        // below may overwrite it.
        if (flightDetail.getIsRefundable() != null && flightDetail.getIsRefundable()) {
            ((TextView) viewRow.findViewById(R.id.flightIsRefundable)).setText(activity.getString(R.string.this_ticket_is_refundable));
        } else {
            ((TextView) viewRow.findViewById(R.id.flightIsRefundable)).setText(activity.getString(R.string.this_flight_is_non));
        }

        // With no rules at all, each flight gets a card with the not-available notice.
        if (ListUtil.isEmpty(fareRules)) {
            otherDetails.setText(UIUtilities.fromHtml(activity.getString(R.string.fare_rule_for_this_journey_are_not_available)));

            otherDetailsView.addView(viewRow);
            return;

        }

        FareRule actualFareRule = null;
        for (FareRule fareRule : fareRules) {

            // For domestic bookings that are not GDSRT, onward calls and return flights use this
            // branch, and only return flights in onward calls are matched; the other cases here
            // never match, so they get no card.
            if ((isOnward || FlightSearchResultUtil.isReturn(flightDetail)) && !activity.isInternational && !activity.isGDSRT) {

                if (isOnward && FlightSearchResultUtil.isReturn(flightDetail)) {
                    // Segment keys in this case count from the start of the return leg. For
                    // example, a return index of 2 and a flight key of 3 look for segment key 1.
                    // There is no break, so the last matching rule wins.
                    int returnIndex = FlightSearchResultUtil.getReturnFlightIndex(flightData);
                    int key = flightDetail.getKey().intValue();
                    if (fareRule.getSegmentKeys().contains((key - returnIndex))) {
                        actualFareRule = fareRule;
                    }
                }
            } else if (fareRule.getSegmentKeys().contains(flightDetail.getKey())) {
                actualFareRule = fareRule;
                break;
            }
        }
        if (actualFareRule == null) return;
        // Rules given only as HTML text are shown as they are, with no fee tables.
        if (actualFareRule.getFareRule() == null && !StringUtil.isNullOrEmpty(actualFareRule.getRules())) {
            otherDetails.setText(UIUtilities.fromHtml(actualFareRule.getRules()));

            otherDetailsView.addView(viewRow);
            return;

        }
        Cancellation cancellation = actualFareRule.getFareRule().getCancellationFee();
        // A refundable cancellation rule overrides the refundable line set above. Ranged fees
        // become table rows, and unranged fees become bold lines in the text block.
        if (cancellation != null && cancellation.isRefundable()) {
            ((TextView) viewRow.findViewById(R.id.flightIsRefundable)).setText(activity.getString(R.string.this_ticket_is_refundable));
            List<FeeRange> cancellationRanges = cancellation.getCancellationRange();

            for (FeeRange cancellationRange : cancellationRanges) {
                if (cancellationRange.getRange() != null) {
                    viewRow.findViewById(R.id.cancellationFee).setVisibility(View.VISIBLE);
                    LinearLayout cancellationRows = viewRow.findViewById(R.id.cancellationFeeRows);
                    final View cancellationFeeRow = layoutInflater.inflate(R.layout.cancellation_date_change_rows, new LinearLayout(activity), false);

                    TextView time = cancellationFeeRow.findViewById(R.id.timeLimit);
                    TextView cancellationFeeAmount = cancellationFeeRow.findViewById(R.id.tvCancellationFee);
                    // A range from 0 to 24 reads "0 - 24 " followed by the to_departure text.
                    time.setText(cancellationRange.getRange().getStart() + " - " + cancellationRange.getRange().getEnd() + " " + activity.getString(R.string.to_departure));
                    cancellationFeeAmount.setText(Util.formatPrice("" + cancellationRange.getValue(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
                    cancellationRows.addView(cancellationFeeRow);

                } else {

                    splRS.append("<b>").append(activity.getString(R.string.cancellation_fee)).append(" is </b>").append(Util.formatPrice("" + cancellationRange.getValue(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)) + "<br />");
                }
            }
        } else {
            ((TextView) viewRow.findViewById(R.id.flightIsRefundable)).setText(activity.getString(R.string.this_flight_is_non));

        }

        // Breaks separate the cancellation, date change and additional text parts in the HTML
        // block.
        splRS.append("<br/>");
        DateChange dateChangeFee = actualFareRule.getFareRule().getDateChangeFee();
        // Date change fees follow the same split as cancellation: ranged fees become rows under
        // the date change heading, and unranged fees become bold lines. When changes are not
        // permitted or there is no rule, a not-available line is added instead.
        if (dateChangeFee != null && dateChangeFee.isChangePermitted()) {

            List<FeeRange> dateChangeRange = dateChangeFee.getDateChangeRange();
            for (FeeRange feeRange : dateChangeRange) {
                if (feeRange.getRange() != null) {

                    viewRow.findViewById(R.id.dateChangeFee).setVisibility(View.VISIBLE);
                    LinearLayout dateChangeRows = viewRow.findViewById(R.id.dateChangeFeeRows);
                    final View cancellationFeeRow = layoutInflater.inflate(R.layout.cancellation_date_change_rows, new LinearLayout(activity), false);

                    TextView time = cancellationFeeRow.findViewById(R.id.timeLimit);
                    TextView cancellationFeeAmount = cancellationFeeRow.findViewById(R.id.tvCancellationFee);
                    time.setText(feeRange.getRange().getStart() + " - " + feeRange.getRange().getEnd() + " " + activity.getString(R.string.to_departure));
                    cancellationFeeAmount.setText(Util.formatPrice("" + feeRange.getValue(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)));
                    dateChangeRows.addView(cancellationFeeRow);
                } else {
                    splRS.append("<b>").append(activity.getString(R.string.date_change_fee)).append(" is</b> ").append(Util.formatPrice("" + feeRange.getValue(), PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 0)) + "<br />");
                }
            }
        } else
            splRS.append(activity.getString(R.string.reschedule_fare_rule_for_this_journey_are_not_available) + "<br />");


        splRS.append("<br/>");

        // Additional text lines are added after an extra break, one per line.
        if (!ListUtil.isEmpty(actualFareRule.getFareRule().getAdditionalTextData())) {
            splRS.append("<br/>");
            for (String additionalText : actualFareRule.getFareRule().getAdditionalTextData()) {
                splRS.append(additionalText).append("<br/>");
            }

        }

        // The HTML block is always set, even if it holds only breaks, when the card is added.
        otherDetails.setText(UIUtilities.fromHtml(splRS.toString()));
        otherDetailsView.addView(viewRow);

    }


    /**
     * Flips NTA visibility, saves it under NTA_VISIBILITY, redraws the pricing, and sets the menu
     * title to the opposite action.
     */
    public void toggleNtaOption(MenuItem ntaVisiblityToggle) {
        if (activity.isNtaFareVisible) {
            PreferenceManagerHelper.putBoolean(activity, PreferenceKey.NTA_VISIBILITY, false);
            activity.isNtaFareVisible = false;
            toggleVisibilityOfAllNtaElements(false);
            ntaVisiblityToggle.setTitle(activity.getString(R.string.show_nta));
        } else {
            // The flag must be set before the redraw because isFareTypeVisible reads
            // activity.isNtaFareVisible during setFareDetailMap.
            activity.isNtaFareVisible = true;
            toggleVisibilityOfAllNtaElements(true);
            PreferenceManagerHelper.putBoolean(activity, PreferenceKey.NTA_VISIBILITY, true);
            ntaVisiblityToggle.setTitle(activity.getString(R.string.hide_nta));
        }
    }


    /**
     * When the booking handler and the pricing response both exist, their pricing is redrawn from
     * the response fares; otherwise this class rebuilds its own breakdown. The toShowNta argument
     * is not read here; the visibility comes from the activity flag.
     */
    private void toggleVisibilityOfAllNtaElements(boolean toShowNta) {
        if (activity.bookingConfirmationHandler != null && activity.apResponse != null)
            activity.bookingConfirmationHandler.handler.populatePricing(activity.apResponse.getFares());
        else
            setFareDetailMap();

    }
}
