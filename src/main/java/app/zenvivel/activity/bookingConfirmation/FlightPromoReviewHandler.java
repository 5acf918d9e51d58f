/*
 * Reprices a booking with promo codes. execute posts the promo code list, plus the stored review
 * and itinerary keys, to the promo fare endpoint with this object as the listener, and
 * onEndParsingResponse stores the reply as the activity's apResponse. A failed, sold-out or
 * flight-less reply is tracked, and the activity closes once the user acknowledges it. Otherwise
 * the code records the repricing time, resets insurance, lets the shared review handler redraw the
 * screen, and shows per-segment promo messages with apply and cancel choices.
 */
package app.zenvivel.activity.bookingConfirmation;

import android.content.DialogInterface;
import android.view.View;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackFlightNoLongerAvailable;
import app.common.eventtracker.TrackFlightPromo;
import app.util.ListUtil;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.flight.promotionalfare.FlightPromotionalFareRequest;
import com.pelvevan.uapi.flight.promotionalfare.FlightPromotionalFareResponse;
import com.pelvevan.uapi.flight.promotionalfare.PromoCodeDetail;
import com.pelvevan.uapi.flight.review.ReviewStatus;

import java.util.ArrayList;

public class FlightPromoReviewHandler implements ResponseParserListener<FlightPromotionalFareResponse> {

    private final BookingConfirmationActivity activity;
    private final ArrayList<PromoCodeDetail> promoCodeDetailList;
    /**
     * Used both for cancelling a promo and for acknowledging that no promo was applied; either way
     * the activity closes.
     */
    DialogInterface.OnClickListener cancelPromo = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            activity.finish();
        }
    };
    /**
     * Records the promo as applied in preferences and removes the apply label's click listener so
     * it cannot be tapped again.
     */
    DialogInterface.OnClickListener applyPromo = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            PreferenceManagerHelper.putBoolean(activity, PreferenceKey.PROMO_CODE_APPLIED, true);
            activity.binding.tvPromoApply.setText(R.string.applied_tick);
            activity.binding.tvPromoApply.setOnClickListener(null);
        }
    };

    public FlightPromoReviewHandler(BookingConfirmationActivity activity, ArrayList<PromoCodeDetail> promoCodeDetailList) {
        this.activity = activity;
        this.promoCodeDetailList = promoCodeDetailList;
    }

    public void execute() {
        activity.setProgressDialogMsg(activity.getString(R.string.validation_promo));

        FlightPromotionalFareRequest flightPromotionalFareRequest = new FlightPromotionalFareRequest();
        flightPromotionalFareRequest.setPromoCodeDetail(promoCodeDetailList);
        flightPromotionalFareRequest.setReviewKey(PreferenceManagerHelper.getString(activity, PreferenceKey.REVIEW_KEY, ""));
        flightPromotionalFareRequest.setItineraryKey(PreferenceManagerHelper.getString(activity, PreferenceKey.ITIN_KEY, ""));
        flightPromotionalFareRequest.setAreExtraServicesRequired(true);
        flightPromotionalFareRequest.setSSRRequired(true);
        // The request body is the request object serialized to JSON; the reply comes back through
        // onEndParsingResponse.
        new ViaOkHttpClient<>(activity, HttpLinks.LINK.PROMO_FARE, null, this, "", Util.getJSON(flightPromotionalFareRequest), "").execute();

    }

    @Override
    public void onEndParsingResponse(FlightPromotionalFareResponse genericResponse) {
        activity.apResponse = genericResponse;

        // Same failure test as the plain reprice path: a null reply, an API error, a
        // FLIGHT_SOLD_OUT review status or no flight details.
        if (activity.apResponse == null || activity.apResponse.getErrorNewApi() != null || activity.apResponse.getReviewStatusData(ReviewStatus.FLIGHT_SOLD_OUT) != null || ListUtil.isEmpty(activity.apResponse.getFlightDetails())) {
            TrackFlightNoLongerAvailable tracker = new TrackFlightNoLongerAvailable();
            TrackingEventHandler.trackEvent(activity, tracker.getEvent_primary_tracker(), tracker.getEventMap());
            UIUtilities.showConfirmationAlert(activity, "", R.string.selected_flight_promo_not_available, R.string.dialog_button_Ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.finish();
                }
            });
        } else {
            PreferenceManagerHelper.putLong(activity, PreferenceKey.LAST_REPRICING_TIME, System.currentTimeMillis());
            // Insurance selection is cleared and its amount hidden on each successful promo
            // reprice, before the common handler redraws the screen.
            activity.binding.cbInsurance.setChecked(false);
            activity.binding.insuranceAmountLinearLayout.setVisibility(View.GONE);
            activity.flightReviewCommonHandler.onEndResponse();
            promoValidationMsg(genericResponse.getPromoCodeDetail());
        }
    }

    private void promoValidationMsg(ArrayList<PromoCodeDetail> promoCodeDetails) {
        // An empty detail list produces neither a dialog nor a tracking event.
        if (!ListUtil.isEmpty(promoCodeDetails)) {
            StringBuilder alertMsg = new StringBuilder();
            for (PromoCodeDetail promoCodeDetail : promoCodeDetails) {
                if (!StringUtil.isNullOrEmpty(promoCodeDetail.getMsg())) {
                    // Segment keys are split on underscores and need at least four parts; for
                    // example, "abc_def_1_2" becomes "ABC-DEF (1-2) :" followed by the message.
                    String[] str = promoCodeDetail.getSegmentKey().split("_");
                    alertMsg.append(str[0].toUpperCase() + "-" + str[1].toUpperCase() + " (" + str[2] + "-" + str[3] + ") :");
                    alertMsg.append(promoCodeDetail.getMsg()).append("\n");
                }
            }
            // Copied before the no-promo text is appended, so tracking records either the segment
            // messages or the no-promo notice.
            StringBuilder trackingSB = new StringBuilder(alertMsg);
            if(!StringUtil.isNullOrEmpty(alertMsg.toString())){
                UIUtilities.showConfirmationAlert(activity, R.string.alert, alertMsg.toString(), R.string.apply, R.string.cancel_promo, applyPromo, cancelPromo, false);
            }
            else {
                trackingSB.append(activity.getResources().getString(R.string.no_promo_applied));
                UIUtilities.showConfirmationAlert(activity, R.string.alert, R.string.no_promo_applied, R.string.dialog_button_Ok,cancelPromo);
            }
            // Any exception from building or sending the tracking event is caught and ignored, so
            // it does not affect the dialog already shown.
            try {
                TrackFlightPromo tracker = new TrackFlightPromo(trackingSB.toString(),"response");
                TrackingEventHandler.trackEvent(activity, tracker.getEvent_primary_tracker(), tracker.getEventMap());
            }
            catch (Exception e){

            }
        }
    }

}
