/*
 * Builds the shared payment parameter map that the card, EMI, net-banking, Paytm and wallet
 * request objects copy before adding their own keys. It holds the reference, action and currency
 * entries. It adds either a voucher identifier or a points count, flow-specific journey data and
 * the product flow name. It also works out the amount to charge, adding any deposit to it.
 */
package app.common.payment.request;

import app.util.EnumFactory;

import java.util.HashMap;
import java.util.Map;

public class PaymentNetworkRequestObject {

	/**
	 * Package-private and returned as the same instance by getRequestMap, so the subclasses'
	 * putAll copies the entries at that moment.
	 */
	Map<String, Object> requestMap;

	public PaymentNetworkRequestObject(final String paramRefenceId, final String amountToCharge, final String paramActionId,
			final String paramToCurrency, final String paramVoucherCodeOrContactNumber, final int pointsToBurn,
			final EnumFactory.DISCOUNT_TYPE paramDiscountType, final String paramOnwardInfo, final String paramReturnInfo,
			final String paramSearchQuery, final String busOnwardFlight, final String busSearchQuery,
			final String paxNo, final EnumFactory.PRODUCT_FLOW flow, double depositAmount) {

		requestMap = new HashMap<>();
		requestMap.put("referenceID", paramRefenceId);
		requestMap.put("action1", paramActionId);
		requestMap.put("toCurrency", paramToCurrency);

		// for voucher and points
		if (paramDiscountType == EnumFactory.DISCOUNT_TYPE.VOUCHER) {
			requestMap.put("identifier", paramVoucherCodeOrContactNumber);
		} else {
			requestMap.put("points", pointsToBurn);
		}
		
		// flow must not be null, because a switch on a null enum throws NullPointerException.
		// Flows other than AIRORDER and BUSORDER add no journey keys.
		switch (flow) {
		    case AIRORDER:
			requestMap.put("onward_flight", paramOnwardInfo);
			requestMap.put("return_flight", paramReturnInfo);
			requestMap.put("search_query", paramSearchQuery);
			break;
		    case BUSORDER:
			// Bus orders reuse the flight key names "onward_flight" and "search_query".
			requestMap.put("onward_flight", busOnwardFlight);
			requestMap.put("search_query", busSearchQuery);
			requestMap.put("paxNo", paxNo);
			break;
		}

		requestMap.put("product_flow", flow.flow.toUpperCase());

		// A deposit is added to the charge. For example, amountToCharge "1000" with a
		// depositAmount of 250.0 sends 1250.0 as a Double. If "1000" cannot be parsed, the
		// original string is sent unchanged, so the value's type varies.
		if(depositAmount>0.0) {
			requestMap.put("depositPartialPayment","On");
			requestMap.put("depositAmt", depositAmount);
			try{
				double amt=Double.parseDouble(amountToCharge)+depositAmount;
				requestMap.put("amountToCharge", amt);
			}catch (Exception e){
				requestMap.put("amountToCharge", amountToCharge);
			}
		}
		else {
			requestMap.put("amountToCharge", amountToCharge);
		}
	}

	public Map<String, Object> getRequestMap() {
		return requestMap;
	}
}
