/*
 * Gson model wrapping a list of PassengerDetailiOS records under the "passengerDetails" key; the
 * list is stored and returned by reference.
 */
package app.common.passenger;

import app.common.response.BaseResponseObject;

import com.google.gson.annotations.SerializedName;
import com.pelvevan.uapi.helper.gson.AppSerializedName;

import java.util.ArrayList;

public class PassengerDetailsListiOS extends BaseResponseObject{
    @SerializedName("passengerDetails")
    @AppSerializedName("passengerDetails")
    private ArrayList<PassengerDetailiOS> passengerDetails;

    public PassengerDetailsListiOS(ArrayList<PassengerDetailiOS> passengerDetails) {
        this.passengerDetails = passengerDetails;
    }

    /**
     * Leaves the list null, as Gson does when the key is missing, so callers must check for null
     * before iterating.
     */
    public PassengerDetailsListiOS() {
    }

    public ArrayList<PassengerDetailiOS> getPassengerDetails() {
        return passengerDetails;
    }

    public void setPassengerDetails(ArrayList<PassengerDetailiOS> passengerDetails) {
        this.passengerDetails = passengerDetails;
    }
}
