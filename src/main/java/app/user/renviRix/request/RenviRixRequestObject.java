/*
 * Plain holder for a via user id, user name, email and a GiftObject, filled through setters.
 * Unlike the other request models here, its fields carry no SerializedName, so any Gson
 * serialization would use the Java field names as JSON keys.
 */
package app.user.renviRix.request;

import app.common.request.ApiBaseRequestObject;
import app.renvirix.GiftObject;

public class RenviRixRequestObject extends ApiBaseRequestObject {

    private String viaUserId;
    private String userName;
    private String email;
    private GiftObject giftObject;

    public String getEmail() {
        return email;
    }

    public GiftObject getGiftObject() {
        return giftObject;
    }

    public String getUserName() {
        return userName;
    }

    public String getViaUserId() {
        return viaUserId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGiftObject(final GiftObject giftObject) {
        this.giftObject = giftObject;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setViaUserId(String viaUserId) {
        this.viaUserId = viaUserId;
    }
}
