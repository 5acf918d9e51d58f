/*
 * Takes a flight booking from the pay button to the booking service. onClick checks the payment
 * choice. bookRequest then either builds a post-payment request at once or shows a reverse-sector
 * warning before repricing starts through RepricingCheckHandler. execute, executeRequest and
 * executeBlockRequest reload the FlightBookingRequest stored under AIR_BOOKING_REQUEST_OBJECT and
 * add payment, voucher and itinerary key. They then pass through the payment fee check or go
 * straight to executeAfterPaymentFee, which sends deposit-type modes to
 * FlightPaymentMediumValidateHandler and posts the rest as JSON. The booking reply comes back in
 * onEndParsingResponse, and the activity's fields are the state shared throughout.
 */
package app.zenvivel.activity.paymentoption;

import android.content.DialogInterface;
import android.view.View;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackFlightApiError;
import app.common.eventtracker.TrackReverseSectorDialog;
import app.common.response.GKeyValueDatabase;
import app.countrywise.AppTypeController;
import app.util.CommonUtil;
import app.util.EnumFactory;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.CountryWiseFeatureController;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.ReviewItineraryUtil;
import app.zenvivel.util.Tracker;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.flight.book.BookingResponse;
import com.pelvevan.uapi.flight.book.FlightBookingRequest;
import com.pelvevan.uapi.flight.common.FlightData;
import com.pelvevan.uapi.flight.review.FlightReviewResponse;
import com.pelvevan.uapi.flight.search.FlightSearchRequest;
import com.pelvevan.uapi.payment.PaymentMediumType;
import com.pelvevan.uapi.payment.PaymentRequest;
import com.pelvevan.uapi.v3.hotels.util.DateUtil;

import java.util.Date;
import java.util.Iterator;

/*
*   Flight booking and payment
* */

public class FlightBookingAndPaymentHandler implements ResponseParserListener<BookingResponse>, IFMNHandler{

    /**
     * Shared with every step: the handler reads and writes activity fields such as
     * bookingRequestId, isFlightBlockPressed, isPostPaymentFlow and mPaymentHandler, so their
     * values decide which branch each method takes.
     */
    BookingPaymentOptionActivity activity;

    public FlightBookingAndPaymentHandler(BookingPaymentOptionActivity context){

        this.activity = context;
    }

    /**
     * Created lazily in bookRequest on the first non-post-payment booking and reused after that.
     */
    public FlightBlockHandler flightBlockHandler;
    /**
     * The request currently being sent. executeRequest or executeBlockRequest sets it, and
     * executeAfterPaymentFee, runValidator and executeBlockableRequest read it, so one of those
     * two must have run before any of the readers.
     */
    private FlightBookingRequest airBookingRequestObject = null;

    /**
     * A null reply and a reply with an API error both stop here with a message and a tracking
     * event. Only a good reply records the booking reference and goes on to the common payment
     * response.
     */
    @Override
    public void onEndParsingResponse(BookingResponse bookingResponse) {

        if (bookingResponse == null) {
            UIUtilities.chatConfirmationAlert(activity, "Alert!", "Something went wrong! Please verify your card details and try again.", activity.getReferenceId(), EnumFactory.PRODUCT_FLOW.AIRORDER);
            FlightBookingAndPaymentHandler.trackApiRepriceError(activity,"Flight booking error"+activity.getReferenceId());
            return;
        } else if (bookingResponse.getErrorNewApi() != null) {
            UIUtilities.showErrorWithOkButton(activity, bookingResponse.getErrorNewApi().getDetail(), R.string.dialog_title_alert1);
            FlightBookingAndPaymentHandler.trackApiRepriceError(activity,"Flight booking error"+activity.getReferenceId());
            return;
        }

        // The reference goes under ITIN_KEY before anything else, because later requests read that
        // key as their itinKey and as the deposit payment reference.
        PreferenceManagerHelper.putString(activity, PreferenceKey.ITIN_KEY, bookingResponse.getReference());
        activity.bookingRequestId = bookingResponse.getReference();
        UIUtilities.setActionBarTitle(activity, activity.bookingRequestId);
        activity.convertToCommonPaymentResponse(bookingResponse);
    }

