/*
 * Builds the parameters for a Paytm payment by copying the shared PaymentNetworkRequestObject map
 * and adding only the payment mode and a numeric sub-type.
 */
package app.common.payment.request;

import app.common.request.RequestParameterObject;

public class PaytmPaymentNetworkRequestObject extends RequestParameterObject {
    public PaytmPaymentNetworkRequestObject(final String paramPaymentMode, final int paramPaymentSubTypes,
        final PaymentNetworkRequestObject paymentNetworkRequestObject) {

        super(null);
        requestMap.putAll(paymentNetworkRequestObject.getRequestMap());
        requestMap.put("paymentMode", paramPaymentMode);
        // Sent as an int, unlike the String sub-type in the wallet request.
        requestMap.put("PaymentSubTypes", paramPaymentSubTypes);
    }
}
