/*
 * Decides whether the current flight fare must be checked again before booking or blocking, and
 * runs that check against the repricing endpoint. After the check it continues, asks the user to
 * accept a new fare, or reports that the flight is gone. Callers enter through executeRePricing,
 * which reuses the stored price request and review key, and the asynchronous reply arrives in
 * onEndParsingResponse. The constructor used decides how the flow continues: with an abort handler
 * it ends in that handler's insurance dialog, otherwise the payment handler books or blocks the
 * flight.
 */
package app.zenvivel.activity.paymentoption;

import android.content.DialogInterface;
import android.content.Intent;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackFlightNoLongerAvailable;
import app.countrywise.AppTypeController;
import app.flight.util.FlightSearchResultUtil;
import app.util.EnumFactory;
import app.util.StringUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.activity.flightsearchresult.FlightSearchResultActivity;
import app.zenvivel.activity.travelerinformation.BookingButtonOnClickHandler;
import app.zenvivel.categories.NavDrawerItem;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.flight.review.AppReviewStatusData;
import com.pelvevan.uapi.flight.review.FlightReviewResponse;
import com.pelvevan.uapi.flight.review.ReviewStatus;

public class RepricingCheckHandler implements ResponseParserListener<FlightReviewResponse> {

    private BaseDefaultActivity mActivity;
    /**
     * Last successful review response, kept so the fare-change Yes button can continue with it
     * after the dialog has closed.
     */
    private FlightReviewResponse apro;
    private FlightBookingAndPaymentHandler mHandler = null;
    private BookingButtonOnClickHandler abortHandler = null;
    private String jsonRequest;
    private EnumFactory.PRODUCT_FLOW pFlow;
    /**
     * Read later by performBookOrBlock, also from the asynchronous reply, so executeRePricing
     * stores it before any early return.
     */
    private boolean doBlock;
    private String insuranceAmount;

    public RepricingCheckHandler(BaseDefaultActivity mActivity, FlightBookingAndPaymentHandler mHandler) {
        this.mActivity = mActivity;
        this.mHandler = mHandler;
    }

    public RepricingCheckHandler(BaseDefaultActivity mActivity, BookingButtonOnClickHandler abortHandler) {
        this.mActivity = mActivity;
        this.abortHandler = abortHandler;
    }

    /**
     * Returns true when the whole minutes since the last successful repricing exceed the stored
     * REPRICING_TIME. Example: a threshold of 5 and a last repricing 7.5 minutes ago give dif 7,
     * so true; at 4.9 minutes dif is 4, so false. With no stored time the default 0 makes the gap
     * huge, so the first check reprices.
     */
    public boolean checkRepricing() {

        // The corporate app skips repricing entirely once a promo code has been applied.
        if (AppTypeController.isCorpApp(mActivity.getApplicationContext()) && PreferenceManagerHelper.getBoolean(mActivity.getApplicationContext(), PreferenceKey.PROMO_CODE_APPLIED,false)){
            return false;
        }

        int cc = PreferenceManagerHelper.getInt(mActivity, PreferenceKey.REPRICING_TIME,   0);
        long now = System.currentTimeMillis();
        long last = PreferenceManagerHelper.getLong(mActivity, PreferenceKey.LAST_REPRICING_TIME, 0L);
        // minutes elapsed since the last repricing
        long dif = (now - last) / (1000 * 60);

        if (dif > cc) {
            Tracker.send(mActivity, Tracker.PRIMARY.FLIGHT_FLOW, Tracker.SECONDORY.FLIGHT_REPRICING_AFTER_PAY_BUTTON_PRESS, EnumFactory.UTM_TRACK.FALSE);
            return true;

        } else
            return false;

    }

