/*
 * Sends one referrer email under the "referrer_email" key of requestMap, stored as given.
 */
package app.user.referral.request;

import app.common.request.RequestParameterObject;

public class ReferRankNetworkRequestObject extends RequestParameterObject {

    public ReferRankNetworkRequestObject(String referrerEmail) {
        super(null);
        requestMap.put("referrer_email", referrerEmail);
    }
}
