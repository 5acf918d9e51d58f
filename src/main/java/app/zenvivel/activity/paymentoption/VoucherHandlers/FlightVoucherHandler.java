/*
 * Flight variant of the voucher handler. It builds the request from the stored itinerary key, the
 * delivery data of the saved booking request and the remaining amount. Tracking is built from the
 * cached flight review response, summarising carriers, refundability and the onward and return
 * legs.
 */
package app.zenvivel.activity.paymentoption.VoucherHandlers;

import app.common.PreferenceKey;
import app.common.eventtracker.TrackFlightVoucher;
import app.common.response.GKeyValueDatabase;
import app.util.CommonUtil;
import app.zenvivel.activity.base.KeyValueDatabase;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.common.Voucher;
import com.pelvevan.uapi.common.VoucherValidationRequest;
import com.pelvevan.uapi.flight.book.DeliveryData;
import com.pelvevan.uapi.flight.book.FlightBookingRequest;
import com.pelvevan.uapi.flight.common.FlightData;
import com.pelvevan.uapi.flight.review.FlightReviewResponse;

public class FlightVoucherHandler extends AbstractVoucherHandler {

    public FlightVoucherHandler(BookingPaymentOptionActivity activity) {
        super(activity);
    }

    @Override
    public void trackVoucherStatus(String discountAmount, String miles,boolean voucherCheckStatus) {
        // Cached price review response from the key-value store; it supplies the flight list and
        // the search query for the event.
        FlightReviewResponse flightReviewObject = KeyValueDatabase.getObject(FlightReviewResponse.class, activity, GKeyValueDatabase.KEY.AIR_PRICE_RESPONSE);
        StringBuilder onwardFlight = new StringBuilder();
        StringBuilder returnFlight = new StringBuilder();
        StringBuilder airFlights = new StringBuilder("");
        boolean isRefundable = true;

        // Each flight adds "CarrierName-Code-Number," to the all-flights string and to either the
        // onward or the return string. For example, two onward flights give two comma-terminated
        // entries in both.
        for (FlightData data : flightReviewObject.getFlightDetails()) {
            String flightInfo = data.getCarrier().getName() + "-" + data.getCarrier().getCode()+"-"+data.getFlightNumber()+",";
            // One flight explicitly marked non-refundable makes the whole itinerary
            // non-refundable; a null flag counts as refundable.
            if(data.getIsRefundable()!=null && !data.getIsRefundable())
                isRefundable  =false;
            if (data.isReturn()) {
                returnFlight.append(flightInfo);
            } else {
                onwardFlight.append(flightInfo);
            }
            airFlights.append(flightInfo);
        }

        try {
            // The review key defaults to "Nothing" and the country code to 1; any exception while
            // building or sending the event is swallowed.
            TrackFlightVoucher trackFlightVoucher = new TrackFlightVoucher(flightReviewObject.getSearchQuery(),couponCode,discountAmount,miles,voucherCheckStatus,isRefundable, PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 1),
                    airFlights.toString(),onwardFlight.toString(),returnFlight.toString(),activity.totalAmount, PreferenceManagerHelper.getString(activity, PreferenceKey.REVIEW_KEY, "Nothing"), UIUtilities.getAndroidOsVersion(), activity.mNetworkManager.getNetworkOperator());
            TrackingEventHandler.trackEvent(activity, trackFlightVoucher.getEvent_primary_tracker(), trackFlightVoucher.getEventMap());
        }
        catch(Exception e){}
    }

    @Override
    protected VoucherValidationRequest getVoucherValidationRequest() {
        // The delivery data comes from the stored booking request and is null when none is stored.
        FlightBookingRequest airBookingRequest = KeyValueDatabase.getObject(FlightBookingRequest.class, activity, GKeyValueDatabase.KEY.AIR_BOOKING_REQUEST_OBJECT);
        DeliveryData deliveryData = airBookingRequest != null ? airBookingRequest.getDeliveryData() : null;
        // The remaining amount is parsed to a double, so an unparsable value is sent as 0; no
        // traveller is included.
        return new VoucherValidationRequest(PreferenceManagerHelper.getString(activity, PreferenceKey.ITIN_KEY, ""), ProductType.FLIGHT, new Voucher(couponCode), null, deliveryData, CommonUtil.parseDouble(getTotalAmount(), 0));
    }
}