    /**
     * Goes straight to booking or blocking when no repricing is due; otherwise it posts the stored
     * price request and leaves the decision to onEndParsingResponse.
     */
    public void executeRePricing(boolean doBlock,boolean isClickable) {
        this.doBlock = doBlock;
        if (!checkRepricing()) {
            performBookOrBlock(isClickable);
            return;
        }

        jsonRequest = PreferenceManagerHelper.getString(mActivity, PreferenceKey.AIR_PRICE_REQUEST, "");
        // With no stored price request nothing happens at all: no request is sent and neither
        // booking nor blocking runs.
        if (StringUtil.isNullOrEmpty(jsonRequest)) {
            return;
        }

        mActivity.setProgressDialogMsg(mActivity.getResources().getString(R.string.checking_repricing));
        // The review key from the previous response is sent encoded, which is why
        // onEndParsingResponse stores the new key each time.
        ViaOkHttpClient<FlightReviewResponse> apiHandler = new ViaOkHttpClient<>(mActivity, HttpLinks.LINK.BOOKING_REPRICING_LATER, null, this,
                "", jsonRequest,
                UIUtilities.getEncodedString(PreferenceManagerHelper.getString(mActivity, PreferenceKey.REVIEW_KEY, "")));
        apiHandler.execute();


    }

    /**
     * The abort handler takes precedence; otherwise doBlock chooses between blocking the flight
     * and running the payment handler.
     */
    private void performBookOrBlock(boolean isClickable) {


        if (abortHandler != null) {
            abortHandler.ExecuteInsuranceAlertDialog();
            return;
        }

        if (doBlock) {
            mHandler.flightBlockHandler.execute(isClickable);
        } else {
            mHandler.execute();
        }
    }

    @Override
    public void onEndParsingResponse(FlightReviewResponse apro) {

        // Success means no error and no sold-out status; anything else is handled as the selected
        // flight no longer being available.
        if ((apro.getErrorNewApi() == null) && apro.getReviewStatusData(ReviewStatus.FLIGHT_SOLD_OUT) == null) {

            this.apro = apro;
            // Recording the time restarts the REPRICING_TIME window, so a second press soon after
            // skips the check.
            PreferenceManagerHelper.putLong(mActivity, PreferenceKey.LAST_REPRICING_TIME, System.currentTimeMillis());
            PreferenceManagerHelper.putString(mActivity, PreferenceKey.ITIN_KEY, this.apro.getItineraryKey());
            PreferenceManagerHelper.putString(mActivity, PreferenceKey.REVIEW_KEY, this.apro.getReviewKey());

            // A fare-change status can still end in booking, because fareJumpDialog proceeds
            // directly when the change is too small to show.
            if (apro.getReviewStatusData(ReviewStatus.FARE_CHANGE) != null) {
                fareJumpDialog(apro.getReviewStatusData(ReviewStatus.FARE_CHANGE));
            } else {
                performBookOrBlock(true);
            }
        } else {
            FlightBookingAndPaymentHandler.trackApiRepriceError(mActivity, "Flight Reprice Error");

            TrackFlightNoLongerAvailable trackFnoLogerAvailable=new TrackFlightNoLongerAvailable();

            TrackingEventHandler.trackEvent(mActivity,
                    trackFnoLogerAvailable.getEvent_primary_tracker(),trackFnoLogerAvailable.getEventMap()
                    );

            // On the abort path the handler's OK listener decides what follows; the payment path
            // only shows an error with an OK button.
            if (abortHandler != null) {
                UIUtilities.showConfirmationAlert(mActivity, mActivity.getString(R.string.alert),
                        mActivity.getString(R.string.selected_flight_not_available),
                        mActivity.getString(R.string.dialog_button_Ok),
                        abortHandler.flightSearchResultOnclickListener);

            } else {
                UIUtilities.showErrorWithOkButton(mActivity, mActivity.getString(R.string.selected_flight_not_available));
            }
        }


    }

    private void fareJumpDialog(AppReviewStatusData appReviewStatus) {
        // Country code bit 1, also the default when unset, uses the indiaFareJump rule; any other
        // value uses internationalAppFareJump. Each returns true once it has shown a dialog, and
        // then the user's answer drives the next step.
        int countryBit = PreferenceManagerHelper.getInt(mActivity, PreferenceKey.COUNTRY_CODE_BIT, 1);
        if (countryBit != 1) {
            if (internationalAppFareJump(appReviewStatus))
                return;
        } else {
            if (indiaFareJump(appReviewStatus))
                return;
        }
        performBookOrBlock(true);
    }

