/*
 * Builds login parameters in requestMap. loginData passes through EncryptDecryptUtil.encrypt
 * before it is stored under "data", while mobileNumber goes under "mobile_number" unchanged.
 */
package app.user.login.request;

import app.common.request.RequestParameterObject;
import app.util.EncryptDecryptUtil;

public class LoginNetworkRequestObject extends RequestParameterObject {
    public LoginNetworkRequestObject(String loginData, String mobileNumber) {
        super(null);
        String data = EncryptDecryptUtil.encrypt(loginData);
        requestMap.put("data", data);
        requestMap.put("mobile_number", mobileNumber);
    }
}
