/*
 * Gson response model that reads the "success" JSON field as a string, on top of the inherited
 * response fields.
 */
package app.common.passenger;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class SavePassengerDetailResponseObject extends ApiBaseResponseObject {

    @SerializedName("success")
    private String success;

    public void setSuccess(String success) {
        this.success = success;
    }
}
