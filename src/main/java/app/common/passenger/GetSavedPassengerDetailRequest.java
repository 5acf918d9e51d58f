/*
 * Request model carrying a user's email and user id, which Gson serializes under the "email_id"
 * and "via_user_id" keys.
 */
package app.common.passenger;

import app.common.request.BaseRequestObject;

import com.google.gson.annotations.SerializedName;

public class GetSavedPassengerDetailRequest extends BaseRequestObject{

    @SerializedName("email_id")
    private String emailId;
    @SerializedName("via_user_id")
    private String viaUserId;

    public GetSavedPassengerDetailRequest(String emailId, String viaUserId) {
        this.emailId = emailId;
        this.viaUserId = viaUserId;
    }

    /**
     * The no-argument form leaves both fields null, and default Gson settings leave null fields
     * out of the JSON.
     */
    public GetSavedPassengerDetailRequest() {
    }

    public String getEmailId() {
        return emailId;
    }

    public String getViaUserId() {
        return viaUserId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setViaUserId(String viaUserId) {
        this.viaUserId = viaUserId;
    }
}
