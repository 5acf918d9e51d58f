/*
 * Builds a two-entry parameter map that holds a type and its data string for a payment-attribute
 * request.
 */
package app.common.payment.request;

import app.common.request.RequestParameterObject;

public class PaymentAttributeNetworkRequestObject extends RequestParameterObject {

	public PaymentAttributeNetworkRequestObject(final String paramType, final String paramData) {
		super(null);
		requestMap.put("type", paramType);
		requestMap.put("data", paramData);
	}

}
