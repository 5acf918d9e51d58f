/*
 * Builds holidays-flow parameters for a payment-fee lookup, passing each argument through
 * unchanged under the key the server expects.
 */
package app.holiday.holidayfmn.request;

import app.common.request.RequestParameterObject;
import app.util.EnumFactory;

public class HolidayPaymentFeeNetworkRequestObject extends RequestParameterObject {
    public HolidayPaymentFeeNetworkRequestObject(String methodName, String paymentMethod, String supportType, String amount, String domesinter,
                                                 String toCurrency, String depositAmt, String product_flow) {
        super(EnumFactory.PRODUCT_FLOW.HOLIDAYS_FLOW);
        // The caller picks the server action, and the payment method and support type go under
        // "medium" and "submedium". Amounts stay strings, so any formatting must happen before
        // this constructor is called.
        requestMap.put("action1", methodName);
        requestMap.put("medium", paymentMethod);
        requestMap.put("submedium", supportType);
        requestMap.put("amountToCharge", amount);
        requestMap.put("domesinter", domesinter);
        requestMap.put("toCurrency", toCurrency);
        requestMap.put("depositAmt", depositAmt);
        requestMap.put("product_flow", product_flow);

    }
}
