/*
 * Packs referrer and referee emails, an OTP, a mobile number and the referee user id into
 * requestMap under five keys as plain strings, none of them encrypted here.
 */
package app.user.referral.request;

import app.common.request.RequestParameterObject;

public class TransactionNetworkRequestObject extends RequestParameterObject {

    public TransactionNetworkRequestObject(String referrerEmail, String refereeEmail, String otp,
                                           String mobileNumber, String refereeUserId) {

        super(null);
        requestMap.put("referrer_email", referrerEmail);
        requestMap.put("referee_email", refereeEmail);
        requestMap.put("otp", otp);
        requestMap.put("mobile_number", mobileNumber);
        requestMap.put("referree_user_id", refereeUserId);
    }
}
