/*
 * Builds the fee-lookup parameters for a flight payment from strings passed in unchanged: action,
 * medium and sub-medium, search query, onward and return journeys, amount, currency, deposit and
 * product flow.
 */
package app.common.payment.request;

import app.common.request.RequestParameterObject;
import app.util.EnumFactory;

public class FlightPaymentFeeNetworkRequestObject extends RequestParameterObject {

	public FlightPaymentFeeNetworkRequestObject(final String paramActionId, final String paramMedium,
			final String paramSearchQuery, final String paramOnwardJourney, final String paramReturnJourney,
			final String paramSubmedium, final String paramAmountToCharge, final String paramDomesinter,
			final String paramToCurrency, final String paramDepositAmount, final String paramProductFlow) {

		// The flow given to the superclass is fixed to AIRORDER, while the "product_flow" entry
		// comes from paramProductFlow, so the two are not checked against each other.
		super(EnumFactory.PRODUCT_FLOW.AIRORDER);
		requestMap.put("action1", paramActionId);
		requestMap.put("medium", paramMedium);
		requestMap.put("searchQuery", paramSearchQuery);
		requestMap.put("onwardInfo", paramOnwardJourney);
		requestMap.put("returnInfo", paramReturnJourney);
		requestMap.put("submedium", paramSubmedium);
		requestMap.put("amountToCharge", paramAmountToCharge);
		requestMap.put("domesinter", paramDomesinter);
		requestMap.put("toCurrency", paramToCurrency);
		requestMap.put("depositAmt", paramDepositAmount);
		requestMap.put("product_flow", paramProductFlow);
	}
}
