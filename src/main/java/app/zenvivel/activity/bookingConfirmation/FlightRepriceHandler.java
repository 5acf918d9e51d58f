/*
 * Reprices the selected itinerary. executeRepricingRequest clears the senior-citizen document flag
 * and the stored itinerary key, serializes the review request, and posts it to the booking
 * repricing endpoint with this object as the listener. On a usable reply, the repricing time and
 * request JSON are saved and the shared review handler redraws the screen. On failure, an
 * API-error event and a no-longer-available event are tracked, and an alert closes the activity.
 */
package app.zenvivel.activity.bookingConfirmation;

import android.content.DialogInterface;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackFlightApiError;
import app.common.eventtracker.TrackFlightNoLongerAvailable;
import app.util.ListUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.flight.review.FlightReviewRequest;
import com.pelvevan.uapi.flight.review.FlightReviewResponse;
import com.pelvevan.uapi.flight.review.ReviewStatus;
import com.pelvevan.uapi.v3.hotels.util.DateUtil;

import java.util.Date;

public class FlightRepriceHandler implements ResponseParserListener<FlightReviewResponse> {
    private BookingConfirmationActivity activity;
    /**
     * Kept from executeRepricingRequest so that a successful reply can save the exact request that
     * produced it; it is null until that method runs.
     */
    private String requestJson;

    public FlightRepriceHandler(BookingConfirmationActivity activity) {
        this.activity = activity;
    }

    public void executeRepricingRequest(FlightReviewRequest flightReviewRequest) {
        activity.isSeniorCitizenDocRequired = false;
        // The stored itinerary key is removed before the call, so no key from an earlier itinerary
        // remains while this request is pending.
        PreferenceManagerHelper.removeValue(activity, PreferenceKey.ITIN_KEY);
        requestJson = Util.getJSON(flightReviewRequest);
        activity.setProgressDialogMsgId(R.string.creating_itinerary_dot);
        // call an api;
        new ViaOkHttpClient<FlightReviewResponse>(activity, HttpLinks.LINK.BOOKING_REPRICING, null, this, "", requestJson, "").execute();
    }

    /**
     * This method gets called when air price request API call completes it and it returns the repricing
     * data response to be shown on this activity.
     */
    @Override
    public void onEndParsingResponse(FlightReviewResponse genericResponse) {
        activity.apResponse = genericResponse;
        // Any one of a null reply, an API error, a FLIGHT_SOLD_OUT status or an empty flight list
        // counts as failure and ends with finish.
        if (activity.apResponse == null || activity.apResponse.getErrorNewApi() != null || activity.apResponse.getReviewStatusData(ReviewStatus.FLIGHT_SOLD_OUT) != null || ListUtil.isEmpty(activity.apResponse.getFlightDetails())) {
            trackApiRepriceError();
            TrackFlightNoLongerAvailable tracker = new TrackFlightNoLongerAvailable();
            TrackingEventHandler.trackEvent(activity, tracker.getEvent_primary_tracker(), tracker.getEventMap());
            UIUtilities.showConfirmationAlert(activity, "", R.string.selected_flight_not_available, R.string.dialog_button_Ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.finish();
                }
            });
        } else {
            PreferenceManagerHelper.putLong(activity, PreferenceKey.LAST_REPRICING_TIME, System.currentTimeMillis());
            // The request JSON is saved under AIR_PRICE_REQUEST only on success, alongside the
            // repricing time.
            PreferenceManagerHelper.putString(activity, PreferenceKey.AIR_PRICE_REQUEST, requestJson);
            activity.flightReviewCommonHandler.onEndResponse();
        }
    }

    private void trackApiRepriceError() {
        try {
            // Dates are parsed from stored strings that default to empty; any exception here or
            // below is swallowed by the catch, and the event is then not sent.
            Date departureDate = DateUtil.getPassportExpiryDateFromString(PreferenceManagerHelper.getString(activity, PreferenceKey.DEPARTURE_DATE_STRING, ""));
            Date returnDate = DateUtil.getPassportExpiryDateFromString(PreferenceManagerHelper.getString(activity, PreferenceKey.RETURN_DATE_STRING, ""));
            String origin = PreferenceManagerHelper.getString(activity, PreferenceKey.ONWARD_SOURCE_AIRPORT_NAME, "");
            String destination = PreferenceManagerHelper.getString(activity, PreferenceKey.ONWARD_DESTINATION_AIRPORT_NAME, "");
            String onwardCarrier = activity.getFlightCarrierTrackingString(false);
            String returnCarrier = activity.getFlightCarrierTrackingString(true);
            // searchedItem joins the onward and return carrier strings with a hyphen.
            String searchedItem = onwardCarrier + "-" + returnCarrier;

            TrackFlightApiError tracker = new TrackFlightApiError("Flight Reprice Error", departureDate, returnDate, origin, destination, onwardCarrier, returnCarrier, searchedItem);
            TrackingEventHandler.trackEvent(activity, tracker.getEvent_primary_tracker(), tracker.getEventMap());
        } catch (Exception e) {

        }
    }
}
