/*
 * Hotel variant of the voucher handler. The validation request carries only the activity's booking
 * key and the coupon. Tracking combines the search object for city, dates and guests, the first
 * hotel of the content list, and the review result.
 */
package app.zenvivel.activity.paymentoption.VoucherHandlers;

import app.common.eventtracker.TrackHotelVoucher;
import app.zenvivel.activity.paymentoption.BookingPaymentOptionActivity;
import app.zenvivel.tracker.TrackingEventHandler;

import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.common.Voucher;
import com.pelvevan.uapi.common.VoucherValidationRequest;
import com.pelvevan.uapi.v3.hotels.search.response.HotelInfo;

public class HotelVoucherHandler extends AbstractVoucherHandler {

    public HotelVoucherHandler(BookingPaymentOptionActivity activity) {
        super(activity);
    }

    @Override
    public void trackVoucherStatus(String discountAmount, String miles,boolean voucherCheckStatus) {
        try
        {
            // Hotel details come from the first entry of the content list, and miles are not
            // reported. Any exception, such as an empty list or a null field, skips tracking
            // entirely.
            TrackHotelVoucher trackVoucher = new TrackHotelVoucher(activity.hsro.getCityName(),activity.hsro.getCheckInDate(),activity.hsro.getCheckOutDate(),activity.hsro.getRooms().size(),activity.hsro.getNumberOfAdults(),activity.hsro.getNumberOfChildren(),((HotelInfo) activity.hcr.getContent().get(0)).getHotelId()+"",((HotelInfo) activity.hcr.getContent().get(0)).getName(),discountAmount,voucherCheckStatus,couponCode,((HotelInfo) activity.hcr.getContent().get(0)).getPropertyType(),((HotelInfo) activity.hcr.getContent().get(0)).getStarRating(),activity.hrr.getHotelResult().getHotelInfo().getName(),activity.hotelBookingType);
            TrackingEventHandler.trackEvent(activity, trackVoucher.getEvent_primary_tracker(), trackVoucher.getEventMap());
        }
        catch(Exception e){}
    }

    @Override
    protected VoucherValidationRequest getVoucherValidationRequest() {
        // The request carries only the booking key and voucher; traveller, delivery data and
        // amount are all null.
        return new VoucherValidationRequest(activity.hrr.getBookingKey(), ProductType.HOTEL, new Voucher(couponCode), null, null, null);
    }
}
