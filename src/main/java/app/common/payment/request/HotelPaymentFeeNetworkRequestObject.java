/*
 * Builds the fee-lookup parameters for a hotel payment from strings passed in unchanged: action,
 * medium, sub-medium, amount, currency, deposit and product flow.
 */
package app.common.payment.request;

import app.common.request.RequestParameterObject;
import app.util.EnumFactory;

public class HotelPaymentFeeNetworkRequestObject extends RequestParameterObject {

	public HotelPaymentFeeNetworkRequestObject(final String paramActionId, final String paramMedium,
			final String paramSubmedium, final String paramAmountToCharge, final String paramDomesinter,
			final String paramToCurrency, final String paramDepositAmount, final String paramProductFlow) {

		// The superclass flow is fixed to VIAHOTELORDER regardless of paramProductFlow, which is
		// sent separately under "product_flow".
		super(EnumFactory.PRODUCT_FLOW.VIAHOTELORDER);
		requestMap.put("action1", paramActionId);
		requestMap.put("medium", paramMedium);
		requestMap.put("submedium", paramSubmedium);
		requestMap.put("amountToCharge", paramAmountToCharge);
		requestMap.put("domesinter", paramDomesinter);
		requestMap.put("toCurrency", paramToCurrency);
		requestMap.put("depositAmt", paramDepositAmount);
		requestMap.put("product_flow", paramProductFlow);
	}
}
