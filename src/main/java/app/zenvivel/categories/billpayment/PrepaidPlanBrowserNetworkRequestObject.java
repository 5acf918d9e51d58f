/*
 * Wraps a plan-browse request as a parameter map whose single "data" entry holds the JSON string
 * encrypted by EncryptDecryptUtil.
 */
package app.zenvivel.categories.billpayment;

import app.common.request.RequestParameterObject;
import app.util.EncryptDecryptUtil;

public class PrepaidPlanBrowserNetworkRequestObject extends RequestParameterObject
{
    //-----------------------------------------------------
    //			CONSTRUCTORS

    public PrepaidPlanBrowserNetworkRequestObject(String json) {
        super(null);
        requestMap.put("data", EncryptDecryptUtil.encrypt(json));
    }
}
