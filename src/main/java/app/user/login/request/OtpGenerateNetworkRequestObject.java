/*
 * Stores the output of EncryptDecryptUtil.encrypt for the given data under "data" in requestMap,
 * and adds no other key.
 */
package app.user.login.request;

import app.common.request.RequestParameterObject;
import app.util.EncryptDecryptUtil;

public class OtpGenerateNetworkRequestObject extends RequestParameterObject {
    public OtpGenerateNetworkRequestObject(String data) {
        super(null);
        String encryptedData = EncryptDecryptUtil.encrypt(data);
        requestMap.put("data", encryptedData);
    }
}
