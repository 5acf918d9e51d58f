/*
 * Stores the given data string under "data" in requestMap without passing it through
 * EncryptDecryptUtil.
 */
package app.user.request;

import app.common.request.RequestParameterObject;

public class SaveDeviceInfoNetworkRequestObject extends RequestParameterObject {

    public SaveDeviceInfoNetworkRequestObject(String data) {
        super(null);
        requestMap.put("data", data);
    }

}
