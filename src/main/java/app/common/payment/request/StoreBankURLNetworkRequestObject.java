/*
 * Builds the parameter map that records a bank page URL against an fmn_id, along with how long the
 * request took to run.
 */
package app.common.payment.request;

import app.common.request.RequestParameterObject;

public class StoreBankURLNetworkRequestObject extends RequestParameterObject {

	public StoreBankURLNetworkRequestObject(final String paramBankPageUrl, final String paramFmnId,
			final double paramRequestExecutionTime) {
		super(null);
		requestMap.put("bank_url", paramBankPageUrl);
		requestMap.put("fmn_id", paramFmnId);
		// Sent as a double, not as a formatted string.
		requestMap.put("request_execution_time", paramRequestExecutionTime);
	}
}
