/*
 * Sends the given referral value under the "referral" key of requestMap, stored as given.
 */
package app.user.request;

import app.common.request.RequestParameterObject;

public class CampaingnNetworkRequestObject extends RequestParameterObject {

    public CampaingnNetworkRequestObject(String referral) {
        super(null);
        requestMap.put("referral", referral);
    }
}
