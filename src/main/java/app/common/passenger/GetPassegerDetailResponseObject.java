/*
 * Gson response model that carries saved passenger data from the "user_data" JSON field.
 */
package app.common.passenger;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

public class GetPassegerDetailResponseObject extends ApiBaseResponseObject {

    /**
     * Held as a raw string, not a list, so callers must parse it themselves.
     */
    @SerializedName("user_data")
    private String passengerDetailList;

    public String getPassengerDetailList() {
        return passengerDetailList;
    }

    public void setPassengerDetailList(String passengerDetailList) {
        this.passengerDetailList = passengerDetailList;
    }
}
