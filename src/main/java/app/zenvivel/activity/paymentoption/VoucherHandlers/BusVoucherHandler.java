/*
 * Bus variant of the voucher handler. It builds the validation request from the activity's bus
 * review key and blocking request, and reports the outcome as a bus voucher tracking event. Route,
 * date and supplier details for tracking come from the saved search stored in preferences.
 */
package app.zenvivel.activity.paymentoption.VoucherHandlers;

import app.bus.searchbox.SaveBusFragment;
import app.common.PreferenceKey;
import app.common.eventtracker.TrackVoucher;
import app.util.DateUtil;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.tracker.TrackingEventHandler;
import app.zenvivel.util.PreferenceManagerHelper;

import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.common.Traveller;
import com.pelvevan.uapi.common.Voucher;
import com.pelvevan.uapi.common.VoucherValidationRequest;
import com.pelvevan.uapi.flight.book.DeliveryData;
import com.pelvevan.uapi.v2.bus.book.BusSegmentBlockRequestData;
import com.pelvevan.uapi.v2.bus.common.BusJourneyType;

import java.util.Date;

public class BusVoucherHandler extends AbstractVoucherHandler {

    public BusVoucherHandler(BookingPaymentOptionActivity activity) {
        super(activity);
    }

    @Override
    public void trackVoucherStatus(String discountAmount, String miles,boolean voucherCheckStatus) {
        try
        {
            // The saved search supplies the departure date, the round-trip flag and the route; any
            // failure, such as a missing object or an unparsable date, skips tracking without
            // touching the price update.
            SaveBusFragment saveBusFragment = PreferenceManagerHelper.getObject(activity, PreferenceKey.BUS_FRAGMENT_PAGE, SaveBusFragment.class);
            Date departureDate = DateUtil.getCalendarFromString(saveBusFragment.getDateOfdeparture()).getTime();

            String supplierName =  PreferenceManagerHelper.getString(activity, PreferenceKey.ONWARD_BUS_SUPPLIER_NAME, "");
            // Round trips report both suppliers as "Onward / Return".
            if(saveBusFragment.isRoundTrip()) supplierName = supplierName + " / " + PreferenceManagerHelper.getString(activity, PreferenceKey.RETURN_BUS_SUPPLIER_NAME, "");
            // The country code defaults to 1, and the route is sent as
            // "SourceCity-DestinationCity".
            TrackVoucher trackVoucher = new TrackVoucher(couponCode,discountAmount,miles,voucherCheckStatus, PreferenceManagerHelper.getInt(activity, PreferenceKey.COUNTRY_CODE_BIT, 1),
                    ProductType.BUS.name(), saveBusFragment.getSource().getCityName() +"-"+ saveBusFragment.getDestination().getCityName(),departureDate,supplierName);
            TrackingEventHandler.trackEvent(activity, trackVoucher.getEvent_primary_tracker(), trackVoucher.getEventMap());
        }
        catch (Exception e){}
    }

    @Override
    protected VoucherValidationRequest getVoucherValidationRequest() {
        Traveller traveller = null;
        DeliveryData deliverData = null;
        try {
            // Contact details and the first traveller of the one-way segment are used only when a
            // blocking request exists; if the traveller lookup throws, traveller is null while
            // deliverData may already be set.
            if (activity.busBlockingRequest != null) {
                deliverData = new DeliveryData(activity.busBlockingRequest.getEmail(), activity.busBlockingRequest.getMobile());
                traveller = (Traveller) ((BusSegmentBlockRequestData) activity.busBlockingRequest.getSegmentBlockingData().get(BusJourneyType.ONEWAY)).getTravellers().get(0);
            }
        } catch (Exception e) {
            traveller = null;
        }
        // Bus requests carry no amount; the last argument is null.
        return new VoucherValidationRequest(activity.busReviewKey, ProductType.BUS, new Voucher(couponCode), traveller, deliverData, null);
    }
}
