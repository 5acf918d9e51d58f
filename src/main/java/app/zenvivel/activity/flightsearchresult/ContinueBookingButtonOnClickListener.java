/*
 * Handles the continue-booking tap on the flight search result screen. For a domestic return trip
 * it first checks that both legs are chosen and that their times pass the return-journey time
 * check. It then builds a review request from the selected fare keys, stores the passenger total
 * in preferences, opens the booking confirmation screen and fires fare-rule requests. The key list
 * and the isGdsRT and isManualCombination flags are fields filled just before the intent is built,
 * so setFlightKeys and setIsManualCombination must run before loadConfirmationActivity reads them.
 * All trip state comes from public fields of the owning activity.
 */
package app.zenvivel.activity.flightsearchresult;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import app.common.PreferenceKey;
import app.flight.util.FlightSearchResultUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.PassengerCount;
import app.zenvivel.activity.bookingConfirmation.BookingConfirmationActivity;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.flight.review.FlightReviewRequest;

import java.util.ArrayList;
import java.util.List;

public class ContinueBookingButtonOnClickListener implements View.OnClickListener {

    private FlightSearchResultActivity activity;
    /**
     * Emptied at the start of every setFlightKeys call, so repeated taps do not pile up keys from
     * earlier selections.
     */
    private List<String> flightKeys = new ArrayList<String>();
    /**
     * True only when a round-trip search has a non-empty combined fare basis, which is then sent
     * as the single key.
     */
    private boolean isGdsRT;

    /**
     * If its computation throws, this keeps the value from the previous tap.
     */
    private boolean isManualCombination;

    public ContinueBookingButtonOnClickListener(FlightSearchResultActivity activity) {
        this.activity = activity;
    }

