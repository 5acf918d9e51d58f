/*
 * Runs the flight blocking step before booking and decides what happens after it. execute reads
 * the itin key and traveller GST data from preferences, sends a block request, and registers this
 * object as the response listener, so onEndParsingResponse receives the result. A successful
 * block, or a run that asked to avoid repricing, moves on to the booking and payment handler;
 * otherwise a repricing check is started. When the blocking preference is off, blocking is skipped
 * and booking starts at once.
 */
package app.zenvivel.activity.paymentoption;

import app.common.HttpLinks;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackFlightBlocking;
import app.util.Util;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.common.gst.OrderGstDataUpdateRequest;
import com.pelvevan.uapi.flight.book.BlockResponse;
import com.pelvevan.uapi.flight.book.FlightBookingRequest;

public class FlightBlockHandler implements ResponseParserListener<BlockResponse> {
    public FlightBookingAndPaymentHandler flightBookingAndPaymentHandler;
    public BaseDefaultActivity activity;
    private boolean shouldAvoidReprice;

    public FlightBlockHandler(BaseDefaultActivity activity, FlightBookingAndPaymentHandler flightBookingAndPaymentHandler) {
        this.activity = activity;
        this.flightBookingAndPaymentHandler = flightBookingAndPaymentHandler;
    }

    /***
     *  blocks the flight for the stored itin key with its gst data, or goes straight on to booking when blocking is off
     * @param avoidRepricing
     */
    public void execute(boolean avoidRepricing) {
        // The preference defaults to true, so blocking runs unless the preference has been stored
        // as false.
        if (!PreferenceManagerHelper.getBoolean(activity, PreferenceKey.HIT_BLOCKING, true)) {
            flightBookingAndPaymentHandler.execute();
            return;
        }
        // Kept in a field because the decision that uses it is made later, in the response
        // callback.
        shouldAvoidReprice = avoidRepricing;
        String itinKey = PreferenceManagerHelper.getString(activity, PreferenceKey.ITIN_KEY, "");
        OrderGstDataUpdateRequest orderGstDataUpdateRequest = Util.parseGson(OrderGstDataUpdateRequest.class,
                PreferenceManagerHelper.getString(activity, PreferenceKey.TRAVELLER_GST_INFO, ""));
        FlightBookingRequest flightBookingRequest = new FlightBookingRequest(itinKey, null, null, ProductType.FLIGHT, null);
        flightBookingRequest.setGstData(orderGstDataUpdateRequest);

        TrackFlightBlocking trackFlightBlocking = new TrackFlightBlocking(itinKey);
        TrackingEventHandler.trackEvent(activity, trackFlightBlocking.getEvent_primary_tracker(), trackFlightBlocking.getEventMap());

        String token = UIUtilities.getEncodedString(itinKey);
        new ViaOkHttpClient<>(activity, HttpLinks.LINK.FLIGHT_BLOCK, null, this,
                "", Util.getJSON(flightBookingRequest), token).execute();
    }

    @Override
    public void onEndParsingResponse(BlockResponse blockResponse) {
        // A null response only records a reprice error event and returns, so neither booking nor
        // repricing starts.
        if (blockResponse == null) {
            FlightBookingAndPaymentHandler.trackApiRepriceError(activity, "Flight blocking error");
            return;
        }

        if (shouldAvoidReprice || blockResponse.getSuccessNewApi()) {
            flightBookingAndPaymentHandler.execute();
        } else {
            // On a failed block, the stored last repricing time is zeroed before the repricing
            // check runs with both of its flags set to true.
            PreferenceManagerHelper.putLong(activity, PreferenceKey.LAST_REPRICING_TIME, 0L);
            new RepricingCheckHandler(activity, flightBookingAndPaymentHandler).executeRePricing(true, true);
        }

    }
}
