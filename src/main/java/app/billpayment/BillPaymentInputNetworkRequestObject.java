/*
 * Builds request parameters holding just the billerId, passing null to the RequestParameterObject
 * constructor.
 */
package app.billpayment;

import app.common.request.RequestParameterObject;

public class BillPaymentInputNetworkRequestObject extends RequestParameterObject {

    public BillPaymentInputNetworkRequestObject(String billerId) {
        super(null);
        requestMap.put("billerId", billerId);
    }
}
