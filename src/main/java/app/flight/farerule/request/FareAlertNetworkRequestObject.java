/*
 * Packs a fare-alert request into the inherited requestMap after calling the parent with null.
 * Several map keys differ from the parameter names: action goes under "action1", srcCode under
 * "src_code", destCode under "dest_code" and departDate under "onward_date". fare is stored as a
 * double and __xreq__ as a boolean.
 */
package app.flight.farerule.request;

import app.common.request.RequestParameterObject;

public class FareAlertNetworkRequestObject extends RequestParameterObject {

    public FareAlertNetworkRequestObject(String action, String srcCode, String destCode, String departDate, String returnDate, double fare, boolean __xreq__) {
        super(null);
        requestMap.put("action1", action);
        requestMap.put("src_code", srcCode);
        requestMap.put("dest_code", destCode);
        requestMap.put("onward_date", departDate);
        requestMap.put("return_date", returnDate);
        requestMap.put("fare", fare);
        requestMap.put("__xreq__", __xreq__);
    }

}
