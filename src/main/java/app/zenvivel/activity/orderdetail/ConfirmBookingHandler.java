/*
 * Holds an order-details activity for a booking-confirmation request and acts as the listener that
 * receives the resulting BaseResponse.
 */
package app.zenvivel.activity.orderdetail;

import app.zenvivel.activity.base.ResponseParserListener;

import com.pelvevan.uapi.base.BaseResponse;

public class ConfirmBookingHandler implements ResponseParserListener<BaseResponse> {
    private OrderDetailsActivity activity;
    public ConfirmBookingHandler(OrderDetailsActivity orderDetailsAcitivty) {
        activity = orderDetailsAcitivty;
    }

    public void requestConfirmBooking() {
    }

    @Override
    public void onEndParsingResponse(BaseResponse absResponse) {
    }


}