    /**
     * Checks run in order and any one of them can stop the click. A non-B2C app with the block
     * button pressed books without asking for payment details, while every other case needs a
     * chosen payment handler that passes checkPaymentDetail.
     */
    @Override
    public void onClick(View view) {
        if(activity.disablePaySecurelyForDepositOrDistributor()){
            return;
        }
        if(activity.checkAmexWithNonINRPayment()){
            return;
        }
        if (!AppTypeController.isB2CApp(activity.getApplicationContext()) && activity.isFlightBlockPressed) {
            bookRequest();
            return;
        }
        if (activity.mPaymentHandler == null) {
            UIUtilities.showErrorWithOkButton(view.getContext(), view.getContext().getString(R.string.choose_payment_option));
            return;
        }
        if (!activity.mPaymentHandler.checkPaymentDetail()) {
            return;
        }
        bookRequest();
    }

    /**
     * In the post-payment flow only the existing booking id and FLIGHT product are sent, with
     * repricing skipped. Otherwise the reverse-sector check decides between the warning dialog and
     * immediate repricing.
     */
    private void bookRequest() {
        Tracker.send(activity, Tracker.PRIMARY.FLIGHT_FLOW, Tracker.SECONDORY.FLIGHT_PAY_SECURELY_BUTTON, EnumFactory.UTM_TRACK.TRUE);
        if (activity.isPostPaymentFlow) {
            FlightBookingRequest airBookingRequestObject = new FlightBookingRequest(activity.bookingRequestId, null, null, ProductType.FLIGHT, null);
            PaymentRequest payment = activity.mPaymentHandler.getPaymentRequest();
            airBookingRequestObject.setPayment(payment);
            // Saved before sending so that execute() can reload this same object under
            // AIR_BOOKING_REQUEST_OBJECT.
            KeyValueDatabase.saveObjectWithoutAsync(activity, GKeyValueDatabase.KEY.AIR_BOOKING_REQUEST_OBJECT, airBookingRequestObject);
            executeRequest(airBookingRequestObject);
            return;
        }
        if (flightBlockHandler == null) {
            flightBlockHandler = new FlightBlockHandler(activity, FlightBookingAndPaymentHandler.this);
        }
        boolean isReverseSector = false;
        PreviousFlightSearch prevFlightSearch = null;
        // The warning appears only when the feature is enabled and a matching earlier search is
        // found; a null result falls through to repricing.
        if (KeyValueDatabase.isReverseSectorDialogEnable(activity)) {
            prevFlightSearch = ReviewItineraryUtil.checkPreviousFlightSearch(activity);
            if (prevFlightSearch != null) {
                isReverseSector = true;
            }
        }
        if (isReverseSector) {
            showContinueBookingDialog(prevFlightSearch);
        } else {
            new RepricingCheckHandler(activity, FlightBookingAndPaymentHandler.this).executeRePricing(true, false);
        }
    }