    /**
     * OK of the time-difference alert still starts the booking; its Cancel passes no listener and
     * so leaves the user on this screen. The "not selected" alerts only close.
     */
    DialogInterface.OnClickListener oKonClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            startTravelInformationActivity();
        }
    };

    /**
     * The booking starts directly only when the check passes. Otherwise a dialog is shown and the
     * booking either stops or resumes through oKonClickListener.
     */
    public void loadTravelInformationActivity() {

        if (checkForOnwardArrReturnDepFlightTimeDiff()) startTravelInformationActivity();
    }

    private void startTravelInformationActivity() {

        setFlightKeys();

        setIsManualCombination();

        FlightReviewRequest request = new FlightReviewRequest();
        request.setFlightKeys(flightKeys);
        request.setAreExtraServicesRequired(true);
        request.setSSRRequired(true);

        PreferenceManagerHelper.putInt(activity,PreferenceKey.TOTAL_PASSENGERS_COUNT,PassengerCount.getTotalPaxCount(activity));
        loadConfirmationActivity(request);
        executeFareRuleRequest();
    }

    /**
     * International searches and one-way searches skip every check and return true. For a domestic
     * return trip, a missing onward leg is reported before a missing return leg.
     */
    private boolean checkForOnwardArrReturnDepFlightTimeDiff() {
        if (!activity.isInternational && activity.isReturn) {
            if (activity.selectedOnwardPricedItinerary == null) {
                UIUtilities.showInformationWithOkButton(activity, R.string.dialog_title_error,
                        activity.getResources().getString(R.string.onward_flight_not_selected_message), null);
                return false;
            } else if (activity.selectedReturnPricedItinerary == null) {
                UIUtilities.showInformationWithOkButton(activity, R.string.dialog_title_error,
                        activity.getResources().getString(R.string.return_flight_not_selected_message), null);
                return false;
            } else {
                boolean flightTimeDiffTimeCheckPassed = FlightSearchResultUtil
                        .checkTimeDifferenceOfReturnJourney(activity.isReturn, activity.isInternational,
                                activity.selectedOnwardPricedItinerary.getFlightDataList(),
                                activity.isReturn ? activity.selectedReturnPricedItinerary.getFlightDataList() : null);
                if (!flightTimeDiffTimeCheckPassed) {
                    // Returning false here does not end the flow: OK on this alert calls
                    // startTravelInformationActivity itself.
                    UIUtilities.showConfirmationAlert(activity, activity.getString(R.string.dialog_title_error), activity.getResources()
                            .getString(R.string.return_flight_diff_message), activity.getString(R.string.dialog_button_Ok), activity
                            .getString(R.string.dialog_button_Cancel), oKonClickListener, null, true);
                    return false;
                }
            }
        }
        return true;
    }

    private void setIsManualCombination() {
        // The return leg is only consulted for domestic return trips. Any exception, such as an
        // unselected itinerary, leaves the flag unchanged.
        try {
            isManualCombination = (activity.selectedOnwardPricedItinerary.getIsManualCombination())
                    || (activity.isReturn && !activity.isInternational && activity.selectedReturnPricedItinerary.getIsManualCombination());
        } catch ( Exception e ) {
        }
    }

    /**
     * Picks its keys the same way as setFlightKeys, so fare rules are fetched for exactly the keys
     * sent in the review request. A combined fare basis yields one ONWARD request; separate bases
     * yield ONWARD and RETURN.
     */
    void executeFareRuleRequest() {
        if(activity.isRT){
            if (!StringUtil.isNullOrEmpty(activity.cfareBasis)) {
                new FareRuleHandler(activity).execute(activity.cfareBasis, "ONWARD");
            }else {
                new FareRuleHandler(activity).execute(activity.ofareBasis, "ONWARD");
                new FareRuleHandler(activity).execute(activity.rfareBasis, "RETURN");
            }
        }else {
            new FareRuleHandler(activity).execute(activity.selectedOnwardPricedItinerary.getKey(), "ONWARD");
            if (activity.isReturn && !activity.isInternational)
                new FareRuleHandler(activity).execute(activity.selectedReturnPricedItinerary.getKey(), "RETURN");
        }
    }

    /**
     * Example: a round-trip search with an empty cfareBasis gives [ofareBasis, rfareBasis]. A
     * non-round-trip domestic return gives [onward key, return key]. An international return gives
     * only the onward key.
     */
    private void setFlightKeys() {
        flightKeys.clear();
        isGdsRT=false;
        if(activity.isRT){
            if (!StringUtil.isNullOrEmpty(activity.cfareBasis)) {
                flightKeys.add(activity.cfareBasis);
                isGdsRT=true;
            }else {
                flightKeys.add(activity.ofareBasis);
                flightKeys.add(activity.rfareBasis);
            }
        }else {
            flightKeys.add(activity.selectedOnwardPricedItinerary.getKey());
            if (activity.isReturn && !activity.isInternational)
                flightKeys.add(activity.selectedReturnPricedItinerary.getKey());
        }
    }

    @Override
    public void onClick(View v){
        loadTravelInformationActivity();
    }

    private void loadConfirmationActivity(FlightReviewRequest request) {
        Intent intent = new Intent(activity,BookingConfirmationActivity.class);
        // With CLEAR_TOP, if a BookingConfirmationActivity already sits in the task, the
        // activities above it are finished instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("IS_RETURN", activity.isReturn);
        intent.putExtra("IS_INTERNATIONAL", activity.isInternational);
        intent.putExtra("isGdsRT", isGdsRT);
        // Blocking is offered only when the onward itinerary allows it and the trip is
        // international.
        intent.putExtra("isblockable", (activity.selectedOnwardPricedItinerary.getBlockingAllowed() && activity.isInternational));
        intent.putExtra("isManual", isManualCombination);
        intent.putExtra("flightRepricingRequest", Util.getJSON(request));
        intent.putExtra("flight_onword_detail", Util.getJSON(activity.selectedOnwardPricedItinerary));
        intent.putExtra("flight_return_detail", Util.getJSON(activity.selectedReturnPricedItinerary));
        intent.putExtra("isRt",activity.isRT);
        intent.putExtra("amountToCharge",activity.totalItineraryPrice);
        intent.putExtra("cfareBasis",activity.cfareBasis);
        intent.putExtra("ofareBasis",activity.ofareBasis);
        intent.putExtra("rfareBasis",activity.rfareBasis);
        activity.startActivity(intent);
    }
}
