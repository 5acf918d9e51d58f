/*
 * Fetches payment configuration for an itinerary and passes it back to the flight post-booking
 * handler when at least one payment medium is returned. execute builds a request with the product
 * type, the itinerary key and a new Voucher, sends it as JSON, and the parsed response arrives in
 * onEndParsingResponse. An empty or missing medium list shows a generic error instead.
 */
package app.zenvivel.activity.postbooking;

import app.common.HttpLinks;
import app.util.ListUtil;
import app.util.Util;
import app.via.library.R;
import app.zenvivel.ViaOkHttpClient;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.util.UIUtilities;

import com.pelvevan.uapi.common.ProductType;
import com.pelvevan.uapi.common.Voucher;
import com.pelvevan.uapi.payment.PaymentConfigurationRequest;
import com.pelvevan.uapi.payment.PaymentConfigurationResponse;

public class PostPaymentConfigurationHandler implements ResponseParserListener<PaymentConfigurationResponse> {

    /**
     * The flight handler passes its booking reference number as this key.
     */
    private final String itinKey;
    private final ProductType productType;
    private BaseDefaultActivity activity;
    /**
     * Callback target that opens the payment options screen on success.
     */
    private FlightPostBookingHandler flightPostBookingHandler;

    public PostPaymentConfigurationHandler(BaseDefaultActivity activity, FlightPostBookingHandler flightPostBookingHandler,  String itinKey, ProductType productType){
        this.activity = activity;
        this.flightPostBookingHandler = flightPostBookingHandler;
        this.itinKey = itinKey;
        this.productType = productType;
    }

    public void execute() {
        PaymentConfigurationRequest paymentConfigurationRequest = new PaymentConfigurationRequest();
        paymentConfigurationRequest.setProductType(productType);
        paymentConfigurationRequest.setItineraryKey(itinKey);
        // A newly constructed Voucher is sent, so the request carries whatever defaults that
        // object has.
        paymentConfigurationRequest.setVoucher(new Voucher());
        executeRequest(paymentConfigurationRequest);
    }


    private void executeRequest(PaymentConfigurationRequest paymentConfigurationRequest) {
        // The request is serialized to JSON and passed as a call argument; this handler receives
        // the response.
        new ViaOkHttpClient<>(activity, HttpLinks.LINK.GET_PAYMENT_ATTRIBUTES_NEW_API, null, this, "", Util.getJSON(paymentConfigurationRequest), "").execute();
    }

    @Override
    public void onEndParsingResponse(PaymentConfigurationResponse response) {
        // Without at least one payment medium the payment options screen is not opened.
        if(response==null || ListUtil.isEmpty(response.getMediumList())) {
            UIUtilities.showErrorWithOkButton(activity, activity.getString(R.string.something_went_wrong), R.string.dialog_title_alert1);
            return;
        }
        flightPostBookingHandler.openBookingPaymentOptionActivity(response);
    }
}