    /**
     * The "Book" action of the reverse-sector dialog starts repricing first. It then removes the
     * preference kept under the search's reverse key, and any failure in that lookup is ignored
     * because repricing is already under way.
     */
    DialogInterface.OnClickListener dialogOkClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            new RepricingCheckHandler(activity, FlightBookingAndPaymentHandler.this).executeRePricing(true, false);
            FlightReviewResponse flightReviewResponse = (FlightReviewResponse) KeyValueDatabase.getObject(FlightReviewResponse.class, activity, GKeyValueDatabase.KEY.AIR_PRICE_RESPONSE);
            FlightSearchRequest flightSearchRequest = flightReviewResponse.getSearchQuery();
            try {
                String preferenceKey = flightSearchRequest.getReversePreferenceKey();
                PreferenceManagerHelper.removeValue(activity, preferenceKey);
            } catch (Exception e) {

            }
        }
    };

    /**
     * Uses the one-way message when the earlier search has no return date, and the return message
     * otherwise. The "Don't book" button gets a null listener, so declining simply leaves the
     * booking where it is. Every showing is also tracked as an event.
     */
    private void showContinueBookingDialog(PreviousFlightSearch prevFlightSearch) {
        String message = prevFlightSearch.getReturnDepDate() == null ? activity.getString(R.string.reverse_sector_dialog_message, prevFlightSearch.getDestCity().toUpperCase(), prevFlightSearch.getOnwardDepDate(), prevFlightSearch.getSourceCity().toUpperCase()) : activity.getString(R.string.reverse_sector_dialog_message_return, prevFlightSearch.getDestCity().toUpperCase(), prevFlightSearch.getOnwardDepDate(), prevFlightSearch.getSourceCity().toUpperCase(), prevFlightSearch.getReturnDepDate());
        UIUtilities.showConfirmationAlert(activity, activity.getString(R.string.reverse_booking_warning), message, activity.getString(R.string.book), activity.getString(R.string.dont_book), dialogOkClickListener, null, true);
        TrackReverseSectorDialog trackReverseSectorDialog = new TrackReverseSectorDialog(prevFlightSearch.getSourceCity(), prevFlightSearch.getDestCity(), prevFlightSearch.getOnwardDepDate(), prevFlightSearch.getReturnDepDate());
        TrackingEventHandler.trackEvent(activity, trackReverseSectorDialog.getEvent_primary_tracker(), trackReverseSectorDialog.getEventMap());
    }

    /**
     * IFMNHandler callback, also called directly from executeBlockRequest. Deposit-type payments
     * are validated first, and on success the validator calls execute with the same request on a
     * new handler instance. All other payments are posted straight away.
     */
    @Override
    public void executeAfterPaymentFee() {

        if(runValidator()){
            new FlightPaymentMediumValidateHandler(activity,airBookingRequestObject).executeValidateDepositRequest();
        }else {
            execute(airBookingRequestObject);
        }
    }
    /**
     * @return Whether the payment mode is a Finserv, deposit or distributor credit one that needs validating first.
     */
    private boolean runValidator(){
        // Returns false for a missing payment or mode and whenever the block button is pressed.
        // Matching ignores case, so a mode of "deposit" with no block pressed returns true.
        PaymentRequest paymentRequest=airBookingRequestObject.payment;
        if(paymentRequest!=null)
            return paymentRequest.paymentMode != null && !activity.isFlightBlockPressed && ((paymentRequest.paymentMode.equalsIgnoreCase("FINSERV")
                || paymentRequest.paymentMode.equalsIgnoreCase("DEPOSIT")
                || paymentRequest.paymentMode.equalsIgnoreCase("DepositandDistCredit")
                || paymentRequest.paymentMode.equalsIgnoreCase("DistCredit")));
        return false;
    }
    /**
     * Both branches reload the stored request. B2B or corporate apps with the block button pressed
     * take the block path, and every other case takes the normal payment path.
     */
    public void execute() {

        /*
           This check For B2B app in which it will check airBookingObject required for locking purpose.
         */
        if ((AppTypeController.isB2BApp(activity.getApplicationContext()) || AppTypeController.isCorpApp(activity.getApplicationContext())) && activity.isFlightBlockPressed) {
            FlightBookingRequest flightBookingRequest = KeyValueDatabase.getObject(FlightBookingRequest.class, activity, GKeyValueDatabase.KEY.AIR_BOOKING_REQUEST_OBJECT);
            executeBlockRequest(flightBookingRequest);
            return;
        }
        FlightBookingRequest bookingRequestObject = KeyValueDatabase.getObject(FlightBookingRequest.class, activity, GKeyValueDatabase.KEY.AIR_BOOKING_REQUEST_OBJECT);
        executeRequest(bookingRequestObject);
    }

    /**
     * Block path. The corporate app pays by DC for remainingAmount (0 if it cannot be parsed),
     * referenced to ITIN_KEY. Other apps send no payment unless the India B2B deposit handler
     * yields one. The fee check is skipped, and since isFlightBlockPressed is true here,
     * runValidator returns false and the request is posted directly.
     */
    private void executeBlockRequest(FlightBookingRequest airBookingRequestObject) {

        if (airBookingRequestObject == null) {
            UIUtilities.showSnackBar(activity, R.string.booking_failed);
            return;
        }
        try {

            this.airBookingRequestObject = airBookingRequestObject;

            if (AppTypeController.isCorpApp(activity.getApplicationContext()) && activity.isFlightBlockPressed) {
                PaymentRequest paymentRequest = new PaymentRequest();
                paymentRequest.setPaymentMode(PaymentMediumType.DC.name());
                paymentRequest.setAmountToCharge(CommonUtil.parseDouble(activity.remainingAmount, 0));
                paymentRequest.setReferenceId(PreferenceManagerHelper.getString(activity, PreferenceKey.ITIN_KEY, ""));
                this.airBookingRequestObject.setPayment(paymentRequest);
            } else {
                this.airBookingRequestObject.setPayment(null);
            }
            if ((CountryWiseFeatureController.isIndiaAppFlow(activity) && AppTypeController.isB2BApp(activity))) {
                PayThroughDepositHandler payThroughDepositHandler = new PayThroughDepositHandler(activity);
                payThroughDepositHandler.showInitialUI();
                if (payThroughDepositHandler.getPaymentRequest() != null) {
                    this.airBookingRequestObject.setPayment(payThroughDepositHandler.getPaymentRequest());

                }
            }


        } catch (Exception e) {
            // Any exception while assembling the payment aborts the booking with a message; the
            // request keeps whatever was set before the failure.
            UIUtilities.showSnackBar(activity, R.string.other_payment_option);
            return;
        }
        // Blocks carry no voucher, unlike the payment path, which takes the activity's voucher.
        this.airBookingRequestObject.setVoucher(null);
        this.airBookingRequestObject.setItinKey(PreferenceManagerHelper.getString(activity, PreferenceKey.ITIN_KEY, ""));

        executeAfterPaymentFee();

    }

    /**
     * Normal path. A missing request or payment handler stops it. The payment details are
     * attached, and the flow then waits on the extra payment fee check for the amount from
     * getAmountToBeCharged.
     */
    private void executeRequest(FlightBookingRequest airBookingRequestObject) {

        if (airBookingRequestObject == null || activity.mPaymentHandler == null) {
            UIUtilities.showSnackBar(activity, R.string.booking_failed);
            return;
        }
        try {

            this.airBookingRequestObject = airBookingRequestObject;
            PaymentRequest payment = activity.mPaymentHandler.getPaymentRequest();
            this.airBookingRequestObject.setPayment(payment);
            // isBlock is true only outside the India flow when a sub medium is selected and it
            // disallows booking; for example, an Indonesia sub medium with isAllowBooking false
            // sends a block instead of a booking.
            this.airBookingRequestObject.isBlock = !CountryWiseFeatureController.isIndiaAppFlow(activity) && activity.paymentSubMedium != null && !activity.paymentSubMedium.isAllowBooking();

        } catch (Exception e) {
            UIUtilities.showSnackBar(activity, R.string.other_payment_option);
            return;
        }
        this.airBookingRequestObject.setVoucher(activity.getVoucher());
        this.airBookingRequestObject.setItinKey(PreferenceManagerHelper.getString(activity, PreferenceKey.ITIN_KEY, ""));
        new PaymentFeeV2Handler(activity, getAmountToBeCharged(), ProductType.FLIGHT).checkExtraPaymentFee(true,activity.getPaymentSubMedium(), this);

    }

    /**
     * Totals the charge with unparseable strings counted as 0. For example, total "5000", discount
     * "200", insurance 150, SSR 300 and markup 0 give 5250.
     */
    private double getAmountToBeCharged() {
        return CommonUtil.parseDouble(activity.totalAmount, 0) - CommonUtil.parseDouble(activity.discount, 0)+activity.insuranceAmount+activity.selectedSSRPrice+activity.addedMarkUpAmount;
    }

    /**
     * Pay-at-agent during blocking first goes through an access check instead of posting. B2B and
     * Indonesia make the progress bar non-cancellable, and post-payment bookings go to
     * CONFIRM_BLOCK instead of BOOKING_REQUEST.
     */
    public void execute(FlightBookingRequest bookingRequest) {

        if ( activity.mPaymentHandler instanceof PayThroughAgentHandler && activity.isBlocking()) {
            isPayAtAgentUtilized();
            return;
        }

        if (AppTypeController.isB2BApp(activity) || CountryWiseFeatureController.isIndonesiaAppFlow(activity)) {
            // progressBarCancelable is set on the shared BOOKING_REQUEST constant, so the value
            // stays in place for later requests. It is written there even when CONFIRM_BLOCK is
            // the link used.
            HttpLinks.LINK.BOOKING_REQUEST.progressBarCancelable = HttpLinks.LINK.ProgressBarCancelable.FALSE;

        } else {
            HttpLinks.LINK.BOOKING_REQUEST.progressBarCancelable = HttpLinks.LINK.ProgressBarCancelable.TRUE;
        }
        HttpLinks.LINK flightLink = HttpLinks.LINK.BOOKING_REQUEST;
        if (activity.isPostPaymentFlow) {
            flightLink = HttpLinks.LINK.CONFIRM_BLOCK;
        }

        new ViaOkHttpClient<>(activity, flightLink, null, this, "", Util.getJSON(bookingRequest), "").execute();

    }

    private void isPayAtAgentUtilized() {
        new PayThroughAgentAccessHandler(activity,FlightBookingAndPaymentHandler.this).executeAccessRequest();
    }

    /**
     * A reached limit only shows an alert. Otherwise, only a pay-at-agent handler leads to a
     * request: the stored request is forced to a block with the agent payment and posted, and
     * other handlers do nothing.
     */
    public void executeBlockableRequest(boolean maxLimitReached) {
        if (maxLimitReached) {
            UIUtilities.showAlert(activity, activity.getString(R.string.alert), activity.getString(R.string.max_limit_blockable_message), activity.getString(R.string.dialog_button_Ok), null);
        } else {
            if (activity.mPaymentHandler instanceof PayThroughAgentHandler) {
                airBookingRequestObject.isBlock = true;
                airBookingRequestObject.setPayment(activity.mPaymentHandler.getPaymentRequest());

                if (AppTypeController.isB2BApp(activity) || CountryWiseFeatureController.isIndonesiaAppFlow(activity)) {
                    HttpLinks.LINK.BOOKING_REQUEST.progressBarCancelable = HttpLinks.LINK.ProgressBarCancelable.FALSE;
                } else {
                    HttpLinks.LINK.BOOKING_REQUEST.progressBarCancelable = HttpLinks.LINK.ProgressBarCancelable.TRUE;
                }
                new ViaOkHttpClient<>(activity, HttpLinks.LINK.BOOKING_REQUEST, null, this, "", Util.getJSON(airBookingRequestObject), "").execute();

            }
        }
    }

    /**
     * Builds the flight API error event from saved dates, onward airports and the carriers in the
     * stored review response. Carriers append per direction without a separator, so two onward
     * legs give "C1-N1C2-N2" and a one-way trip's combined value ends in "-". Any exception is
     * swallowed so that tracking never interrupts the booking flow.
     */
    public static void trackApiRepriceError(BaseDefaultActivity activity, String error) {

        try {
            Date travelDateDep = DateUtil.getPassportExpiryDateFromString(PreferenceManagerHelper.getString(activity, PreferenceKey.DEPARTURE_DATE_STRING, ""));
            Date travelDateReturn = DateUtil.getPassportExpiryDateFromString(PreferenceManagerHelper.getString(activity, PreferenceKey.RETURN_DATE_STRING, ""));
            String depAirport = PreferenceManagerHelper.getString(activity, PreferenceKey.ONWARD_SOURCE_AIRPORT_NAME, "");
            String arrAirport = PreferenceManagerHelper.getString(activity, PreferenceKey.ONWARD_DESTINATION_AIRPORT_NAME, "");
            String airLineOnward = "";
            String airLineReturn = "";
            FlightReviewResponse flightReviewResponse = KeyValueDatabase.getObject(FlightReviewResponse.class, activity, GKeyValueDatabase.KEY.AIR_PRICE_RESPONSE);
            Iterator<FlightData> iterator = flightReviewResponse.getFlightDetails().iterator();
            while (iterator.hasNext()) {
                FlightData flightData = iterator.next();
                if (flightData.isReturn()) {
                    airLineReturn += flightData.getCarrier().getCode() + "-" + flightData.getCarrier().getName();
                } else {
                    airLineOnward += flightData.getCarrier().getCode() + "-" + flightData.getCarrier().getName();
                }
            }
            TrackFlightApiError trackFlightApiError = new TrackFlightApiError(error, travelDateDep, travelDateReturn, depAirport, arrAirport, airLineOnward, airLineReturn, airLineOnward + "-" + airLineReturn);
            TrackingEventHandler.trackEvent(activity, trackFlightApiError.getEvent_primary_tracker(), trackFlightApiError.getEventMap());

        } catch (Exception e) {
        }
    }
}
