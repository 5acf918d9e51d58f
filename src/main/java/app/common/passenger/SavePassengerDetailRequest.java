/*
 * Request model sending a user's email, user id and passenger data, which Gson serializes as
 * "email_id", "via_user_id" and "user_data".
 */
package app.common.passenger;

import app.common.request.BaseRequestObject;

import com.google.gson.annotations.SerializedName;

public class SavePassengerDetailRequest extends BaseRequestObject {

    @SerializedName("email_id")
    private String emailId;

    @SerializedName("via_user_id")
    private String viaUserId;

    /**
     * Passenger data travels as one string, matching the "user_data" string in
     * GetPassegerDetailResponseObject; any encoding into it happens outside this class.
     */
    @SerializedName("user_data")
    private String userData;

    /**
     * Leaves all three fields null until the setters run, and default Gson settings drop null
     * fields from the output.
     */
    public SavePassengerDetailRequest() {
    }

    public SavePassengerDetailRequest(String emailId, String viaUserId, String userData) {
        this.emailId = emailId;
        this.viaUserId = viaUserId;
        this.userData = userData;
    }


    public String getEmailId() {
        return emailId;
    }

    public String getUserData() {
        return userData;
    }

    public String getViaUserId() {
        return viaUserId;
    }

    /**
     * Setter @setEmailId
     *
     * @param emailId
     */
    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    /**
     * Setter @setUserData
     *
     * @param userData
     */
    public void setUserData(String userData) {
        this.userData = userData;
    }

    /**
     * Setter @setViaUserId
     *
     * @param viaUserId
     */
    public void setViaUserId(String viaUserId) {
        this.viaUserId = viaUserId;
    }

}
