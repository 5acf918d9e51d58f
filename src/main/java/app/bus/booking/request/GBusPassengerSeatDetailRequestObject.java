/*
 * Pairs a seat-map details id with a seat number, serialized under keys "A" and "B". The blocking
 * and booking requests carry it as their seat details, and the booking copy shares the same
 * instance.
 */
package app.bus.booking.request;

import app.common.request.ApiBaseRequestObject;

import com.google.gson.annotations.SerializedName;

public class GBusPassengerSeatDetailRequestObject extends ApiBaseRequestObject {

    @SerializedName("A")
    private String SeatmapDetailsId;

    @SerializedName("B")
    private String SeatNumber;

    /**
     * @param aSeatmapDetailsId
     * @param aSeatNumber
     */
    public GBusPassengerSeatDetailRequestObject(String aSeatmapDetailsId, String aSeatNumber) {
        SeatmapDetailsId = aSeatmapDetailsId;
        SeatNumber = aSeatNumber;
    }

    /**
     * No-argument form, used when Gson builds the object, leaves both fields null.
     */
    public GBusPassengerSeatDetailRequestObject() {
    }

    public String getSeatNumber() {
        return SeatNumber;
    }

    public String getSeatmapDetailsId() {
        return SeatmapDetailsId;
    }

    public void setSeatNumber(String aSeatNumber) {
        SeatNumber = aSeatNumber;
    }

    public void setSeatmapDetailsId(String aSeatmapDetailsId) {
        SeatmapDetailsId = aSeatmapDetailsId;
    }

    

}