    /**
     * Shows the dialog for any nonzero difference, drops as well as rises: an old fare of 5000 and
     * a new one of 4990 give -10, so the user is asked.
     */
    private boolean internationalAppFareJump(AppReviewStatusData spec) {

        Double fareBefore = spec.oldFare;
        Double fareAfter = spec.newFare;

        Double difference = Double.valueOf(fareAfter - fareBefore);

        if (difference == 0)
            return false;
        else {
            showFareAlertDialog(fareBefore, fareAfter);
            return true;
        }
    }

    private boolean indiaFareJump(AppReviewStatusData spec) {
        double fareBefore = spec.oldFare;
        double fareAfter = spec.newFare;

        double difference = fareAfter - fareBefore;

        // Only rises of more than 2 are shown; drops and small rises go ahead silently. Example:
        // 5000 to 5001.5 continues, while 5000 to 5150 tracks the over-100 event and shows the
        // dialog.
        if (difference > 2) {
            if (difference > 100) {
                Tracker.send(mActivity, Tracker.PRIMARY.FLIGHT_FLOW, Tracker.SECONDORY.FLIGHT_END_REPRICING_GREATER_THAN_100, EnumFactory.UTM_TRACK.FALSE);
            }
            showFareAlertDialog(fareBefore, fareAfter);
            return true;
        } else
            return false;
    }

    /**
     * Builds a message with both fares formatted in the activity's currency and offers Yes and No.
     */
    private void showFareAlertDialog(double fareBefore, double fareAfter) {


        Tracker.send(mActivity, Tracker.PRIMARY.FLIGHT_FLOW, Tracker.SECONDORY.FLIGHT_END_REPRICING, EnumFactory.UTM_TRACK.FALSE);

        UIUtilities.vibrate(mActivity);

        UIUtilities.showConfirmationAlert(mActivity, R.string.itinerary_repriced, mActivity.getString(R.string.price_changed)
                + " " + Util.formatPrice(fareBefore, mActivity.getCurrencyObject(),
                PreferenceManagerHelper.getInt(mActivity, PreferenceKey.COUNTRY_CODE_BIT, 0))
                + " to " + Util.formatPrice(fareAfter, mActivity.getCurrencyObject(),
                PreferenceManagerHelper.getInt(mActivity, PreferenceKey.COUNTRY_CODE_BIT, 0)) + mActivity.getString(R.string.would_like_to_contineu),
                R.string.yes_message, R.string.no_message, yesClickListener, noClickListener, false);

    }

    /**
     * No returns to the flight search results without booking; CLEAR_TOP with SINGLE_TOP reuses a
     * results screen already in the back stack and drops the screens above it.
     */
    DialogInterface.OnClickListener noClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {

            Intent intent = new Intent(mActivity, FlightSearchResultActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            mActivity.startActivity(intent);
        }
    };

    DialogInterface.OnClickListener yesClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            executeAfterRepricing(apro);

        }
    };

    /**
     * Applies the repriced response before going on: the payment path recomputes its total from
     * the new fares and refreshes the shown amounts, and the abort path hands the response to its
     * activity.
     */
    public void executeAfterRepricing(FlightReviewResponse apResponse) {

        if (mHandler != null) {
            mHandler.activity.totalAmount = FlightSearchResultUtil.getTotalFare(apResponse.getFares()) + "";
            mHandler.activity.updateAmounts();
        }
        if (abortHandler != null)
            abortHandler.activity.apResponse = apResponse;
        performBookOrBlock(true);
    }

    private NavDrawerItem.DRAWER_ACTON getDrawerActionAcordingToProductFlow() {

        if (pFlow == null)
            return NavDrawerItem.DRAWER_ACTON.FLIGHT;

        switch (pFlow) {
            case AIRORDER:
                return NavDrawerItem.DRAWER_ACTON.FLIGHT;
            default:
                return NavDrawerItem.DRAWER_ACTON.FLIGHT;

        }
    }

}
