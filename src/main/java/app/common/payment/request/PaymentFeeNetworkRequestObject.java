/*
 * Builds the fee-lookup parameters for any product flow. It carries the same keys as the hotel
 * variant but takes the superclass flow as an argument.
 */
package app.common.payment.request;

import app.common.request.RequestParameterObject;
import app.util.EnumFactory;

public class PaymentFeeNetworkRequestObject extends RequestParameterObject {

	public PaymentFeeNetworkRequestObject(final EnumFactory.PRODUCT_FLOW paramProductFlow, final String paramActionId,
			final String paramMedium, final String paramSubmedium, final String paramAmountToCharge,
			final String paramDomesinter, final String paramToCurrency, final String paramDepositAmount,
			final String paramProductFlowString) {

		// The enum flow goes to the superclass, while paramProductFlowString is sent under
		// "product_flow". Callers must keep the two consistent themselves.
		super(paramProductFlow);
		requestMap.put("action1", paramActionId);
		requestMap.put("medium", paramMedium);
		requestMap.put("submedium", paramSubmedium);
		requestMap.put("amountToCharge", paramAmountToCharge);
		requestMap.put("domesinter", paramDomesinter);
		requestMap.put("toCurrency", paramToCurrency);
		requestMap.put("depositAmt", paramDepositAmount);
		requestMap.put("product_flow", paramProductFlowString);
	}
}
