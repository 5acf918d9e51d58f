/*
 * Builds a parameter map whose single "data" entry holds the operator-and-circle request JSON
 * encrypted by EncryptDecryptUtil.
 */
package app.zenvivel.categories.billpayment;

import app.common.request.RequestParameterObject;
import app.util.EncryptDecryptUtil;

public class TopupMobileOperatorCircleNetworkRequestObject extends RequestParameterObject
{
    public TopupMobileOperatorCircleNetworkRequestObject(String json) {
        super(null);
        String requestJson = json;

        requestMap.put("data", EncryptDecryptUtil.encrypt(requestJson));
    }
}
