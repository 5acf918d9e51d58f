/*
 * Puts the given data into requestMap under "data" only after EncryptDecryptUtil.encrypt has
 * transformed it.
 */
package app.user.login.request;

import app.common.request.RequestParameterObject;
import app.util.EncryptDecryptUtil;

public class RegisterNetworkRequestObject extends RequestParameterObject {

    public RegisterNetworkRequestObject(String data) {
        super(null);
        String encryptedString = EncryptDecryptUtil.encrypt(data);
        requestMap.put("data", encryptedString);
    }
}
