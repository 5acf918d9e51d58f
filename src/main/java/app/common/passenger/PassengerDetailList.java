package app.common.passenger;

import app.common.PassengerDetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The saved passengers of the user, as the passenger-data call returns them: the same
 * "passengerDetails" list as PassengerDetailsListiOS, read as the app's PassengerDetail rows that
 * go into the local passenger table.
 */
public class PassengerDetailList {

    @SerializedName("passengerDetails")
    private List<PassengerDetail> passengerDetails;

    public List<PassengerDetail> getPassengerDetails() {
        return passengerDetails;
    }
}
