/*
 * Places the given auth token into requestMap under "authToken", with no encoding applied here.
 */
package app.user.login.request;

import app.common.request.RequestParameterObject;

public class UserAccountDetailNetworkRequestObject extends RequestParameterObject {

    public UserAccountDetailNetworkRequestObject(String authToken) {
        super(null);
        requestMap.put("authToken", authToken);
    }
}
