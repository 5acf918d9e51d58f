/*
 * Puts one caller-supplied string into the inherited requestMap under "data", as given, without
 * the EncryptDecryptUtil step the login and registration requests apply.
 */
package app.user.login.request;

import app.common.request.RequestParameterObject;

public class ForgetPasswordNetworkRequestObject extends RequestParameterObject {

    public ForgetPasswordNetworkRequestObject(String data) {
        super(null);
        requestMap.put("data", data);
    }
}
