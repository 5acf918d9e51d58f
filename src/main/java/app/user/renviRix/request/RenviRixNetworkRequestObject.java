/*
 * Stores the given data under "data" in requestMap after EncryptDecryptUtil.encrypt has
 * transformed it.
 */
package app.user.renviRix.request;

import app.common.request.RequestParameterObject;
import app.util.EncryptDecryptUtil;

public class RenviRixNetworkRequestObject extends RequestParameterObject {

    public RenviRixNetworkRequestObject(String data) {
        super(null);
        String encryptedString = EncryptDecryptUtil.encrypt(data);
        requestMap.put("data", encryptedString);
    }
}
