/*
 * Builds a one-entry parameter map that carries the fmn_id used to fetch payment details.
 */
package app.common.payment.request;

import app.common.request.RequestParameterObject;

public class GetPaymentDetailNetworkRequestObject extends RequestParameterObject {

	public GetPaymentDetailNetworkRequestObject(final String paramFmnId) {
		super(null);
		requestMap.put("fmn_id", paramFmnId);
	}

}
