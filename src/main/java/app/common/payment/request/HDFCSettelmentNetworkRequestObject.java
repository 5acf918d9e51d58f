/*
 * Builds the parameter map for a gateway settlement call: action id, gateway name, result code,
 * reference id, response data and amount, each under a fixed key.
 */
package app.common.payment.request;

import app.common.request.RequestParameterObject;

public class HDFCSettelmentNetworkRequestObject extends RequestParameterObject {
	public HDFCSettelmentNetworkRequestObject(final String paramActionId, final String paramgateway,
			final int paramresultParam, final String paramreferenceId, final String paramrespData,
			final String paramamount) {
		super(null);
		requestMap.put("action1", paramActionId);
		requestMap.put("gateway", paramgateway);
		// The int paramresultParam is sent under the key "resultCode" as a number, not a string.
		requestMap.put("resultCode", paramresultParam);
		requestMap.put("referenceId", paramreferenceId);
		requestMap.put("respData", paramrespData);
		requestMap.put("amount", paramamount);
	}
}
