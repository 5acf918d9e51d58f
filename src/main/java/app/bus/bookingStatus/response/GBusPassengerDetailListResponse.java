/*
 * Wraps a list of passenger entries under key "A". The list starts empty, so a new instance
 * returns an empty list rather than null. Passing null to the constructor or setter, or JSON "A":
 * null, replaces it with null.
 */
package app.bus.bookingStatus.response;

import app.common.response.ApiBaseResponseObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GBusPassengerDetailListResponse extends ApiBaseResponseObject {
    @SerializedName("A")
    private List<GBusPassengerDetailResponse> passengerDetail = new ArrayList<>();

    public GBusPassengerDetailListResponse() {

    }

    /**
     * Keeps the given list itself, without copying, so later changes to it show here.
     */
    public GBusPassengerDetailListResponse(List<GBusPassengerDetailResponse> passengerDetail){
        this.passengerDetail = passengerDetail;
    }

    public List<GBusPassengerDetailResponse> getPassengerdetail() {
        return passengerDetail;
    }

    public void setPassengerdetail(List<GBusPassengerDetailResponse> passengerdetail) {
        this.passengerDetail = passengerdetail;
    }
}
