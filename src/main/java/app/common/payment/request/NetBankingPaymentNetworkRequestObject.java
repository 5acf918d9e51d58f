/*
 * Builds the parameters for a net-banking payment by copying the shared
 * PaymentNetworkRequestObject map and then adding the payment mode, the numeric sub-type, the type
 * name and the payment info.
 */
package app.common.payment.request;

import app.common.request.RequestParameterObject;

public class NetBankingPaymentNetworkRequestObject extends RequestParameterObject {

	public NetBankingPaymentNetworkRequestObject(final String paramPaymentMode, final int paramPaymentSubTypes,
			final String paramPaymentTypeName, final String paramPaymentInfo,
			final PaymentNetworkRequestObject paymentNetworkRequestObject) {

		super(null);
		// Copied first so the net-banking keys below take precedence over any entry with the same
		// name.
		requestMap.putAll(paymentNetworkRequestObject.getRequestMap());
		requestMap.put("paymentMode", paramPaymentMode);
		requestMap.put("PaymentSubTypes", paramPaymentSubTypes);
		requestMap.put("payment_type_name", paramPaymentTypeName);
		requestMap.put("payment_info", paramPaymentInfo);
	}
}
