/*
 * Builds the parameters for a wallet payment by copying the shared PaymentNetworkRequestObject map
 * and adding the payment mode, the amount and the sub-types string.
 */
package app.common.payment.request;

import app.common.request.RequestParameterObject;

public class HdfcWalletNetworkRequestObject extends RequestParameterObject {
    public HdfcWalletNetworkRequestObject(final String paramPaymentMode, final String paramAmountToCharge,
        final String paramPaymentSubTypes, final PaymentNetworkRequestObject paymentNetworkRequestObject) {

        super(null);
        requestMap.putAll(paymentNetworkRequestObject.getRequestMap());
        requestMap.put("paymentMode", paramPaymentMode);
        // Replaces the "amountToCharge" entry copied from the shared map, which may include the
        // deposit sum, with the raw string given here.
        requestMap.put("amountToCharge", paramAmountToCharge);
        requestMap.put("PaymentSubTypes", paramPaymentSubTypes);
    }
}
